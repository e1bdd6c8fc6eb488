/*
 * Sets the shared flag from SettingsFlagHolder to true on every content change, whether or not the
 * change was self-triggered.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
    public SettingsObserver(Handler handler) {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        SettingsFlagHolder.getFlag().set(true);
    }
}
