package subarea.filepath.frames.request

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.nown.ciefq.R
import subarea.filepath.axis.dete.perf.TimonDelegateActivity
import subarea.filepath.axis.dete.talent.EmotionAttachmentActivity
import unnamed.ActivityRouter
import unnamed.ActivityTracker
import unnamed.FetchResult
import unnamed.SessionManager2
import unnamed.SessionManager3
import unnamed.ToastUtil2

/**
 * The login landing that a user who is not logged in sees: a Google row, a Facebook row and a row
 * that leads to phone login.
 */
class LiveFollowOperatorActivity : AppCompatActivity() {

    /** Made on the first tap of the Google row; its sign-in result comes back through onActivityResult. */
    private var googleSignIn: GoogleSignInHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mihaa_activity_login_landing)
        ActivityTracker.setLiveFollowActivity(this)
        findViewById<View>(R.id.mihaa_rl_phone).setOnClickListener { startActivity(Intent(this, OCOCRPointActivity::class.java)) }
        findViewById<View>(R.id.mihaa_rl_google).setOnClickListener {
            if (googleSignIn == null) googleSignIn = GoogleSignInHelper(this)
            // A signed-in Google account logs in as login type 7 (the type GoogleSignInHelper reports).
            googleSignIn!!.signIn(object : GoogleSignInHelper.SignInListener {
                override fun onFinished() {}
                override fun onError() {}
                override fun onSuccess(id: String?, email: String?, idToken: String?) = SessionManager3.launchLoginVerify(7, id, idToken)
            })
        }
        // The Google login's outcome, as every login screen hears it: success goes on as the phone login does.
        // Only while shown, so a login of the phone screen opened over this one is that screen's own.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                SessionManager2.getInstance().loginEvents().collect { result ->
                    when (result) {
                        is FetchResult.SuccessResult -> {
                            ActivityRouter.startActivitySafely(this@LiveFollowOperatorActivity,
                                if (SessionManager3.hasActiveSession()) Intent(this@LiveFollowOperatorActivity, EmotionAttachmentActivity::class.java)
                                else Intent(this@LiveFollowOperatorActivity, TimonDelegateActivity::class.java).putExtra(TimonDelegateActivity.KEY_FLAG, true))
                            finish()
                        }
                        is FetchResult.FailedResult -> ToastUtil2.showError(this@LiveFollowOperatorActivity, result.reason)
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) googleSignIn?.onActivityResult(requestCode, resultCode, data)
    }
}
