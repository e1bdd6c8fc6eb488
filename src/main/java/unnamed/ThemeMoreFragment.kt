/*
 * Shows a room's themes in a refreshable list and opens a detail dialog for a tapped theme. The
 * fragment arguments feed ThemeMoreViewModel, which posts one request per load, parses the wrapped
 * JSON reply on the IO dispatcher, and publishes the list through themeFlow and a load counter
 * through loadCount. onViewCreated wires clicks, pull-to-refresh and two lifecycle-bound
 * collectors before it starts the first load. Tapping a theme with status 1 and sort order 0 goes
 * through the photo picker first, while other themes go straight to showPreview. Closing the
 * dialog reloads the list.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.withResumed
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.HttpException
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager
import subarea.filepath.frames.launguage.bach.sheltered.MessageViewActivity
import unnamed.HistoryRecord2.HistoryCell as ThemeItem
// The theme page's answer is the theme list with its JSON keys (ThemeResponse has none).
import unnamed.HistoryRecord2 as ThemeResponse

/**
 * 主题更多
 */
class ThemeMoreFragment : BaseFragment3() {

    /**
     * Each access re-reads the base class's view model and casts it, so this works only once the
     * base class holds a ThemeMoreViewModel.
     */
    private val viewModel get() = (this as BaseFragment3).viewModel as ThemeMoreViewModel

    private val adapter = RoomThemeAdapter()
    private lateinit var viewBinding: ThemeBinding

    /**
     * This is the theme tapped last. pickPhoto's callback reads it when the picker returns, so a
     * tap made in between changes which item receives the photo.
     */
    private var selectedItem: ThemeItem? = null
    /**
     * Created on the first preview and reused for every later one, so its dismiss listener is
     * attached only once.
     */
    private var themeDialog: RoomThemeDialog? = null

    companion object {
        @JvmStatic
        fun newInstance(roomId: Int, roomType: Int): ThemeMoreFragment {
            val bundle = Bundle().apply {
                // roomId goes under key w and roomType under key v. createViewModel reads them
                // back into pageStart and pageEnd respectively.
                putInt(MessageViewActivity.w, roomId)
                putInt(MessageViewActivity.v, roomType)
            }
            return ThemeMoreFragment().apply { arguments = bundle }
        }
    }

    /**
     * pageStart and pageEnd hold the roomId and roomType from newInstance. Both are passed
     * unchanged to the dialog, and pageStart also goes into the request parameters.
     */
    class ThemeMoreViewModel(
        private val pageStart: Int,
        private val pageEnd: Int
    ) : BaseViewModel2() {

        private val themeFlow = MutableStateFlow<List<ThemeItem>>(emptyList())
        /**
         * Counts finished loads, whether they succeeded or not. themeFlow is a StateFlow and does
         * not re-emit an equal list, so this counter is what lets the fragment stop the refresh
         * spinner after every load.
         */
        private val loadCount = MutableStateFlow(0)
        fun getPageStart(): Int { return pageStart }
        fun getPageEnd(): Int { return pageEnd }

        fun getThemeFlow(): MutableStateFlow<List<ThemeItem>> { return themeFlow }

        fun getLoadCount(): MutableStateFlow<Int> { return loadCount }

        fun loadDatas() {
            viewModelScope.launch {
                val pageMap = MapFactory.ListParams.listByPageAndSize(3, pageStart)
                // Connected requests are sent encrypted and encoded. Otherwise the map is first
                // passed to RequestUtils.prepare and sent plain.
                val result = if (SnsCapaAlbumExport.isConnected()) {
                    postRequest(true, true, pageMap)
                } else {
                    RequestUtils.prepare(pageMap)
                    postRequest(false, false, pageMap)
                }
                // On an ApiError the previous list stays. A success with null cells clears the
                // list to empty.
                if (result is ApiResult.ApiSuccess) {
                    themeFlow.value = result.data.cells ?: emptyList()
                }
                loadCount.value = loadCount.value + 1
            }
        }

        /**
         * 通用 post 请求逻辑，出错时返回无网络错误
         */
        private suspend fun postRequest(encrypted: Boolean, encode: Boolean, params: Map<String, Any>): ApiResult<ThemeResponse> {
            return coroutineScope {
                try {
                    // executePost blocks on call.execute(), so it runs on the IO dispatcher.
                    withContext(Dispatchers.IO) {
                        executePost(encrypted, encode, params)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Logger2.error(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)

                    ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
                }
            }
        }

        /**
         * 同步执行请求，解析响应并记录请求日志
         */
        private fun executePost(encrypted: Boolean, encode: Boolean, params: Map<String, Any>): ApiResult<ThemeResponse> {
            // Declared outside the try so the catch block can still reach the request's log tag if
            // execution or parsing throws.
            var request: Request? = null
            try {
                val call = RetrofitHolder.getService().post(if (encode) RequestUtils.encrypt(params) else params)
                request = call.request()
                // The request may carry a ParcelableRecord2 tag, and every log update below is
                // skipped when it is absent. active records whether the encrypted path was used.
                val log = request?.tag(ParcelableRecord2::class.java)
                if (log != null) {
                    log.active = encrypted
                }
                val response = call.execute()
                val result: ApiResult<ThemeResponse>
                // A non-2xx status skips body parsing. The HTTP code and message go to the log,
                // and the result is an ApiError with that code, e.g. 500, plus the service-error
                // text.
                if (!response.isSuccessful) {
                    val httpException = HttpException(response)
                    log?.kind = httpException.code()
                    log?.label = httpException.message()
                    result = ApiResult.ApiError(
                        httpException.code(),
                        ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)!!
                    )
                } else {
                    log?.kind = response.code()
                    var msg = ""
                    // 按返回类型解析响应体
                    if (String::class.java.isAssignableFrom(ThemeResponse::class.java)) {
                        result = ApiResult.ApiSuccess((response.body()?.string() ?: "") as ThemeResponse)
                    } else if (ResponseBody::class.java.isAssignableFrom(ThemeResponse::class.java)) {
                        result = ApiResult.ApiSuccess(response.body() as ThemeResponse)
                    } else {
                        // use closes the body whether parsing ends normally or throws.
                        result = response.body().use { body ->
                            val reader = GsonUtils.getGson().newJsonReader(body?.charStream())
                            // Expects one top-level object. Only the two named keys are read, in
                            // whatever order they come, and every other key is skipped.
                            reader.beginObject()
                            // Stays -1 if the status field is missing, so such a reply becomes
                            // ApiError(-1) with an empty message.
                            var code = -1
                            var data: ThemeResponse? = null
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=") -> {
                                        // The status object supplies count as the business code
                                        // and name as its message.
                                        val status = GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(reader)
                                        if (status != null) {
                                            code = status.count
                                            msg = status.name
                                        }
                                    }
                                    StringDecoder.decode("HRcUXgEBBAtxBwgRBw===") -> {
                                        data = GsonUtils.getGson().getAdapter(object : TypeToken<ThemeResponse>() {}).read(reader)
                                    }
                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()
                            log?.level = code
                            // Example: count 0 with a data object gives ApiSuccess(data). Count 0
                            // without one gives a fresh ThemeResponse from its no-arg constructor.
                            // Count 5 gives ApiError(5, msg) and stores msg as the log source.
                            if (code != 0) {
                                log?.source = msg
                                ApiResult.ApiError(code, msg)
                            } else if (data == null) {
                                ApiResult.ApiSuccess(ThemeResponse::class.java.newInstance())
                            } else {
                                ApiResult.ApiSuccess(data)
                            }
                        }
                    }
                }
                // Reached for both HTTP failures and parsed replies, so each such request is timed
                // and recorded here. Exceptions take the catch path instead.
                log?.weight = SystemClock.elapsedRealtime() - (log?.timestamp ?: 0L)
                RequestRecordStore.recordEvent(log)
                // 业务码 34567 或 HTTP 失败时在主线程提示
                if (log != null && log.level == 34567 || !response.isSuccessful) {
                    // Posted to the main thread because this method runs on an IO thread.
                    MainThreadPoster.runOnMain {
                        ToastUtils.show(
                            SnsCapaAlbumExport.getInstance(),
                            if (response.isSuccessful) log?.source
                            else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
                        )
                    }
                }
                return result
            } catch (e: Throwable) {
                // Network, parsing and tag errors all land here. The log is completed with level
                // -1, and the toast is shown, only when a request exists and carries a tag. The
                // caller always receives ApiError(-1) with the no-network text.
                Logger2.error(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                val log = request?.tag(ParcelableRecord2::class.java)
                if (log != null) {
                    log.label = e.message
                    log.level = -1
                    log.weight = SystemClock.elapsedRealtime() - log.timestamp
                    RequestRecordStore.recordEvent(log)
                    MainThreadPoster.runOnMain {
                        ToastUtils.show(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
                    }
                }
                return ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }

    }

    override fun createViewModel(): ThemeMoreViewModel {
        // Missing arguments or missing keys give 0 for both values.
        val pageStart = getArguments()?.getInt(MessageViewActivity.w) ?: 0
        val pageEnd = getArguments()?.getInt(MessageViewActivity.v) ?: 0
        return ThemeMoreViewModel(pageStart, pageEnd)
    }

    fun getAdapter(): RoomThemeAdapter { return adapter }
    fun getSelectedItem(): ThemeItem? { return selectedItem }
    fun getBinding(): ThemeBinding {
        return viewBinding
    }
    fun setBinding(value: ThemeBinding) {
        viewBinding = value
    }

    private fun onItemClick(position: Int) {
        selectedItem = adapter.getItem(position) as ThemeItem
        // The position is sent as a 1-based index, e.g. position 0 is sent as "1".
        Analytics.Builder(StringDecoder.decode("DgIXcRoHEgNLPAoJDxIE="))
            .put(StringDecoder.decode("GxoCQwswGBxKBhs=="), (position + 1).toString())
            .build()
            .send()

        // Themes with status 1 and sort order 0 need a photo before the preview, and all others
        // preview immediately.
        if (selectedItem!!.getStatus() == 1 && selectedItem!!.getSortOrder() == 0) {
            pickPhoto()
            return
        }
        showPreview(selectedItem)
    }

    private fun pickPhoto() {
        val act = activity
        // Without an attached activity the picker cannot open, so the tap does nothing further.
        if (act == null) return
        PickerDialog.open(act, "", 16f / 9f, object : MediaPickerHelper.Callback {
            override fun onSelected(photoList: List<DetailPackageInfo>) {
                val item = getSelectedItem()
                // Re-checked because the selection may have changed while the picker was open.
                // Only the first photo is used, and its saved file (which the detail compresses) is the subtitle.
                if (item != null && photoList.isNotEmpty() && item.getStatus() == 1 && item.getSortOrder() == 0) {
                    item.setSubtitle(photoList[0].getLastResultPath())
                    // showPreview gets the same item, now carrying the photo path in its subtitle.
                    showPreview(getSelectedItem())
                }
            }
        })
    }

    fun showPreview(item: ThemeItem?) {
        lifecycleScope.launch {
            // withResumed suspends until the fragment is at least RESUMED. A tap or picker result
            // that arrives while the fragment is stopped therefore shows the dialog only when it
            // returns, and lifecycleScope cancels the wait if the fragment is destroyed.
            lifecycle.withResumed {
                ShowDialogAction(this@ThemeMoreFragment, item).invoke()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ThemeBinding.inflate(getLayoutInflater(), container, false)
        setBinding(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.content.recyclerView.setLayoutManager(MCATRouteDetailWalkControllerManager(getActivity(), 3))
        viewBinding.content.recyclerView.setAdapter(adapter)
        // The adapter position is used both to fetch the item and for analytics.
        adapter.setOnItemClickListener { _, _, position ->
            onItemClick(position)
        }
        // Pull-to-refresh reuses the same load, and its spinner is cleared by the loadCount
        // collector, not here.
        viewBinding.content.refreshLayout.setOnRefreshListener {
            viewModel.loadDatas()
        }
        // -------------------------- 监听内容变化 --------------------------
        lifecycleScope.launch {
            // flowWithLifecycle collects only while the view is at least STARTED, and on restart
            // the StateFlow replays its current list. Each delivered list also calls dismissDialog
            // and keeps load-more off.
            viewModel.getThemeFlow()
                .flowWithLifecycle(lifecycle)
                .collectLatest { list ->
                    adapter.replaceItems(list)
                    dismissDialog()
                    viewBinding.content.refreshLayout.setEnableLoadMore(false)
                }
        }

        lifecycleScope.launch {
            // The initial value 0 arrives at once and only sets isRefreshing to false. Each later
            // increment ends a refresh.
            viewModel.getLoadCount()
                .flowWithLifecycle(lifecycle)
                .collectLatest {
                    viewBinding.content.refreshLayout.isRefreshing = false
                }
        }

        // -------------------------- 第一次发起请求 --------------------------
        viewModel.loadDatas()
    }

    /**
     * 展示点击项的详情弹层。
     */
    private class ShowDialogAction(
        private val fragment: ThemeMoreFragment,
        private val item: ThemeItem?
    ) {
        fun invoke() {
            if (fragment.themeDialog == null) {
                fragment.themeDialog = RoomThemeDialog()
                fragment.themeDialog?.setDismissListener(ThemeDialogDismissListener(fragment))
            }
            // The dialog is dismissed and then reopened on each call. A repeated preview, e.g.
            // after a new photo, therefore reuses the same RoomThemeDialog with the new item, the
            // view model's pageStart and pageEnd, and a callback that restarts photo picking.
            fragment.themeDialog?.dismiss()
            fragment.themeDialog?.open(fragment.viewModel.getPageStart(), fragment.viewModel.getPageEnd(), item, fragment.getChildFragmentManager(), ThemeDialogCallback(fragment))
        }
    }

    /**
     * 弹层回调，重新选择图片。
     */
    private class ThemeDialogCallback(
        private val fragment: ThemeMoreFragment
    ) : RoomThemeDialog.ThemeDialogCallback {
        override fun onAction() {
            // pickPhoto reads the fragment's current selection, so a picked photo updates that
            // item and reopens the preview.
            fragment.pickPhoto()
        }
    }

    /**
     * 弹层关闭监听，自动刷新当前列表数据。
     */
    private class ThemeDialogDismissListener(
        private val fragment: ThemeMoreFragment
    ) : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface) {
            // Every close of the dialog reloads the list, and a changed list then reaches the
            // themeFlow collector.
            fragment.viewModel.loadDatas()
        }
    }
}
