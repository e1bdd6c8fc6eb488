package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

/**
 * The profiles that ProfileCacheManager keeps on disk: one row per FeedItem, keyed by its id
 * (getMaxValue), with its level in a column of its own and the rest of the record as JSON.
 */
public final class RecordDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "records";
    private static volatile RecordDatabase instance;
    private final Gson gson = new Gson();

    private RecordDatabase(Context context) {
        super(context, "records.db", null, 1);
    }

    public static RecordDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (RecordDatabase.class) {
                if (instance == null) {
                    instance = new RecordDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, level INTEGER NOT NULL DEFAULT 0, json TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The stored record with this id, or null. */
    public synchronized FeedItem find(int id) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"level", "json"}, "id = ?",
                new String[]{String.valueOf(id)}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            FeedItem item = gson.fromJson(cursor.getString(1), FeedItem.class);
            if (item != null) {
                item.setLevel(cursor.getInt(0));
            }
            return item;
        }
    }

    public synchronized boolean contains(int id) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id"}, "id = ?",
                new String[]{String.valueOf(id)}, null, null, null)) {
            return cursor.moveToFirst();
        }
    }

    public synchronized void insert(FeedItem item) {
        getWritableDatabase().insertWithOnConflict(TABLE, null, valuesOf(item), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void update(FeedItem item) {
        getWritableDatabase().update(TABLE, valuesOf(item), "id = ?", new String[]{String.valueOf(item.getMaxValue())});
    }

    public synchronized void updateLevel(int id, int level) {
        ContentValues values = new ContentValues();
        values.put("level", level);
        getWritableDatabase().update(TABLE, values, "id = ?", new String[]{String.valueOf(id)});
    }

    private ContentValues valuesOf(FeedItem item) {
        ContentValues values = new ContentValues();
        values.put("id", item.getMaxValue());
        values.put("level", item.getLevelValue());
        values.put("json", gson.toJson(item));
        return values;
    }
}
