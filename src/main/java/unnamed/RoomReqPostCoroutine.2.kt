package unnamed

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import org.nown.ciefq.R
import retrofit2.HttpException
import unnamed.Result.Error
import unnamed.Result.Success

internal class RoomReqPostCoroutine(
    private val active: Boolean, private val params: Map<String, Any?>
) : suspend CoroutineScope.() -> Result<Any?> {

    /**
     * Any Throwable, including a body that is not a JSON object, becomes Error(-1) with the
     * no-network text.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> {
        var request: HttpRequest? = null
        try {
            val call = RetrofitHolder.api.roomPost(
                RequestUtils.encodeParams(params)
            )
            request = call.request()

            val record = ObjectRef<ParcelableRecord2?>()
            // The stats record comes from the request tag and may be null; every update to it is
            // then skipped.
            record.value = request?.tag(ParcelableRecord2::class.java)
            record.value?.active = active
            val response = call.execute()
            // Builds the result first; the timing, stats and toast below run for every outcome
            // that does not throw.
            val result = with(response) {
                // A non-2xx reply uses the HTTP status as the error code, with a generic message.
                if (!isSuccessful) {
                    val exception = HttpException(response)
                    record.value?.kind = exception.code()
                    record.value?.label = exception.message()
                    return@with Error(
                        exception.code(),
                        ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                    )
                }

                record.value?.kind = response.code()

                when {
                    String::class.java.isAssignableFrom(Any::class.java) -> {
                        return@with Success(
                            response.body()?.string() ?: ""
                        )
                    }

                    ResponseBody::class.java.isAssignableFrom(Any::class.java) -> {
                        return@with Success(
                            response.body() as Any
                        )
                    }

                    else -> response.body().use {
                        val reader = GsonUtils.getGson().newJsonReader(it?.charStream())
                        // With these defaults, a reply without the status object yields Error(-1,
                        // "").
                        var level = -1
                        var source: String? = ""
                        var obj: Any? = null
                        reader.beginObject()
                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                    // Shadows the outer stats record; only its count and name are
                                    // copied out.
                                    val record =
                                        GsonUtils
                                            .getGson()
                                            .getAdapter(ParcelableRecord::class.java)
                                            .read(reader)
                                    if (record != null) {
                                        level = record.count
                                        source = record.name
                                    }
                                }

                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                    obj = GsonUtils.getGson().getAdapter(ObjectTypeToken()).read(reader)
                                }

                                else -> reader.skipValue()
                            }
                        }
                        reader.endObject()
                        record.value?.level = level
                        // Zero is the only success level; with no payload field, Success holds a
                        // bare Any.
                        if (level == 0) {
                            if (obj == null) {
                                return@with Success(
                                    Any::class.java.newInstance()
                                )
                            }
                            Success(obj)
                        } else {
                            record.value?.source = source
                            return@with Error(
                                level,
                                source
                            )
                        }
                    }
                }
            }
            // Elapsed milliseconds since the record's timestamp, measured for both success and
            // error results.
            record.value?.weight =
                SystemClock.elapsedRealtime() - (record.value?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(record.value)

            // Only the 34567 level or an HTTP failure shows a toast; other errors return silently.
            if (
                record.value?.level == 34567
                || !response.isSuccessful
            ) {
                MainThreadPoster.post(
                    NetErrorToastRunnable(
                        response, record
                    )
                )
            }
            return result
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(
                StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
                e
            )
            // The failure is still recorded with level -1 and the exception message before the
            // no-network toast.
            val failedRecord = request?.tag(ParcelableRecord2::class.java)
            failedRecord?.let {
                it.level = -1
                it.label = e.message
                it.weight =
                    SystemClock.elapsedRealtime() - it.timestamp
                RequestRecordStore.recordEvent(it)
                MainThreadPoster.post(
                    NoNetToastRunnable(
                        it
                    )
                )
            }
            return Error(
                -1,
                ResourceStrings.getString(R.string.mihaa_no_net)
            )
        }
    }
}
