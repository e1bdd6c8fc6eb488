package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's two databases. The primary one holds the audio list and the cache, the
 * secondary one the recorder settings and the records; each table is created from its store's
 * own CREATE statement when the database is first made.
 */
public final class DatabaseManager {
    private static volatile DatabaseManager instance;

    private final Helper primary;
    private final Helper secondary;

    private DatabaseManager(Context context) {
        primary = new Helper(context, "primary.db",
                AudioRecordStore.tableDefinition, CacheDatabase.createSql);
        secondary = new Helper(context, "secondary.db",
                DatabaseHelper.createTableSql, RecordDao.createSql);
    }

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public SQLiteDatabase getPrimaryDatabase() {
        return primary.getWritableDatabase();
    }

    public SQLiteDatabase getSecondaryDatabase() {
        return secondary.getWritableDatabase();
    }

    /** Closes the secondary database, as a session ends; the next get opens it again. */
    public void closeSecondary() {
        secondary.close();
    }

    /** Closes both databases; the next get opens them again. */
    public void closeAll() {
        primary.close();
        secondary.close();
    }

    private static final class Helper extends SQLiteOpenHelper {
        private final String[] createStatements;

        Helper(Context context, String name, String... createStatements) {
            super(context, name, null, 1);
            this.createStatements = createStatements;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (String sql : createStatements) {
                db.execSQL(sql);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
