/*
 * Shows one medal record in a dialog: its name and description, a rotating light behind the medal
 * artwork, and four level images that pick which level's avatar and progress to display. A caller
 * either passes a RecordInfo to showMedal, which stores it before showing, or calls showById,
 * which fetches the record for a player id in the activity's lifecycle scope and opens the dialog
 * once the activity is resumed. onViewCreated reads medalItem, so it must be set before the dialog
 * is shown. bindItem then branches on priority into an achieved or unachieved layout. The fetch
 * runs a blocking call on the IO dispatcher, streams the JSON body into a status object and a data
 * object, writes timing and status onto the request's tag, and maps failures to ApiError;
 * reqGetCoroutine and reqGetFlagged rethrow cancellation instead.
 */
package unnamed

import okhttp3.Request as HttpRequest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity

class MedalDialogFragment : BaseDialogFragment() {

    /**
     * Set only by showMedal. While it is null, onViewCreated binds nothing but the click
     * listeners, and the four level handlers return without doing anything.
     */
    private var medalItem: RecordInfo? = null

    // Inflates the layout, loads the light images and starts the endless rotation of the light
    private val binding by lazy {
        // The block runs once per fragment instance, on first access, which is normally
        // onCreateView.
        val binding = MedalDetailDialogBinding.inflate(LayoutInflater.from(requireContext()))
        ImageLoader.getInstance().displayInImageView(R.drawable.mihaa_ic_medal_dialog_light, binding.lightBgImage)
        ImageLoader.getInstance().displayInImageView(R.drawable.mihaa_ic_medal_dialog_apv_light, binding.medalLightImage)
        val animator = ObjectAnimator.ofFloat(
            binding.medalLightImage,
            StringDecoder.decode("HR0TTxoGGAA=="),
            0f, 360f
        )
        // It repeats forever; with a linear interpolator over 20000 ms the light turns 18 degrees
        // per second at a steady speed.
        animator.repeatCount = ValueAnimator.INFINITE
        animator.duration = 20000L
        animator.interpolator = LinearInterpolator()
        animator.start()
        // rotateAnimator is declared below binding. Its null initializer runs during construction,
        // before this lazy block can run, so it cannot overwrite the animator stored here.
        rotateAnimator = animator
        // The medal view and the light are forced into the same square so the light stays centred
        // as it turns. For example, if dp2px(125f) returns 375, a 1080 px wide screen gives 705 px
        // squares.
        val size = DimensionUtils.getScreenWidth() - DimensionUtils.dp2px(125f)
        val medalParams = binding.medalView.layoutParams
        medalParams.width = size
        medalParams.height = size
        binding.medalView.layoutParams = medalParams
        val lightParams = binding.medalLightImage.layoutParams
        lightParams.width = size
        lightParams.height = size
        binding.medalLightImage.layoutParams = lightParams
        binding
    }
    /**
     * Circular images with a placeholder for loading, error and null sources. loadMedalImages uses
     * them only for levels beyond medal.count.
     */
    private val imageOptions = DisplayOptions.Builder()
        .placeholder(R.drawable.mihaa_default_diagram_logo)
        .error(R.drawable.mihaa_default_diagram_logo)
        .fallback(R.drawable.mihaa_default_diagram_logo)
        .asCircle(true)
        .build()

    private var rotateAnimator: ObjectAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animator repeats without end, so it is cancelled here to stop it running after the
        // view is gone.
        rotateAnimator?.cancel()
        rotateAnimator = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        val medal = medalItem ?: return
        bindItem(medal)
    }

    private fun bindClickListeners() = with(binding) {
        cancelText.setOnClickListener { handleClose() }
        medal1Image.setOnClickListener { handleLevel1Click() }
        medal2Image.setOnClickListener { handleLevel2Click() }
        medal3Image.setOnClickListener { handleLevel3Click() }
        medal4Image.setOnClickListener { handleLevel4Click() }
    }

    fun handleClose() {
        dismiss()
    }

    /**
     * Each level handler passes that level's group value as totalTimes. updateMedalLevel compares
     * it with medal.count to choose the status text and the icon.
     */
    fun handleLevel1Click() {
        val medal = medalItem ?: return
        updateMedalLevel(medal, medal.groupA, level = 1)
    }

    fun handleLevel2Click() {
        val medal = medalItem ?: return
        updateMedalLevel(medal, medal.groupB, level = 2)
    }

    fun handleLevel3Click() {
        val medal = medalItem ?: return
        updateMedalLevel(medal, medal.groupC, level = 3)
    }

    fun handleLevel4Click() {
        val medal = medalItem ?: return
        updateMedalLevel(medal, medal.groupD, level = 4)
    }

    private fun bindItem(medal: RecordInfo) {
        binding.nameText.text = medal.code
        binding.descText.text = medal.category
        // Priority 1 selects the achieved layout, and showById forces it to 1. Any other value
        // shows the unachieved layout with the icon for medal.level.
        when (medal.priority) {
            1 -> bindAchievedMedal(medal)
            else -> {
                bindUnachievedMedal(medal)
                setMedalIcon(count = medal.level)
            }
        }
    }

    private fun bindAchievedMedal(medal: RecordInfo) = with(binding) {
        ViewVisibility.show(levelLayout)
        ViewVisibility.hide(timesLayout)
        levelGetText.text = UserBadgeUtils.formatSafe(
            ResourceUtils.getString(R.string.mihaa_for_get),
            medal.updatedTime
        )
        // This first selection uses subType as the level and medal.level as totalTimes. It
        // rewrites levelGetText, so the assignment above is replaced here.
        updateMedalLevel(medal, medal.level, medal.subType)
        loadMedalImages(medal)
        // This check runs after updateMedalLevel so that, when count is zero or below, its text is
        // the one that stays.
        if (medal.count <= 0) {
            levelGetText.text = ResourceUtils.getString(R.string.mihaa_medal_get_nun)
        }
    }

    private fun bindUnachievedMedal(medal: RecordInfo) = with(binding) {
        ViewVisibility.hide(levelLayout)
        ViewVisibility.show(timesLayout)
        getText.text = UserBadgeUtils.formatSafe(
            ResourceUtils.getString(R.string.mihaa_for_get),
            medal.updatedTime
        )
        // The get-time text is visible only when updatedSeconds is zero or below.
        ViewVisibility.setVisible(getText, medal.updatedSeconds <= 0)
        expiredText.text = UserBadgeUtils.formatSafe(
            ResourceUtils.getString(R.string.mihaa_expire),
            medal.createdTime
        )
        // getPartsForIndex must return at least two entries: the local animation file first and
        // the URL second.
        val parts = medal.getPartsForIndex(medal.subType)
        loadAvatar(parts[0], parts[1], medal.key)
        if (medal.count <= 0) {
            expiredText.text = ResourceUtils.getString(R.string.mihaa_medal_get_nun)
        }
    }

    private fun loadAvatar(file: String, url: String, key: String) {
        binding.medalView.setScaleType(ImageView.ScaleType.FIT_CENTER)
        // The local animation is used when connected or when the URL is blank. Otherwise the URL
        // is loaded with the given key; updateMedalLevel passes an empty key.
        if (SnsCapaAlbumExport.isConnected() || UserBadgeUtils.isBlank(url)) {
            binding.medalView.loadAnimation(file)
        } else {
            binding.medalView.loadFromUrl(url, key)
        }
    }

    private fun loadMedalImages(medal: RecordInfo) {
        // count is the number of levels reached. The first count images load plain and the rest
        // load as placeholder circles. For example, count 2 loads medal1 and medal2 plain and
        // medal3 and medal4 through imageOptions. A count outside 0..4 loads no images.
        when (medal.count) {
            0 -> {
                ImageLoader.getInstance().displayWithTransform(medal.primaryLabel, binding.medal1Image, imageOptions)
                ImageLoader.getInstance().displayWithTransform(medal.labelB, binding.medal2Image, imageOptions)
                ImageLoader.getInstance().displayWithTransform(medal.labelC, binding.medal3Image, imageOptions)
                ImageLoader.getInstance().displayWithTransform(medal.labelD, binding.medal4Image, imageOptions)
            }
            1 -> {
                ImageLoader.getInstance().displayInImageView(medal.primaryLabel, binding.medal1Image)
                ImageLoader.getInstance().displayWithTransform(medal.labelB, binding.medal2Image, imageOptions)
                ImageLoader.getInstance().displayWithTransform(medal.labelC, binding.medal3Image, imageOptions)
                ImageLoader.getInstance().displayWithTransform(medal.labelD, binding.medal4Image, imageOptions)
            }
            2 -> {
                ImageLoader.getInstance().displayInImageView(medal.primaryLabel, binding.medal1Image)
                ImageLoader.getInstance().displayInImageView(medal.labelB, binding.medal2Image)
                ImageLoader.getInstance().displayWithTransform(medal.labelC, binding.medal3Image, imageOptions)
                ImageLoader.getInstance().displayWithTransform(medal.labelD, binding.medal4Image, imageOptions)
            }
            3 -> {
                ImageLoader.getInstance().displayInImageView(medal.primaryLabel, binding.medal1Image)
                ImageLoader.getInstance().displayInImageView(medal.labelB, binding.medal2Image)
                ImageLoader.getInstance().displayInImageView(medal.labelC, binding.medal3Image)
                ImageLoader.getInstance().displayWithTransform(medal.labelD, binding.medal4Image, imageOptions)
            }
            4 -> {
                ImageLoader.getInstance().displayInImageView(medal.primaryLabel, binding.medal1Image)
                ImageLoader.getInstance().displayInImageView(medal.labelB, binding.medal2Image)
                ImageLoader.getInstance().displayInImageView(medal.labelC, binding.medal3Image)
                ImageLoader.getInstance().displayInImageView(medal.labelD, binding.medal4Image)
            }
        }
        // In a right-to-left layout the three connector images are turned 180 degrees. runCatching
        // discards any exception thrown here.
        kotlin.runCatching {
            if (UserBadgeUtils.isRtlLayout()) {
                binding.medalV1Image.rotation = 180f
                binding.medalV2Image.rotation = 180f
                binding.medalV3Image.rotation = 180f
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateMedalLevel(medal: RecordInfo, totalTimes: Int, level: Int) {
        with(binding) {
            // This call needs at least three parts: file, URL and the target duration for the
            // level, which must parse as a Long.
            val parts = medal.getPartsForIndex(level)
            loadAvatar(parts[0], parts[1], "")
            levelDescText.text = StringDecoder.format(
                "AhsPTw8wVF8IUkYIDxkOEzgNXElFTkMKAQQHLkxBQR0==",
                medal.duration, parts[2], medal.region
            )
            // The progress is a percentage. For example, a duration of 30 and a parts[2] of "120"
            // give 30*100/120 = 25. A target of "0", or one that does not parse, throws here.
            levelProgress.progress = (medal.duration * 100 / parts[2].toLong()).toInt()
            // All four images are dimmed to 0.8 and then only the selected one is raised to full
            // opacity. Level 0 highlights the first image, the same as level 1.
            ViewVisibility.setAlpha(medal1Image, 0.8f)
            ViewVisibility.setAlpha(medal2Image, 0.8f)
            ViewVisibility.setAlpha(medal3Image, 0.8f)
            ViewVisibility.setAlpha(medal4Image, 0.8f)
            when (level) {
                1, 0 -> ViewVisibility.setAlpha(medal1Image, 1f)
                2 -> ViewVisibility.setAlpha(medal2Image, 1f)
                3 -> ViewVisibility.setAlpha(medal3Image, 1f)
                4 -> ViewVisibility.setAlpha(medal4Image, 1f)
            }
            // With a count of 2, a totalTimes of 2 shows the get time, 1 shows the plain "get"
            // text, and 3 shows the not-reached text.
            levelGetText.text = if (totalTimes == medal.count) {
                UserBadgeUtils.formatSafe(
                    ResourceUtils.getString(R.string.mihaa_for_get),
                    medal.updatedTime
                )
            } else if (totalTimes < medal.count) {
                ResourceUtils.getString(R.string.mihaa_medal_get)
            } else {
                ResourceUtils.getString(R.string.mihaa_medal_get_nun)
            }
            // The icon follows the selected level's totalTimes, not medal.level.
            setMedalIcon(count = totalTimes)
        }
    }

    private fun setMedalIcon(count: Int) {
        binding.labelImage.setImageResource(MedalIcons.getIcon(count))
    }

    fun showMedal(fragmentManager: FragmentManager, medal: RecordInfo) {
        // medalItem must be assigned before show, because onViewCreated reads it when the view is
        // built.
        medalItem = medal
        super.show(fragmentManager, StringDecoder.decode("AhcDTwIwExpC="))
    }

    companion object {
        /**
         * This job is shared by every caller in the process. Each showById cancels the previous
         * one, so an older fetch that is still running cannot open a dialog.
         */
        private var currentJob: Job? = null

        @JvmStatic
        fun showById(activity: NewDiscoveryViewControllerActivity?, playerId: Int) {
            // A null activity is ignored, and no request is made.
            if (activity == null) return
            currentJob?.cancel()
            currentJob = activity.lifecycleScope.launch {
                val params = ParamsBuilder.createPlayerParams(playerId)
                // When connected, params go through RequestUtils.encode. Otherwise they are signed
                // first and then sent without encoding.
                val resp = if (SnsCapaAlbumExport.isConnected()) {
                    reqGetCoroutine(isHeaderUnpack = true, params)
                } else {
                    RequestUtils.sign(params)
                    reqGetFlagged(isHeaderUnpack = false, isEncode = false, params)
                }
                // A successful result always carries a RecordInfo, because reqGetWorker
                // substitutes an empty one when the data key is missing. So a reply without data
                // still opens a dialog.
                if (RequestUtils.isSuccess(resp)) {
                    val medal = (resp as ApiSuccess<RecordInfo>).data
                    if (medal != null) {
                        // The fragment transaction is committed on the main thread once the
                        // activity is resumed.
                        activity.whenResumed {
                            medal.priority = 1
                            MedalDialogFragment()
                                .showMedal(activity.supportFragmentManager, medal)
                        }
                    }
                }
            }
        }

        /**
         * This subclass captures the RecordInfo type so Gson can look up its adapter.
         */
        private class BpTypeToken : TypeToken<RecordInfo>()

        private suspend fun reqGetCoroutine(
            isHeaderUnpack: Boolean,
            params: Map<String, Any>
        ): ApiResult<RecordInfo> {
            /**
             * Params are encoded, then the worker runs on the IO dispatcher. Cancellation is
             * rethrown so the launching job stops. Any other throwable, such as one raised while
             * encoding, is logged and becomes ApiError(-1) with the no-network text.
             */
            return coroutineScope {
                try {
                    withContext(Dispatchers.IO) {
                        reqGetWorker(isHeaderUnpack, RequestUtils.encode(params))
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                    ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
                }
            }
        }

        /**
         * This works like reqGetCoroutine, except that isEncode decides whether the map is
         * encoded. showById passes false after signing.
         */
        private suspend fun reqGetFlagged(
            isHeaderUnpack: Boolean,
            isEncode: Boolean,
            map: Map<String, Any>
        ): ApiResult<RecordInfo> {
            return coroutineScope {
                try {
                    withContext(Dispatchers.IO) {
                        reqGetWorker(isHeaderUnpack, if (isEncode) RequestUtils.encode(map) else map)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                    ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
                }
            }
        }

        /**
         * call.execute() blocks, so this must only be called on Dispatchers.IO. Timing and status
         * are written to the request's ParcelableRecord2 tag when it has one.
         */
        private suspend fun reqGetWorker(isHeaderUnpack: Boolean, queryMap: Map<String, Any>): ApiResult<RecordInfo> {
            // Both are declared outside the try so that the catch block can still reach the
            // request's tag.
            var httpReqForContainer: HttpRequest? = null
            var recordSpan: ParcelableRecord2? = null
            try {
                val call = ApiClientHolder.api.queryInfo(queryMap)
                httpReqForContainer = call.request()
                // If the request carries no ParcelableRecord2 tag, every recordSpan write below is
                // skipped.
                recordSpan = httpReqForContainer?.tag(ParcelableRecord2::class.java)
                recordSpan?.active = isHeaderUnpack
                val response = call.execute()
                val result: ApiResult<RecordInfo>
                if (!response.isSuccessful) {
                    // A non-2xx response never reaches the body parser. Its HTTP code and message
                    // go onto the tag, and the result is ApiError with that code and a generic
                    // service error text.
                    val httpException = HttpException(response)
                    recordSpan?.kind = httpException.code()
                    recordSpan?.label = httpException.message()
                    val apiError = ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)!!
                    result = ApiError(httpException.code(), apiError)
                } else {
                    recordSpan?.kind = response.code()
                    // These defaults stay in place when the status object is absent, so such a
                    // reply is treated as error -1 with an empty message.
                    var resultCode = -1
                    var resultMessage = ""
                    var bEntityNested: RecordInfo? = null
                    // The body holds a status object and the data object under two encoded keys
                    response.body().use {
                        val reader = GsonUtils.GSON.newJsonReader(it?.charStream())
                        reader.beginObject()
                        while (reader.hasNext()) {
                            // Keys are matched by name, so their order in the body does not
                            // matter. Any other key is skipped whole.
                            when (reader.nextName()) {
                                StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                    val pEntityRaw = GsonUtils.GSON
                                        .getAdapter(ParcelableRecord::class.java).read(reader)
                                    if (pEntityRaw != null) {
                                        resultCode = pEntityRaw.count
                                        resultMessage = pEntityRaw.name
                                    }
                                }
                                StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                    bEntityNested = GsonUtils.GSON
                                        .getAdapter(BpTypeToken()).read(reader)
                                }
                                else -> reader.skipValue()
                            }
                        }
                        reader.endObject()
                    }
                    recordSpan?.level = resultCode
                    // A status code of 0 means success. Any other code becomes an ApiError
                    // carrying the server message, which is also stored in source for postReport.
                    result = if (resultCode != 0) {
                        recordSpan?.source = resultMessage
                        ApiError(resultCode, resultMessage)
                    } else if (bEntityNested == null) {
                        ApiSuccess(RecordInfo())
                    } else {
                        ApiSuccess(bEntityNested!!)
                    }
                }
                // The elapsed time is measured from the tag's timestamp. If there is no tag,
                // nothing is written and recordEvent receives null.
                recordSpan?.weight = SystemClock.elapsedRealtime() - (recordSpan?.timestamp ?: 0L)
                RequestRecordStore.recordEvent(recordSpan)
                // A toast is shown for one specific status value or for any HTTP failure.
                if (recordSpan?.level == 34567 || !response.isSuccessful) {
                    postReport(response, recordSpan)
                }
                return result
            } catch (e: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                if (httpReqForContainer != null) {
                    val rs = httpReqForContainer.tag(ParcelableRecord2::class.java)
                    if (rs != null) {
                        rs.label = e.message
                        rs.level = -1
                        rs.weight = SystemClock.elapsedRealtime() - rs.timestamp
                        RequestRecordStore.recordEvent(rs)
                        MainThreadPoster.post {
                            ToastUtils2.show(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
                        }
                    }
                }
                return ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }

        /**
         * The toast is posted to the main thread. On HTTP success it shows the server message kept
         * in source; otherwise it shows the generic service error text.
         */
        private fun postReport(response: Response<*>, recordSpan: ParcelableRecord2?) {
            MainThreadPoster.post {
                val message = if (response.isSuccessful) {
                    recordSpan?.source
                } else {
                    ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                }
                ToastUtils2.show(SnsCapaAlbumExport.getInstance(), message)
            }
        }
    }
}
