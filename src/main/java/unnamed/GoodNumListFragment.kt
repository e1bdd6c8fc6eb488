/*
 * Shows a paged, two-column grid of items fetched from a remote list endpoint and keeps the
 * highlighted item in step with a GoodNumViewModel shared across the activity. onViewCreated reads
 * the id argument, wires load-more to request the current page, and starts two collectors: one
 * mirrors the shared selection into the adapter while resumed, the other reloads page 1 on refresh
 * events. getPrettyUidList builds the parameters and awaits reqGetPrettyUidList, which runs the
 * blocking call on IO, parses the JSON envelope into an ApiResult and fills in the request log.
 * The page field is shared state: a response is applied only if its page still equals page, which
 * then advances by one.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.axis.deadline.EmptyTipView

class GoodNumListFragment : BaseFragment6(), BaseRecyclerAdapter.OnItemClickListener {

    var recyclerView: RecyclerView? = null
    /**
     * Read from the arguments in onViewCreated, defaulting to 0 when there are none; it is sent as
     * a request parameter and, unless it is -1, limits highlighting to the item whose uid string
     * equals it.
     */
    private var selectedId: Int = 0
    private val adapter: HistoryAdapter = HistoryAdapter()
    /**
     * Next page to request: it starts at 1, grows by one after each accepted response, and is
     * reset to 1 before every full reload.
     */
    private var page: Int = 1
    val viewModel: GoodNumViewModel by activityViewModels()

    /**
     * Loads page i and applies it to the adapter. Page 1 replaces the data and may pick a default
     * selection, while higher pages append. A failed request only installs the empty view.
     */
    private fun getPrettyUidList(i: Int) {
        lifecycleScope.launch {
            val params = MapFactory.buildParams(StringDecoder.decode("LhETRwEBWD5cBh0RHyQGFklJCxsnHEsXHRwzGAs+Dl0a=")).apply {
                put(StringDecoder.decode("HAcFcQ0OAwtJDBscORgL="), selectedId)
                put(StringDecoder.decode("HxMASw==="), i)
            }
            // When encryption is on, the map is sent through RequestUtils.encodeParams and the log
            // entry is flagged active; otherwise prepareParams works on the map first and it is
            // sent as is.
            val result: ApiResult<GoodNumPage> = if (SnsCapaAlbumExport.isEncryptEnabled()) {
                reqGetPrettyUidList(true, true, params)
            } else {
                RequestUtils.prepareParams(params)
                reqGetPrettyUidList(false, false, params)
            }
            RequestUtils.handleResult(result, { success ->
                if (page != i) {
                    return@handleResult
                }
                page = page + 1
                val items = success.data.getList()
                // A non-empty page lets the adapter ask for more; an empty one stops further
                // load-more calls.
                if (items != null && !items.isEmpty()) {
                    adapter.loadMoreComplete()
                } else {
                    adapter.loadMoreEnd()
                }
                if (i > 1) {
                    val list = success.data.getList()
                    adapter.addData(list ?: emptyList<GoodNumPage.GoodNumItem>())
                } else {
                    var list = success.data.getList()
                    if (list == null) list = emptyList()
                    adapter.setNewData(list)
                    if (isShownToUser()) {
                        // The default selection is pushed only while the fragment is shown, so a
                        // hidden list does not overwrite the selection made in the visible one.
                        viewModel.clearSelection(if (list.isEmpty()) null else list[0]) //默认选择第一个
                    }
                    // The empty tip is added at most once, and only when the list has no rows.
                    if (adapter.getDataCount() <= 0 && adapter.getEmptyView() == null) {
                        val tip: EmptyTipView = EmptyTipView(context)
                        tip.setTipText(R.string.mihaa_no_good_num)
                        tip.build()
                        adapter.setEmptyView(tip)
                    }
                }
            }, {
                // Failure path: a first load that fails with no data shows the same empty tip.
                if (adapter.getDataCount() <= 0 && adapter.getEmptyView() == null) {
                    val tip: EmptyTipView = EmptyTipView(context)
                    tip.setTipText(R.string.mihaa_no_good_num)
                    tip.build()
                    adapter.setEmptyView(tip)
                }
            })
        }
    }

    // Runs the GET request on the IO dispatcher, records it in the request log and maps the response to a Result.
    private suspend fun reqGetPrettyUidList(
        encrypted: Boolean,
        encode: Boolean,
        params: HashMap<String, Any>
    ): ApiResult<GoodNumPage> = supervisorScope {
        // CancellationException is rethrown so cancelling the coroutine still propagates; any
        // other Throwable becomes Error(-1) with the no-network text.
        try {
            withContext(Dispatchers.IO) {
                // Declared outside the inner try so the catch block can still reach the log entry
                // tagged on the request.
                var request: Request? = null
                try {
                    val service = RetrofitHolder.getService()
                    val call: Call<ResponseBody> =
                        service.queryInfo(if (encode) RequestUtils.encodeParams(params) else params)
                    request = call.request()
                    // The log entry is the ParcelableRecord2 tagged on the request; when it is
                    // null, every log step below is skipped.
                    val log: ParcelableRecord2? = request?.tag(ParcelableRecord2::class.java)
                    if (log != null) {
                        log.active = encrypted
                    }
                    val response: Response<ResponseBody> = call.execute()
                    val result: ApiResult<GoodNumPage>
                    // Non-2xx status: the log gets the HTTP code and message, and the result is an
                    // Error carrying that code and the network-error string.
                    if (!response.isSuccessful) {
                        val e = HttpException(response)
                        log?.kind = e.code()
                        log?.label = e.message()
                        result = ApiResult.Error(
                            e.code(),
                            ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)!!
                        )
                    } else {
                        log?.kind = response.code()
                        var msg = ""
                        // The body is handled by target type: a String target receives the raw
                        // text, a ResponseBody target receives the body itself, and any other type
                        // is read as a JSON object.
                        if (String::class.java.isAssignableFrom(GoodNumPage::class.java)) {
                            val text = response.body()?.string()
                            if (text != null) {
                                msg = text
                            }
                            result = ApiResult.Success(msg as GoodNumPage)
                        } else if (ResponseBody::class.java.isAssignableFrom(GoodNumPage::class.java)) {
                            result = ApiResult.Success(response.body() as GoodNumPage)
                        } else {
                            // use closes the body after parsing. The top-level object is streamed:
                            // one named field is read as ParcelableRecord whose count and name
                            // give the status code and message, another as GoodNumPage, and all
                            // other fields are skipped.
                            result = response.body().use { body ->
                                val reader: JsonReader = GsonUtils.getGson().newJsonReader(body?.charStream())
                                reader.beginObject()
                                // Starting at -1 means a reply without the status field ends as
                                // Error(-1) with an empty message.
                                var code = -1
                                var data: GoodNumPage? = null
                                while (reader.hasNext()) {
                                    val name = reader.nextName()
                                    if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                        val info: ParcelableRecord? =
                                            GsonUtils.getGson().getAdapter(ParcelableRecord::class.java).read(reader)
                                        if (info != null) {
                                            code = info.count
                                            msg = info.name
                                        }
                                        continue
                                    }
                                    if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                        data = GsonUtils.getGson()
                                            .getAdapter(object : TypeToken<GoodNumPage>() {})
                                            .read(reader)
                                        continue
                                    }
                                    reader.skipValue()
                                }
                                reader.endObject()
                                log?.level = code
                                // A non-zero code yields Error(code, message). Code 0 without data
                                // yields an empty GoodNumPage built by its no-argument
                                // constructor; otherwise the parsed page is returned.
                                if (code != 0) {
                                    log?.source = msg
                                    ApiResult.Error(code, msg)
                                } else if (data == null) {
                                    ApiResult.Success(GoodNumPage::class.java.newInstance())
                                } else {
                                    ApiResult.Success(data)
                                }
                            }
                        }
                    }
                    // Duration since the entry's timestamp, measured on the monotonic
                    // elapsedRealtime clock.
                    log?.weight = SystemClock.elapsedRealtime() - (log?.timestamp ?: 0L)
                    RequestRecordStore.recordEvent(log)
                    // && binds tighter than ||, so a toast appears when the log level equals 34567
                    // or when the HTTP call failed. It shows the server message on an HTTP success
                    // and the network-error text otherwise, posted to the main thread because this
                    // code runs on IO.
                    if (log != null && log.level == 34567 || !response.isSuccessful) {
                        MainThread.post {
                            ToastUtil.show(
                                SnsCapaAlbumExport.getInstance(),
                                if (response.isSuccessful) log?.source
                                else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
                            )
                        }
                    }
                    result
                } catch (e: Throwable) {
                    // Any throw inside the IO block, from the network or the parser, is logged,
                    // the entry is marked level -1 and recorded, a no-network toast is posted, and
                    // Error(-1) is returned.
                    Logger2.error(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                    if (request != null) {
                        val log: ParcelableRecord2? = request.tag(ParcelableRecord2::class.java)
                        if (log != null) {
                            log.label = e.message
                            log.level = -1
                            log.weight = SystemClock.elapsedRealtime() - log.timestamp
                            RequestRecordStore.recordEvent(log)
                            MainThread.post {
                                ToastUtil.show(SnsCapaAlbumExport.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net))
                            }
                        }
                    }
                    ApiResult.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.error(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            ApiResult.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }

    private fun initRecyclerView(view: View) {
        recyclerView = view.findViewById<View>(R.id.mihaa_rv_list) as RecyclerView
        // Load-more always asks for the current value of page, which the previous accepted
        // response has already advanced.
        adapter.setOnLoadMoreListener { getPrettyUidList(page) }
        adapter.setOnItemClickListener(this)
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = GridLayoutManager(activity, 2)
    }

    /**
     * On becoming visible, the first row, or null when the list is empty, becomes the shared
     * selection. An empty list also starts a fresh load from page 1.
     */
    override fun onVisibleChanged(visible: Boolean) {
        if (visible) {
            val list = adapter.getData()
            viewModel.clearSelection(if (list.isEmpty()) null else list[0] as GoodNumPage.GoodNumItem?) //默认选择第一个
            if (list.isEmpty()) {
                page = 1
                getPrettyUidList(1)
            }
        }
    }

    /**
     * The click only updates the ViewModel; the adapter's highlight changes later through the
     * selectedState collector.
     */
    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, i: Int) {
        val data = this.adapter.getItem(i) as GoodNumPage.GoodNumItem?
        if (data != null) {
            viewModel.clearSelection(data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.mihaa_fragment_good_num_list, container, false)
    }

    @SuppressLint("UnsafeRepeatOnLifecycleDetector")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedId = arguments?.getInt(ARG_POSITION) ?: 0
        initRecyclerView(view)
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // The collector is cancelled when the view leaves RESUMED and restarted on every
                // resume, so the highlight is set again after returning.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.selectedState.collectLatest { value ->
                        if (selectedId != -1) {
                            val item = value as? GoodNumPage.GoodNumItem
                            // Example: with selectedId 5, an item with uid "5" is highlighted,
                            // while uid "7" or a null value clears the highlight.
                            if (item?.getUid() != selectedId.toString()) {
                                adapter.setSelectedItem(null)
                            } else {
                                adapter.setSelectedItem(value as? GoodNumPage.GoodNumItem)
                            }
                        } else {
                            adapter.setSelectedItem(value as? GoodNumPage.GoodNumItem)
                        }
                    }
                }
            }
            // Refresh events are collected for as long as the view's lifecycleScope lives, independent of
            // RESUMED, and always reload from page 1.
            launch {
                viewModel.getEvents().collectLatest { event ->
                    if (event is GoodNumViewModel.Event.Refresh) {
                        page = 1
                        getPrettyUidList(1)
                    }
                }
            }
        }
    }

    companion object {
        private val ARG_POSITION: String = StringDecoder.decode("BBcecRoWBws==")

        /**
         * The given int is stored under ARG_POSITION and read back as selectedId in onViewCreated.
         */
        fun newInstance(i: Int): BaseFragment6 {
            val f: GoodNumListFragment = GoodNumListFragment()
            val b = Bundle()
            b.putInt(ARG_POSITION, i)
            f.setArguments(b)
            return f
        }
    }
}
