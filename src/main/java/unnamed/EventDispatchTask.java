package unnamed;

import android.preference.PreferenceManager;

import com.facebook.FacebookSdk;
import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;

/**
 * Runs one two-string call chosen by action. Values 0 to 3 go to the Logger2 levels (0 debug,
 * 1 error, 2 warn, 3 info), 4 writes into the preferences that UserDataStore keeps, and any other
 * value, negative ones included, falls to the default branch.
 */
public final class EventDispatchTask implements Runnable {

    public final int action;
    public final String firstArg;
    public final String secondArg;

    public EventDispatchTask(String firstArg, String secondArg, int action) {
        this.action = action;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override public void run() {
        switch (action) {
            case 0:
                Logger2.debug(this.firstArg, this.secondArg);
                break;
            case 1:
                Logger2.error(this.firstArg, this.secondArg);
                break;
            case 2:
                Logger2.warn(this.firstArg, this.secondArg);
                break;
            case 3:
                Logger2.info(this.firstArg, this.secondArg);
                break;
            case 4:
                PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext()).edit().putString(this.firstArg, this.secondArg).apply();
                break;
            default:
                if (SuggestedEventsManager.isProductionEvents$facebook_core_release(this.firstArg)) {
                    new InternalAppEventsLogger(FacebookSdk.getApplicationContext()).logEventFromSE(this.firstArg, this.secondArg);
                }
                break;
        }
    }
}
