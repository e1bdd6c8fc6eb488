/*
 * Posts the encoded params synchronously and turns the HTTP response into an ApiResult<Boolean>.
 * The request's ParcelableRecord2 tag collects the HTTP code, message, result code and elapsed
 * time, and is then reported. Success bodies are read as a JSON object: one field gives the code
 * and message, and another gives the Boolean. A non-2xx response, a nonzero code or any exception
 * becomes an ApiError. execute() blocks, so sendRequestWrapper runs this on Dispatchers.IO.
 */
package unnamed

import android.os.SystemClock
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException

suspend fun sendRequest(flag: Boolean, params: Map<String, Any>): ApiResult<Boolean> {
  var request: Request? = null
  try {
    val call = ApiClientHolder.getService().post(RequestUtils.encodeParams(params))
    request = call.request()

    // The tag is held in a Ref so that a later ServiceErrorToast can read its source when it runs.
    val ref = Ref.ObjectRef<ParcelableRecord2?>()
    val record = request?.tag(ParcelableRecord2::class.java)
    ref.element = record
    record?.active = flag

    val response = call.execute()
    val result: ApiResult<Boolean>
    if (!response.isSuccessful) {
      val exp = HttpException(response)
      ref.element?.httpCode = exp.code()
      ref.element?.label = exp.message()
      result = ApiError(exp.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
    } else {
      ref.element?.httpCode = response.code()
      var source = ""
      // The body is read according to the expected result type
      if (String::class.java.isAssignableFrom(Boolean::class.javaObjectType)) {
        source = response.body()?.string() ?: ""
        result = ApiSuccess(source as Boolean)
      } else if (ResponseBody::class.java.isAssignableFrom(Boolean::class.javaObjectType)) {
        result = ApiSuccess(response.body() as Boolean)
      } else {
        // use closes the response body after the JSON object has been read.
        result = response.body().use { body ->
          val reader = GsonUtils.getGson().newJsonReader(body?.charStream())
          reader.beginObject()
          // If the body lacks the record field, code stays -1, so the result is ApiError(-1,
          // source).
          var code = -1
          var data2: Boolean? = null
          while (reader.hasNext()) {
            when (reader.nextName()) {
              StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                val parsed = GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(reader)
                if (parsed != null) {
                  code = parsed.count
                  source = parsed.name
                }
              }
              StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                data2 = GsonUtils.getGson().getAdapter(BooleanTypeToken()).read(reader)
              }
              else -> reader.skipValue()
            }
          }
          reader.endObject()
          ref.element?.level = code
          // A nonzero code becomes an error with the server message. Code 0 with a missing Boolean
          // counts as success with false.
          if (code != 0) {
            ref.element?.source = source
            ApiError(code, source)
          } else if (data2 == null) {
            ApiSuccess(false)
          } else {
            ApiSuccess(data2)
          }
        }
      }
    }

    val finished = ref.element
    if (finished != null) {
      // weight holds the elapsed milliseconds: with a startTime of 1000 and an elapsed time of
      // 1350, it is 350.
      finished.weight = SystemClock.elapsedRealtime() - (ref.element?.startTime ?: 0L)
    }
    RequestRecordStore.report(ref.element)
    // A toast is posted on the main thread for level 34567 or any HTTP failure.
    if (ref.element?.level == 34567 || !response.isSuccessful) {
      MainThreadPoster.post(ServiceErrorToast(response, ref))
    }
    return result
  } catch (t: Throwable) {
    Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
    // ref is scoped to the try block, so the tag is read again from the request. If the failure
    // happens before request is set, nothing is reported or toasted.
    request?.tag(ParcelableRecord2::class.java)?.let { r ->
      r.label = t.message
      // The exception message, level -1 and the elapsed time are stored before the record is
      // reported.
      r.level = -1
      r.weight = SystemClock.elapsedRealtime() - r.startTime
      RequestRecordStore.report(r)
      MainThreadPoster.post(NoNetToast(r))
    }
    return ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
  }
}
