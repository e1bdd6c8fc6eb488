/*
 * Handles one incoming launch and then closes itself. When the intent's boolean extra under
 * EXTRA_FROM_PLUGIN is true, it calls MiniGameHelper.onPluginLaunch, reads a payload string, an
 * app id and a long from the extras, and passes them to handlePayload. handlePayload may report
 * the long and then opens the payload through ActivityRouter.openByJson. Otherwise the intent's
 * data string is URL-decoded, logged and opened with ActivityRouter.openUriInApp. The extra keys
 * are static constants filled once by the static initializer.
 */
package subarea.filepath.frames;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ActivityRouter;
import unnamed.RequestRecordStore;
import unnamed.StringDecoder;
import unnamed.UserBadgeUtils;
import unnamed.Logger2;
import unnamed.MiniGameHelper;

public class MiniGamePABusinessPluginActivity extends Activity {

    /**
     * Public so the code building the launching intent can use the same keys; each is assigned
     * exactly once in the static block below.
     */
    public static final String EXTRA_FROM_PLUGIN;
    public static final String EXTRA_JSON;
    public static final String EXTRA_APP_ID;
    public static final String EXTRA_TIME;

    public transient long lastTick;
    public transient char separator;

    static {
        EXTRA_FROM_PLUGIN = StringDecoder.decode("CgoTXA8wBxtdCw===");
        EXTRA_JSON = StringDecoder.decode("CgoTXA8wEw9aAg===");
        EXTRA_APP_ID = StringDecoder.decode("CgoTXA8wBxtdCzYMAg===");
        EXTRA_TIME = StringDecoder.decode("AhcUXQ8IEjFaDg===");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String scheme;
        // getBooleanExtra defaults to false, so an intent without this extra, such as a plain deep
        // link, takes the data-string branch.
        if (intent.getBooleanExtra(EXTRA_FROM_PLUGIN, false)) {
            MiniGameHelper.onPluginLaunch();
            BaseBundle extras = intent.getExtras();
            // Without an extras bundle there is no payload to open, so the method returns here.
            if (extras == null) {
                return;
            }
            scheme = extras.getString(EXTRA_JSON);
            String appId = extras.getString(EXTRA_APP_ID);
            // getLong yields 0 when the key is absent, and handlePayload skips reporting for any
            // value that is not positive.
            long time = extras.getLong(EXTRA_TIME);
            handlePayload(scheme, appId, time);
        } else {
            // getDataString is null when the intent has no data URI, and then nothing is logged or
            // opened.
            scheme = intent.getDataString();
            if (scheme != null) {
                try {
                    // If the charset is rejected, the stack trace is printed and the still-encoded
                    // string is logged and opened unchanged.
                    scheme = URLDecoder.decode(scheme, StringDecoder.decode("GgYBA1Y=="));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (scheme != null) {
                    Logger2.infoAsync(StringDecoder.decode("IhsPTw8hFhhvAB0MEBgbCw==="), StringDecoder.decode("CxMTT1M==") + scheme);
                    ActivityRouter.openUriInApp(scheme, false);
                }
            }
        }
        finish();
    }

    // Reports the elapsed time for the app id when both are present, then opens the payload ("{}" when blank).
    private void handlePayload(String payload, String appId, long t) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Example: a launch without the time extra gives t = 0, so neither report runs even with a
        // non-blank app id; when both run they receive the same t.
        if (t > 0 && !UserBadgeUtils.isBlank(appId)) {
            RequestRecordStore.reportDuration(appId, t);
            RequestRecordStore.reportCounter(appId, t);
        }
        ActivityRouter.openByJson(UserBadgeUtils.isBlank(payload) ? "{}" : payload);
        // Logs the payload as received, so a blank payload is logged blank even though "{}" was
        // opened.
        Logger2.infoAsync(StringDecoder.decode("IhsPTw8hFhhvAB0MEBgbCw==="), StringDecoder.decode("CxMTT1M==") + payload);
    }

    /**
     * Returns 1.0f for any start and end, as getCharScale does for any character.
     */
    public float getRangeRatio(long start, long end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    public float getCharScale(char ch) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    @Override
    public void onDestroy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDestroy();
    }
}
