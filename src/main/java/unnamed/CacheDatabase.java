/*
 * Holds one shared SQLiteDatabase handle, taken from DatabaseManager's primary database, behind a
 * lazily built singleton. When the class loads, a static initializer assembles the cache table
 * name, a set of key-prefixed strings and the statement held in createSql from encoded fragments.
 * deleteExpired uses the table name and deleteClause to drop cache rows older than seven days,
 * then logs how many were removed.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库
 */
public final class CacheDatabase {

    // 静态实例
    public static CacheDatabase instance;

    // 数据库对象
    public final SQLiteDatabase database;

    /**
     * 私有构造函数，通过Context对象初始化数据库对象
     *
     * @param context Context对象
     */
    private CacheDatabase(Context context) {
        Context appContext = context.getApplicationContext();
        this.database = DatabaseManager.getInstance(appContext).getPrimaryDatabase();
    }

    /**
     * 获取CacheDatabase对象的单例实例
     *
     * @param context Context对象
     * @return CacheDatabase对象的单例实例
     */
    public static CacheDatabase getInstance(Context context) {
        // The first null check skips the lock once the instance exists. The second check, inside
        // the lock, stops a thread that waited on the lock from building a second instance.
        if (instance == null) {
            synchronized (CacheDatabase.class) {
                if (instance == null) {
                    instance = new CacheDatabase(context);
                }
            }
        }
        return instance;
    }

    public void onRange(int start, int end) {
    }

    public void onTimestamp(long timestamp) {
    }

    public float getScale() {
        return 1;
    }

    /**
     * 删除7天前的缓存
     */
    public void deleteExpired() {
        // Returns with nothing deleted when there is no database or it has been closed, so the
        // delete below never runs on a closed handle.
        if (database == null || !database.isOpen()) {
            return;
        }
        try {
            // The cutoff is now minus 7 * 24 * 3600000 = 604,800,000 ms, which fits in an int, and
            // it is passed as a bound string argument. delete returns the number of rows removed,
            // which is logged.
            int count = database.delete(cacheTable, deleteClause + StringDecoder.decode("T05aDlE=="), new String[]{String.valueOf(System.currentTimeMillis() - 7 * 24 * 3600000)});
            Logger2.errorAsync(StringDecoder.decode("Ozc0eg==="), StringDecoder.decode("CxcLSxoKVxtdBhsEChMaH0dBGAoFThlDDQQfAkNSBEEbAQNO=") + count);
        } catch (Exception e) {
            Logger2.warnAsync(StringDecoder.decode("KzA=="), e.toString());
        }
    }

    /**
     * 重置CacheDatabase对象的实例
     */
    public void reset() {
        // Only the static field is cleared. This object and its database reference stay usable,
        // and the next getInstance call builds a fresh instance.
        instance = null;
    }
    public static final String cacheTable;
    public static final String columnSpecA;
    public static final String columnSpecB;
    public static final String columnSpecC;
    public static final String deleteClause;
    
    public static final String createSql;

    static {
        // The decoded result is discarded.
        StringDecoder.decode("OgECXC8DFRtDJystAx0fFxU==");
        cacheTable = ConcatHelper.concat(new StringBuilder(), EncodedKeys.keyAlpha, "GgECXDEOGwxbDg===");
        StringBuilder builder = new StringBuilder();
        String keyBeta = EncodedKeys.keyBeta;
        // Every string from here through columnSpecC is keyBeta followed by its own encoded
        // suffix.
        String part1 = ConcatHelper.concat(builder, keyBeta, "MBsD=");
        String part2 = ConcatHelper.suffix("BhY==", ImageOptions.newBuilder(keyBeta));
        String part3 = ConcatHelper.suffix("GhsD=", ImageOptions.newBuilder(keyBeta));
        String part4 = ConcatHelper.suffix("HxMTRg===", ImageOptions.newBuilder(keyBeta));
        String part5 = ConcatHelper.suffix("CxcLSxoKKA9a=", ImageOptions.newBuilder(keyBeta));
        String part6 = ConcatHelper.suffix("DAACTxoKKA9a=", ImageOptions.newBuilder(keyBeta));
        deleteClause = ConcatHelper.suffix("Ah0DRwgW=", ImageOptions.newBuilder(keyBeta));
        columnSpecA = ConcatHelper.suffix("DRc4WAcKAAtABw===", ImageOptions.newBuilder(keyBeta));
        columnSpecB = ConcatHelper.suffix("DRc4WAcKAAtABzYGCQQBBg===", ImageOptions.newBuilder(keyBeta));
        columnSpecC = ConcatHelper.suffix("DR4SXBwW=", ImageOptions.newBuilder(keyBeta));
        StringBuilder sqlBuilder = new StringBuilder();
        // The statement is built in a fixed order: the table name, then part1 to part6 and
        // deleteClause, each preceded by an encoded separator. Reordering these calls reorders the
        // pieces in createSql.
        ConcatHelper.appendParts("LCAibzoqVzpvISUgRjgpUilhOk8yNmcwPTZG=", cacheTable, "Rw===", part1, sqlBuilder);
        ConcatHelper.appendParts("TzspeisoMjwOMzssKzA9K0dlKzZXL3s3JiwoMj03KmsgO1s==", part2, "TzspeisoMjwC=", part3, sqlBuilder);
        ConcatHelper.appendParts("TzspeisoMjwC=", part4, "TyQmfC0nNjwC=", part5, sqlBuilder);
        ConcatHelper.appendParts("TyQmfC0nNjwC=", part6, "TyQmfC0nNjwC=", deleteClause, sqlBuilder);
        createSql = sqlBuilder.append(StringDecoder.decode("TyQmfC0nNjwGUllVTw===")).append(StringDecoder.decode("Rg===")).toString();
    }
}
