package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The local record of ended sessions that IM action 200 reports (StopSessionModel), kept in the app's
 * preferences as a JSON array, newest last.
 */
public final class SessionRecordDao {
    private static final String PREFS = "session_records";
    private static final String KEY_RECORDS = "records";
    private static SessionRecordDao instance;

    private final SharedPreferences prefs;

    private SessionRecordDao(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized SessionRecordDao getInstance(Context context) {
        if (instance == null) {
            instance = new SessionRecordDao(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void insert(StopSessionModel model) {
        JSONArray records;
        try {
            records = new JSONArray(prefs.getString(KEY_RECORDS, "[]"));
        } catch (JSONException e) {
            records = new JSONArray();
        }
        records.put(new Gson().toJson(model));
        prefs.edit().putString(KEY_RECORDS, records.toString()).apply();
    }
}
