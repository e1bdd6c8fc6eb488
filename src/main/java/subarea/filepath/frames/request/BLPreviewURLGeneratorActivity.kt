/*
 * Lets a user set a new password for a phone account and then logs in with it. onCreate reads the
 * phone, region and token extras, wires the views, builds the not-registered dialog and starts
 * collecting login events. A tap on finish sends a reset request while mode is 0. When that
 * request succeeds, or a registration offered after a 409 succeeds, mode becomes 1 and sendSmsCode
 * starts the login. The login outcome comes back through the SessionManager2 event flow, which
 * LoginStateCollector hands to handleLoginState, which either opens the next screen or shows an
 * error code. phoneNumber, token, region, password and mode are shared by all of these steps.
 */
package subarea.filepath.frames.request

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.launch
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.axis.dete.perf.TimonDelegateActivity
import subarea.filepath.axis.dete.talent.EmotionAttachmentActivity
import subarea.filepath.axis.dete.talent.FTSTropMemIndexSearchFilterActivity
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity
import unnamed.NetworkUtils
import unnamed.ActivityRouter
import unnamed.ApiParams
import unnamed.ApiResponse2
import unnamed.LoginStateHolder
import unnamed.ConcatHelper
import androidx.lifecycle.lifecycleScope
import unnamed.CustomDialog
import unnamed.DeviceInfo
import unnamed.DialogCallback
import unnamed.FetchResult
import unnamed.HttpClient
import unnamed.ItemPainter
import unnamed.RequestCallback
import unnamed.ResourceStrings
import unnamed.SessionManager2
import unnamed.SessionManager3
import unnamed.TextProcessor
import unnamed.StringDecoder
import kotlinx.coroutines.flow.FlowCollector
import unnamed.TextLengthUtils
import unnamed.ToastUtil2
import unnamed.ToolbarHelper
import unnamed.UserBadgeUtils
import unnamed.UserSession

/**
 * 重置登录密码
 * */
class BLPreviewURLGeneratorActivity : NewDiscoveryViewControllerActivity(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private lateinit var phoneView: TextView
    /**
     * Filled from the launch extras or from onActivityResult; it may stay null, and sendSmsCode
     * returns early while it is blank.
     */
    private var phoneNumber: String? = null
    private lateinit var passwordInput: EditText
    private lateinit var deleteButton: ImageView
    private lateinit var finishButton: Button
    private var region: String? = null
    /**
     * Every request joins it with the phone number to form the account value: token, then a
     * decoded separator, then phoneNumber.
     */
    private var token: String? = null
    private lateinit var hintView: TextView
    /**
     * Holds the processed password, not the raw field text; resetPassword and submitRegistration
     * assign it, and sendSmsCode reuses it.
     */
    private var password = ""
    private var mode = 0 //0 --- 重置密码  1 --- 登录
    /**
     * Built once in showNotRegisteredDialog during onCreate, so it is initialised before any reset
     * request can return a 409.
     */
    private lateinit var notRegisteredDialog: CustomDialog

    /**
     * The positive button shows a loading dialog that cannot be cancelled by back or by an outside
     * touch, then registers the account; the negative button only cancels.
     */
    private fun showNotRegisteredDialog() {
        notRegisteredDialog = CustomDialog(this).apply {
            setGravity(Gravity.CENTER)
            setMessage(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_your_phone_not_register))
            setNegativeButton(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_cancel) , CancelDialogListener())
            setPositiveButton(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_go_register)) { _, _ ->
                showLoading(org.nown.ciefq.R.string.mihaa_in_register)
                loadingDialog?.apply {
                    setCanceledOnTouchOutside(false)
                    setCancelable(false)
                }
                submitRegistration()
            }
        }
    }

    /**
     * Passes 1, the joined account string and the stored password to launchLoginVerify. The result
     * is not returned here; it arrives later through the flow collected in observeLoginEvents.
     */
    private fun sendSmsCode() {
        if (UserBadgeUtils.isBlank(phoneNumber)) return
        showLoading(org.nown.ciefq.R.string.mihaa_wait_a_moment)
        SessionManager3.launchLoginVerify(1, ConcatHelper.concat(token, StringDecoder.decode("Qg==="), phoneNumber), password)
    }

    /**
     * emit is a suspend function, so it can call the suspend handleLoginState directly for each
     * value the flow produces.
     */
    private inner class LoginStateCollector : FlowCollector<FetchResult> {
        override suspend fun emit(value: FetchResult) {
            handleLoginState(value)
        }
    }

    private fun showErrorCode(code: Int) {
        dismissDialog()
        ToastUtil2.showCodeToast(this, code)
    }

    /**
     * The next screen depends on SessionManager3.hasActiveSession(). finish() then removes this
     * screen from the back stack.
     */
    private fun openNextScreen() {
        dismissDialog()
        val nextScreen =
            if (SessionManager3.hasActiveSession()) Intent(this, EmotionAttachmentActivity::class.java)
            else Intent(this, TimonDelegateActivity::class.java)
        ActivityRouter.startActivitySafely(this, nextScreen)
        finish()
    }

    /**
     * The collection runs in lifecycleScope, so it is cancelled when the activity is destroyed; it
     * is started once, from onCreate.
     */
    private fun observeLoginEvents() {
        lifecycleScope.launch {
            SessionManager2.getInstance().loginEvents().collect(LoginStateCollector())
        }
    }

    /**
     * The dialog is dismissed for every state; a FetchResult that is neither success nor failure
     * does nothing more.
     */
    private suspend fun handleLoginState(state: FetchResult) {
        dismissDialog()
        when (state) {
            is FetchResult.SuccessResult -> openNextScreen()
            is FetchResult.FailedResult -> showErrorCode(state.reason)
            else -> {}
        }
    }

    /**
     * Builds the registration request. Each ConcatHelper.putValueAndNextKey call gets params, a
     * value and a key, and its return value is used as the key for the following entry.
     */
    private fun submitRegistration() {
        val params: MutableMap<String, Any?> = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWC9eCkcXAxYGARNLHDACHUsRNgcfLhwfFHEFBgM=="))
        // 1 when LoginStateHolder.loaded is true, otherwise 0.
        val verificationStatus = if (LoginStateHolder.loaded) 1 else 0
        val statusKey = StringDecoder.decode("Ch8SQg8bGBw==")
        val accountKey = ConcatHelper.putValueAndNextKey(verificationStatus, params, statusKey, "BgE3XAEXDg===")

        // Network class as a number: 2 for Wi-Fi, 1 for mobile, 0 for neither, so a device on
        // Wi-Fi sends 2.
        val accountStatus =
            if (NetworkUtils.isWifi(SnsCapaAlbumExport.instance)) 2
            else if (NetworkUtils.isMobile(SnsCapaAlbumExport.instance)) 1
            else 0
        params[ConcatHelper.putValueAndNextKey(accountStatus, params, accountKey, "Ah0FRwIK=")] =
            token + StringDecoder.decode("Qg===") + phoneNumber

        // If processing throws, the exception is only printed and password keeps its previous
        // value, which is the empty string on first use.
        try {
            password = TextProcessor.process(passwordInput.text.toString().trim { it <= ' ' }, StringDecoder.decode("PDomA18=="))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        params[StringDecoder.decode("HxMUXRkL=")] = password
        params[StringDecoder.decode("DhEESx0cKBpBCAwL=")] = region
        params[StringDecoder.decode("CxcRRw0KPgo==")] = DeviceInfo.getDeviceId(this)
        HttpClient.request(params, object : RequestCallback<ApiResponse2<Any?>> {
            override fun onError(
                errorCode: Int,
                message: String,
                type: Int,
                obj: Any?
            ) {
                // The isActive guard skips all UI work when the reply arrives after the screen has
                // closed.
                if (!isActive()) return
                dismissDialog()
                ToastUtil2.showToast(
                    applicationContext,
                    ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_register_failed) + StringDecoder.decode("RwACXRsDA1Q==") + message + StringDecoder.decode("Rg===")
                )
            }

            override fun onSuccess(code: Int, response: ApiResponse2<Any?>, type: Int, obj: Any?) {
                if (!isActive()) return
                dismissDialog()
                // Once the account is registered, the screen switches to login mode and logs in at
                // once with the same password.
                mode = 1
                sendSmsCode()
            }
        })
    }

    /**
     * Any returned Intent, whatever the request or result code, replaces the shown phone,
     * phoneNumber, token and region.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            phoneView.text = data.getStringExtra(FTSTropMemIndexSearchFilterActivity.EXTRA_PHONE)
            phoneNumber = data.getStringExtra(FTSTropMemIndexSearchFilterActivity.EXTRA_PHONE)
            token = data.getStringExtra(FTSTropMemIndexSearchFilterActivity.EXTRA_USER_ID)
            region = data.getStringExtra(FTSTropMemIndexSearchFilterActivity.EXTRA_REGION_CODE)
        }
    }

    /**
     * Sends the reset request with the account string, the processed password and the region. The
     * loading dialog is already showing, because onClick opened it.
     */
    private fun resetPassword() {
        try {
            password = TextProcessor.process(passwordInput.text.toString().trim { it <= ' ' }, StringDecoder.decode("PDomA18=="))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val params: MutableMap<String, Any?> = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWC9eCkcQFhUOBgJxHg4EHVkHNgcfLhwfFHEFBgM=="))
        params[StringDecoder.decode("Ah0FRwIK=")] = token + StringDecoder.decode("Qg===") + phoneNumber
        params[StringDecoder.decode("HxMUXRkL=")] = password
        params[StringDecoder.decode("DhEESx0cKBpBCAwL=")] = region
        HttpClient.request(params, object : RequestCallback<ApiResponse2<Any?>> {
            override fun onError(code: Int, message: String, type: Int, obj: Any?) {
                if (!isActive()) return
                dismissDialog()
                // A 409 reply opens the prompt that offers registration; any other error code
                // shows a generic failure toast.
                if (code == 409) {
                    notRegisteredDialog.show()
                } else {
                    ToastUtil2.showResToast(this@BLPreviewURLGeneratorActivity, org.nown.ciefq.R.string.mihaa_reset_password_fail)
                }
            }

            override fun onSuccess(code: Int, response: ApiResponse2<Any?>, type: Int, obj: Any?) {
                if (!isActive()) return
                dismissDialog()
                ToastUtil2.showResToast(this@BLPreviewURLGeneratorActivity, org.nown.ciefq.R.string.mihaa_reset_password_success)
                // After a successful reset the screen switches to login mode, so a later finish
                // tap skips the reset and only logs in.
                mode = 1
                sendSmsCode()
            }
        })
    }

    private class CancelDialogListener : ItemPainter {
        override fun paint(dialog: DialogCallback, i: Int) {
            dialog.cancel()
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val pos = passwordInput.selectionEnd
        if (isChecked) {
            // Setting inputType moves the cursor, so the end of the selection is saved first and
            // restored below. 0x81 is the text class with the password variation, which masks the
            // input; 0x91 is the text class with the visible-password variation.
            passwordInput.inputType = 0x91
        } else {
            passwordInput.inputType = 0x81
        }
        passwordInput.setSelection(pos)
    }

    /**
     * Same destination choice as the toolbar home button: OCOCRPointActivity when
     * SnsCapaAlbumExport.isApprovalEnabled is true, otherwise LiveFollowOperatorActivity.
     */
    public override fun closeScreen() {
        val nextScreen =
            if (SnsCapaAlbumExport.isApprovalEnabled) Intent(this, OCOCRPointActivity::class.java)
            else Intent(this, LiveFollowOperatorActivity::class.java)
        ActivityRouter.startActivitySafely(this, nextScreen)
        finish()
    }

    /**
     * The delete button clears the field. The finish button does anything only while NetworkUtils
     * reports a connected network; otherwise it shows a no-network toast.
     */
    override fun onClick(v: View) {
        when (v.id) {
            org.nown.ciefq.R.id.mihaa_activity_register2_edit_del -> passwordInput.setText("")
            org.nown.ciefq.R.id.mihaa_activity_register2_finish -> if (NetworkUtils.getNetworkState()?.connected == true) {
                var value: String = passwordInput.getText().toString()
                // Characters up to and including space are trimmed from both ends before counting,
                // so "  abc12 " is checked as "abc12".
                value = value.trim { it <= ' ' }
                val pwdLen: Int = TextLengthUtils.countChars(value)
                // Any value that TextLengthUtils.countChars counts as shorter than 6 is rejected
                // with a toast before any request is sent.
                if (pwdLen < 6) {
                    ToastUtil2.showToast(applicationContext, ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_pw_not_enough))
                    return
                }
                if (mode == 0) {
                    showLoading(org.nown.ciefq.R.string.mihaa_in_set_pw)
                    loadingDialog?.apply {
                        setCanceledOnTouchOutside(false)
                        setCancelable(false)
                    }
                    resetPassword()
                } else if (mode == 1) {
                    sendSmsCode()
                }
            } else {
                ToastUtil2.showResToast(this, org.nown.ciefq.R.string.mihaa_no_network)
            }
        }
    }

    /**
     * Sets up the screen. The dialog has to be built and the event collection started here, before
     * any click can lead to a request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(org.nown.ciefq.R.layout.mihaa_activity_reset_login_password)
        ToolbarHelper.setBackButtonRes(toolbar, this, org.nown.ciefq.R.string.mihaa_reset_pw, backListener)

        // Each extra may be missing, leaving the field null until onActivityResult supplies a
        // value.
        phoneNumber = intent.getStringExtra(PHONE_EXTRA)
        region = intent.getStringExtra(REGION_EXTRA)
        token = intent.getStringExtra(TOKEN_EXTRA)
        phoneView = findViewById<View>(org.nown.ciefq.R.id.mihaa_activity_register2_phonenum) as TextView
        phoneView.setText(phoneNumber)
        passwordInput = findViewById<View>(org.nown.ciefq.R.id.mihaa_activity_register2_et) as EditText
        deleteButton = findViewById<View>(org.nown.ciefq.R.id.mihaa_activity_register2_edit_del) as ImageView
        (findViewById<View>(org.nown.ciefq.R.id.mihaa_activity_register2_see) as CheckBox).setOnCheckedChangeListener(this)
        finishButton = findViewById<View>(org.nown.ciefq.R.id.mihaa_activity_register2_finish) as Button
        finishButton.setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_reset_pw))
        hintView = findViewById<View>(org.nown.ciefq.R.id.mihaa_activity_register2_et_hint) as TextView
        hintView.setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_set_password2))
        (findViewById<View>(org.nown.ciefq.R.id.mihaa_tv_check_phone) as TextView).setText(
            ResourceStrings.getString(
                org.nown.ciefq.R.string.mihaa_check_phone
            )
        )
        deleteButton.setOnClickListener(this)
        finishButton.setOnClickListener(this)
        // The button stays disabled until the text watcher sees a non-empty field.
        finishButton.setEnabled(false)
        passwordInput.addTextChangedListener(object : TextWatcher {
            public override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            public override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Cleans the field after each edit. It strips matches of a decoded pattern and any
            // line breaks, then deletes every character below space or above U+007F.
            public override fun afterTextChanged(s: Editable) {
                val pos: Int
                if (s.toString().contains(StringDecoder.decode("Tw===")) || s.toString().contains("\n") || s.toString()
                        .contains("\r")
                ) {
                    // pos is the full length, so the whole content is replaced by the cleaned
                    // string. Editing the Editable here fires the watcher again, and that second
                    // pass finds nothing left to strip.
                    pos = s.length
                    var editable = s.toString()
                    editable = Regex(StringDecoder.decode("Tw===")).replace(editable, "")
                    editable = Regex("[\\n\\r]").replace(editable, "")
                    s.replace(0, pos, editable)
                }
                var i = 0
                // After a deletion, i is decremented so the character that shifted into the slot
                // is checked next. For "abéc", é at index 2 is removed, and index 2 is checked
                // again, now holding 'c'.
                while (i < s.length) {
                    if (s[i] < ' ' || s[i] > '\u007f') {
                        s.delete(i, i + 1)
                        i--
                    }
                    i++
                }
                val afterPwd = s.toString()
                // An empty field disables finish and shows the hint; any remaining text does the
                // opposite.
                if (afterPwd != "") {
                    finishButton.setEnabled(true)
                    hintView.setVisibility(View.GONE)
                } else {
                    finishButton.setEnabled(false)
                    hintView.setVisibility(View.VISIBLE)
                }
            }
        })
        showNotRegisteredDialog()

        UserSession.enabled = false

        observeLoginEvents()
    }

    /**
     * Only the home item is handled here, and it goes to the same destination as closeScreen.
     * Returning true marks the item as consumed; every other item goes to the superclass.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != android.R.id.home) return super.onOptionsItemSelected(item)
        val nextScreen =
            if (SnsCapaAlbumExport.isApprovalEnabled) Intent(this, OCOCRPointActivity::class.java)
            else Intent(this, LiveFollowOperatorActivity::class.java)
        ActivityRouter.startActivitySafely(this, nextScreen)
        finish()
        return true
    }

    companion object {
        @JvmField
        val PHONE_EXTRA: String = StringDecoder.decode("HxoIQAswGRtD=")
        @JvmField
        val REGION_EXTRA: String = StringDecoder.decode("Gx0MSwA==")
        @JvmField
        val TOKEN_EXTRA: String = StringDecoder.decode("DB0DSw===")
    }
}
