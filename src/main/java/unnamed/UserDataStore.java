package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import subarea.filepath.axis.SnsCapaAlbumExport;

/**
 * The signed-in user's data kept on the device: the time (ms) of the last login, saved at each
 * login (RequestRecordStore.onUserLogin) and read before it is replaced.
 */
public final class UserDataStore {
    private static final UserDataStore INSTANCE = new UserDataStore();
    private static final String KEY_LAST_LOGIN = "last_login_time";

    private UserDataStore() {
    }

    public static UserDataStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return SnsCapaAlbumExport.requireInstance().getSharedPreferences("user_data", Context.MODE_PRIVATE);
    }

    public long getLastLoginTime() {
        return prefs().getLong(KEY_LAST_LOGIN, 0L);
    }

    public void setLastLoginTime(long time) {
        prefs().edit().putLong(KEY_LAST_LOGIN, time).apply();
    }
}
