/*
 * Lists accounts fetched from the server and lets the user either bind to one of them or create a
 * new account instead. onCreate first reads the account id and name from the launching intent,
 * then loads the list with one POST request and starts collecting login events. Both confirmation
 * dialogs call SessionManager3.launchLoginVerify with the stored id and name. The result comes
 * back later through the collected flow, which either opens the next screen and finishes this one
 * or shows a failure toast. The companion helper adds extra space between paragraphs of dialog
 * text.
 */
package subarea.filepath.frames.request

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager
import subarea.filepath.axis.dete.perf.TimonDelegateActivity
import subarea.filepath.axis.dete.talent.EmotionAttachmentActivity
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity
import unnamed.ActivityRouter
import unnamed.ApiParams
import unnamed.AppConfig
import unnamed.BaseRecyclerAdapter
import unnamed.CountdownDialog
import unnamed.DeviceInfo
import unnamed.DialogCallback
import unnamed.FbListAdapter
import unnamed.FetchResult
import unnamed.GsonUtils
import unnamed.HttpClient
import unnamed.ItemPainter
import unnamed.ResourceStrings
import unnamed.ResponseChecker
import unnamed.SessionManager2
import unnamed.SessionManager3
import unnamed.StringDecoder
import unnamed.ToastUtil2
import unnamed.ToolbarHelper
import unnamed.UpdateInfo

/** 展示可绑定的FB账号列表:绑定已有账号或创建新账号 */
class V55IntValueSelectorActivity : NewDiscoveryViewControllerActivity() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var newAccountView: TextView
    private lateinit var adapter: FbListAdapter
    /**
     * Sent as a parameter in the fetch request and incremented on every response callback,
     * whatever its status. fetchBoundAccounts runs only from onCreate, so the value sent is 0.
     */
    private var requestCount = 0
    /**
     * Null when the intent lacks the extra. Both this and accountName are passed unchanged to
     * launchLoginVerify.
     */
    private var accountId: String? = null
    private var accountName: String? = null

    companion object {
        @JvmField
        val KEY_ACCOUNT_ID = StringDecoder.decode("CgoTXA8wEQxxFhoAFC4GFg===")
        @JvmField
        val KEY_ACCOUNT_NAME = StringDecoder.decode("CgoTXA8wEQxxFhoAFC4bHQxLAA===")

        /** 在每个换行处插入一个透明图片,以加大段落间距 */
        fun applyParagraphSpacing(context: Context, textView: TextView?, content: String, full: Int, half: Int) {
            // Worked example: content "a\nb" becomes "a\n\rb", the only index is 1, and the image
            // replaces the "\r" at 2..3. With lineHeight 40px, density 2, full 10 and half 0, the
            // image height is 40/1.2 + 20 = 53px.
            if (textView == null) return
            // Text without a line break is set as plain text with no spans.
            if (!content.contains("\n")) {
                textView.text = content
                return
            }
            // Each break gets a following character that an image span can cover without hiding
            // visible text.
            val replaced = content.replace("\n", "\n\r")
            var index = replaced.indexOf("\n\r", 0)
            val indices = ArrayList<Int>()
            // The first match is stored before the loop. The newline check above ensures it is
            // never -1.
            indices.add(index)
            while (index != -1) {
                // The search starts past the two-character pair just found, so each break is
                // recorded once.
                index = replaced.indexOf("\n\r", index + 2)
                if (index != -1) indices.add(index)
            }
            val lineHeight = textView.lineHeight.toFloat()
            val spannable = SpannableString(replaced)
            val drawable = ContextCompat.getDrawable(context, R.drawable.mihaa_paragraph_space)
            val density = context.resources.displayMetrics.density
            // The image is 1px wide and only adds height. Its height shrinks as half grows and
            // grows with the gap between full and half, both scaled from dp by density.
            drawable!!.setBounds(0, 0, 1, ((lineHeight - (half * density)) / 1.2 + ((full - half) * density)).toInt())
            // Each position gets its own ImageSpan, but all of them share one drawable and the
            // bounds set above.
            for (pos in indices) {
                val span = ImageSpan(drawable)
                spannable.setSpan(span, pos + 1, pos + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView.text = spannable
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mihaa_activity_fb_find_link)
        ToolbarHelper.setBackButtonRes(toolbar, this, R.string.mihaa_bind_account, backListener)
        initViews()
        // The extras are read before any dialog can be opened, so the confirm handlers always see
        // the launch values.
        accountId = intent.getStringExtra(KEY_ACCOUNT_ID)
        accountName = intent.getStringExtra(KEY_ACCOUNT_NAME)
        fetchBoundAccounts()
        observeLoginEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initViews() {
        findViewById<TextView>(R.id.mihaa_tv_bind_fb_tip).setText(ResourceStrings.getString(R.string.mihaa_bind_fb_tip))
        findViewById<TextView>(R.id.mihaa_tv_bind_tip).setText(ResourceStrings.getString(R.string.mihaa_bind_account_to_fb_tip))

        recyclerView = findViewById(R.id.mihaa_rv_bind_fb_list)
        recyclerView.setLayoutManager(PanDownloadSettingHeaderManager(this))

        adapter = FbListAdapter()
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(parent: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
                // The clicked row's versionCode becomes the target id for the bind request.
                val item = adapter.getItem(position) as UpdateInfo
                showBindConfirmDialog(item.versionCode)
            }
        })
        recyclerView.setAdapter(adapter)

        newAccountView = findViewById(R.id.mihaa_tv_new_account)
        newAccountView.setText(ResourceStrings.getString(R.string.mihaa_new_account))
        newAccountView.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View?) {
                showNewAccountDialog()
            }
        })
    }

    private fun fetchBoundAccounts() {
        // The same encoded value is passed as the request path below.
        val params = ApiParams.buildParams(StringDecoder.decode("Ax0ARwBBEAtaNhoAFAItCyNLGCYT="))
        params.put(StringDecoder.decode("HxMASw==="), requestCount)
        params.put(StringDecoder.decode("CxcRZwo=="), DeviceInfo.getDeviceId(SnsCapaAlbumExport.getInstance()))

        HttpClient.request(
            AppConfig.cacheDirPath,
            StringDecoder.decode("Ax0ARwBBEAtaNhoAFAItCyNLGCYT="),
            HttpClient.HttpMethod.POST,
            params,
            object : HttpClient.LoadCallback {
                override fun handleResult(statusCode: Int, content: String, requestCode: Int, flag: Any?) {
                    // The counter is incremented before the status check, so failed responses are
                    // counted too.
                    requestCount++
                    if (statusCode == 200) {
                        try {
                            val json = JSONObject(content)
                            // A non-200 status or an unsuccessful response leaves the list
                            // unchanged.
                            if (ResponseChecker.isSuccess(json)) {
                                val array = ResponseChecker.getDataArray(json)!!
                                val list = ArrayList<UpdateInfo>()
                                for (i in 0 until array.length()) {
                                    val obj = array.get(i)
                                    val info = GsonUtils.fromJsonType<UpdateInfo>(obj.toString(), object : TypeToken<UpdateInfo>() {}.type)!!
                                    // Only entries whose priority is 0 are shown.
                                    if (info.priority == 0) list.add(info)
                                }
                                // Replaces the adapter contents, leaving the list empty if no
                                // entry qualifies.
                                adapter.setNewData(list)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            },
            0,
            null
        )
    }

    private fun showBindConfirmDialog(id: Int) {
        val dialog = BindConfirmDialog(this)
        dialog.setDismissible(false)
        dialog.setNegativeButton(ResourceStrings.getString(R.string.mihaa_cancel1), CancelBindListener())
        dialog.setPositiveButton(ResourceStrings.getString(R.string.mihaa_confirm), object : ItemPainter {
            override fun paint(dialog: DialogCallback, index: Int) {
                showProgress()
                // The bind path passes the selected id and 0 as the last two arguments. The
                // new-account path passes 0 and 1.
                SessionManager3.launchLoginVerify(8, accountId, accountName, id, 0)
            }
        })
        dialog.show()
        // This message is set through applyParagraphSpacing, after show(), using 10 and 0, whereas
        // the new-account dialog uses plain setMessage.
        applyParagraphSpacing(this, dialog.getMessageView(), ResourceStrings.getString(R.string.mihaa_bind_account_confirm), 10, 0)
    }

    private fun showNewAccountDialog() {
        val dialog = BindConfirmDialog(this)
        dialog.setDismissible(false)
        dialog.setMessage(ResourceStrings.getString(R.string.mihaa_new_account_confirm))
        dialog.setNegativeButton(ResourceStrings.getString(R.string.mihaa_cancel1), CancelNewAccountListener())
        dialog.setPositiveButton(ResourceStrings.getString(R.string.mihaa_confirm), object : ItemPainter {
            override fun paint(dialog: DialogCallback, index: Int) {
                showProgress()
                SessionManager3.launchLoginVerify(8, accountId, accountName, 0, 1)
            }
        })
        dialog.show()
    }

    private fun observeLoginEvents() {
        lifecycleScope.launch {
            // Collection is tied to lifecycleScope, so it ends when the activity is destroyed.
            // Because collectLatest is used, a newer event cancels handling of the previous one.
            SessionManager2.getInstance().loginEvents().collectLatest { result ->
                dismissDialog()
                when (result) {
                    is FetchResult.SuccessResult -> launchNextScreen()
                    is FetchResult.FailedResult -> handleBindFailure(result.reason)
                }
            }
        }
    }

    private fun handleBindFailure(errorCode: Int) {
        dismissDialog()
        // Codes 1002 and 1003 get a generic bind-failure message. Every other code is shown
        // through showErrorCode.
        if (errorCode == 1002 || errorCode == 1003) {
            ToastUtil2.showMessage(this, ResourceStrings.getString(R.string.mihaa_bind_fail))
        } else {
            ToastUtil2.showErrorCode(this, errorCode)
        }
    }

    private fun launchNextScreen() {
        dismissDialog()
        // The next screen depends on whether SessionManager3 reports an active session. Only the
        // fallback screen receives EXTRA_FLAG set to true.
        val intent = if (SessionManager3.hasActiveSession()) {
            Intent(this, EmotionAttachmentActivity::class.java)
        } else {
            Intent(this, TimonDelegateActivity::class.java).apply {
                putExtra(TimonDelegateActivity.EXTRA_FLAG, true)
            }
        }
        ActivityRouter.startActivitySafely(this, intent)
        // Finishing means pressing back from the next screen does not return to this list.
        finish()
    }

    /**
     * Both cancel listeners only dismiss the dialog. They trigger no request.
     */
    class CancelBindListener : ItemPainter {
        override fun paint(dialog: DialogCallback, index: Int) { dialog.dismiss() }
    }
    class CancelNewAccountListener : ItemPainter {
        override fun paint(dialog: DialogCallback, index: Int) { dialog.dismiss() }
    }
    /**
     * Both confirmation dialogs use this class, which only supplies the frame layout and the
     * inflated content view to CountdownDialog.
     */
    class BindConfirmDialog(context: Context) : CountdownDialog(context) {
        override fun getLayoutId(): Int = R.layout.mihaa_fb_rc_dialog
        override fun inflateContent(container: ViewGroup): View {
            return layoutInflater.inflate(R.layout.mihaa_fb_rc_dialog_text, container, false)
        }
    }

}
