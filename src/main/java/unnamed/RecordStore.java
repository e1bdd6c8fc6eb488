package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * 记录数据库存储 - 单例
 * 每个方法开头都对 RecognizedRecordHistoryCellDelegate.mihaaBoo 做一次无效的自赋值。
 */
public final class RecordStore {

    public static RecordStore instance;
    /**
     * The table name is built once, at class load, from a shared key and an encoded suffix. Every
     * insert, update, query and delete below uses this same value.
     */
    public static final String tableName =
            TextConcat.appendAndBuild(new StringBuilder(), EncodedKeys.keyAlpha, "BAAIQQMwBQtNBgcR=");
    public static final String colTitle;
    public static final String colType;
    public static final String colSubtitle;
    public static final String colUrl;
    public static final String colCount;
    public static final String colTag;
    public static final String colNote;
    public static final String colExtra;
    public static final String colFlag;
    public static final String colScore;
    public static final String colUpdated;
    public static final String colBlob;
    public static final String colTime;
    public static final String colRank;
    public static final String colAddress;
    public static final String tableSchema;

    public transient char lastChar;
    public transient long lastTime;
    public SQLiteDatabase db;

    static {
        StringBuilder builder = new StringBuilder();
        String prefix = EncodedKeys.keyBeta;
        // This column appears only in the schema string, directly after the table name. No entry
        // field is written to it or read from it.
        String firstColumn = TextConcat.appendAndBuild(builder, prefix, "MBsD=");
        // Each column name is the shared prefix plus its own encoded suffix. Renaming one here
        // renames it for both writing (toValues) and reading (fromCursor).
        colTitle = TextConcat.appendAndFinish("HxsEcRsdGw===", ImageOptions.newBuilder(prefix));
        colType = TextConcat.appendAndFinish("HRsD=", ImageOptions.newBuilder(prefix));
        colSubtitle = TextConcat.appendAndFinish("HRwGQws==", ImageOptions.newBuilder(prefix));
        colUrl = TextConcat.appendAndFinish("BhwTXAE==", ImageOptions.newBuilder(prefix));
        colCount = TextConcat.appendAndFinish("GwsXSw===", ImageOptions.newBuilder(prefix));
        colTag = TextConcat.appendAndFinish("HR0IQzEbDh5L=", ImageOptions.newBuilder(prefix));
        colNote = TextConcat.appendAndFinish("HxMUXRkL=", ImageOptions.newBuilder(prefix));
        colExtra = TextConcat.appendAndFinish("DQcLQgsbHgA==", ImageOptions.newBuilder(prefix));
        colFlag = TextConcat.appendAndFinish("AAUJSxw==", ImageOptions.newBuilder(prefix));
        colScore = TextConcat.appendAndFinish("Gx0TTwI==", ImageOptions.newBuilder(prefix));
        colUpdated = TextConcat.appendAndFinish("GgECXB0==", ImageOptions.newBuilder(prefix));
        colBlob = TextConcat.appendAndFinish("ARcCSj4OBB1ZBw===", ImageOptions.newBuilder(prefix));
        colTime = TextConcat.appendAndFinish("GxsKSx0bFgNe=", ImageOptions.newBuilder(prefix));
        colRank = TextConcat.appendAndFinish("AxsTWgIKKAlPDgw6EggfFw===", ImageOptions.newBuilder(prefix));
        colAddress = TextConcat.appendAndFinish("HR0IQzEMGBtAFxsc=", ImageOptions.newBuilder(prefix));
        // The schema is appended in a fixed order: table name, first column, then the remaining
        // columns. The statement is complete only after the closing fragment on the last step.
        StringBuilder schema = new StringBuilder();
        TextConcat.appendPairs("LCAibzoqVzpvISUgRlEmNEdgITtXK3YqOjE1UQ===", tableName, "T1pH=", firstColumn, schema);
        // colType through colNote are each preceded by the same fragment. Moving a column to the
        // later group gives it that group's fragment instead.
        TextConcat.appendPairs("TzspeisoMjwOMzssKzA9K0dlKzZXL3s3JiwoMj03KmsgO1dC=", colType, "TzspeisoMjwCQw===", colCount, schema);
        TextConcat.appendPairs("TzspeisoMjwCQw===", colFlag, "TzspeisoMjwCQw===", colUpdated, schema);
        TextConcat.appendPairs("TzspeisoMjwCQw===", colScore, "TzspeisoMjwCQw===", colNote, schema);
        // colTitle through colTime share a different preceding fragment from the group above.
        TextConcat.appendPairs("TyYidjpDVw===", colTitle, "TyYidjpDVw===", colExtra, schema);
        TextConcat.appendPairs("TyYidjpDVw===", colSubtitle, "TyYidjpDVw===", colUrl, schema);
        TextConcat.appendPairs("TyYidjpDVw===", colTag, "TyYidjpDVw===", colBlob, schema);
        // colTime is the last column and is followed by a fragment different from the separator
        // used elsewhere.
        tableSchema = schema.append(StringDecoder.decode("TyYidjpDVw===")).append(colTime)
                .append(StringDecoder.decode("TyYidjpG=")).toString();
    }

    /**
     * The constructor opens the database once, but every method below calls openDatabase again
     * before using db.
     */
    private RecordStore() {
        openDatabase();
    }

    /**
     * This refetches the secondary database on every call and overwrites db. A false result makes
     * each caller return its empty or zero value without touching the table.
     */
    private boolean openDatabase() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DatabaseManager dbm = DatabaseManager.getInstance(
                SnsCapaAlbumExport.requireInstance());
        db = dbm.getSecondaryDatabase();
        return db != null;
    }

    /**
     * This is a lazily created singleton. The second null check inside the lock stops two threads
     * that both saw null from each constructing a store.
     */
    public static RecordStore getInstance() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (instance == null) {
            synchronized (RecordStore.class) {
                if (instance == null) {
                    instance = new RecordStore();
                }
            }
        }
        return instance;
    }

    /**
     * Integer.parseInt on getCity and getAddress throws NumberFormatException for null or
     * non-numeric text. save swallows it, so that record is not stored.
     */
    private ContentValues toValues(RoomInfo2 r) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ContentValues cv = new ContentValues();
        cv.put(colType, r.getPathCode());
        cv.put(colTitle, r.getEmail());
        cv.put(colSubtitle, r.getZone());
        cv.put(colUrl, r.getPhone());
        cv.put(colCount, Integer.parseInt(r.getCity()));
        // String concatenation stores the digits value as text, whatever its type.
        cv.put(colTag, "" + r.getDigits());
        cv.put(colNote, r.getMeta());
        cv.put(colExtra, r.getMemo());
        cv.put(colFlag, r.getAddressCode());
        cv.put(colScore, Integer.parseInt(r.getAddress()));
        cv.put(colUpdated, r.getAmount());
        cv.put(colBlob, r.getSubtitle());
        cv.put(colRank, r.getLevel());
        // colAddress is only written when the name is non-empty. An update with an empty name
        // therefore leaves the stored value unchanged instead of clearing it.
        String thumbUrl = r.getName();
        if (!TextUtils.isEmpty(thumbUrl)) {
            cv.put(colAddress, thumbUrl);
        }
        return cv;
    }

    /**
     * This builds an entry from the current cursor row. Integer columns come back as decimal
     * strings for the String setters, for example a count of 3 becomes "3".
     */
    private RoomInfo2 fromCursor(Cursor c) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int type = c.getInt(c.getColumnIndex(colType));
        String title = c.getString(c.getColumnIndex(colTitle));
        String subtitle = c.getString(c.getColumnIndex(colSubtitle));
        String url = c.getString(c.getColumnIndex(colUrl));
        int count = c.getInt(c.getColumnIndex(colCount));
        String tag = c.getString(c.getColumnIndex(colTag));
        String meta = c.getString(c.getColumnIndex(colNote));
        String memo = c.getString(c.getColumnIndex(colExtra));
        int flag = c.getInt(c.getColumnIndex(colFlag));
        int score = c.getInt(c.getColumnIndex(colScore));
        long updated = c.getLong(c.getColumnIndex(colUpdated));
        String amount = c.getString(c.getColumnIndex(colBlob));
        int level = c.getInt(c.getColumnIndex(colRank));
        String name = c.getString(c.getColumnIndex(colAddress));

        RoomInfo2 r = new RoomInfo2();
        r.setPath("" + type);
        r.setEmail(title);
        r.setZone(subtitle);
        r.setPhone(url);
        r.setCity("" + count);
        r.setDigits(tag);
        r.setMeta(meta);
        r.setMemo(memo);
        r.setAddress("" + flag);
        r.setRegion("" + score);
        r.setAmount((int) updated);
        r.setSubtitle(amount);
        r.setRankCode(level);
        r.setName(name);
        return r;
    }

    /**
     * Returns the row id from db.insert, or 0 when no database is available or it is closed.
     */
    private long insertRecord(RoomInfo2 r) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!openDatabase()) return 0;
        ContentValues cv = toValues(r);
        // colTime is stamped with the current milliseconds on every insert and update. listRecords
        // orders by it, so a re-saved record moves by its latest save time.
        cv.put(colTime, System.currentTimeMillis());
        if (db.isOpen()) {
            return db.insert(tableName, null, cv);
        }
        return 0;
    }

    /**
     * Rows are matched on colType equal to the record's path code, passed as a bound string
     * argument. Returns the number of rows changed, or 0 without a usable database.
     */
    private int updateRecord(RoomInfo2 r) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!openDatabase()) return 0;
        ContentValues cv = toValues(r);
        cv.put(colTime, System.currentTimeMillis());
        if (db.isOpen()) {
            return db.update(tableName, cv,
                    TextConcat.appendAndBuild(new StringBuilder(), colType, "Uk0=="),
                    new String[]{String.valueOf(r.getPathCode())});
        }
        return 0;
    }

    /**
     * Returns true when at least one row carries this path code. Query errors are logged and
     * reported as false, so save then inserts.
     */
    private boolean exists(int pathCode) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!openDatabase()) return false;
        boolean exists = false;
        Cursor c = null;
        try {
            c = db.rawQuery(
                    StringDecoder.decode("HBcLSw0bVw===") + colType + StringDecoder.decode("TxQVQQNP=") + tableName
                            + StringDecoder.decode("TwUPSxwKVw===") + colType + StringDecoder.decode("T09HEQ==="),
                    new String[]{String.valueOf(pathCode)});
            if (c != null && c.getCount() > 0) {
                exists = true;
            }
        } catch (Exception e) {
            Logger2.warnAsync(StringDecoder.decode("KzA=="), e.toString());
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return exists;
    }

    // ======= public API =======

    public void save(RoomInfo2 record) {
        // Upsert keyed by path code: existing rows are updated, otherwise a new row is inserted.
        // Any exception, including parse failures in toValues, is dropped, and the caller gets no
        // result either way.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            if (exists(record.getPathCode())) {
                updateRecord(record);
            } else {
                insertRecord(record);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns at most limit rows ordered by colTime, with limit passed as the LIMIT text. The list
     * is empty when there is no database, no rows, or a query error.
     */
    public ArrayList<RoomInfo2> listRecords(int limit) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ArrayList<RoomInfo2> result = new ArrayList<>();
        if (!openDatabase()) return result;

        Cursor c = null;
        try {
            c = db.query(tableName, null, null, null, null, null,
                    colTime + StringDecoder.decode("TzYifS1P="), String.valueOf(limit));
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    RoomInfo2 r = fromCursor(c);
                    if (r != null) result.add(r);
                }
                // The cursor is closed here on the normal path. The finally block checks isClosed,
                // so it is not closed twice.
                c.close();
            }
        } catch (Exception e) {
            Logger2.warnAsync(StringDecoder.decode("KzA=="), e.toString());
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return result;
    }

    /**
     * Returns the number of rows removed for this path code, or 0 on error or without a database.
     */
    public int deleteById(int pathCode) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!openDatabase()) return 0;
        int count = 0;
        try {
            count = db.delete(tableName,
                    colType + StringDecoder.decode("T09YDg==="),
                    new String[]{String.valueOf(pathCode)});
        } catch (Exception e) {
            Logger2.warnAsync(StringDecoder.decode("KzA=="), e.toString());
        }
        return count;
    }

    /**
     * A null where clause deletes every row in the table. The return value is how many were
     * removed.
     */
    public int deleteAll() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!openDatabase()) return 0;
        int count = 0;
        try {
            count = db.delete(tableName, null, null);
        } catch (Exception e) {
            Logger2.warnAsync(StringDecoder.decode("KzA=="), e.toString());
        }
        return count;
    }

    public float measureRange(long start, long end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1f;
    }

    public float measureChar(char c) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1f;
    }

    /**
     * This only clears the singleton; the next getInstance builds a new store. References already
     * handed out keep their own db field.
     */
    public void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        instance = null;
    }
}
