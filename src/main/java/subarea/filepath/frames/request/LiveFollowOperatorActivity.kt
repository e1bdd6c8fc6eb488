package subarea.filepath.frames.request

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.nown.ciefq.R

/**
 * The login landing that a user who is not logged in sees: a Google row, a Facebook row and a row
 * that leads to phone login.
 */
class LiveFollowOperatorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mihaa_activity_login_landing)
        findViewById<View>(R.id.mihaa_rl_phone).setOnClickListener { startActivity(Intent(this, OCOCRPointActivity::class.java)) }
    }
}
