package subarea.filepath.frames.request

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.axis.dete.perf.TimonDelegateActivity
import subarea.filepath.axis.dete.talent.ADTConversationListStickerViewPluginNetActivity
import subarea.filepath.axis.dete.talent.EmotionAttachmentActivity
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity
import subarea.filepath.axis.dete.talent.LiveSaaSMultiLinkerAudienceRouterActivity
import subarea.filepath.frames.PrivacyPolicyActivity
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView
import subarea.filepath.frames.registery.spalsh.mosss.VideoEngineMediaFitterInfoActivity
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.Account2
import unnamed.AccountStore
import unnamed.ActivityRouter
import unnamed.ActivityTracker
import unnamed.ApiEndpoints
import unnamed.BottomSheetListDialog
import unnamed.CountryRepository
import unnamed.CountryZone
import unnamed.DeviceInfo
import unnamed.DialogCallback
import unnamed.Dimens2
import unnamed.Analytics
import unnamed.HtmlTagFilterHandler
import unnamed.HttpClient
import unnamed.InputLengthWatcher
import unnamed.ItemPainter
import unnamed.Logger2
import unnamed.LoginEventBus
import unnamed.MessageDialog
import unnamed.MessagePopup
import unnamed.NetworkUtils
import unnamed.ParamsHelper
import unnamed.RegisterPopup
import unnamed.ResourceUtils
import unnamed.ResponseParser
import unnamed.SessionManager
import unnamed.SessionManager3
import unnamed.SoftKeyboardWatcher
import unnamed.StringDecoder
import android.app.Dialog
import unnamed.TextProcessor
import unnamed.TipDialog
import unnamed.ToastHelper
import unnamed.ToolbarHelper
import unnamed.UserBadgeUtils
import unnamed.UserSession

/**
 * The activity is its own click listener for the user-protocol text, its own SessionManager config
 * callback (onResult) and its own CountryRepository listener, registered in onCreate and removed
 * in onDestroy.
 */
class OCOCRPointActivity : LiveSaaSMultiLinkerAudienceRouterActivity(), View.OnClickListener, SessionManager.ConfigCallback, CountryRepository.Listener {

    private lateinit var loginButton: TextView
    private lateinit var logoView: ImageView
    /**
     * Zero means no country zone is chosen, which keeps the country hint visible; it is set from
     * AccountStore, from the launch intent's zone extra or from a country result.
     */
    private var zoneCode = 0
    /**
     * phoneLength and passwordLength hold trimmed lengths kept up to date by the text watchers;
     * the login button is enabled only while both are above zero.
     */
    private var phoneLength = 0
    private var passwordLength = 0
    private lateinit var countryZoneLayout: RelativeLayout
    private lateinit var countryCodeText: TextView
    private var passwordVisible = false
    /**
     * Counts 401 login failures; once it reaches 5, onLoginFailure shows the forgot-password
     * dialog in place of the error toast.
     */
    private var failedLoginCount = 0
    private var forgetPwdDialog: TipDialog? = null
    private lateinit var countryHintText: TextView
    private var phoneFocused = false
    private var passwordFocused = false
    private lateinit var userProtocolText: TextView
    private var callbackManager: CallbackManager? = null
    /**
     * Stays 0 until a web flow is opened; the register path sets 1 and forgot password sets 2, and
     * onActivityResult reads it for request 99 to pick the target screen.
     */
    private var nextAction = 0
    private lateinit var nextStepButton: TextView
    private var popupWindow: RegisterPopup? = null
    private var hintPopup: MessagePopup? = null
    /**
     * Built once by initExitDialog from initViews and shown by closeScreen.
     */
    private var exitDialog4: Dialog? = null
    private var actionMenuView: ActionMenuView? = null
    /**
     * onResult compares callbacks by identity against this field, so only the callback most
     * recently handed to SessionManager.fetchCurrentAccount gets its result through.
     */
    var resultCallback: ResultCallback? = null
    /**
     * Lets handleForcedLogout run only on the first onResume of this instance.
     */
    private var firstResume = true
    var clickCount = 0
    /**
     * clickCount counts logo taps; the first tap schedules this reset 3000 ms later, and the fifth
     * tap inside that window opens the hidden screen. Taps at 0, 0.5, 1, 1.5 and 2 s reach 5
     * before the reset at 3 s puts the count back to 0.
     */
    val clickResetTask = Runnable {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        clickCount = 0
    }
    private lateinit var phoneInput: TextInputEditText
    private lateinit var passwordInput: TextInputEditText
    private lateinit var clearPhoneButton: Button
    private lateinit var clearPasswordButton: Button
    private lateinit var togglePasswordButton: Button
    private lateinit var registerText: TextView

    /**
     * Sends the full phone number and the device id by POST; on HTTP 200 with a successful body it
     * reads a boolean from the data object and hands it to showLoginView, and in every other case
     * shows the no-network toast.
     */
    private fun requestLogin() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        Dimens2.hideKeyboard(this, phoneInput)
        // The loading dialog is made non-cancelable so it cannot be dismissed by a tap while the
        // request is pending; onResponse removes it.
        showLoading(org.nown.ciefq.R.string.mihaa_wait_a_moment)
        val dialog = loadingDialog
        if (dialog != null) {
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
        val map = HashMap<String, Any>()
        // The key comes from ParamsHelper.prepareKey, which also receives the map; the value is
        // prefix plus zone plus separator plus the trimmed digits, as built by getFullPhoneNumber.
        map[ParamsHelper.prepareKey("Ax0ARwBBFAZLAAIoCRMGHgI==", map, StringDecoder.decode("DhETRwEB="), "Ah0FRwIK=")] = getFullPhoneNumber()
        map[StringDecoder.decode("CxcRRw0KPgo==")] = DeviceInfo.getDeviceId(SnsCapaAlbumExport.instance)
        HttpClient.request(ApiEndpoints.HOST, StringDecoder.decode("Ax0ARwBBFAZLAAIoCRMGHgI=="), HttpClient.HttpMethod.POST, map, object : HttpClient.LoadCallback {
            // Not an override: it is reached only through onLoaded, and it dismisses the loading
            // dialog first so the dialog goes away on every path, the JSON error path included.
            fun onResponse(code: Int, content: String, subCode: Int, data: Any?) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo
                dismissLoading()
                if (code == 200) {
                    try {
                        val json = JSONObject(content)
                        if (ResponseParser.isSuccess(json)) {
                            showLoginView(ResponseParser.data(json).getBoolean(StringDecoder.decode("CgoOXRo==")))
                        } else {
                            ToastHelper.showToast(this@OCOCRPointActivity, ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_no_net))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } else {
                    ToastHelper.showToast(this@OCOCRPointActivity, ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_no_net))
                }
            }

            override fun onLoaded(code: Int, data: Any?, subCode: Int, extra: Any?) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo
                // The loaded data is treated as the response body string and forwarded together
                // with the status code.
                onResponse(code, data as String, subCode, extra)
            }
        }, 0, null)
    }

    /**
     * If the number starts with the decoded prefix, every occurrence of that prefix is replaced,
     * not only the leading one; any other number is returned unchanged.
     */
    private fun stripCountryPrefix(number: String): String {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        return if (number.startsWith(StringDecoder.decode("SkAF="))) number.replace(StringDecoder.decode("SkAF="), StringDecoder.decode("RA===")) else number
    }

    /**
     * Creates the dialog on the first call only; later calls return the same instance with the
     * buttons already bound.
     */
    private fun getForgetPwdDialog(): TipDialog {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (forgetPwdDialog == null) {
            forgetPwdDialog = TipDialog(this)
            forgetPwdDialog!!.setGravity(Gravity.CENTER)
            forgetPwdDialog!!.setMessage(ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_find_pwd_dialog_tip))
            forgetPwdDialog!!.setPositiveButton(ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_forget_pwd), object : ItemPainter {
                override fun paint(dialog: DialogCallback, which: Int) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo
                    dialog.cancel()
                    // Marks the forgot-password flow so that the result for request 99 is routed
                    // to BLPreviewURLGeneratorActivity.
                    nextAction = 2
                    val intent = Intent(this@OCOCRPointActivity, LinkAttrArrayEntityActivity::class.java)
                    val urlKey = CelloObserverRegisteringView.EXTRA_URL
                    val baseUrl = ApiEndpoints.WEB_HOST
                    val typeParam = StringDecoder.decode("SQYeXgtSRQ===")
                    val zoneParam = StringDecoder.decode("SREIWwAbBRcTSA===")
                    val zone = zoneCode
                    val phoneParam = StringDecoder.decode("SR8ITAcDElM==")
                    // The URL is plain concatenation: with zoneCode 86 and phone text 123 it is
                    // WEB_HOST, the type parameter, the zone parameter, 86, the phone parameter,
                    // then 123.
                    intent.putExtra(urlKey, "$baseUrl$typeParam$zoneParam$zone$phoneParam${phoneInput.text}")
                    startActivityForResult(intent, 99)
                }
            })
            forgetPwdDialog!!.setNegativeButton(ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_cancel), object : ItemPainter {
                override fun paint(dialog: DialogCallback, which: Int) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo
                    dialog.cancel()
                }
            })
        }
        return forgetPwdDialog!!
    }

    /**
     * Builds the exit dialog once: the exit action dismisses it, opens LiveFollowOperatorActivity
     * unless approval mode is on, then finishes this screen; the other action only dismisses it.
     */
    private fun initExitDialog() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (exitDialog4 == null) {
            exitDialog4 = Dialog(this, org.nown.ciefq.R.style.mihaa_MihaaBase_dialog)
            exitDialog4!!.setContentView(org.nown.ciefq.R.layout.mihaa_dialog_exit_login_page)
            exitDialog4!!.findViewById<TextView>(org.nown.ciefq.R.id.mihaa_tv_exit)!!.text = ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_exit_logint)
            exitDialog4!!.findViewById<TextView>(org.nown.ciefq.R.id.mihaa_tv_exit)!!.setOnClickListener {
                RecognizedRecordHistoryCellDelegate.mihaaBoo
                exitDialog4!!.dismiss()
                if (!SnsCapaAlbumExport.isApprovalEnabled()) {
                    ActivityRouter.startActivitySafely(this, Intent(this, LiveFollowOperatorActivity::class.java))
                }
                finish()
            }
            exitDialog4!!.findViewById<TextView>(org.nown.ciefq.R.id.mihaa_tv_think)!!.text = ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_think)
            exitDialog4!!.findViewById<TextView>(org.nown.ciefq.R.id.mihaa_tv_think)!!.setOnClickListener {
                RecognizedRecordHistoryCellDelegate.mihaaBoo
                exitDialog4!!.dismiss()
            }
            exitDialog4!!.findViewById<TextView>(org.nown.ciefq.R.id.mihaa_tv_exit_tip)!!.text = ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_exit_login_tip)
        }
    }

    /**
     * Reacts to the logout type extra: 3 shows the forced-logout toast and logs an error
     * asynchronously, 4 shows the message extra in a MessageDialog, and any other value, including
     * the default 0, does nothing.
     */
    private fun handleForcedLogout() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        val intent = intent
        if (intent != null) {
            val logoutType = intent.getIntExtra(LOGOUT_TYPE_KEY, 0)
            if (logoutType != 3) {
                if (logoutType == 4) {
                    MessageDialog(this, intent.getStringExtra(LOGOUT_MESSAGE_KEY)).show()
                }
            } else {
                ToastHelper.showToastRes(this, org.nown.ciefq.R.string.mihaa_forced_logout_prompt)
                Logger2.errorAsync(StringDecoder.decode("Ozc0eg==="), StringDecoder.decode("KiouejEkJSFhLkkEBRIABwlaAgAQB0A=="))
            }
        }
    }

    /**
     * Binds all lateinit views and creates both popups; it must run before bindListeners, which
     * dereferences the popups with !!, and after zoneCode is set, since updateZoneView reads it
     * here.
     */
    private fun initViews() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        actionMenuView = findViewById(org.nown.ciefq.R.id.mihaa_action)
        logoView = findViewById(org.nown.ciefq.R.id.mihaa_ivLogo)
        passwordLayout = findViewById(org.nown.ciefq.R.id.mihaa_ll_password)
        countryZoneLayout = findViewById(org.nown.ciefq.R.id.mihaa_country_and_zone_rlayout)
        countryCodeText = findViewById(org.nown.ciefq.R.id.mihaa_country_code_tv)
        countryHintText = findViewById(org.nown.ciefq.R.id.mihaa_country_hint_tv)
        countryHintText.text = ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_select_country_zone)
        phoneInput = findViewById(org.nown.ciefq.R.id.mihaa_activity_account_login_phone_number)
        passwordInput = findViewById(org.nown.ciefq.R.id.mihaa_activity_account_login_password)
        // Copies the phone field's typeface so both fields render alike.
        passwordInput.setTypeface(phoneInput.typeface)
        phoneInput.setHint(ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_phone_number))
        passwordInput.setHint(ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_password))
        clearPhoneButton = findViewById(org.nown.ciefq.R.id.mihaa_activity_account_login_btn_delete_phone_number)
        clearPasswordButton = findViewById(org.nown.ciefq.R.id.mihaa_activity_account_login_btn_delete_password)
        togglePasswordButton = findViewById(org.nown.ciefq.R.id.mihaa_hide_password)
        loginButton = findViewById(org.nown.ciefq.R.id.mihaa_activity_account_login_btn_login)
        loginButton.setText(ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_login))
        registerText = findViewById(org.nown.ciefq.R.id.mihaa_activity_account_login_register_tv)
        registerText.setText(ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_now_register))
        registerText.setEnabled(true)
        userProtocolText = findViewById(org.nown.ciefq.R.id.mihaa_user_protocol_tv)
        // The protocol string is formatted with the app name, parsed as HTML, and its tags are
        // handled by HtmlTagFilterHandler using the primary color.
        userProtocolText.text = Html.fromHtml(UserBadgeUtils.formatSafe(ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_user_protocol), ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_app)), null, HtmlTagFilterHandler(ResourceUtils.getColor(this, org.nown.ciefq.R.color.mihaa_primary)))
        nextStepButton = findViewById(org.nown.ciefq.R.id.mihaa_tv_next)
        nextStepButton.text = ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_next_step1)
        popupWindow = RegisterPopup(this)
        hintPopup = MessagePopup(this)
        updateZoneView(zoneCode)
        initExitDialog()
        // While the soft keyboard is shown the protocol text is hidden, and it returns when the
        // keyboard hides; in approval mode its visibility is left as it is.
        SoftKeyboardWatcher(this).setListener(object : SoftKeyboardWatcher.Listener {
            override fun onHidden() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo
                if (!SnsCapaAlbumExport.isApprovalEnabled()) {
                    userProtocolText.visibility = View.VISIBLE
                }
            }

            override fun onShown(height: Int) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo
                if (!SnsCapaAlbumExport.isApprovalEnabled()) {
                    userProtocolText.visibility = View.GONE
                }
            }
        })
    }

    private lateinit var passwordLayout: RelativeLayout

    /**
     * true reveals the password row and login button; false shows the register text and centers
     * the register popup (17 is Gravity.CENTER). The next-step button is hidden in both cases, but
     * in approval mode a visible register text is swapped back for the next-step button, so with
     * false and approval on the user sees the popup and the next-step button.
     */
    private fun showLoginView(hasPassword: Boolean) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (hasPassword) {
            loginButton.visibility = View.VISIBLE
            passwordLayout.visibility = View.VISIBLE
        } else {
            registerText.visibility = View.VISIBLE
            popupWindow!!.showAtLocation(window.decorView, 17, 0, 0)
        }
        nextStepButton.visibility = View.GONE
        if (SnsCapaAlbumExport.isApprovalEnabled()) {
            if (registerText.visibility == View.VISIBLE) {
                registerText.visibility = View.GONE
                nextStepButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * With 0 only the hint is shown and the code text keeps its old value; otherwise the hint is
     * hidden and the text becomes the decoded prefix followed by the zone.
     */
    private fun updateZoneView(zone: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (zone == 0) {
            countryHintText.visibility = View.VISIBLE
        } else {
            countryHintText.visibility = View.GONE
            countryCodeText.text = StringDecoder.decode("RA===") + zone
        }
    }

    /**
     * Builds the full phone number, trims the password and passes it through TextProcessor with a
     * decoded key before the login call; without network it only shows a toast, and a blank number
     * returns without any feedback.
     */
    private fun loginWithPassword() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        val phone = getFullPhoneNumber()
        val password = passwordInput.text.toString().trim { it <= ' ' }
        val processed = TextProcessor.process(password, StringDecoder.decode("PDomA18=="))
        if (NetworkUtils.isNetworkAvailable()) {
            if (UserBadgeUtils.isBlank(phone)) {
                return
            }
            // The non-cancelable loading dialog stays up until a LoginEventBus event reaches
            // navigateAfterLogin or onLoginFailure, both of which dismiss it.
            showLoading(org.nown.ciefq.R.string.mihaa_wait_a_moment)
            val dialog = loadingDialog
            if (dialog != null) {
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
            }
            SessionManager3.launchLoginVerify(1, phone, processed)
        } else {
            ToastHelper.showToastRes(SnsCapaAlbumExport.instance, org.nown.ciefq.R.string.mihaa_net_is_invalid_tip)
        }
    }

    /**
     * Checks run in order: 200001 shows the message popup, 410 shows the register popup, 4003 with
     * a non-empty string shows that string in a dialog, and only after those does 401 raise the
     * failure count. After four 401s each shows a toast, the fifth raises the count to 5 and shows
     * the dialog, and any later unmatched code also shows the dialog because the count stays at 5
     * or more.
     */
    private fun onLoginFailure(code: Int, data: Any?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        dismissLoading()
        if (code == 200001) {
            hintPopup!!.setMessage(data?.toString() ?: "")
            hintPopup!!.showAtLocation(window.decorView, 17, 0, 0)
            return
        }
        if (code == 410) {
            popupWindow!!.showAtLocation(window.decorView, 17, 0, 0)
            return
        }
        if (code == 4003 && data != null && data is String && !TextUtils.isEmpty(data)) {
            MessageDialog(this, data).show()
            return
        }
        if (code == 401) {
            failedLoginCount++
        }
        if (failedLoginCount >= 5) {
            showForgetPwdDialog()
        } else {
            ToastHelper.showToastErrorCode(this, code)
        }
    }

    /**
     * With an active session the next screen is EmotionAttachmentActivity, otherwise
     * TimonDelegateActivity with its flag extra set; this screen then finishes.
     */
    private fun navigateAfterLogin() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        dismissLoading()
        val intent: Intent
        if (SessionManager3.hasActiveSession()) {
            intent = Intent(this, EmotionAttachmentActivity::class.java)
        } else {
            intent = Intent(this, TimonDelegateActivity::class.java)
            intent.putExtra(TimonDelegateActivity.KEY_FLAG, true)
        }
        ActivityRouter.startActivitySafely(this, intent)
        finish()
    }

    /**
     * Collects login events in lifecycleScope, so collection stops when the activity is destroyed;
     * collectLatest would cancel a handler still running when a new event arrives, but both
     * handlers here return without suspending.
     */
    private fun observeLoginEvents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        lifecycleScope.launch {
            LoginEventBus.getInstance().loginEvents.collectLatest { event ->
                if (event.success) {
                    navigateAfterLogin()
                } else {
                    onLoginFailure(event.code, event.data)
                }
            }
        }
    }

    /**
     * Requires initViews to have run; it is called in onCreate after the prefilled or saved number
     * is written, so those setText calls do not trigger the text watchers bound here.
     */
    private fun bindListeners() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Opening the picker is gated on the config being ready; the picker answers request 1, and
        // onActivityResult treats result code 2 as a chosen country.
        countryZoneLayout.setOnClickListener {
            RecognizedRecordHistoryCellDelegate.mihaaBoo
            if (isLoggedInOrPrompt()) {
                Analytics.Builder(StringDecoder.decode("DgIXcR4HGABLLwYCDx8wEQtHDQQ==")).put(StringDecoder.decode("HxoIQAsjGAlHDTYAEBQBBg==="), StringDecoder.decode("iv7dy+HYnu6nheLM=")).build().send()
                startActivityForResult(Intent(this, ADTConversationListStickerViewPluginNetActivity::class.java), 1)
            }
        }
        // Taps repeated within the interval are ignored
        loginButton.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp; for login a tap at 0 ms runs, one at 600 ms
            // is ignored, and one at 1200 ms runs again.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime >= 1000L) {
                    lastClickTime = now
                    loginWithPassword()
                }
            }
        })
        // Same guard with a 700 ms window for the next-step request.
        nextStepButton.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime >= 700L) {
                    lastClickTime = now
                    requestLogin()
                }
            }
        })
        // One listener shared by the register popup button and the register text; it marks the
        // register flow with nextAction 1 and opens the web flow with a type parameter that
        // differs from the forgot-password one.
        val clickListener = View.OnClickListener {
            RecognizedRecordHistoryCellDelegate.mihaaBoo
            if (isLoggedInOrPrompt()) {
                Analytics.Builder(StringDecoder.decode("DgIXcRsBBQtJChoRAwMKFjdBHhoHMU0PAAYN=")).put(StringDecoder.decode("GhwVSwkGBBpLEQwBNh4fBxdxCxkSAFo=="), StringDecoder.decode("htvLytblkd2Ghu/p=")).build().send()
                nextAction = 1
                val intent = Intent(this, LinkAttrArrayEntityActivity::class.java)
                val urlKey = CelloObserverRegisteringView.EXTRA_URL
                val baseUrl = ApiEndpoints.WEB_HOST
                val typeParam = StringDecoder.decode("SQYeXgtSRg===")
                val zoneParam = StringDecoder.decode("SREIWwAbBRcTSA===")
                val zone = zoneCode
                val phoneParam = StringDecoder.decode("SR8ITAcDElM==")
                intent.putExtra(urlKey, "$baseUrl$typeParam$zoneParam$zone$phoneParam${phoneInput.text}")
                startActivityForResult(intent, 99)
            }
        }
        popupWindow!!.setOnRegisterClickListener(clickListener)
        registerText.setOnClickListener(clickListener)
        hintPopup!!.setOnConfirmListener(View.OnClickListener {
            RecognizedRecordHistoryCellDelegate.mihaaBoo
            hintPopup!!.dismiss()
        })
        // Every change to the number recomputes the trimmed length and the login button state. If
        // the register text was showing, editing hides it and brings back the login button when
        // the password row is visible, or the next-step button otherwise.
        phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo
            }

            override fun onTextChanged(str: CharSequence, start: Int, before: Int, count: Int) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo
                phoneLength = str.toString().trim { it <= ' ' }.length
                loginButton.setEnabled(phoneLength > 0 && passwordLength > 0)
                if (registerText.visibility == View.VISIBLE) {
                    registerText.visibility = View.GONE
                    if (passwordLayout.visibility == View.VISIBLE) {
                        loginButton.visibility = View.VISIBLE
                    } else {
                        nextStepButton.visibility = View.VISIBLE
                    }
                }
                if (phoneLength > 0) {
                    Analytics.Builder(StringDecoder.decode("DgIXcR4HGABLLwYCDx8wEQtHDQQ==")).put(StringDecoder.decode("HxoIQAsjGAlHDTYAEBQBBg==="), StringDecoder.decode("h8z0y+vKkeelhfXfg/7YlMao=")).build().send()
                    if (phoneInput.isFocused) {
                        clearPhoneButton.visibility = View.VISIBLE
                    }
                    nextStepButton.setEnabled(true)
                } else {
                    clearPhoneButton.visibility = View.GONE
                    nextStepButton.setEnabled(false)
                    nextStepButton.visibility = View.VISIBLE
                    passwordLayout.visibility = View.GONE
                    registerText.visibility = View.GONE
                    loginButton.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo
            }
        })
        // The clear button is shown on focus only when the field already holds text, and hidden
        // whenever focus leaves.
        phoneInput.setOnFocusChangeListener { _, hasFocus ->
            RecognizedRecordHistoryCellDelegate.mihaaBoo
            phoneFocused = hasFocus
            if (hasFocus) {
                if (phoneInput.text.toString().length > 0) {
                    clearPhoneButton.visibility = View.VISIBLE
                }
            } else {
                clearPhoneButton.visibility = View.GONE
            }
        }
        // The watcher is given no length limit (Int.MAX_VALUE); afterTextChanged still defers to
        // InputLengthWatcher.
        passwordInput.addTextChangedListener(object : InputLengthWatcher(passwordInput, Int.MAX_VALUE, true) {
            override fun afterTextChanged(s: Editable) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo
                super.afterTextChanged(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo
            }

            override fun onTextChanged(str: CharSequence, start: Int, before: Int, count: Int) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo
                passwordLength = str.toString().trim { it <= ' ' }.length
                loginButton.setEnabled(phoneLength > 0 && passwordLength > 0)
                if (passwordLength > 0) {
                    Analytics.Builder(StringDecoder.decode("DgIXcR4HGABLLwYCDx8wEQtHDQQ==")).put(StringDecoder.decode("HxoIQAsjGAlHDTYAEBQBBg==="), StringDecoder.decode("h8z0y+vKksGohMnkgNDp=")).build().send()
                    if (passwordFocused) {
                        // The selected state on the clear button is what its click handler checks,
                        // so it is set only while the password is non-empty and the field has
                        // focus.
                        clearPasswordButton.isSelected = true
                        clearPasswordButton.visibility = View.VISIBLE
                    }
                } else {
                    clearPasswordButton.visibility = View.GONE
                    clearPasswordButton.isSelected = false
                }
            }
        })
        // Setting empty text runs the phone watcher, which resets the form to the next-step state
        // before focus moves back to the number field.
        clearPhoneButton.setOnClickListener {
            RecognizedRecordHistoryCellDelegate.mihaaBoo
            phoneInput.setText("")
            if (passwordInput.isFocused) {
                passwordInput.clearFocus()
            }
            phoneInput.requestFocus()
        }
        // Gaining focus always shows the visibility toggle; the clear button appears, selected,
        // only when there is text, and losing focus hides both.
        passwordInput.setOnFocusChangeListener { _, hasFocus ->
            RecognizedRecordHistoryCellDelegate.mihaaBoo
            passwordFocused = hasFocus
            if (hasFocus) {
                togglePasswordButton.visibility = View.VISIBLE
                if (passwordInput.text.toString().length > 0) {
                    clearPasswordButton.visibility = View.VISIBLE
                    clearPasswordButton.isSelected = true
                } else {
                    clearPasswordButton.visibility = View.GONE
                    clearPasswordButton.isSelected = false
                }
            } else {
                clearPasswordButton.visibility = View.GONE
                togglePasswordButton.visibility = View.GONE
            }
        }
        // passwordVisible tracks which input type was set last; the toggle's activated and
        // selected states mirror it for its drawable.
        togglePasswordButton.setOnClickListener {
            RecognizedRecordHistoryCellDelegate.mihaaBoo
            if (passwordVisible) {
                togglePasswordButton.isActivated = false
                togglePasswordButton.isSelected = false
                // 129 is the text class combined with the password variation, so input is masked.
                // 145 is the text class combined with the visible-password variation.
                passwordInput.inputType = 129
                passwordVisible = false
            } else {
                togglePasswordButton.isActivated = true
                togglePasswordButton.isSelected = true
                passwordInput.inputType = 145
                passwordVisible = true
            }
        }
        clearPasswordButton.setOnClickListener { v ->
            RecognizedRecordHistoryCellDelegate.mihaaBoo
            // An unselected button, set while the field is empty or unfocused, ignores the tap.
            if (v.isSelected) {
                passwordInput.setText("")
                if (phoneInput.isFocused) {
                    phoneInput.clearFocus()
                }
                passwordInput.requestFocus()
            }
        }
        userProtocolText.setOnClickListener(this)
        // Only the first tap of a burst schedules clickResetTask; the fifth tap before it runs
        // opens VideoEngineMediaFitterInfoActivity, and more taps in the same window do not open
        // it again because the count has passed 5.
        logoView.setOnClickListener {
            RecognizedRecordHistoryCellDelegate.mihaaBoo
            if (clickCount == 0) {
                logoView.postDelayed(clickResetTask, 3000L)
            }
            clickCount = clickCount + 1
            if (clickCount == 5) {
                ActivityRouter.startActivitySafely(this, Intent(this, VideoEngineMediaFitterInfoActivity::class.java))
            }
        }
    }

    /**
     * Drops the first N characters of the number, N being the length of the decoded prefix
     * followed by zoneCode's digits; with zone 86 the zone adds two characters. A null or empty
     * number is ignored.
     */
    private fun setPhoneDisplay(number: String?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (TextUtils.isEmpty(number)) {
            return
        }
        val prefix = StringDecoder.decode("RA===") + zoneCode
        val phone = number!!.substring(prefix.length)
        phoneInput.setText(phone)
    }

    /**
     * Restores the last saved account: zoneCode is reloaded from the store and, only when the
     * number starts with the decoded prefix, the local part is written into the field, the
     * password cleared and the next-step button enabled to match. In every branch focus is taken
     * off the inputs.
     */
    private fun loadSavedAccount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        val account = AccountStore.getInstance().getLastAccount()
        if (account != null) {
            zoneCode = AccountStore.getInstance().getZoneCode()
            val message = StringDecoder.decode("GwAeDhoAVwJBBAALRg===") + account
            Logger2.errorAsync(LOG_TAG, message)
            if (account.number != null && account.number.startsWith(StringDecoder.decode("RA==="))) {
                if (account.number.contains(StringDecoder.decode("Qg==="))) {
                    // The separator is used as a regex; with limit 0 and trailing empty pieces
                    // dropped, parts[1] is the text between the first and second separator, so a
                    // stored prefix, 86, separator, 123 yields 123.
                    val parts = Regex(StringDecoder.decode("Qg===")).split(account.number, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                    phoneInput.setText(parts[1])
                } else {
                    setPhoneDisplay(stripCountryPrefix(account.number))
                }
                passwordInput.setText("")
                // Set directly because the phone watcher is not yet attached when this runs from
                // onCreate; the length here is not trimmed.
                phoneLength = phoneInput.text.toString().length
                if (phoneLength > 0) {
                    if (phoneFocused) {
                        clearPhoneButton.visibility = View.VISIBLE
                    }
                    nextStepButton.isEnabled = true
                } else {
                    clearPhoneButton.visibility = View.GONE
                    nextStepButton.isEnabled = false
                }
                if (phoneInput.isFocused) {
                    phoneInput.clearFocus()
                }
            } else if (passwordInput.isFocused) {
                passwordInput.clearFocus()
            }
        } else if (passwordInput.isFocused) {
            passwordInput.clearFocus()
        }
    }

    /**
     * Shows the lazily created dialog only if it is not already up, so repeated failures do not
     * stack dialogs.
     */
    fun showForgetPwdDialog() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        forgetPwdDialog = getForgetPwdDialog()
        if (!forgetPwdDialog!!.isShowing) {
            forgetPwdDialog!!.show()
        }
    }

    /**
     * Shows or hides the toolbar's login menu (the forgot-password action); ActivityTracker hides it
     * while a user is logged in.
     */
    fun setLoginVisible(visible: Boolean) {
        actionMenuView?.menu?.findItem(org.nown.ciefq.R.id.mihaa_menu_login)?.isVisible = visible
    }

    /**
     * Returns whether the session config is ready. When it is not, it shows an error toast,
     * installs a fresh resultCallback that only dismisses loading, and starts fetching the
     * account; the action that asked is not retried, so the user has to tap again.
     */
    fun isLoggedInOrPrompt(): Boolean {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        val ready = SessionManager.isConfigReady()
        if (!ready) {
            showToast(org.nown.ciefq.R.string.mihaa_error_10008)
            resultCallback = object : ResultCallback {
                override fun onResult(success: Boolean) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo
                    dismissLoading()
                }
            }
            cancelLoading()
            SessionManager.fetchCurrentAccount(this, false, null, resultCallback)
        }
        return ready
    }

    /**
     * Trims characters at or below a space from both ends by hand and returns prefix plus zone
     * plus separator plus the trimmed digits; the text "  123 " with zone 86 gives prefix, 86,
     * separator, 123.
     */
    fun getFullPhoneNumber(): String {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        val prefix = StringDecoder.decode("RA===")
        val zone = zoneCode
        val separator = StringDecoder.decode("Qg===")
        val sequence: CharSequence = phoneInput.text.toString()
        // start walks forward past leading blanks until one is found, which sets startIndex; end
        // then walks back past trailing blanks. For all-blank or empty text start passes end and
        // the slice is empty.
        var start = 0
        var end = sequence.length - 1
        var startIndex = -1
        while (start <= end) {
            val isBlankChar = (if (startIndex == -1) sequence[start] else sequence[end]) <= ' '
            if (startIndex == -1) {
                if (!isBlankChar) {
                    startIndex = start
                } else {
                    start++
                }
            } else {
                if (!isBlankChar) {
                    break
                }
                end--
            }
        }
        return prefix + zone + separator + sequence.subSequence(start, end + 1).toString()
    }

    /**
     * Only while no zone is chosen, the first country in the list is put into this activity's own
     * intent and fed to onActivityResult as if the picker had returned it.
     */
    override fun onCountriesLoaded(success: Boolean, list: ArrayList<CountryZone>?, type: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (countryHintText.visibility == View.VISIBLE && success && list != null && !list.isEmpty()) {
            val intent = intent
            intent.putExtra(ADTConversationListStickerViewPluginNetActivity.EXTRA_COUNTRY, list[0])
            onActivityResult(1, 2, intent)
        }
    }

    /**
     * Ignores results whose callback is not the current resultCallback, or that arrive while the
     * activity is not active. On success with several accounts the user picks one from a
     * non-cancelable bottom sheet; otherwise the first entry becomes current. Either way the
     * current callback is told the outcome.
     */
    override fun onResult(success: Boolean, configInfos: List<Account2>, callback: Any?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (resultCallback === callback && isActive) {
            dismissLoading()
            if (success) {
                if (configInfos.size > 1) {
                    val listDialog = BottomSheetListDialog.factory.createWithListener(
                        configInfos
                    ) { config: Account2? ->
                        RecognizedRecordHistoryCellDelegate.mihaaBoo
                        // The callback may have been replaced while the sheet was open, so the
                        // identity is checked again at selection time.
                        if (resultCallback !== callback) {
                            return@createWithListener
                        }
                        onSelectedConfig(config)
                        if (config != null) {
                            SessionManager.setCurrentAccount(config)
                        }
                        if (resultCallback != null) {
                            resultCallback!!.onResult(true)
                        }
                    }
                    listDialog.setCancelable(false)
                    if (isActive) {
                        listDialog.show(supportFragmentManager, StringDecoder.decode("ChwR="))
                    }
                } else {
                    if (resultCallback !== callback) {
                        return
                    }
                    SessionManager.setCurrentAccount(configInfos[0])
                    if (resultCallback != null) {
                        resultCallback!!.onResult(true)
                    }
                }
            } else {
                if (resultCallback !== callback) {
                    return
                }
                if (resultCallback != null) {
                    resultCallback!!.onResult(false)
                }
            }
        }
    }

    /**
     * Shows the exit confirmation instead of closing at once, unless it is already showing or the
     * activity is finishing.
     */
    override fun closeScreen() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (!exitDialog4!!.isShowing && !isFinishing) {
            exitDialog4!!.show()
        }
    }

    /**
     * Called from onDestroy so that a visible dialog is cancelled before its window is torn down.
     */
    fun dismissForgetPwdDialog() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        val dialog = forgetPwdDialog
        if (dialog != null && dialog.isShowing) {
            dialog.cancel()
        }
    }

    /**
     * Clears the action menu and, when show is true, refills it through onCreateOptionsMenu, which
     * inflates into actionMenuView's own menu.
     */
    fun refreshMenu(show: Boolean) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (actionMenuView != null) {
            actionMenuView!!.menu.clear()
            if (show && actionMenuView!!.menu != null) {
                onCreateOptionsMenu(actionMenuView!!.menu)
            }
        }
    }

    override fun onLinkReady() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
    }

    override fun onLinkLost() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
    }

    fun onSelectedConfig(config: Account2?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
    }

    /**
     * Three paths: request 99 forwards the web flow's phone, token and country-code extras to the
     * screen chosen by nextAction and finishes; request 1 with result 2 applies a chosen country;
     * any other result dismisses loading and goes to the CallbackManager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 99) {
            if (intent == null) {
                return
            }
            try {
                val nextIntent = Intent()
                nextIntent.putExtra(GetUgcStoreItemListReqActivity.EXTRA_PHONE, intent.getStringExtra(GetUgcStoreItemListReqActivity.EXTRA_PHONE))
                nextIntent.putExtra(GetUgcStoreItemListReqActivity.EXTRA_TOKEN, intent.getStringExtra(GetUgcStoreItemListReqActivity.EXTRA_TOKEN))
                nextIntent.putExtra(GetUgcStoreItemListReqActivity.EXTRA_COUNTRY_CODE, intent.getStringExtra(GetUgcStoreItemListReqActivity.EXTRA_COUNTRY_CODE))
                if (nextAction == 1) {
                    nextIntent.setClass(this, GetUgcStoreItemListReqActivity::class.java)
                }
                if (nextAction == 2) {
                    nextIntent.setClass(this, BLPreviewURLGeneratorActivity::class.java)
                }
                startActivity(nextIntent)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (requestCode == 1 && resultCode == 2) {
            val country = (if (intent != null) intent.getSerializableExtra(ADTConversationListStickerViewPluginNetActivity.EXTRA_COUNTRY) else null) as CountryZone?
            if (country != null) {
                if (country.code != 0) {
                    countryHintText.visibility = View.GONE
                    zoneCode = country.code
                    AccountStore.getInstance().setUserId(country.code)
                    countryCodeText.text = StringDecoder.decode("RA===") + country.code
                    // A zone change sends the form back to the next-step state, enabled only if
                    // the trimmed number is non-empty.
                    nextStepButton.isEnabled = !TextUtils.isEmpty(phoneInput.text.toString().trim { it <= ' ' })
                    nextStepButton.visibility = View.VISIBLE
                    clearPhoneButton.visibility = View.GONE
                    passwordLayout.visibility = View.GONE
                    registerText.visibility = View.GONE
                    loginButton.visibility = View.GONE
                }
                if (!TextUtils.isEmpty(country.name)) {
                    AccountStore.getInstance().saveZoneName(zoneCode, country.name)
                }
            }
        } else {
            dismissLoading()
            callbackManager!!.onActivityResult(requestCode, resultCode, intent)
        }
    }

    /**
     * Handles taps on the protocol text: approval mode opens PrivacyPolicyActivity in its default
     * mode, otherwise the privacy URL opens in the web screen with a formatted title, its flag
     * extra and FLAG_ACTIVITY_NEW_TASK.
     */
    override fun onClick(view: View?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (SnsCapaAlbumExport.isApprovalEnabled()) {
            PrivacyPolicyActivity.launch(this, PrivacyPolicyActivity.defaultMode)
        } else {
            val intent = Intent(this, LinkAttrArrayEntityActivity::class.java)
            intent.putExtra(CelloObserverRegisteringView.EXTRA_TITLE, UserBadgeUtils.formatSafe(ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_privacy_title), ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_app_name)))
            intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, ApiEndpoints.PRIVACY_URL)
            intent.putExtra(CelloObserverRegisteringView.EXTRA_FLAG, true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    /**
     * zoneCode is read from the store before initViews because updateZoneView uses it; a launch
     * intent with a phone and a zone above zero then overrides it and opens straight at the
     * password step, and otherwise the saved account is restored.
     */
    override fun onCreate(bundle: Bundle?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.onCreate(bundle)
        UserSession.setEnabled(false)
        setContentView(org.nown.ciefq.R.layout.mihaa_activity_login_phone)
        ActivityTracker.setOcocrActivity(this)
        ToolbarHelper.setBackAndTitle(toolbar, this, "", resources.getDrawable(org.nown.ciefq.R.drawable.mihaa_black_icon_more_70), backListener, 0)
        ToolbarHelper.setActionBarColor(this, 0)
        zoneCode = AccountStore.getInstance().getZoneCode()
        initViews()
        val phoneExtra = intent.getStringExtra(PHONE_EXTRA_KEY)
        val zoneExtra = intent.getIntExtra(ZONE_EXTRA_KEY, 0)
        var map: HashMap<String, Any>? = null
        if (phoneExtra != null && zoneExtra > 0) {
            countryHintText.visibility = View.GONE
            zoneCode = zoneExtra
            AccountStore.getInstance().setUserId(zoneCode)
            countryCodeText.text = StringDecoder.decode("RA===") + zoneCode
            phoneInput.setText(phoneExtra)
            // Set by hand because the watchers are attached only later in bindListeners.
            phoneLength = phoneInput.length()
            nextStepButton.visibility = View.GONE
            passwordLayout.visibility = View.VISIBLE
            registerText.visibility = View.GONE
            loginButton.visibility = View.VISIBLE
            // These params are passed to fetchCurrentAccount below and stay null when no phone
            // extra was given.
            map = SessionManager.buildParams(getFullPhoneNumber(), 1, "")
        } else {
            loadSavedAccount()
        }
        bindListeners()
        // Created here and used only by the last branch of onActivityResult.
        callbackManager = CallbackManager.Factory.create()
        CountryRepository.getInstance().addListener(this)
        // Countries are requested at once only if no zone is set and the config is ready;
        // otherwise the resultCallback below requests them after the account fetch completes.
        if (countryHintText.visibility == View.VISIBLE && SessionManager.isConfigReady()) {
            CountryRepository.getInstance().requestCountries(17)
        }
        // Assigned before fetchCurrentAccount so that onResult's identity check matches this
        // callback.
        resultCallback = object : ResultCallback {
            override fun onResult(success: Boolean) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo
                dismissLoading()
                if (countryHintText.visibility == View.VISIBLE) {
                    CountryRepository.getInstance().requestCountries(17)
                }
            }
        }
        if (!SessionManager.isConfigReady()) {
            cancelLoading()
            SessionManager.fetchCurrentAccount(this, false, map, resultCallback)
        }
        observeLoginEvents()
    }

    /**
     * Inflates into actionMenuView's menu rather than the menu passed in, and in approval mode
     * adds nothing; the forgot-password action sets nextAction 2 and builds the same URL as the
     * dialog's positive button.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (!SnsCapaAlbumExport.isApprovalEnabled()) {
            menuInflater.inflate(org.nown.ciefq.R.menu.mihaa_menu_login, actionMenuView!!.menu)
            val actionView = actionMenuView!!.menu.findItem(org.nown.ciefq.R.id.mihaa_menu_login).actionView
            actionView!!.findViewById<TextView>(org.nown.ciefq.R.id.mihaa_tv_forgot_password)!!.text = ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_forget_pwd)
            actionView.findViewById<TextView>(org.nown.ciefq.R.id.mihaa_tv_forgot_password)!!.setTextColor(ResourceUtils.getColor(this, org.nown.ciefq.R.color.mihaa_on_primary_container))
            actionView.setOnClickListener {
                RecognizedRecordHistoryCellDelegate.mihaaBoo
                if (isLoggedInOrPrompt()) {
                    Analytics.Builder(StringDecoder.decode("DgIXcR4HGABLLwYCDx8wEQtHDQQ==")).put(StringDecoder.decode("HxoIQAsjGAlHDTYAEBQBBg==="), StringDecoder.decode("is3/xsDfksGohMnk=")).build().send()
                    nextAction = 2
                    val intent = Intent(this, LinkAttrArrayEntityActivity::class.java)
                    val urlKey = CelloObserverRegisteringView.EXTRA_URL
                    val baseUrl = ApiEndpoints.WEB_HOST
                    val typeParam = StringDecoder.decode("SQYeXgtSRQ===")
                    val zoneParam = StringDecoder.decode("SREIWwAbBRcTSA===")
                    val zone = zoneCode
                    val phoneParam = StringDecoder.decode("SR8ITAcDElM==")
                    intent.putExtra(urlKey, "$baseUrl$typeParam$zoneParam$zone$phoneParam${phoneInput.text}")
                    startActivityForResult(intent, 99)
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        dismissForgetPwdDialog()
        CountryRepository.getInstance().removeListener(this)
        super.onDestroy()
    }

    /**
     * handleForcedLogout runs only on the first resume, so coming back from other screens does not
     * repeat the logout notice.
     */
    override fun onResume() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.onResume()
        if (firstResume) {
            handleForcedLogout()
        }
        firstResume = false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        // A touch that no child consumes hides the keyboard.
        val system = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (currentFocus != null) {
            system.hideSoftInputFromWindow(currentFocus!!.applicationWindowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        return super.onTouchEvent(event)
    }

    /**
     * Like onCountriesLoaded, it applies the first country while no zone is set, but on failure or
     * an empty list it asks the repository to retry.
     */
    override fun onCountriesUpdated(success: Boolean, list: ArrayList<CountryZone>?, type: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (countryHintText.visibility == View.VISIBLE) {
            if (success && list != null && !list.isEmpty()) {
                val intent = intent
                intent.putExtra(ADTConversationListStickerViewPluginNetActivity.EXTRA_COUNTRY, list[0])
                onActivityResult(1, 2, intent)
            } else {
                CountryRepository.getInstance().retryRequestCountries(17)
            }
        }
    }

    /**
     * Fed to SessionManager.fetchCurrentAccount; onResult calls it with the outcome of choosing
     * the current account.
     */
    interface ResultCallback {
        fun onResult(success: Boolean)
    }

    /**
     * The keys are decoded once when the class is initialized; PHONE_EXTRA_KEY and ZONE_EXTRA_KEY
     * are the extras onCreate reads to open straight at the password step.
     */
    companion object {
        @JvmField
        val PHONE_EXTRA_KEY = StringDecoder.decode("HxoIQAswGRtD=")
        @JvmField
        val ZONE_EXTRA_KEY = StringDecoder.decode("HxoIQAswFAFKBg===")
        val LOG_TAG = StringDecoder.decode("LhEEQRsBAyJBBAALJxIbGxFHGhY==")
        val LOGOUT_TYPE_KEY = StringDecoder.decode("CgoTXA8wBBpPFxw==")
        val LOGOUT_MESSAGE_KEY = StringDecoder.decode("CgoTXA8wBQtPEAYL=")

        // The steps that the login callbacks and click listeners of this screen hand back to it.
        fun getCountryCodeText(activity: OCOCRPointActivity): TextView? = activity.countryCodeText

        fun triggerLogin(activity: OCOCRPointActivity) = activity.requestLogin()

        fun doLoginWithPassword(activity: OCOCRPointActivity) = activity.loginWithPassword()

        fun triggerNavigation(activity: OCOCRPointActivity) = activity.navigateAfterLogin()

        fun handleLoginError(activity: OCOCRPointActivity, code: Int, message: String) =
            activity.onLoginFailure(code, message)
    }
}
