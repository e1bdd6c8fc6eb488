package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.function.Supplier;

import subarea.filepath.axis.SnsCapaAlbumExport;

/**
 * Keeps the logged-in account, the picked phone zone and a few plain values in the app's
 * SharedPreferences, so that the login screen and the session managers find them after a restart.
 */
public final class AccountStore {

    public static final AccountStore instance = new AccountStore();

    /** Lazy access for callers that fetch the store off the main thread. */
    public static final Supplier<AccountStore> shared = () -> instance;

    private static final String PREFS = "account_store";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_ZONE = "zone_code";
    private static final String KEY_ZONE_NAME = "zone_name_";
    private static final String KEY_EXPIRE = "expire_time";

    private final Gson gson = new Gson();

    private AccountStore() { }

    public static AccountStore getInstance() {
        return instance;
    }

    public static AccountStore getCurrent() {
        return instance;
    }

    private SharedPreferences prefs() {
        return SnsCapaAlbumExport.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored account, or null when none was saved. */
    public synchronized PendingAccount getAccountInfo() {
        String json = prefs().getString(KEY_ACCOUNT, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, PendingAccount.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public PendingAccount currentAccount() {
        return getAccountInfo();
    }

    public PendingAccount getCurrentAccount() {
        return getAccountInfo();
    }

    public PendingAccount getLastAccount() {
        return getAccountInfo();
    }

    public PendingAccount getPendingAccount() {
        return getAccountInfo();
    }

    public synchronized void save(PendingAccount account) {
        prefs().edit().putString(KEY_ACCOUNT, account == null ? null : gson.toJson(account)).apply();
    }

    public void savePendingAccount(PendingAccount account) {
        save(account);
    }

    public synchronized void setToken(String token) {
        PendingAccount account = getAccountInfo();
        if (account != null) {
            account.token = token;
            save(account);
        }
    }

    public synchronized void setUserType(int userType) {
        PendingAccount account = getAccountInfo();
        if (account != null) {
            account.userId = userType;
            save(account);
        }
    }

    public void setExpireTime(long expireTime) {
        prefs().edit().putLong(KEY_EXPIRE, expireTime).apply();
    }

    /** The phone zone the user picked last (the login screen stores it under this name). */
    public void setUserId(int zoneCode) {
        prefs().edit().putInt(KEY_ZONE, zoneCode).apply();
    }

    public int getUserId() {
        return getZoneCode();
    }

    public int getZoneCode() {
        return prefs().getInt(KEY_ZONE, 0);
    }

    public void saveZoneName(int zoneCode, String name) {
        prefs().edit().putString(KEY_ZONE_NAME + zoneCode, name).apply();
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
