package subarea.filepath.frames;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import org.nown.ciefq.R;

import unnamed.ApiEndpoints;
import unnamed.AppConfig;

/**
 * The built-in privacy screen: a page of the web host in a web view. The default mode shows the privacy page under
 * the app's privacy title (login and onboarding), the policy mode the settings' privacy policy page under its title.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {
    public static final String EXTRA_MODE = "mode";
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_POLICY = 1;
    public static final int defaultMode = MODE_DEFAULT;

    public static int getDefaultValue() {
        return MODE_DEFAULT;
    }

    public static int getPolicyModeValue() {
        return MODE_POLICY;
    }

    public static void start(Context context, int mode) {
        Intent intent = new Intent(context, PrivacyPolicyActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, int mode) {
        start(context, mode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mode = getIntent().getIntExtra(EXTRA_MODE, MODE_DEFAULT);
        setTitle(mode == MODE_POLICY ? getString(R.string.mihaa_privacy_policy)
                : getString(R.string.mihaa_privacy_title, getString(R.string.mihaa_app_name)));
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(mode == MODE_POLICY ? AppConfig.imageUrl : ApiEndpoints.PRIVACY_URL);
    }
}
