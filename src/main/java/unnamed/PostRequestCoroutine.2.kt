package unnamed

import android.os.SystemClock
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response

/**
 * call.execute() blocks, so this must run off the main thread. Any throwable becomes Error(-1)
 * with the no-network message.
 */
suspend fun postRequest(isServer: Boolean, requestBody: Map<*, *>): Result<Any> {
	val ref = Ref.ObjectRef<ParcelableRecord2?>()
	var request: Request? = null
	try {
		val call = getHolder().getOutcome(service(requestBody)).also { request = it.request() }

		// The request may carry no ParcelableRecord2 tag, so every update to it is null-guarded.
		ref.element = request?.tag(ParcelableRecord2::class.java)
		ref.element?.let { it.active = isServer }

		val response: Response<ResponseBody> = call.execute()
		val result: Result<Any> = when {
			response.isSuccessful -> {
				ref.element?.let { it.kind = response.code() }

				when {
					// Both checks test against Any, which neither String nor ResponseBody is
					// assignable from, so the JSON branch runs.
					String::class.java.isAssignableFrom(Any::class.java) -> Result.Success(response.body()?.string() ?: "")
					ResponseBody::class.java.isAssignableFrom(Any::class.java) -> Result.Success(response.body() ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Any"))
					else -> response.body().use {
						val obj = getUtils().newJsonReader(it?.charStream())
						// If the status field is absent, code stays -1 and the result is Error(-1,
						// "").
						var code = -1
						var msg: String? = ""
						var data: Any? = null

						obj.beginObject()
						while (obj.hasNext()) {
                            when (obj.nextName()) {
                                // One field supplies the status code and message, and another
                                // supplies the payload. Any other field is skipped.
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> getUtils().getAdapter(ParcelableRecord::class.java).read(obj)?.let {
                                    code = it.count
                                    msg = it.name
                                }
                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> data = getUtils().getAdapter(ObjectTypeToken()).read(obj)
                                else -> obj.skipValue()
                            }
						}
						obj.endObject()

						ref.element?.let { it.level = code }
						when {
							// Any nonzero code is an error. Its message is stored as source for
							// the toast.
							code != 0 -> {
							ref.element?.let { it.source = msg }
							Result.Error(code, msg)
						}
							// A missing payload becomes a bare Any, so Success never wraps null.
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
				Result.Error(e.code(), getString(R.string.mihaa_join_room_service_net_error))
			}
		}
		// weight is the elapsed milliseconds since the record's timestamp.
		ref.element?.let { it.weight = SystemClock.elapsedRealtime() - it.timestamp }
		RequestRecorder.record(ref.element)
		// A toast is posted for HTTP failures and for level 34567 only.
		if (ref.element?.level == 34567 || !response.isSuccessful) Poster.post(AlbumExportResultNotifier(response, ref))
		return result
	} catch (e: Throwable) {
		LogHelper.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
		// The tag is read again from the request because the exception may come before ref is set.
		request?.tag(ParcelableRecord2::class.java)
			?.also { it.label = e.message; it.level = -1; it.weight = SystemClock.elapsedRealtime() - it.timestamp;
				RequestRecorder.record(it)
				Poster.post(NoNetNotifier(it))
			}
		return Result.Error(-1, getString(R.string.mihaa_no_net))
	}
}
