/*
 * Backs a sheet for filling in and publishing a customizable gift card. fetchCardDetail loads the
 * card detail on the IO dispatcher and stores it in cardDetail. From that detail it builds the
 * slot list (video, images, texts), the empty media and text-input lists, and the video playback
 * settings. The UI then fills these lists, picks a video through selectVideo, and reads loading,
 * submit and upload state from StateFlows. uploadEdit and buildPublishRequest read everything
 * gathered so far, so they depend on fetchCardDetail having run first; buildPublishRequest returns
 * null until a detail with a resource URL is loaded.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.HttpClient.LoadCallback
import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.frames.recoginition.fitsize.greating.MixResource
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import java.io.File
import kotlin.coroutines.resume

class PublishSheetCellViewModel : BaseViewModel2() {

    /**
     * Written only through launchLoadState, which emits from a launched coroutine, so a change
     * shows up after the call returns rather than during it.
     */
    private val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState

    /**
     * Tells the UI whether the submit action is open; openSubmitState and closeSubmitState toggle
     * it, and getSubmittingFlow exposes it read-only.
     */
    private val submitting = MutableStateFlow(false)

    /**
     * Stays null until fetchCardDetail succeeds; the count getters below fall back to 0 while it
     * is null.
     */
    private var cardDetail: MihaaGiftCustomCardDetail? = null
    /**
     * Holds one entry per slot kind that the loaded card offers, in the order video, images,
     * texts, as produced by buildGiftItems.
     */
    val giftItemsState = MutableStateFlow<List<GiftItem2>>(emptyList())
    val giftItems: StateFlow<List<GiftItem2>> = giftItemsState
    /**
     * Exposed read-only through getSizeEventsFlow. Built with default arguments it keeps no
     * replay, so a collector only sees values emitted after it subscribes.
     */
    val sizeEvents = MutableSharedFlow<Pair<Int, Int>>()
    private val sizeEventsFlow: SharedFlow<Pair<Int, Int>> = sizeEvents
    /**
     * Appended to by buildCustomInputs; the UI edits these entries, and collectCustomInputTexts
     * reads them back for counts, the JSON payload and the publish request.
     */
    private val customInputItems = mutableListOf<CustomInput>()
    /**
     * Sent under the same request key by fetchCardDetail, the video upload and the edit request,
     * so it should be set before those run.
     */
    private var selectionIndex = 0

    /**
     * Appended to by setMediaItems; the UI fills in each item's path or URL, and the filled items
     * feed the counts, the upload and the publish request.
     */
    private val mediaItems = mutableListOf<PicItem>()
    val selectedVideoState = MutableStateFlow<VideoItem?>(null)
    /**
     * Created lazily on the first getVideoTrimmer call and then reused for every video read.
     */
    private val gson by lazy { VideoTrimmer() }
    /**
     * Last step of selectVideo: wraps the values read from the picked video into a VideoItem and
     * publishes it as the selected video.
     */
    private fun onVideoPicked(
        uri: Uri,
        landscape: Boolean,
        durationMs: Long,
        thumbBitmap: android.graphics.Bitmap?,
        trimmedPath: String,
    ) {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        // The three trailing arguments are always 0 on this path.
        val selectedVideoItem = VideoItem(
            landscape,
            durationMs,
            thumbBitmap,
            trimmedPath,
            uri, 0, 0, 0
        )
        // Launched, so collectors of selectedVideoState get the new item after this method has
        // returned.
        viewModelScope.launch {
            if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
            }
            selectedVideoState.value = selectedVideoItem
        }
    }
    val mediaCount: Int get() {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        return cardDetail?.imageCount ?: 0
    }
    val customInputCount: Int get() {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        return cardDetail?.textCount ?: 0
    }
    /**
     * Returns the card's hasVideoMaterial value rather than a count; openSubmitState tests it
     * against 0 and fetchCardDetail against 1.
     */
    val maxItems: Int get() {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        return cardDetail?.hasVideoMaterial ?: 0
    }

    /**
     * True only when a video is selected and its landscapeScreen flag is set; false when nothing
     * is selected.
     */
    val hasSelectedVideo: Boolean get() {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        return selectedVideoState.value?.landscapeScreen ?: false
    }

    /**
     * Emits false asynchronously; validateText and a failed fetchCardDetail call it.
     */
    private fun closeSubmitState() {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        viewModelScope.launch {
            if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
            }
            submitting.emit(false)
        }
    }
    fun getSizeEventsFlow(): SharedFlow<Pair<Int, Int>> {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        return sizeEventsFlow
    }
    /**
     * Keeps only entries of the image source type and makes one PicItem per entry, indexed in
     * order. For example, three matching entries give items 0, 1 and 2. Only item 0 can be
     * prefilled, taking the current record's customPicUrl when that URL is non-empty. A null list
     * adds nothing.
     */
    private fun setMediaItems(list: List<GiftCustomVap?>?) {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        mediaItems.addAll(list?.filter {
            it != null && it.srcType == StringDecoder.decode("Bh8A=")
        }?.mapIndexed { index, mihaaGiftCustomCard ->
            if (index == 0) {
                val url = ProfileCacheManager.getInstance().currentRecord.customPicUrl ?: ""
                if (url.isNotEmpty()) {
                    PicItem(index, null, null, mihaaGiftCustomCard?.width ?: 0, mihaaGiftCustomCard?.height ?: 0, url)
                } else {
                    PicItem(index, null, null, mihaaGiftCustomCard?.width ?: 0, mihaaGiftCustomCard?.height ?: 0, null)
                }
            } else {
                PicItem(index, null, null, mihaaGiftCustomCard?.width ?: 0, mihaaGiftCustomCard?.height ?: 0, null)
            }
        }?.toMutableList() ?: emptyList())
    }
    /**
     * An item counts as filled when either its URL or its local path is non-empty. Items with
     * neither are skipped.
     */
    fun getFilledMediaItems(): List<PicItem> {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        return mediaItems.filter { !(it.url.isNullOrEmpty() && it.path.isNullOrEmpty()) }
    }
    /**
     * Returns the backing mutable list itself, typed as List.
     */
    fun getMediaItems(): List<PicItem> {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        return mediaItems
    }
    fun getFilledMediaCount(): Int {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        return getFilledMediaItems().size
    }
    /**
     * 获取已选择的图片文件列表
     */
    fun getMediaFiles(): List<File> {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        // Keeps every item whose path is non-null, including an empty path, which becomes
        // File("").
        return mediaItems.filter { it.path != null }.map { File(it.path ?: "") }
    }
    /**
     * Counts the entries of the text source type and creates that many CustomInput entries,
     * numbered from 1. For example, two text entries give input 1, prefilled with the current
     * record's customText (or an empty string), and input 2 with no text. Both get a createT value
     * formatted from the same input-tip resource string.
     */
    private fun buildCustomInputs(list: List<GiftCustomVap?>?) {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        val inputsDesc = ResourceUtils.getString(R.string.mihaa_txt_gift_custom_input_tip)
        customInputItems.addAll((list?.filter {
            it != null && it.srcType == StringDecoder.decode("GwoT=")
        }?.size ?: 0).let {
            mutableListOf<CustomInput>().apply {
                var count = 0
                repeat(it) {
                    count++
                    val input = if (count == 1) {
                        val url = ProfileCacheManager.getInstance().currentRecord.customText ?: ""
                        CustomInput(count, text = url, createT = StringDecoder.decodeWith("AhsPTw8wVF8IUkdLSA===", inputsDesc))
                    }  else {
                        CustomInput(count, createT = StringDecoder.decodeWith("AhsPTw8wVF8IUkdLSA===", inputsDesc))
                    }
                    add(input)
                }
            }
        })
    }
    /**
     * 获取 CustomInput 列表
     */
    fun getCustomInputs(): List<CustomInput> {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        return customInputItems
    }
    /**
     * 获取已填写文本列表的 JSON 字符串
     */
    fun getCustomInputsJson(): String {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        return GsonUtils.toJson(collectCustomInputTexts())
    }
    /**
     * Skips disabled inputs and empty texts, so the image/text counts, the JSON payload and the
     * publish request all see the same reduced list.
     */
    private fun collectCustomInputTexts(): List<String> {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        return customInputItems.filter { !it.isDisabled && it.text.isNotEmpty() }.map { it.text }
    }

    /**
     * 获取已选择的视频文件
     */
    fun getSelectedVideoFile(): File {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        // With no video selected this is File(""), whose exists() is false. Callers test exists()
        // before using the file.
        return File(getSelectedVideoStateFlow().value?.path ?: "")
    }
    fun getSelectedVideoStateFlow(): StateFlow<VideoItem?> {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        return selectedVideoState
    }
    /**
     * 获得VideoTrimmer对象
     */
    fun getVideoTrimmer(): VideoTrimmer {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        return gson
    }
    /**
     * 验证文本是否合规
     */
    fun validateText(text: String): Boolean {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        // Empty text returns false before the submit state is touched.
        if (text.isEmpty()) return false
        closeSubmitState()
        // True means a blocked word was found by either check. In that case submitting stays
        // closed.
        val result = SessionManager3.containsBlockedWord(text) || SessionManager3.findBlockedWord(text).second
        // Reopening still goes through openSubmitState, which leaves submitting unchanged when the
        // card needs a video and none is on disk.
        if (!result) {
            openSubmitState()
        }
        return result
    }

    /**
     * 验证 URI 是否合规
     */
    fun checkUri(uri: Uri): Boolean {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        return false
    }
    fun setSelectionIndex(index: Int) {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        selectionIndex = index
    }
    /**
     * Each count is handed, together with this view model and the slot kind, to a
     * PositionUpdateCoroutine that is invoked inside viewModelScope.
     */
    private fun sendCount(index: Int, count: Int) {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        viewModelScope.launch {
            if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
            }
            PositionUpdateCoroutine(this@PublishSheetCellViewModel, index, count)()
        }
    }
    fun sendImageCount() {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        // Reports the image slot with the number of media items that have a URL or a path.
        sendCount(CellTypes.kindTwo, getFilledMediaCount())
    }
    fun sendTextCount() {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        // Reports the text slot with the number of enabled, non-empty inputs.
        sendCount(CellTypes.kindThree, collectCustomInputTexts().size)
    }
    fun ensureVideoItem() {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        val item = giftItemsState.value.find { it.type == CellTypes.kindOne }
        // When no video slot exists, item is null and the comparison is false, so a count is sent
        // only for an existing video slot whose filledCount is 0.
        if (item?.filledCount == 0) {
            sendCount(CellTypes.kindOne, 1)
        }
    }
    /**
     * Returns the position of the first slot with the given type. It also returns 0 when no slot
     * matches, which looks the same as a match at the first position.
     */
    fun indexOfGift(type: Int): Int {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        giftItemsState.value.forEachIndexed { index, item ->
            if (item.type == type) return index
        }
        return 0
    }
    /**
     * The last argument of each GiftItem2 starts at 0. For example, hasVideoMaterial 1, imageCount
     * 3 and textCount 0 give a video slot with capacity 1 and an image slot with capacity 3, and
     * no text slot.
     */
    private fun buildGiftItems(detail: MihaaGiftCustomCardDetail?): List<GiftItem2> {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        if (detail == null) return emptyList()
        val list = mutableListOf<GiftItem2>()
        if (detail.hasVideoMaterial == 1) {
            list += GiftItem2(CellTypes.kindOne, ResourceUtils.getString(R.string.mihaa_txt_gift_custom_item_video1), 1, 0)
        }
        if (detail.imageCount > 0) {
            list += GiftItem2(CellTypes.kindTwo, ResourceUtils.getString(R.string.mihaa_txt_gift_custom_item_pic1), detail.imageCount, 0)
        }
        if (detail.textCount > 0) {
            list += GiftItem2(CellTypes.kindThree, ResourceUtils.getString(R.string.mihaa_txt_gift_custom_item_text1), detail.textCount, 0)
        }
        return list
    }

    fun openSubmitState() {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        viewModelScope.launch {
            if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
            }
            // When the card calls for video material and no selected video file exists, the launch
            // ends without emitting, so submitting keeps its current value.
            if (maxItems > 0 && !getSelectedVideoFile().exists()) {
                return@launch
            }
            submitting.emit(true)
        }
    }
    fun getSubmittingFlow(): StateFlow<Boolean> {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        return submitting
    }
    /**
     * Filled from the loaded detail's video info by fetchCardDetail, with 5000 when that info or
     * its value is missing.
     */
    var startOffset: Int = 0
        private set
    /**
     * These four values are copied from the card's video info. buildPublishRequest passes
     * durationMs as startSeconds, width as videoMode and height as soundMode, and uploadEdit sends
     * width, height and mode as request parameters.
     */
    var durationMs: Int = 0
    var width: Int = 0
    var height: Int = 0
    var mode: Int = 1

    /**
     * Being a StateFlow, it does not notify collectors again when a pair equal to the current
     * value is emitted.
     */
    private val uploadResultState = MutableStateFlow(Pair(false, StringDecoder.decode("BhwOWg===")))

    fun getUploadResultFlow(): StateFlow<Pair<Boolean, String>> {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        return uploadResultState
    }

    /**
     * Sets loading to true, uploads the selected video first when its file exists, then sends the
     * edit request. When that file is missing, the edit goes out with an empty video URL.
     */
    fun uploadEdit() {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        viewModelScope.launch {
            if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
            }
            launchLoadState(true)
            var videoUrl = ""
            if (getSelectedVideoFile().exists()) {
                // 先上传视频，拿到视频地址
                videoUrl = suspendCancellableCoroutine { continuation ->
                    val params = RequestParams2.buildUploadParams()
                    params[StringDecoder.decode("BhY==")] = selectionIndex
                    params[StringDecoder.decode("GSEIWxwMEh11Pg===")] = listOf(getSelectedVideoFile())
                    HttpClient.request(params, object : LoadCallback {
                        override fun onResult(result: Any?) {
                            // Any result that is not a String resumes with "". Until the callback
                            // fires, the coroutine stays suspended and loading stays on.
                            continuation.resume(result as? String ?: "")
                        }
                    })
                }
                // An empty video URL stops the flow before the edit request: loading is turned off
                // and a failure pair is emitted.
                if (videoUrl.isEmpty()) {
                    launchLoadState(false)
                    uploadResultState.emit(Pair(false, StringDecoder.decode("GRsDSwFBEQ9HDw===")))
                    return@launch
                }
            }
            // The edit request carries the selection index, the picked image files (only when
            // there are any), the video URL, width, height, mode and the JSON of the entered
            // texts.
            val success: Boolean = suspendCancellableCoroutine { continuation ->
                val params = RequestParams2.buildEditParams()
                params[StringDecoder.decode("BhY==")] = selectionIndex
                if (getMediaFiles().isNotEmpty()) {
                    params[StringDecoder.decode("HB0SXA0KBDVz=")] = getMediaFiles()
                }
                params[StringDecoder.decode("GRsDSwEwAhxC=")] = videoUrl
                params[StringDecoder.decode("Hx4GVzEZHgpLDDYICRUK=")] = width
                params[StringDecoder.decode("AAICQDEZHgpLDDYWCQQBFg===")] = height
                params[StringDecoder.decode("AAICQDEbEgNeDwgRAy4cHRJACg===")] = mode
                params[StringDecoder.decode("AhMTSxwGFgJxFwwdEg===")] = getCustomInputsJson()
                // The first filled item's URL is sent only when that item has one; an item with
                // only a local path adds nothing here.
                val firstItem = getFilledMediaItems().firstOrNull()
                if (firstItem != null && !firstItem.url.isNullOrEmpty()) {
                    params[StringDecoder.decode("DgQGWg8dKBtcDw===")] = firstItem.url
                }
                HttpClient.request(params, object : LoadCallback {
                    override fun onResult(result: Any?) {
                        // Counts as success only when the callback delivers the Boolean true; any
                        // other value, including null, gives false.
                        continuation.resume(result == true)
                    }
                })
            }
            launchLoadState(false)
            uploadResultState.emit(Pair(success, ""))
        }
    }

    /**
     * Reads the video info on the calling thread and returns only its width and height.
     */
    fun getVideoSize(context: android.content.Context, videoUri: Uri): Pair<Int, Int> {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        val info = getVideoTrimmer().readVideoInfo(context, videoUri)
        return Pair(info.width, info.height)
    }

    /**
     * Reads the picked video in processVideo, then stores the resulting VideoItem through
     * onVideoPicked, with one launched coroutine at each of the two steps.
     */
    fun selectVideo(context: android.content.Context, videoUri: Uri) {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        processVideo(context, videoUri) { landscape, duration, thumbBitmap, trimmedPath ->
            onVideoPicked(videoUri, landscape, duration, thumbBitmap, trimmedPath)
        }
    }

    private fun processVideo(
        context: Context,
        videoUri: Uri,
        onProcessed: (Boolean, Long, Bitmap?, String) -> Unit,
    ) {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        viewModelScope.launch {
            if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
            }
            // A null outputPath is passed on as "", which then becomes the selected video's path.
            val info = getVideoTrimmer().readVideoInfo(context, videoUri)
            onProcessed(
                info.landscape,
                info.duration,
                info.frame,
                info.outputPath ?: ""
            )
        }
    }

    /**
     * Assembles the publish request from the loaded detail and the user's picks. The video source
     * is always added, even when its path is empty, while image and text sources are added only
     * when the user filled any in.
     */
    fun buildPublishRequest(): PublishRequest? {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        val resourceUrl = cardDetail?.resourceUrl ?: return null
        // Image keys follow the order of the image-type entries in the detail; entries without a
        // srcTag are dropped, so the keys can be fewer than the image slots.
        val imageKeys = cardDetail?.vapJsonSrc?.filterNotNull()
            ?.filter { it.srcType == StringDecoder.decode("Bh8A=") }
            ?.mapNotNull { it.srcTag }
            ?.toMutableList() ?: emptyList()
        // Text entries are kept only when they have a srcTag. The i-th entered text is paired with
        // the i-th kept entry.
        val textVaps = cardDetail?.vapJsonSrc?.filterNotNull()
            ?.filter { it.srcType == StringDecoder.decode("GwoT=") && it.srcTag != null } ?: emptyList()
        val request = PublishRequest()
        request.resourceUrl = resourceUrl
        val file = getSelectedVideoFile()
        // A missing video file gives an empty path both here and in videoPath.
        val absolutePath = if (file.exists()) file.absolutePath else ""
        val videoSources = HashMap<String, MixResource.Video>()
        videoSources[StringDecoder.decode("GRsDSwE==")] = MixResource.Video(
            absolutePath,
            videoMode = width,
            soundMode = height,
            mode = mode,
            startSeconds = durationMs
        )
        request.videoSources = videoSources
        request.videoPath = absolutePath
        val filledItems = getFilledMediaItems()
        if (filledItems.isNotEmpty()) {
            val imageSources = HashMap<String, MixResource.Image>()
            runCatching {
                // 图片数量不足时循环使用已选图片
                val paths = ArrayList<String>()
                // Fills mediaCount positions by cycling through the filled items. For example,
                // mediaCount 3 with filled items A and B gives A, B, A. A URL is preferred over a
                // local path.
                for (i in 0 until mediaCount) {
                    val item = filledItems[i % filledItems.size]
                    if (!item.url.isNullOrEmpty()) {
                        paths.add(item.url ?: "")
                    } else {
                        paths.add(item.path ?: "")
                    }
                }
                // If there are more paths than image keys, the index lookup throws and runCatching
                // ends the loop. Entries already put stay in imageSources, which is still assigned
                // below.
                paths.forEachIndexed { index, path ->
                    imageSources[imageKeys[index]] = MixResource.Image(path, 200, 200)
                }
            }
            request.imageSources = imageSources
        }
        val texts = collectCustomInputTexts()
        if (texts.isNotEmpty()) {
            val textSources = HashMap<String, MixResource.Text>()
            runCatching {
                texts.forEachIndexed { index, text ->
                    var color = textVaps[index].color ?: StringDecoder.decode("TDQhaCgpMQ===")
                    if (!color.startsWith(StringDecoder.decode("TA==="))) {
                        color = String.format(StringDecoder.decode("TFcU="), color)
                    }
                    val key = textVaps[index].srcTag ?: ""
                    textSources[key] = MixResource.Text(
                        text,
                        Color.parseColor(color),
                        textVaps[index].width,
                        textVaps[index].height,
                        textVaps[index].size ?: 20
                    )
                }
            }
            request.textSources = textSources
        }
        // Mixed cards with cardType 2 and fit cards both use FIT_CENTER. Any other card keeps the
        // default scaleType of PublishRequest.
        if (cardDetail?.customType == CellTypes.levelTwo && cardDetail?.cardType == 2) {
            request.scaleType = ImageView.ScaleType.FIT_CENTER
            return request
        }
        if (cardDetail?.customType == CellTypes.levelThree) {
            request.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return request
    }

    /**
     * Loads the card detail for selectionIndex and rebuilds all state that depends on it. Call it
     * before uploadEdit or buildPublishRequest.
     */
    fun fetchCardDetail() {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        viewModelScope.launch {
            if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
            }
            launchLoadState(true)
            val paramsMap = RequestParams2.buildListParams().also {
                it[StringDecoder.decode("BhY==")] = selectionIndex
            }
            // Both branches run the request on the IO dispatcher; only the second prepares the
            // parameter map through RequestUtils first, and the two pass different flags to
            // cardDetailRequest.
            val resultData: ApiResult<MihaaGiftCustomCardDetail> = if (SnsCapaAlbumExport.isEnabled()) {
                coroutineScope {
                    withContext(Dispatchers.IO) { cardDetailRequest(true, true, paramsMap) }
                }
            } else {
                RequestUtils.prepare(paramsMap)
                coroutineScope {
                    withContext(Dispatchers.IO) { cardDetailRequest(false, false, paramsMap) }
                }
            }
            // On failure the loading indicator is turned off and submitting is closed, and
            // cardDetail keeps its earlier value.
            if (!RequestUtils.isSuccess(resultData)) {
                launchLoadState(false)
                closeSubmitState()
                return@launch
            }
            // The cast relies on isSuccess having confirmed an ApiSuccess; any other subtype would
            // throw ClassCastException here.
            val detail = (resultData as ApiSuccess<MihaaGiftCustomCardDetail>).data
            cardDetail = detail
            giftItemsState.emit(buildGiftItems(detail))
            // 公共处理
            val video = cardDetail?.videoInfo
            startOffset = video?.playAtMillis?.toInt() ?: 5000
            durationMs = video?.playAtSeconds?.toInt() ?: 0
            width = video?.playVideoMode ?: 0
            height = video?.openVideoSound ?: 0
            mode = 1
            // Both builders append, so the text inputs and media items are added on top of
            // whatever the lists already hold.
            buildCustomInputs(detail?.vapJsonSrc)
            setMediaItems(detail?.vapJsonSrc)
            // With a value of 1, the submit action is left for video selection to open. With any
            // other value, submitting is opened here.
            if (maxItems != 1) {
                openSubmitState()
            }
            launchLoadState(false)
            // The counts are sent only after the text inputs and media items have been built, so
            // they reflect the newly loaded card and any prefilled URL or text.
            sendImageCount()
            sendTextCount()
        }
    }

    /**
     * Each call launches its own emit, so calls from the same main-thread flow take effect in the
     * order they were made.
     */
    fun launchLoadState(loading: Boolean) {
        if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
        }
        viewModelScope.launch {
            if (RecognizedRecordHistoryCellDelegate.mihaaBoo != 0) {
            }
            loadingState.emit(loading)
        }
    }
}
