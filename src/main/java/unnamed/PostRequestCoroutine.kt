/*
 * Sends a POST through the shared API service, turns the response into a result and records the
 * outcome on the request's tagged ParcelableRecord2. Both the class and postRequest take one path:
 * build the call, take the tag, execute synchronously, map non-2xx to an error with the
 * service-error text, or stream-parse a 2xx JSON object for a status field and a data field.
 * Afterwards the record gets its elapsed time, is reported to RequestRecordStore, and a toast task
 * is posted to the main thread on status 34567 or HTTP failure. Any throwable becomes an error
 * coded -1 with the no-network text.
 */
package unnamed

import android.os.SystemClock

import kotlin.jvm.internal.Ref

import org.nown.ciefq.R
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * loggedIn is copied to the record's active flag; convertParams chooses whether params pass
 * through RequestUtils.convert before posting.
 */
class PostRequestCoroutine(
    private val loggedIn: Boolean,
    private val convertParams: Boolean,
    private val params: Map<String, Any>,
) {

    suspend operator fun invoke(): ApiResult<HistoryRecord2> {
        // Declared outside the try so the catch can still read the tagged ParcelableRecord2 after
        // execute throws.
        var request: Request? = null
        return try {
            val service = ApiClientHolder.getService()

            val requestParams = if (convertParams)
                RequestUtils.convert(params)
            else
                params
            val call = service.post(requestParams)
            request = call.request()

            // The record also sits in an ObjectRef so PostResultMessageTask can read its message
            // later on the main thread.
            val recordRef = Ref.ObjectRef<ParcelableRecord2?>()
            // With no tag, all record updates are skipped, yet the request still runs and null is
            // reported.
            val record = request?.tag(ParcelableRecord2::class.java)
            recordRef.element = record
            record?.active = loggedIn

            // execute blocks the current thread; PostRequestDispatchCoroutine moves this work to
            // Dispatchers.IO.
            val response = call.execute()
            val apiResult: ApiResult<HistoryRecord2> = if (!response.isSuccessful) {
                val e = retrofit2.HttpException(response)
                record?.httpCode = e.code()
                record?.label = e.message()
                val code = e.code()
                val msg = ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                // If getString returned null, the !! throws and the catch turns the result into
                // Error(-1).
                ApiResult.Error(code,msg!!)
            } else {
                record?.httpCode = response.code()
                // 当返回结果类型为String时，直接返回原始文本
                if (String::class.java.isAssignableFrom(HistoryRecord2::class.java)) {
                    val jsonStr = response.body()?.string() ?: ""
                    ApiResult.Success(jsonStr as HistoryRecord2)
                } else if (ResponseBody::class.java.isAssignableFrom(HistoryRecord2::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    ApiResult.Success(response.body() as HistoryRecord2)
                } else {
                    // status starts at -1, so a body lacking the status field, e.g. {"x":1},
                    // yields Error(-1, "").
                    var status = -1
                    var msg = ""
                    var data: HistoryRecord2? =  null
                    // use closes the body after parsing, also when the reader throws.
                    val result = response.body().use {
                        val reader = GsonUtils.getGson().newJsonReader(it?.charStream())
                        // A top-level value that is not a JSON object makes beginObject throw,
                        // ending in the catch.
                        reader.beginObject()
                        while (reader.hasNext()) {
                            val name = reader.nextName()
                            if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") ){
                                // The field named by the first decoded constant holds a
                                // ParcelableRecord whose count is the status and whose name is the
                                // message.
                                val parcelableRecord = GsonUtils.getGson().getAdapter(ParcelableRecord::class.java)
                                    .read(reader)
                                parcelableRecord?.let {
                                    status = it.count
                                    msg = it.name
                                }
                            }else if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw==="))
                            {
                                data = GsonUtils.getGson().getAdapter(object : com.google.gson.reflect.TypeToken<HistoryRecord2>() {})
                                    .read(reader)
                            }
                            else {
                                // Unknown keys are skipped so they don't break the streaming read.
                                reader.skipValue()
                            }
                        }

                        reader.endObject()
                        record?.level = status
                        // Example: status 0 with data gives Success(data); status 0 without data
                        // gives Success of a reflectively created HistoryRecord2, which needs a
                        // no-arg constructor; status 7 gives Error(7, msg).
                        if (status != 0) {
                            record?.message = msg
                            ApiResult.Error(status,msg)
                        } else if (data == null) {
                            ApiResult.Success(HistoryRecord2::class.java.newInstance())
                        } else
                            ApiResult.Success(data!!)
                    }
                    result
                }
            }

            recordRef.element?.let {
                // weight is elapsedRealtime minus startTime, e.g. 5200 − 5000 = 200.
                it.weight = SystemClock.elapsedRealtime() - it.startTime
            }
            RequestRecordStore.report(recordRef.element)
            // 状态码为34567或请求失败时弹出提示
            if (recordRef.element?.level == 34567 || !response.isSuccessful) {
                // The toast shows the record's message for status 34567 on a 2xx, else the
                // service-error text.
                MainThreadPoster.runOnMainThread(PostResultMessageTask(response, recordRef))
            }
            apiResult

        } catch (e: Throwable) {
            Logger2.logError(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)

            // If the call was never built, request is null and nothing is reported or shown.
            request?.let{ req ->
                val record = req.tag(ParcelableRecord2::class.java)
                record?.let {
                    it.label = e.message
                    it.level = -1
                    it.weight = SystemClock.elapsedRealtime() - it.startTime
                    RequestRecordStore.report(it)
                    MainThreadPoster.runOnMainThread( PostNoNetMessageTask(it))
                }
            }
            ApiResult.Error(-1,ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }
}

/**
 * Same flow as PostRequestCoroutine.invoke, but the body goes through RequestUtils.encodeParams,
 * the HTTP code goes to kind, the error message to source, elapsed time is measured from
 * timestamp, and notifications use MainThreadPoster.post.
 */
suspend fun postRequest(isServer: Boolean, requestBody: Map<*, *>): Result<Any> {
	val ref = Ref.ObjectRef<ParcelableRecord2?>()
	var request: Request? = null
	try {
		val call = ApiClientHolder.getService().post(RequestUtils.encodeParams(requestBody)).also { request = it.request() }

		ref.element = request?.tag(ParcelableRecord2::class.java)
		ref.element?.let { it.active = isServer }

		val response: Response<ResponseBody> = call.execute()
		val result: Result<Any> = when {
			response.isSuccessful -> {
				ref.element?.let { it.kind = response.code() }

				when {
					String::class.java.isAssignableFrom(Any::class.java) -> Result.Success(response.body()?.string() ?: "")
					ResponseBody::class.java.isAssignableFrom(Any::class.java) -> Result.Success(response.body() ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Any"))
					else -> response.body().use {
						val obj = GsonUtils.getGson().newJsonReader(it?.charStream())
						var code = -1
						var msg: String? = ""
						var data: Any? = null

						obj.beginObject()
						while (obj.hasNext()) {
                            when (obj.nextName()) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(obj)?.let {
                                    code = it.count
                                    msg = it.name
                                }
                                // data is read as a generic value through ObjectTypeToken.
                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> data = GsonUtils.getGson().getAdapter(ObjectTypeToken()).read(obj)
                                else -> obj.skipValue()
                            }
						}
						obj.endObject()

						ref.element?.let { it.level = code }
						when {
							code != 0 -> {
							ref.element?.let { it.source = msg }
							Result.Error(code, msg)
						}
							// Status 0 without data yields Success of a new plain Any.
							data == null -> Result.Success(Any::class.java.newInstance())
							else -> Result.Success(data)
						}
					}
				}
			}
			else -> {
				val e = HttpException(response)
				ref.element?.let { it.kind = e.code() }
				ref.element?.let { it.label = e.message() }
				Result.Error(e.code(), ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
			}
		}
		ref.element?.let { it.weight = SystemClock.elapsedRealtime() - it.timestamp }
		RequestRecordStore.report(ref.element)
		if (ref.element?.level == 34567 || !response.isSuccessful) MainThreadPoster.post(AlbumExportResultNotifier(response, ref))
		return result
	} catch (e: Throwable) {
		Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
		request?.tag(ParcelableRecord2::class.java)
			?.also { it.label = e.message; it.level = -1; it.weight = SystemClock.elapsedRealtime() - it.timestamp;
				RequestRecordStore.report(it)
				MainThreadPoster.post(NoNetNotifier(it))
			}
		return Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
	}
}
