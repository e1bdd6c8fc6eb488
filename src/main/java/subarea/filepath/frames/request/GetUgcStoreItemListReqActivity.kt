/*
 * Registration step where the user sets a password for a phone number, country code and token that
 * arrive as intent extras. A tap on finish checks the network and a minimum length of 6, then
 * requestRegister encrypts the trimmed password and calls HttpClient.register. On success
 * pendingState becomes 1 and submitRegister starts a login verification, whose result arrives
 * through the flow collected in observeLoginEvents and leads to navigateToNext or an error toast.
 * Three CountdownDialogs handle leaving, rechecking the number after a 403 and logging in after a
 * 401. They are built at the end of onCreate and used with !!, so nothing may show them before
 * createDialogs has run.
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
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.axis.dete.perf.TimonDelegateActivity
import subarea.filepath.axis.dete.talent.EmotionAttachmentActivity
import subarea.filepath.axis.dete.talent.FTSTropMemIndexSearchFilterActivity
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity
import subarea.filepath.axis.dete.talent.LiveSaaSMultiLinkerAudienceRouterActivity
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView
import unnamed.ActivityRouter
import unnamed.ApiParams
import unnamed.ApiResponse2
import unnamed.AppConfig
import unnamed.LoginStateHolder
import unnamed.ConcatHelper
import unnamed.CountdownDialog
import unnamed.DeviceInfo
import unnamed.DialogCallback
import unnamed.FetchResult
import unnamed.HttpClient
import unnamed.ItemPainter
import unnamed.NetworkUtils
import unnamed.TextProcessor
import unnamed.RequestCallback
import unnamed.ResourceStrings
import unnamed.SessionManager2
import unnamed.SessionManager3
import unnamed.StringDecoder
import unnamed.TextLengthUtils
import unnamed.ToastUtil2
import unnamed.ToolbarHelper
import unnamed.UserBadgeUtils

class GetUgcStoreItemListReqActivity : LiveSaaSMultiLinkerAudienceRouterActivity(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    /**
     * Shows the phone number; the recheck dialog reads its text, not phoneNumber, when it builds
     * its URL.
     */
    private var phoneNumberView: TextView? = null
    private var passwordEdit: EditText? = null
    private var clearButton: ImageView? = null
    private var finishButton: Button? = null
    private var hintView: TextView? = null
    /**
     * The three dialogs stay null until createDialogs runs, and every use of them goes through !!,
     * so an earlier call throws.
     */
    private var giveUpDialog: CountdownDialog? = null
    private var recheckDialog: CountdownDialog? = null
    private var loginDialog: CountdownDialog? = null
    /**
     * phoneNumber, token and countryCode come from the intent in onCreate, and any result with
     * data in onActivityResult overwrites them.
     */
    private var phoneNumber: String? = null
    private var token: String? = null
    private var countryCode: String? = null
    /**
     * Holds the encrypted password, not the typed text; requestRegister sets it and submitRegister
     * reuses it on every later retry.
     */
    private var trimmedPassword = ""
    /**
     * 0 means server registration has not succeeded yet; 1 means it has, so finish only retries
     * the login verification. The shown code never sets it back to 0.
     */
    private var pendingState = 0

    /**
     * The button lambdas read the activity fields when they are clicked, not when they are built,
     * so values changed later in onActivityResult are used.
     */
    private fun createDialogs() {
        giveUpDialog = CountdownDialog(this).apply {
            setGravity(Gravity.CENTER)
            setMessage(ResourceStrings.getString(R.string.mihaa_give_up_txt))
            setLeftButton(ResourceStrings.getString(R.string.mihaa_give_up), ItemPainter { dialog, which ->
                val fallback = Intent(this@GetUgcStoreItemListReqActivity, LiveFollowOperatorActivity::class.java)
                // Either branch finishes this screen, so the user cannot come back to a
                // half-finished registration with the back key.
                val mainIntent = if (SnsCapaAlbumExport.isApprovalEnabled()) {
                    Intent(this@GetUgcStoreItemListReqActivity, OCOCRPointActivity::class.java)
                } else {
                    fallback
                }
                ActivityRouter.startActivitySafely(this@GetUgcStoreItemListReqActivity, mainIntent)
                finish()
            })
            setRightButton(ResourceStrings.getString(R.string.mihaa_keep_on), KeepOnClickListener())
        }
        recheckDialog = CountdownDialog(this).apply {
            setGravity(Gravity.CENTER)
            setMessage(ResourceStrings.getString(R.string.mihaa_recheck_txt))
            setLeftButton(ResourceStrings.getString(R.string.mihaa_cancel), CancelClickListener())
            setRightButton(ResourceStrings.getString(R.string.mihaa_recheck), ItemPainter { dialog, which ->
                val intent = Intent(this@GetUgcStoreItemListReqActivity, LinkAttrArrayEntityActivity::class.java)
                // The URL joins packageUrl, two decoded segments, countryCode, another decoded
                // segment and the number currently shown in phoneNumberView.
                intent.putExtra(CelloObserverRegisteringView.EXTRA_URL,
                    AppConfig.packageUrl + StringDecoder.decode("SQYeXgtSRg===") + StringDecoder.decode("SREIWwAbBRcTSA===") + countryCode +
                            StringDecoder.decode("SR8ITAcDElM==") + phoneNumberView!!.text)
                // onActivityResult never checks request code 99, so any returning result that
                // carries data replaces the number, code and token.
                startActivityForResult(intent, 99)
            })
        }
        loginDialog = CountdownDialog(this).apply {
            setGravity(Gravity.CENTER)
            setMessage(ResourceStrings.getString(R.string.mihaa_login2_txt))
            setLeftButton(ResourceStrings.getString(R.string.mihaa_cancel), LoginCancelClickListener())
            setRightButton(ResourceStrings.getString(R.string.mihaa_login), ItemPainter { dialog, which ->
                val loginIntent = Intent(this@GetUgcStoreItemListReqActivity, OCOCRPointActivity::class.java)
                loginIntent.putExtra(OCOCRPointActivity.PHONE_EXTRA_KEY, phoneNumber)
                // Throws if no country code extra was supplied.
                val rawCode = countryCode!!
                // Removes every match of a decoded marker before toInt; if anything but an integer
                // is left, toInt throws NumberFormatException inside the click handler.
                val code = if (rawCode.contains(StringDecoder.decode("RA==="))) {
                    rawCode.replace(StringDecoder.decode("RA==="), "")
                } else {
                    rawCode
                }
                loginIntent.putExtra(OCOCRPointActivity.ZONE_EXTRA_KEY, code.toInt())
                ActivityRouter.startActivitySafely(this@GetUgcStoreItemListReqActivity, loginIntent)
                finish()
            })
        }
    }

    /**
     * Returns without a loading dialog when the phone number is empty. The outcome is not returned
     * here but arrives later through loginEvents in observeLoginEvents.
     */
    private fun submitRegister() {
        if (UserBadgeUtils.isEmpty(phoneNumber)) return
        showLoading(R.string.mihaa_wait_a_moment)
        SessionManager3.launchLoginVerify(
            1,
            ConcatHelper.concat(countryCode, StringDecoder.decode("Qg==="), phoneNumber),
            trimmedPassword
        )
    }

    private fun observeLoginEvents() {
        lifecycleScope.launch {
            // Collection is tied to lifecycleScope and stops when the activity is destroyed;
            // collectLatest drops the handling of an older event when a newer one arrives.
            SessionManager2.getInstance().loginEvents().collectLatest { result ->
                dismissLoading()
                when (result) {
                    is FetchResult.SuccessResult -> {
                        navigateToNext()
                    }

                    is FetchResult.FailedResult -> {
                        // The reason code goes to ToastUtil2.showError; a failure leaves
                        // pendingState at 1, so the next tap on finish only retries verification.
                        showErrorCode(result.getReason())
                    }
                }
            }
        }
    }

    /**
     * Closes the loading dialog again so that a caller which left one open still ends without a
     * spinner.
     */
    private fun showErrorCode(code: Int) {
        dismissLoading()
        ToastUtil2.showError(this, code)
    }

    /**
     * The next screen depends on whether SessionManager3 reports an active session; finish removes
     * this screen from the back stack.
     */
    private fun navigateToNext() {
        dismissLoading()
        ActivityRouter.startActivitySafely(
            this,
            if (SessionManager3.hasActiveSession()) {
                Intent(this, EmotionAttachmentActivity::class.java)
            } else {
                Intent(this, TimonDelegateActivity::class.java)
            }
        )
        finish()
    }

    private fun requestRegister() {
        val data = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWC9eCkcXAxYGARNLHDACHUsRNgcfLhwfFHEFBgM=="))
        val flagKey = StringDecoder.decode("Ch8SQg8bGBw==")
        // The flag is 1 when LoginStateHolder.loaded is true, otherwise 0, and the key this call
        // returns is the key used by the next put.
        val networkKey = ConcatHelper.putAndNextKey(if (LoginStateHolder.loaded) 1 else 0, data, flagKey, "BgE3XAEXDg===")
        // Wi-Fi is checked first, so it gives 2 even if the mobile check would also pass; a device
        // with neither gives 0.
        val networkType = when {
            NetworkUtils.isWifi(SnsCapaAlbumExport.getInstance()) -> 2
            NetworkUtils.isMobile(SnsCapaAlbumExport.getInstance()) -> 1
            else -> 0
        }
        // The country code and number are joined with the same decoded separator that
        // submitRegister uses.
        data.put(
            ConcatHelper.putAndNextKey(networkType, data, networkKey, "Ah0FRwIK="),
            countryCode + StringDecoder.decode("Qg===") + phoneNumber
        )
        // The password is trimmed before encryption, matching the trimmed length check in onClick.
        try {
            // If encryption throws, the loading dialog is closed and nothing is sent.
            trimmedPassword = TextProcessor.process(passwordEdit!!.text.toString().trim(), StringDecoder.decode("PDomA18=="))
        } catch (e: Exception) {
            e.printStackTrace()
            dismissLoading()
            return
        }
        // The request is sent with the encrypted password, the token, the device model and the
        // label from UserBadgeUtils.getLabel(true).
        data.put(StringDecoder.decode("HxMUXRkL="), trimmedPassword)
        data.put(StringDecoder.decode("DhEESx0cKBpBCAwL="), token)
        data.put(StringDecoder.decode("CxcRRw0KPgo=="), DeviceInfo.getDeviceModel(this))
        data.put(StringDecoder.decode("HBsKbQ8dEy1BBww=="), UserBadgeUtils.getLabel(true))
        HttpClient.register(data, object : RequestCallback<ApiResponse2<Any?>> {
            override fun onFailure(code: Int, msg: String, requestedVersion: Int, data: Any?) {
                // Both callbacks return early when the activity is no longer active, so they never
                // touch dialogs of a finished screen.
                if (!this@GetUgcStoreItemListReqActivity.isActive()) return
                dismissLoading()
                when (code) {
                    // 403 offers to recheck the number and 401 offers to log in; any other code
                    // shows a toast, so code 500 with message "busy" shows "500:busy".
                    403 -> recheckDialog!!.show()
                    401 -> loginDialog!!.show()
                    else -> ToastUtil2.showText(applicationContext, "$code:$msg")
                }
            }

            override fun onSuccess(code: Int, response: ApiResponse2<Any?>, requestedVersion: Int, data: Any?) {
                if (!this@GetUgcStoreItemListReqActivity.isActive()) return
                dismissLoading()
                // Set before submitRegister so that if verification fails, a new tap skips
                // registration and only verifies again.
                pendingState = 1
                submitRegister()
            }
        })
    }

    /**
     * Closing the screen asks for confirmation through giveUpDialog instead of leaving at once.
     */
    override fun closeScreen() {
        giveUpDialog!!.show()
    }

    override fun onLinkReady() {}

    override fun onLinkLost() {}

    /**
     * A result without data changes nothing; with data, the view and phoneNumber both take the
     * same phone extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            phoneNumberView!!.text = data.getStringExtra(FTSTropMemIndexSearchFilterActivity.EXTRA_PHONE)
            phoneNumber = data.getStringExtra(FTSTropMemIndexSearchFilterActivity.EXTRA_PHONE)
            countryCode = data.getStringExtra(FTSTropMemIndexSearchFilterActivity.EXTRA_REGION_CODE)
            token = data.getStringExtra(FTSTropMemIndexSearchFilterActivity.EXTRA_USER_ID)
        }
    }

    // Toggles between visible and hidden password input
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Changing inputType moves the cursor, so the selection end is saved here and restored
        // after the switch.
        val offset = passwordEdit!!.selectionEnd
        if (isChecked) {
            // 145 is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, and 129 is
            // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD.
            passwordEdit!!.inputType = 145
        } else {
            passwordEdit!!.inputType = 129
        }
        passwordEdit!!.setSelection(offset)
    }

    /**
     * Network state is read twice and must be non-null and connected before any length check or
     * request.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mihaa_activity_register2_finish -> {
                if (NetworkUtils.getNetworkState() != null && NetworkUtils.getNetworkState()!!.connected) {
                    // For example, "  abc12 " trims to "abc12"; if countChars gives 5 for it, the
                    // toast shows and nothing is sent.
                    if (TextLengthUtils.countChars(passwordEdit!!.text.toString().trim()) < 6) {
                        ToastUtil2.showText(applicationContext, ResourceStrings.getString(R.string.mihaa_pw_not_enough))
                        return
                    }
                    // In state 0 the loading dialog is made non-cancelable while registration
                    // runs; in state 1 only submitRegister is called, with its own loading dialog.
                    if (pendingState == 0) {
                        showLoading(R.string.mihaa_wait_up)
                        val dialog = getLoadingDialog()
                        if (dialog != null) {
                            dialog.setCancelable(false)
                            dialog.setCanceledOnTouchOutside(false)
                        }
                        requestRegister()
                    } else if (pendingState == 1) {
                        submitRegister()
                    }
                } else {
                    ToastUtil2.showTextRes(this, R.string.mihaa_no_network)
                }
            }
            R.id.mihaa_activity_register2_edit_del -> {
                // Emptying the field runs afterTextChanged, which disables finish and shows the
                // hint again.
                passwordEdit!!.setText("")
            }
        }
    }

    /**
     * Views and listeners are set up first, then the dialogs are built, then login events are
     * observed.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mihaa_activity_register)
        ToolbarHelper.setBackAndTitle(getToolbar(), this, ResourceStrings.getString(R.string.mihaa_register),
            resources.getDrawable(R.drawable.mihaa_black_icon_more_70), backListener, 0)
        phoneNumber = intent.getStringExtra(EXTRA_PHONE)
        token = intent.getStringExtra(EXTRA_TOKEN)
        countryCode = intent.getStringExtra(EXTRA_COUNTRY_CODE)
        phoneNumberView = findViewById<View>(R.id.mihaa_activity_register2_phonenum) as TextView
        phoneNumberView!!.text = phoneNumber
        passwordEdit = findViewById<View>(R.id.mihaa_activity_register2_et) as EditText
        passwordEdit!!.hint = ResourceStrings.getString(R.string.mihaa_please_input_pwd2)
        clearButton = findViewById<View>(R.id.mihaa_activity_register2_edit_del) as ImageView
        (findViewById<View>(R.id.mihaa_activity_register2_see) as CheckBox).setOnCheckedChangeListener(this)
        finishButton = findViewById<View>(R.id.mihaa_activity_register2_finish) as Button
        finishButton!!.text = ResourceStrings.getString(R.string.mihaa_finish_register)
        hintView = findViewById<View>(R.id.mihaa_activity_register2_et_hint) as TextView
        clearButton!!.setOnClickListener(this)
        finishButton!!.setOnClickListener(this)
        // Stays disabled until the text watcher sees a non-empty password.
        finishButton!!.isEnabled = false
        passwordEdit!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Editing s here runs the watcher again; that second pass finds nothing left to strip
            // and only updates the button and hint.
            override fun afterTextChanged(s: Editable) {
                // Matches of the decoded pattern, line feeds and carriage returns are stripped.
                if (s.toString().contains(StringDecoder.decode("Tw===")) || s.toString().contains("\n") || s.toString().contains("\r")) {
                    s.replace(0, s.length, s.toString().replace(StringDecoder.decode("Tw===").toRegex(), "")
                        .replace("[\\n\\r]".toRegex(), ""))
                }
                // Deletes every character below space or above U+007F; DEL itself is kept. After a
                // delete, i-- and i++ cancel out so the character that moved into slot i is
                // checked next, e.g. "a\tb" loses the tab and 'b' is tested at index 1.
                var i = 0
                while (i < s.length) {
                    if (s[i] < ' ' || s[i] > '\u007f') {
                        s.delete(i, i + 1)
                        i--
                    }
                    i++
                }
                // toString never returns null, so only the empty check decides the button and hint
                // state.
                if (s.toString() != null && s.toString() != "") {
                    finishButton!!.isEnabled = true
                    hintView!!.visibility = View.GONE
                } else {
                    finishButton!!.isEnabled = false
                    hintView!!.visibility = View.VISIBLE
                }
            }
        })
        createDialogs()
        observeLoginEvents()
    }

    /**
     * KeepOnClickListener, CancelClickListener and LoginCancelClickListener all just cancel their
     * dialog and leave the screen unchanged.
     */
    class KeepOnClickListener : ItemPainter {
        override fun paint(dialog: DialogCallback, which: Int) {
            dialog.cancel()
        }
    }

    class CancelClickListener : ItemPainter {
        override fun paint(dialog: DialogCallback, which: Int) {
            dialog.cancel()
        }
    }

    class LoginCancelClickListener : ItemPainter {
        override fun paint(dialog: DialogCallback, which: Int) {
            dialog.cancel()
        }
    }

    /**
     * The toolbar home button asks for confirmation through the same dialog as closeScreen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            giveUpDialog!!.show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Callers must put the phone number, token and country code under these keys; onCreate reads
     * all three.
     */
    companion object {
        @JvmField
        val EXTRA_PHONE = StringDecoder.decode("HxoIQAswGRtD=")
        @JvmField
        val EXTRA_TOKEN = StringDecoder.decode("Gx0MSwA==")
        @JvmField
        val EXTRA_COUNTRY_CODE = StringDecoder.decode("DB0DSw===")
    }
}
