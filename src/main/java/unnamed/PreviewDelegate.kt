/*
 * Opens previews and follow-up screens for a GiftItem, and for the levelOne type fetches a room
 * record over HTTP before opening a room. onPreview and onOriginPreview build a PublishRequest on
 * the lifecycle scope, switch two item kinds to fit-center scaling and hand it to
 * PreviewNavigator. onCheck routes by giftType; for levelOne it reuses badgeText or calls
 * loadRoomInfo, which runs requestRoomInfo on the IO dispatcher. requestRoomInfo executes the
 * Retrofit call synchronously, fills the ParcelableRecord2 tag on the request with status, message
 * and timing, records it, and posts toasts to the main thread, while parseBody streams the JSON
 * envelope into a Result.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.axis.dete.talent.bilateral.SearchBarButtonActivity
import subarea.filepath.frames.insur.sroll.extend.NearbyAlbumEditViewActivity
import subarea.filepath.frames.recoginition.fitsize.greating.MixResource

/**
 * This keeps the generic type so Gson can build an adapter for RoomInfo2.
 */
private class RecordEntryTypeToken : TypeToken<RoomInfo2>()

class PreviewDelegate(
	private val context: Context,
	private val lifecycleScope: LifecycleCoroutineScope
) {
	/**
	 * Last positive pathCode as text; once set, later levelOne checks skip the network and open
	 * the room straight away. Null or empty means no code is held yet.
	 */
	private var badgeText: String? = null

	/**
	 * Wraps the code as the path of a fresh RoomInfo2 and asks RoomController to open that room
	 * with fixed extra arguments.
	 */
	private fun showToast(code: String) {
		val fi = RoomInfo2().apply {
			setPath(code)
		}
		RoomController.getInstance().openRoomActivity(
			fi, 0, StringDecoder.decode("DgIXFEFABAtABzsKCRwoGwFa="),
			0f,
            StringDecoder.decode("BQcKXiMWJQFBDg==="),
        )
	}

	fun onPreview(fragmentManager: FragmentManager, data: GiftItem) {
		lifecycleScope.launch {
			// Both URLs must be non-null, or the coroutine ends and nothing is shown.
			val url = data.previewUrl ?: return@launch
			val originUrl = data.originUrl ?: return@launch
			val info = withContext(Dispatchers.IO) {
				buildPreviewInfo(url, originUrl)
			}
			// Fit-center applies to levelTwo items with propType 2 and to every levelThree item;
			// all others keep the PublishRequest default.
			if (data.giftType == CellTypes.levelTwo && data.propType == 2) {
				info.scaleType = ImageView.ScaleType.FIT_CENTER
			} else if (data.giftType == CellTypes.levelThree) {
				info.scaleType = ImageView.ScaleType.FIT_CENTER
			}
			PreviewNavigator.getInstance().showPreview(fragmentManager, info)
		}
	}

	/** The card at url with the item's own picture or video (originUrl) mixed in. */
	private fun buildPreviewInfo(url: String, originUrl: String) = PublishRequest().apply {
		resourceUrl = url
		videoPath = originUrl
		// A single-entry map that points one fixed key at originUrl as a video source.
		videoSources = mapOf(StringDecoder.decode("GRsDSwE==") to MixResource.Video(originUrl))
	}

	/** The card at url as it is, with nothing mixed in. */
	private fun buildOriginInfo(url: String, data: GiftItem) = PublishRequest().apply {
		resourceUrl = url
	}

	fun onOriginPreview(fragmentManager: FragmentManager, data: GiftItem) {
		lifecycleScope.launch {
			val url = data.previewUrl ?: return@launch
			val info = buildOriginInfo(url, data)
			if (data.giftType == CellTypes.levelTwo && data.propType == 2) {
				info.scaleType = ImageView.ScaleType.FIT_CENTER
			} else if (data.giftType == CellTypes.levelThree) {
				info.scaleType = ImageView.ScaleType.FIT_CENTER
			}
			PreviewNavigator.getInstance().showPreview(fragmentManager, info)
		}
	}

	/**
	 * levelTwo maps propType 1 to start(context, 1) and 2 to start(context, 0); other propTypes
	 * and other giftTypes do nothing.
	 */
	fun onCheck(data: GiftItem) {
		when (data.giftType) {
			CellTypes.levelOne -> {
				val text = badgeText
				if (text != null && text.isNotEmpty()) {
					showToast(badgeText ?: "")
					return
				}
				lifecycleScope.launch {
					val map = ContextProvider.getMyRoom()
					// Logged-in requests are signed and flagged true; logged-out requests get
					// default params and go out unsigned.
					val result = if (SnsCapaAlbumExport.isLoggedIn()) {
						loadRoomInfo(true, map, true)
					} else {
						RequestUtils.addDefaultParams(map)
						loadRoomInfo(false, map, false)
					}
					if (RequestUtils.isSuccess(result)) {
						val pathCode = (result as Result.Success<RoomInfo2>).data.pathCode
						// A pathCode of 0 or below is ignored: nothing is cached and no room
						// opens.
						if (pathCode <= 0) {
							return@launch
						}
						badgeText = pathCode.toString()
						showToast(pathCode.toString())
					}
				}
			}

			CellTypes.levelTwo -> {
				when (data.propType) {
					1 -> {
						NearbyAlbumEditViewActivity.start(context, 1)
					}

					2 -> {
						NearbyAlbumEditViewActivity.start(context, 0)
					}

					else -> {

					}
				}
			}

			CellTypes.levelThree -> {
				SearchBarButtonActivity.start(context, UserSession.userId, 2)
			}

			else -> {

            }
		}
	}

	private suspend fun loadRoomInfo(
		downloadCache: Boolean,
		map: Map<String, Any>,
		encrypt: Boolean
	): Result<RoomInfo2> = try {
		withContext(Dispatchers.IO) {
			requestRoomInfo(downloadCache, map, encrypt)
		}
	} catch (e: CancellationException) {
		throw e
	} catch (e: Throwable) {
		Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
		Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
	}

	private suspend fun requestRoomInfo(
		downloadCache: Boolean,
		map: Map<String, Any>,
		encrypt: Boolean
	): Result<RoomInfo2> {
		// Declared outside the try so the catch can still reach the request tag; it stays null if
		// the failure came before call.request().
		var currentRequest: Request? = null
		return try {
			val signedParams = if (encrypt) RequestUtils.signParams(map) else map
			val call = RetrofitHolder.service.queryInfo(signedParams)
			currentRequest = call.request()
			// The tag may be absent, so every write below uses a safe call.
			val event = currentRequest?.tag(ParcelableRecord2::class.java)
			event?.active = downloadCache

			val response = call.execute()
			var result: Result<RoomInfo2>
			if (!response.isSuccessful) {
				val httpException = HttpException(response)
				event?.kind = httpException.code()
				event?.label = httpException.message()
				result = Result.Error(
					httpException.code(),
					ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
				)

			} else {
				event?.kind = response.code()
				result = parseBody(response, event)
			}

			// Elapsed milliseconds since the tag's timestamp, e.g. timestamp 1000 and now 1250
			// give weight 250.
			event?.weight = SystemClock.elapsedRealtime() - (event?.timestamp ?: 0L)
			RequestRecordStore.recordEvent(event)

			// Result code 34567 or an HTTP failure is reported to the user on the main thread
			if (event?.level == 34567 || !response.isSuccessful) {
				// Shows the server message when HTTP succeeded, otherwise the fixed join-room
				// error text.
				MainThreadPoster.post(RoomNetErrorNotifier(response, event))
			}
			result

		} catch (e: Throwable) {
			Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
			currentRequest?.tag(ParcelableRecord2::class.java)?.let { event ->
				event.label = e.message
				// -1 marks a thrown failure, apart from codes the server sends.
				event.level = -1
				event.weight = SystemClock.elapsedRealtime() - event.timestamp
				RequestRecordStore.recordEvent(event)
				MainThreadPoster.post(NoNetNotifier(event))
			}
			Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
		}
	}

    private fun parseBody(
		response: Response<ResponseBody>,
		event: ParcelableRecord2?
	): Result<RoomInfo2> {
		// These reflection checks return the raw body text or body only when RoomInfo2 is a String
		// or ResponseBody type; otherwise the JSON envelope is parsed.
		if (String::class.java.isAssignableFrom(RoomInfo2::class.java)) {
			val source = response.body()?.string()
			@Suppress("UNCHECKED_CAST")
			return Result.Success(source.orEmpty() as RoomInfo2)
		}
		if (ResponseBody::class.java.isAssignableFrom(RoomInfo2::class.java)) {
			@Suppress("UNCHECKED_CAST")
			return Result.Success(response.body() as RoomInfo2)
		}

		// Starts at -1, so a body without the error part counts as an error with an empty message.
		var code = -1
		var source = ""
		var data: RoomInfo2? = null
		response.body().use { body ->
			val jsonReader = GsonUtils.gson.newJsonReader(body?.charStream())
			jsonReader.beginObject()
			while (jsonReader.hasNext()) {
				when (jsonReader.nextName()) {
					StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
						val errorResult =
                            GsonUtils.gson.getAdapter(ParcelableRecord::class.java).read(jsonReader)
						if (errorResult != null) {
							// The error part's count becomes the result code and its name the
							// message.
							code = errorResult.count
							source = errorResult.name
						}
					}
					StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
						data = GsonUtils.gson.getAdapter(RecordEntryTypeToken())
							.read(jsonReader)
					}
					else -> jsonReader.skipValue()
				}
			}
			// The whole top-level object must be consumed, or endObject throws and
			// requestRoomInfo's catch reports no network.
			jsonReader.endObject()
		}

		// level holds the server code that requestRoomInfo then compares with 34567. Code 0 gives
		// Success, while code 5 gives Error(5, source) with source stored for the toast.
		event?.level = code
		return if (code != 0) {
			event?.source = source
			Result.Error(code, source)
		} else if (data == null) {
			// A success with no data part yields a blank entry built by reflection, so RoomInfo2
			// must keep a no-argument constructor.
			Result.Success(RoomInfo2::class.java.newInstance())
		} else {
			Result.Success(data)
		}
	}

	/**
	 * Runs on the main thread and picks its text from the HTTP outcome of the response it was
	 * posted with.
	 */
	private class RoomNetErrorNotifier(
		private val response: Response<ResponseBody>,
		private val event: ParcelableRecord2?
	) : Runnable {
		override fun run() {
			val text = if (response.isSuccessful) {
				event?.source
			} else {
				ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
			}
			ToastUtil2.show(SnsCapaAlbumExport.instance, text)
		}
	}

	/**
	 * Shows the fixed no-network message.
	 */
	private class NoNetNotifier(
		event: ParcelableRecord2
	) : Runnable {
		override fun run() {
			ToastUtil2.show(
				SnsCapaAlbumExport.instance,
				ResourceStrings.getString(R.string.mihaa_no_net)
			)
		}
	}
}
