/*
 * Stores SearchResultItem records in one table of a secondary SQLite database obtained from
 * DatabaseManager. buildValues turns item fields into ContentValues and readRecord turns a row
 * back into an item. Rows are matched either by keyColumn, which holds item.groupId, or by
 * groupColumn, which holds item.sortOrder. The writers queued through ThreadUtils.executeOnIoQueue
 * take the RecordDao.class lock, so their read-then-write steps do not interleave with one
 * another. The query, sum and direct update methods run on the caller's thread without that lock.
 * getInstance hands out one shared instance until reset clears it.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;

public final class RecordDao {
    public transient char scratchChar;
    public transient long scratchLong;
    
    /**
     * Created lazily by getInstance; reset sets it back to null so the next getInstance call
     * builds a fresh instance.
     */
    public static RecordDao instance;
    /**
     * Fixed in the constructor and may be null; the methods that check it return early, or return
     * null or 0, when it is null or closed.
     */
    public final SQLiteDatabase database;
    /**
     * Created on demand and emptied by each full-table read in queryAll, findActive, sumCount and
     * sumPending; updateStatus removes single ids and reset discards the set.
     */
    public HashSet<Integer> cachedIds;

    /**
     * AppConfig.tablePrefix followed by a fixed encoded suffix handed to TextConcat; each column
     * name below is likewise built from AppConfig.columnPrefix plus its own suffix.
     */
    public static final String tableName = TextConcat.appendAndBuild(new StringBuilder(), AppConfig.tablePrefix, "HBcUXQcAGQ===");

    /**
     * readRecord and applyDelta read it into item.count; buildValues never writes it, so insert
     * does not supply it.
     */
    public static final String idColumn = TextConcat.appendAndBuild(new StringBuilder(), AppConfig.columnPrefix, "MBsD=");

    /**
     * Holds item.groupId; applyDelta, updateAmount and getTimeById select rows on it.
     */
    public static final String keyColumn = TextConcat.appendAndFinish("GwsXSw===", StringBuilders.of(AppConfig.columnPrefix));

    /**
     * Holds item.sortOrder; deleteRecord, update, updateStatus, findById and the second branch of
     * addAmount select rows on it.
     */
    public static final String groupColumn = TextConcat.appendAndFinish("GhsD=", StringBuilders.of(AppConfig.columnPrefix));

    public static final String nameColumn = TextConcat.appendAndFinish("DR0DVw===", StringBuilders.of(AppConfig.columnPrefix));

    public static final String timeColumn = TextConcat.appendAndFinish("GxsKSx0bFgNe=", StringBuilders.of(AppConfig.columnPrefix));

    public static final String textColumn = TextConcat.appendAndFinish("ARsERQ===", StringBuilders.of(AppConfig.columnPrefix));

    public static final String noteColumn = TextConcat.appendAndFinish("DgQGWg8d=", StringBuilders.of(AppConfig.columnPrefix));

    public static final String valueColumn = TextConcat.appendAndFinish("CxsUWg8BFAs==", StringBuilders.of(AppConfig.columnPrefix));

    /**
     * flagColumn, levelColumn and labelColumn are written only by updateStatus and never by
     * buildValues.
     */
    public static final String flagColumn = TextConcat.appendAndFinish("DB0SXBoGGQk==", StringBuilders.of(AppConfig.columnPrefix));

    public static final String levelColumn = TextConcat.appendAndFinish("HRsJSTEGEw===", StringBuilders.of(AppConfig.columnPrefix));

    public static final String labelColumn = TextConcat.appendAndFinish("HRsJSTEaBQI==", StringBuilders.of(AppConfig.columnPrefix));

    public static final String countColumn = TextConcat.appendAndFinish("GhwVSw8LKA1BFgcR=", StringBuilders.of(AppConfig.columnPrefix));

    public static final String stateColumn = TextConcat.appendAndFinish("Bhw4XAEAGg===", StringBuilders.of(AppConfig.columnPrefix));

    public static final String sortColumn = TextConcat.appendAndFinish("ABwLRwAK=", StringBuilders.of(AppConfig.columnPrefix));

    public static final String categoryColumn = TextConcat.appendAndFinish("FR0JSw===", StringBuilders.of(AppConfig.columnPrefix));

    public static final String dateColumn = TextConcat.appendAndFinish("GgIDTxoKKBpHDgw==", StringBuilders.of(AppConfig.columnPrefix));

    /**
     * Assembled once in the static block below from decoded fragments and column names, in the
     * order shown there.
     */
    public static final String createSql;

    static {
        final StringBuilder sql = new StringBuilder();
        // Each appendPairs call adds a fragment, a column, another fragment and another column to
        // sql, so the order of these calls fixes the order of the columns in the text.
        TextConcat.appendPairs("LCAibzoqVzpvISUgRlEmNEdgITtXK3YqOjE1UQ===", tableName, "T1pH=", idColumn, sql);
        TextConcat.appendPairs("TzspeisoMjwOMzssKzA9K0dlKzZXL3s3JiwoMj03KmsgO1dC=", keyColumn, "TzspeisoMjwCQw===", textColumn, sql);
        TextConcat.appendPairs("TyYidjpDVw===", noteColumn, "TyYidjpDVw===", valueColumn, sql);
        TextConcat.appendPairs("TyYidjpDVw===", groupColumn, "TzspeisoMjwCQw===", timeColumn, sql);
        createSql = sql.append(StringDecoder.decode("TyYidjpDVw===")).append(nameColumn).append(StringDecoder.decode("TyYidjpG=")).toString();
    }

    /**
     * Only the application context is passed to DatabaseManager, and the caller's context is not
     * stored.
     */
    private RecordDao(final Context ctx) {
        final Context appCtx = ctx.getApplicationContext();
        database = DatabaseManager.getInstance(ctx.getApplicationContext()).getSecondaryDatabase();
        if (database != null && !database.isOpen()) {
        }
    }

    /**
     * The check is repeated inside the class lock, so only the first caller's context builds the
     * instance and later calls ignore their argument.
     */
    public static RecordDao getInstance(final Context context) {
        if (instance == null) {
            synchronized (RecordDao.class) {
                if (instance == null) {
                    instance = new RecordDao(context);
                }
            }
        }
        return instance;
    }

    /**
     * Maps item.groupId to keyColumn and item.sortOrder to groupColumn, the reverse of what the
     * column names suggest; readRecord uses the same pairing, so the two must change together.
     */
    private ContentValues buildValues(final SearchResultItem item) {
        final ContentValues values = new ContentValues();
        values.put(keyColumn, item.groupId);
        values.put(groupColumn, item.sortOrder);
        values.put(valueColumn, item.price);
        values.put(countColumn, item.size);
        values.put(dateColumn, item.updatedAt);
        values.put(stateColumn, item.weight);
        // Only the first score is stored, and a null or empty scores array stores 0.
        final int orderValue = (item.scores != null && item.scores.length > 0) ? item.scores[0] : 0;
        values.put(sortColumn, orderValue);
        values.put(categoryColumn, item.label);
        // The optional fields are put only when present, so update and updateAmount leave their
        // stored values alone when an item lacks them; createdAt must be positive to be written.
        if (item.title != null) {
            values.put(nameColumn, item.title);
        }
        if (item.createdAt > 0L) {
            values.put(timeColumn, item.createdAt);
        }
        if (!TextUtils.isEmpty(item.url)) {
            values.put(textColumn, item.url);
        }
        if (!TextUtils.isEmpty(item.code)) {
            values.put(noteColumn, item.code);
        }
        return values;
    }

    /**
     * Builds a fresh item from the cursor's current row without moving the cursor, so callers must
     * have positioned it first.
     */
    private SearchResultItem readRecord(final Cursor cursor) {
        final SearchResultItem obj = new SearchResultItem();
        obj.count = cursor.getInt(cursor.getColumnIndex(idColumn));
        obj.groupId = cursor.getInt(cursor.getColumnIndex(keyColumn));
        obj.sortOrder = cursor.getInt(cursor.getColumnIndex(groupColumn));
        obj.title = cursor.getString(cursor.getColumnIndex(nameColumn));
        obj.createdAt = cursor.getLong(cursor.getColumnIndex(timeColumn));
        obj.url = cursor.getString(cursor.getColumnIndex(textColumn));
        obj.code = cursor.getString(cursor.getColumnIndex(noteColumn));
        obj.price = cursor.getDouble(cursor.getColumnIndex(valueColumn));
        obj.active = cursor.getInt(cursor.getColumnIndex(flagColumn));
        obj.level = cursor.getInt(cursor.getColumnIndex(levelColumn));
        obj.description = cursor.getString(cursor.getColumnIndex(labelColumn));
        obj.size = cursor.getInt(cursor.getColumnIndex(countColumn));
        obj.updatedAt = cursor.getLong(cursor.getColumnIndex(dateColumn));
        obj.weight = cursor.getInt(cursor.getColumnIndex(stateColumn));
        // scores comes back with length 2 but only index 0 is filled from the row, so index 1 is
        // always 0.
        final int[] orderArray = new int[2];
        orderArray[0] = cursor.getInt(cursor.getColumnIndex(sortColumn));
        obj.scores = orderArray;
        obj.label = cursor.getString(cursor.getColumnIndex(categoryColumn));
        return obj;
    }

    /**
     * Runs later on the IO queue under the class lock; it matches groupColumn, which holds
     * sortOrder values, by appending the number directly into the where text after a decoded
     * fragment.
     */
    public void deleteRecord(final int groupId) {
        ThreadUtils.executeOnIoQueue(new Runnable() {
            public transient char scratchChar;
            public transient long scratchLong;
            
            @Override
            public void run() {
                synchronized (RecordDao.class) {
                    if (database == null || !database.isOpen()) {
                        return;
                    }
                    database.delete(tableName, RecordDao.groupColumn + StringDecoder.decode("Ug===") + groupId, null);
                }
            }
        });
    }

    /**
     * Synchronous and without the class lock; it returns false only when the database is
     * unavailable or item is null, and a failing insert throws after the transaction is ended
     * without being marked successful.
     */
    public boolean insert(final SearchResultItem item) {
        boolean insertFlag = false;
        if (database != null && database.isOpen() && item != null) {
            final ContentValues values = this.buildValues(item);
            final Long recordTime = values.getAsLong(timeColumn);
            // buildValues omits time when createdAt is not positive, so such rows get the current
            // time in milliseconds.
            if (recordTime == null || recordTime == 0L) {
                values.put(timeColumn, System.currentTimeMillis());
            }
            database.beginTransaction();
            try {
                database.insertOrThrow(tableName, null, values);
                database.setTransactionSuccessful();
                insertFlag = true;
            } finally {
                database.endTransaction();
            }
        }
        return insertFlag;
    }

    /**
     * Picks the key: a positive groupId with sortOrder 0 goes through applyDelta keyed on groupId,
     * and anything else is matched on sortOrder. A negative amount means reset: size becomes 0 and
     * applyDelta is told not to add the stored count. For example, amount 5 with a stored count of
     * 3 gives 8, and amount -1 gives 0.
     */
    public void addAmount(final SearchResultItem item, final int amount) {
        final int keyId = item.groupId;
        if (keyId > 0 && item.sortOrder == 0) {
            final boolean plusFlag = amount < 0;
            if (amount < 0) {
                item.size = 0;
            } else {
                item.size = amount;
            }
            this.applyDelta(item, keyId, plusFlag);
        } else {
            // Queued under the class lock, so the synchronous update or insert below runs inside
            // that lock.
            ThreadUtils.executeOnIoQueue(new Runnable() {
                public transient int scratchInt;
                public transient float scratchFloat;
                
                @Override
                public void run() {
                    synchronized (RecordDao.class) {
                        final String selection = RecordDao.groupColumn + StringDecoder.decode("Uk0==");
                        // item.sortOrder is bound as the single selection argument instead of
                        // being concatenated.
                        final String[] selectionArgs = {String.valueOf(item.sortOrder)};
                        Cursor cursor = null;
                        boolean existFlag = false;
                        try {
                            cursor = database.query(tableName, new String[]{countColumn}, selection, selectionArgs, null, null, null);
                            if (cursor.moveToFirst()) {
                                final int countVal = cursor.getInt(cursor.getColumnIndex(countColumn));
                                // When no row matches, item.size is not touched here and is
                                // inserted as the caller left it.
                                if (amount >= 0) {
                                    item.size = countVal + amount;
                                } else {
                                    item.size = 0;
                                }
                                existFlag = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (cursor != null && !cursor.isClosed()) {
                                cursor.close();
                            }
                        }
                        if (existFlag) {
                            update(item);
                        } else {
                            insert(item);
                        }
                    }
                }
            });
        }
    }

    /**
     * Matches the row on keyColumn, copies its idColumn into item.count and, unless reset is true,
     * adds the stored count to item.size. Then it updates that row by key or inserts a new one.
     */
    public void applyDelta(final SearchResultItem item, final int groupId, final boolean reset) {
        ThreadUtils.executeOnIoQueue(new Runnable() {
            public transient long scratchLong;
            public transient int scratchInt;
            public transient float scratchFloat;
            
            @Override
            public void run() {
                synchronized (RecordDao.class) {
                    final String selection = RecordDao.keyColumn + StringDecoder.decode("Uk0==");
                    final String[] selectionArgs = {String.valueOf(groupId)};
                    Cursor cursor = null;
                    boolean existFlag = false;
                    try {
                        cursor = database.query(tableName, new String[]{idColumn, countColumn}, selection, selectionArgs, null, null, null);
                        if (cursor.moveToFirst()) {
                            final int recordId = cursor.getInt(cursor.getColumnIndex(idColumn));
                            item.count = recordId;
                            if (!reset) {
                                final int countVal = cursor.getInt(cursor.getColumnIndex(countColumn));
                                item.size += countVal;
                                // The sum is clamped at zero; for example, item.size -4 plus a
                                // stored 3 gives -1, which is stored as 0.
                                if (item.size < 0) {
                                    item.size = 0;
                                }
                            }
                            existFlag = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                    }
                    // Runs inside the class lock and on the IO queue, after the cursor is closed.
                    if (existFlag) {
                        RecordDao.this.updateAmount(item, groupId);
                    } else {
                        RecordDao.this.insert(item);
                    }
                }
            }
        });
    }

    /**
     * Returns null when the database is unavailable; a query error is printed and yields the list
     * built so far, possibly empty.
     */
    public ArrayList<SearchResultItem> queryAll() {
        Cursor cursor = null;
        ArrayList<SearchResultItem> results = null;
        if (database == null || !database.isOpen()) {
            return null;
        }
        results = new ArrayList<>();
        try {
            // The first argument true requests DISTINCT rows; ordering is by timeColumn followed
            // by a decoded fragment.
            cursor = database.query(true, tableName, null, null, null, null, null, timeColumn + StringDecoder.decode("TzYifS0=="), null);
            if (cursor != null) {
                if (cachedIds == null) {
                    cachedIds = new HashSet<>();
                }
                cachedIds.clear();
                while (cursor.moveToNext()) {
                    final SearchResultItem row = this.readRecord(cursor);
                    results.add(row);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return results;
    }

    public SearchResultItem findById(final int groupId) {
        Cursor cursor = null;
        SearchResultItem result = null;
        // Selects on groupColumn, so the argument is compared with stored sortOrder values and not
        // with idColumn.
        final String selection = TextConcat.appendAndBuild(new StringBuilder(), groupColumn, "Uk0==");
        final String[] selectionArgs = {String.valueOf(groupId)};
        try {
            cursor = database.query(tableName, null, selection, selectionArgs, null, null, null);
            if (cursor != null) {
                // With several matches, each later row replaces the previous one, so the last row
                // returned wins; no match or an error gives null.
                while (cursor.moveToNext()) {
                    result = this.readRecord(cursor);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Reads the whole table in time order and keeps only rows whose sortOrder is positive; it
     * returns null when the database is unavailable.
     */
    public ArrayList<SearchResultItem> findActive() {
        Cursor cursor = null;
        ArrayList<SearchResultItem> results = null;
        if (database == null || !database.isOpen()) {
            return null;
        }
        results = new ArrayList<>();
        try {
            cursor = database.query(tableName, null, null, null, null, null, timeColumn + StringDecoder.decode("TzYifS0=="));
            if (cursor != null) {
                if (cachedIds == null) {
                    cachedIds = new HashSet<>();
                }
                cachedIds.clear();
                while (cursor.moveToNext()) {
                    final SearchResultItem row = this.readRecord(cursor);
                    if (row.sortOrder > 0) {
                        results.add(row);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return results;
    }

    /**
     * Selects on keyColumn and returns createdAt of the last matching row, or 0 when nothing
     * matches or the query fails.
     */
    public long getTimeById(final int keyValue) {
        Cursor cursor = null;
        long timeVal = 0L;
        final String selection = TextConcat.appendAndBuild(new StringBuilder(), keyColumn, "Uk0==");
        final String[] selectionArgs = {String.valueOf(keyValue)};
        try {
            cursor = database.query(tableName, null, selection, selectionArgs, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    final SearchResultItem row = this.readRecord(cursor);
                    timeVal = row.createdAt;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return timeVal;
    }

    /**
     * Adds size over every row except those with groupId 2456. For example, sizes 3 (groupId 1), 5
     * (groupId 2456) and 2 (groupId 0) give 5. The int total wraps on overflow.
     */
    public int sumCount() {
        if (database == null || !database.isOpen()) {
            return 0;
        }
        Cursor cursor = null;
        int total = 0;
        try {
            cursor = database.query(tableName, null, null, null, null, null, timeColumn + StringDecoder.decode("TzYifS0=="));
            if (cursor != null && cursor.getCount() > 0) {
                if (cachedIds == null) {
                    cachedIds = new HashSet<>();
                }
                cachedIds.clear();
                while (cursor.moveToNext()) {
                    final SearchResultItem row = this.readRecord(cursor);
                    if (row.groupId != 2456) {
                        total += row.size;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return total;
    }

    /**
     * Adds size only for rows with a positive sortOrder and groupId 0. For example, rows
     * (sortOrder 4, groupId 0, size 3) and (sortOrder 4, groupId 7, size 9) give 3.
     */
    public int sumPending() {
        if (database == null || !database.isOpen()) {
            return 0;
        }
        Cursor cursor = null;
        int total = 0;
        try {
            cursor = database.query(tableName, null, null, null, null, null, timeColumn + StringDecoder.decode("TzYifS0=="));
            if (cursor != null) {
                if (cachedIds == null) {
                    cachedIds = new HashSet<>();
                }
                cachedIds.clear();
                while (cursor.moveToNext()) {
                    final SearchResultItem row = this.readRecord(cursor);
                    if (row.sortOrder > 0 && row.groupId == 0) {
                        total += row.size;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return total;
    }

    public void handleChars(char ch1, char ch2) {
    }
    
    public float getFactor() {
        return 1.0f;
    }
    
    /**
     * Clears the shared instance and its id set; the database is not closed, and holders of this
     * object can keep using it.
     */
    public void reset() {
        instance = null;
        if (cachedIds != null) {
            cachedIds.clear();
            cachedIds = null;
        }
    }

    /**
     * Synchronous and lockless on its own; it updates rows whose groupColumn equals
     * item.sortOrder, concatenated into the where text. Any exception is swallowed, so callers
     * cannot tell whether a row changed.
     */
    public void update(final SearchResultItem item) {
        try {
            if (database == null || !database.isOpen() || item == null) {
                return;
            }
            final ContentValues values = this.buildValues(item);
            final Long recordTime = values.getAsLong(timeColumn);
            // A zero time is dropped so the update keeps the stored time instead of writing 0.
            if (recordTime != null && recordTime == 0L) {
                values.remove(timeColumn);
            }
            database.update(tableName, values, groupColumn + StringDecoder.decode("Ug===") + item.sortOrder, null);
        } catch (Exception e) {
        }
    }

    /**
     * Updates the row whose keyColumn equals key, bound as a selection argument; unlike update,
     * exceptions from the database propagate to the caller.
     */
    public void updateAmount(final SearchResultItem item, final int key) {
        if (database == null || !database.isOpen() || item == null) {
            return;
        }
        final ContentValues values = this.buildValues(item);
        final Long recordTime = values.getAsLong(timeColumn);
        if (recordTime != null && recordTime == 0L) {
            values.remove(timeColumn);
        }
        final String selection = TextConcat.appendAndBuild(new StringBuilder(), keyColumn, "Uk0==");
        final String[] selectionArgs = {String.valueOf(key)};
        database.update(tableName, values, selection, selectionArgs);
    }

    /**
     * Queued under the class lock; it writes only the flag, level and label columns of rows whose
     * groupColumn equals groupId.
     */
    public void updateStatus(final int groupId, final int flag, final int level, final String label) {
        ThreadUtils.executeOnIoQueue(new Runnable() {
            public transient float scratchFloat;
            public transient char scratchChar;
            public transient long scratchLong;
            
            @Override
            public void run() {
                synchronized (RecordDao.class) {
                    final ContentValues values = new ContentValues();
                    values.put(flagColumn, flag);
                    values.put(levelColumn, level);
                    values.put(labelColumn, label);
                    // Checked after the values are built, so an unavailable database skips both
                    // the update and the cache change.
                    if (database == null || !database.isOpen()) {
                        return;
                    }
                    database.update(tableName, values, RecordDao.groupColumn + StringDecoder.decode("Ug===") + groupId, null);
                    // groupId is boxed to Integer, so the matching cached id is removed from the
                    // set.
                    if (cachedIds != null) {
                        cachedIds.remove(groupId);
                    }
                }
            }
        });
    }
}
