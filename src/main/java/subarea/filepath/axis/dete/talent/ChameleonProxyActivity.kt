package subarea.filepath.axis.dete.talent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.nown.ciefq.R
import subarea.filepath.frames.recoginition.fitsize.inteval.Popup
import unnamed.CountdownDialog
import unnamed.DialogUtils
import unnamed.FamilyPageFragment
import unnamed.GiftRecord
import unnamed.ItemPainter
import unnamed.NoticeEditDialog
import unnamed.ResourceStrings
import unnamed.TaskDispatcher
import unnamed.ToastUtils2

/**
 * Family home: loads the family's info (FamilyInfoLoader) for the id the page was opened
 * with and shows it in a FamilyPageFragment; the header offers sign-in, and the more menu edits
 * the family (BackClickListener) or quits it (ExitClickListener); a tap on the slogan edits it.
 */
class ChameleonProxyActivity : NewDiscoveryViewControllerActivity(), TaskDispatcher.Listener {

    /** The loaded family, null until FamilyInfoLoader stores it. */
    @JvmField
    var family_info: GiftRecord? = null

    /** The id the info request is made for; 0 (own family) is replaced by the answer's code. */
    @JvmField
    var flag: Int = 0

    /** The family id the page was opened with (EXTRA_ENTRY_TYPE). */
    @JvmField
    var entryType: Int = 0

    @JvmField
    var moreMenu: Popup? = null

    private var familyDescText: TextView? = null
    private var signInLayout: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mihaa_activity_family_home)
        entryType = intent.getIntExtra(EXTRA_ENTRY_TYPE, 0)
        flag = entryType
        familyDescText = findViewById(R.id.mihaa_tv_family_desc)
        familyDescText?.setOnClickListener { showSloganEditDialog() }
        signInLayout = findViewById(R.id.mihaa_ll_sign_in)
        signInLayout?.setOnClickListener {
            // SignInCoroutine enables it again on failure and hides it on success.
            it.isEnabled = false
            DialogUtils.showLoading(this)
            lifecycleScope.launch { SignInCoroutine(this@ChameleonProxyActivity).run() }
        }
        findViewById<View>(R.id.mihaa_iv_more).setOnClickListener { showMoreMenu(it) }
        lifecycleScope.launch { FamilyInfoLoader(this@ChameleonProxyActivity)() }
        TaskDispatcher.getInstance().register(this, 6801)
    }

    override fun onDestroy() {
        TaskDispatcher.getInstance().unregister(this)
        super.onDestroy()
    }

    /** 6801: the family was edited (APTableViewBaseCellV2Activity), so its info is loaded again. */
    override fun onEvent(event: TaskDispatcher.Event) {
        if (event.type == 6801) {
            lifecycleScope.launch { FamilyInfoLoader(this@ChameleonProxyActivity)() }
        }
    }

    fun getSignInLayout(): View? = signInLayout

    fun callShowSignInSuccess(value: Int) {
        ToastUtils2.show(this, ResourceStrings.getString(R.string.mihaa_sign_reward_title) + " " + value)
    }

    fun showQuitDialog() {
        val dialog = CountdownDialog(this)
        dialog.setMessage(ResourceStrings.getString(R.string.mihaa_is_confirm_exit))
        dialog.setPositiveButton(ResourceStrings.getString(R.string.mihaa_do_exit), ItemPainter { callback, _ ->
            callback.dismiss()
            DialogUtils.showLoading(this)
            lifecycleScope.launch { quitFamily(this@ChameleonProxyActivity) }
        })
        dialog.show()
    }

    /** The header's slogan: a tap edits it, and updateSloganCoroutine saves it and shows it. */
    private fun showSloganEditDialog() {
        val dialog = NoticeEditDialog()
        dialog.showEditor(supportFragmentManager, ResourceStrings.getString(R.string.mihaa_edit_family),
            family_info?.note, "", resources.getInteger(R.integer.mihaa_family_notice_max_length)) { slogan ->
            DialogUtils.showLoading(this)
            lifecycleScope.launch { updateSloganCoroutine(this@ChameleonProxyActivity, slogan, dialog) }
        }
    }

    private fun showMoreMenu(anchor: View) {
        val content = LayoutInflater.from(this).inflate(R.layout.mihaa_pop_family_more, null)
        content.findViewById<View>(R.id.mihaa_tv_edit_family).setOnClickListener(BackClickListener(this))
        content.findViewById<View>(R.id.mihaa_tv_quit_family).setOnClickListener(ExitClickListener(this))
        val popup = Popup(content)
        popup.setAnchorView(anchor)
        moreMenu = popup
        popup.show(this)
    }

    /** Shows the loaded family: its description in the header and the family page below. */
    private fun bindFamilyInfo() {
        val info = family_info ?: return
        familyDescText?.text = info.note ?: ""
        supportFragmentManager.beginTransaction()
            .replace(R.id.mihaa_family_container, FamilyPageFragment.newInstance(flag, info))
            .commitAllowingStateLoss()
    }

    /** Starts the page for one family; id 0 opens the user's own family. */
    class Launcher {
        fun start(context: Context?, familyId: Int) {
            ChameleonProxyActivity.start(context, familyId)
        }
    }

    companion object {
        @JvmField
        val EXTRA_ENTRY_TYPE: String = "family_entry_id"

        @JvmField
        val LAUNCHER = Launcher()

        @JvmStatic
        fun start(context: Context?, familyId: Int) {
            if (context == null) return
            val intent = Intent(context, ChameleonProxyActivity::class.java)
            intent.putExtra(EXTRA_ENTRY_TYPE, familyId)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun getEntryType(activity: ChameleonProxyActivity): Int = activity.entryType

        @JvmStatic
        fun getFamilyInfo(activity: ChameleonProxyActivity): GiftRecord? = activity.family_info

        @JvmStatic
        fun getFamilyDescText(activity: ChameleonProxyActivity): TextView? = activity.familyDescText

        @JvmStatic
        fun callBindFamilyInfo(activity: ChameleonProxyActivity) = activity.bindFamilyInfo()
    }
}
