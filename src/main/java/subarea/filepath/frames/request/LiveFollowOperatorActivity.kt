package subarea.filepath.frames.request

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.nown.ciefq.R
import unnamed.SessionManager3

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
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) googleSignIn?.onActivityResult(requestCode, resultCode, data)
    }
}
