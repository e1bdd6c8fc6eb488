package unnamed;

import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;

/**
 * Runs one two-string call chosen by action. Values 0 to 3 go to the Logger2 levels, 4 goes to
 * UserDataStore.a, and any other value, negative ones included, falls to the default branch.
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
                Logger2.error(this.firstArg, this.secondArg);
                break;
            case 1:
                Logger2.info(this.firstArg, this.secondArg);
                break;
            case 2:
                Logger2.warn(this.firstArg, this.secondArg);
                break;
            case 3:
                Logger2.debug(this.firstArg, this.secondArg);
                break;
            case 4:
                UserDataStore.a(this.firstArg, this.secondArg);
                break;
            default:
                ViewOnClickListener.Companion.a(this.firstArg, this.secondArg);
                break;
        }
    }
}
