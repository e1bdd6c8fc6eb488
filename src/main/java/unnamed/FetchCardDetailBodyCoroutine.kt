/*
 * Runs one blocking card-detail query and turns its outcome into a Result, while filling the
 * ParcelableRecord2 tagged on the request with status codes, messages and elapsed time. A non-2xx
 * status, a nonzero count in the body, or any thrown error becomes Result.Error; both the normal
 * and the exception path pass the record to RequestRecordStore and may post a toast runnable.
 */
package unnamed

import android.os.SystemClock

import kotlin.jvm.internal.Ref

import okhttp3.Request

import org.nown.ciefq.R

import retrofit2.HttpException

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class FetchCardDetailBodyCoroutine(
    private val active: Boolean,
    private val params: Map<String, Any>,
) {
    suspend operator fun invoke(): Result<MihaaGiftCustomCardDetail> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        var request: Request? = null
        return try {
            val svc = RetrofitHolder.getService()
            val base64 = RequestUtils.encode(params)
            val call = svc.queryInfo(base64)
            // Assigned before execute so the catch block can still read the record tag if execute
            // or parsing throws.
            request = call.request()
            // The Ref holder gives ShowFetchResultRunnable the same record after this method
            // returns.
            val f = Ref.ObjectRef<ParcelableRecord2?>()
            f.element = request?.tag(ParcelableRecord2::class.java)
            f.element?.active = active
            // execute blocks the calling thread, which is why the wrapper runs this on
            // Dispatchers.IO.
            val response = call.execute()
            var level: Int
            var name: String
            val body: Result<MihaaGiftCustomCardDetail>
            if (!response.isSuccessful) {
                val exc = HttpException(response)
                f.element?.kind = exc.code()
                f.element?.label = exc.message()
                level = exc.code()
                name = ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                body = Result.Error(level, name)
            } else {
                f.element?.kind = response.code()
                body = response.body().use { rb ->
                    var countVal = -1
                    var nameVal = ""
                    val reader = GsonUtils.gson.newJsonReader(rb?.charStream())
                    var detailObj: MihaaGiftCustomCardDetail? = null
                    reader.beginObject()
                    while (reader.hasNext()) {
                        val key = reader.nextName()
                        // One decoded key carries the status record and the other the card detail;
                        // every other key is skipped so the reader stays aligned.
                        when {
                            key == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                val pr = GsonUtils.gson.getAdapter(ParcelableRecord::class.java).read(reader)
                                if (pr != null) {
                                    countVal = pr.count
                                    nameVal = pr.name
                                }
                            }
                            key == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                detailObj = GsonUtils.gson.getAdapter(CardDetailTypeToken()).read(reader)
                            }
                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()
                    if (f.element != null) {
                        f.element?.level = countVal
                    }
                    // Only a count of exactly 0 succeeds; count 5 with name x returns
                    // Result.Error(5, x) and stores x as the record source.
                    if (countVal != 0) {
                        f.element?.source = nameVal
                        Result.Error(countVal, nameVal)
                    } else {
                        if (detailObj == null) {
                            // A zero status without a detail field still succeeds, with an
                            // instance created reflectively through the no-argument constructor.
                            val emptyObj = MihaaGiftCustomCardDetail::class.java.newInstance()
                            Result.Success(emptyObj)
                        } else {
                            Result.Success(detailObj)
                        }
                    }
                }
            }
            if (f.element != null) {
                // weight is the milliseconds elapsed since the record's timestamp on the
                // elapsedRealtime clock.
                f.element!!.weight = SystemClock.elapsedRealtime() - f.element!!.timestamp
            }
            RequestRecordStore.recordEvent(f.element)
            // level holds the body count, so the toast fires for that one status value or for any
            // non-2xx response.
            if (f.element?.level == 34567 || !response.isSuccessful) {
                MainThreadPoster.post(ShowFetchResultRunnable(response, f))
            }
            body
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            val lw = request?.tag(ParcelableRecord2::class.java)
            if (lw != null) {
                lw.label = e.message
                lw.level = -1
                lw.weight = SystemClock.elapsedRealtime() - lw.timestamp
                RequestRecordStore.recordEvent(lw)
                MainThreadPoster.post(ShowNoNetRunnable(lw))
            }
            Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }
}
