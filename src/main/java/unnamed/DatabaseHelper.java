/*
 * Stores and reads RecorderSettings rows in one SQLite table on the secondary database from
 * DatabaseManager, through one shared helper returned by getInstance. The static block builds the
 * table and column names from AppConfig prefixes, then assembles createTableSql from them. Writes
 * go through insertInBackground, which queues an InsertTask that converts the record with
 * toContentValues. Reads turn each cursor row back into a RecorderSettings with readRecord, which
 * uses the same field-to-column pairs. Every public query, count, update and delete first calls
 * isReady, so once close() has cleared db they return an empty list or 0 and do not touch the
 * database.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class DatabaseHelper {
    /**
     * The shared helper. getInstance creates it on first use, and close() sets it back to null, so
     * the next getInstance builds a fresh helper with a newly fetched database.
     */
    public static DatabaseHelper instance;
    public transient long cursorLong;
    /**
     * Becomes null after close(). isReady treats a null or a closed database as not ready.
     */
    public SQLiteDatabase db;
    public transient char cursorChar;
    /**
     * The table name and every column name below are fixed once in the static block. InsertTask
     * also uses tableName and errorTag.
     */
    public static final String tableName;
    public static final String errorTag;
    public static final String idColumn;
    public static final String nameColumn;
    public static final String cardColumn;
    public static final String orderColumn;
    public static final String videoWidthColumn;
    public static final String videoHeightColumn;
    public static final String audioChannelsColumn;
    public static final String audioSampleRateColumn;
    public static final String durationColumn;
    public static final String rotationColumn;
    public static final String audioBitRateColumn;
    public static final String videoBitRateColumn;
    public static final String fileNameColumn;
    public static final String watermarkPathColumn;
    public static final String keyPathColumn;
    public static final String thumbnailPathColumn;
    public static final String bitRateScaleColumn;
    public static final String sampleRateScaleColumn;
    public static final String maxSizeBytesColumn;
    public static final String extraColumn;
    public static final String qualityColumn;
    public static final String mimeTypeColumn;
    public static final String enabledColumn;
    /**
     * Text assembled in the static block from tableName followed by all 23 column constants.
     */
    public static final String createTableSql;

    private DatabaseHelper(Context context) {
        // The context is used only to reach DatabaseManager and is not stored. db is fetched once
        // here, so this helper keeps that database until close() and a new getInstance call.
        DatabaseManager databaseManager = DatabaseManager.getInstance(context.getApplicationContext());
        this.db = databaseManager.getSecondaryDatabase();
    }

    public static DatabaseHelper getInstance(Context context) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Double-checked creation. The first test skips the lock once an instance exists. The
        // second test, inside the lock, stops two threads that both saw null from each building a
        // helper.
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Clears the shared instance and this object's db reference but does not close the
     * SQLiteDatabase itself. Callers still holding this helper then get empty lists or 0 from
     * every method, and a queued InsertTask skips its insert.
     */
    public void close() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        instance = null;
        this.db = null;
    }

    public void insertInBackground(RecorderSettings settings) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Returns at once and the insert runs later on the IO queue. A query made right after this
        // call may not see the row yet, and an insert failure is only logged, never reported to
        // the caller.
        ThreadUtils.executeOnIoQueue(new InsertTask(this, settings));
    }

    private boolean isReady() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A database that is non-null but closed also counts as not ready. The warning is logged
        // under errorTag each time the check fails.
        boolean ready = this.db != null && this.db.isOpen();
        if (!ready) {
            AppConfig2 logger = AppConfig2.INSTANCE;
            TypeSupplier supplier = new TypeSupplier(5);
            AppConfig2.warn(errorTag, supplier);
        }
        return ready;
    }

    public List<RecorderSettings> queryRecords(int status) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ArrayList<RecorderSettings> records = new ArrayList<>();

        if (!isReady()) {
            return records;
        }

        String selection = null;
        String[] selectionArgs = null;
        // Status 0 means no filter, so every row is returned. Any other value is bound as the
        // single argument of a condition on audioChannelsColumn; for example, status 2 passes the
        // argument "2".
        if (status != 0) {
            selection = audioChannelsColumn + StringDecoder.decode("Uk0==");
            selectionArgs = new String[]{String.valueOf(status)};
        }

        Cursor cursor = null;
        try {
            // Orders by idColumn with a fixed suffix. There is no limit, so the whole matching set
            // is loaded into the list.
            cursor = this.db.query(tableName, null, selection, selectionArgs, null, null, idColumn + StringDecoder.decode("TxYCXQ0=="));
            // An empty result skips both the loop and the close here, and the finally block closes
            // that cursor instead. On the normal path, the isClosed check there avoids closing the
            // cursor twice.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    RecorderSettings record = readRecord(cursor);
                    if (record != null) {
                        records.add(record);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            AppConfig2 logger = AppConfig2.INSTANCE;
            AppConfig2.error(StringDecoder.decode("KzA=="), e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return records;
    }

    /**
     * Uses the same filter and order as queryRecords but returns one window of at most 20 rows.
     * offset counts rows, not pages, so the following window starts at offset plus 20.
     */
    public List<RecorderSettings> queryPage(int status, int offset) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ArrayList<RecorderSettings> records = new ArrayList<>();

        if (!isReady()) {
            return records;
        }

        String selection = null;
        String[] selectionArgs = null;
        if (status != 0) {
            selection = audioChannelsColumn + StringDecoder.decode("Uk0==");
            selectionArgs = new String[]{String.valueOf(status)};
        }

        Cursor cursor = null;
        try {
            String orderBy = idColumn + StringDecoder.decode("TxYCXQ0==");
            // SQLite reads "a,b" as skip a rows, then return at most b rows. For example, offset
            // 40 gives "40,20".
            String limit = offset + "," + 20;
            // The row filter applies before the limit, so offset and the count of 20 refer to
            // matching rows only.
            cursor = this.db.query(tableName, null, selection, selectionArgs, null, null, orderBy, limit);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    RecorderSettings record = readRecord(cursor);
                    if (record != null) {
                        records.add(record);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            AppConfig2 logger = AppConfig2.INSTANCE;
            AppConfig2.error(StringDecoder.decode("KzA=="), e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return records;
    }

    /**
     * Counts rows whose audioSampleRateColumn holds 0, optionally narrowed to one status. markRead
     * writes 1 into that column, so rows it marks drop out of this count.
     */
    public int countRecords(int status) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int count = 0;
        if (!isReady()) {
            return 0;
        }

        String selection;
        String[] selectionArgs;
        if (status != 0) {
            selection = audioSampleRateColumn + StringDecoder.decode("Uk1HTwALVw===") + audioChannelsColumn + StringDecoder.decode("Uk0==");
            // Arguments follow the order of their columns in the selection: 0 for
            // audioSampleRateColumn first, then status for audioChannelsColumn. For example,
            // status 5 gives {"0", "5"}.
            selectionArgs = new String[]{String.valueOf(0), String.valueOf(status)};
        } else {
            selection = audioSampleRateColumn + StringDecoder.decode("Uk0==");
            selectionArgs = new String[]{String.valueOf(0)};
        }

        Cursor cursor = null;
        try {
            cursor = this.db.query(tableName, null, selection, selectionArgs, null, null, null);
            // If the query throws, count stays 0, the same result as no matching rows.
            count = cursor.getCount();
        } catch (Exception e) {
            AppConfig2 logger = AppConfig2.INSTANCE;
            AppConfig2.error(StringDecoder.decode("KzA=="), e);
        } finally {
            CacheUtils.closeQuietly(cursor);
        }
        return count;
    }

    /**
     * Removes every row whose audioChannelsColumn matches status and returns how many were
     * removed. Unlike the query methods, an exception from delete is not caught and reaches the
     * caller.
     */
    public int deleteById(int status) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!isReady()) {
            return 0;
        }

        ContentValues values = new ContentValues();
        values.put(audioSampleRateColumn, 1);

        String selection = audioChannelsColumn + StringDecoder.decode("Uk0==");
        String[] selectionArgs = new String[]{String.valueOf(status)};

        return this.db.delete(tableName, selection, selectionArgs);
    }

    /**
     * Sets audioSampleRateColumn to 1 on every row with this status and returns the number
     * changed; those rows then stop counting in countRecords. Exceptions from update reach the
     * caller.
     */
    public int markRead(int status) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!isReady()) {
            return 0;
        }

        ContentValues values = new ContentValues();
        values.put(audioSampleRateColumn, 1);

        String selection = audioChannelsColumn + StringDecoder.decode("Uk0==");
        String[] selectionArgs = new String[]{String.valueOf(status)};

        return this.db.update(tableName, values, selection, selectionArgs);
    }

    /**
     * Writes flag into enabledColumn on rows where audioChannelsColumn matches 3 and cardColumn
     * matches status. Here status is compared with cardColumn, not with audioChannelsColumn as in
     * the other methods. Returns the rows changed, or 0 if the update throws.
     */
    public int updateFlag(int status, int flag) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!isReady()) {
            return 0;
        }

        ContentValues values = new ContentValues();
        values.put(enabledColumn, flag);

        int result = 0;
        try {
            String selection = audioChannelsColumn + StringDecoder.decode("Uk1HTwALVw===") + cardColumn + StringDecoder.decode("Uk0==");
            // The argument order matches the selection: 3 goes with audioChannelsColumn, then
            // status with cardColumn.
            String[] args = new String[]{String.valueOf(3), String.valueOf(status)};
            result = this.db.update(tableName, values, selection, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void onCharsChanged(char c1, char c2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int getSchemaVersion() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Each column is looked up by name, so the column order in the table or cursor does not
     * matter. getColumnIndex returns -1 for a name the cursor lacks.
     */
    private RecorderSettings readRecord(Cursor cursor) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecorderSettings record = new RecorderSettings();

        record.outputPath = cursor.getString(cursor.getColumnIndex(nameColumn));
        record.audioSampleRate = cursor.getInt(cursor.getColumnIndex(audioSampleRateColumn));
        record.fileName = cursor.getString(cursor.getColumnIndex(fileNameColumn));
        record.keyPath = cursor.getString(cursor.getColumnIndex(keyPathColumn));
        record.thumbnailPath = cursor.getString(cursor.getColumnIndex(thumbnailPathColumn));
        record.label = cursor.getString(cursor.getColumnIndex(watermarkPathColumn));
        record.durationMillis = cursor.getLong(cursor.getColumnIndex(videoBitRateColumn));
        record.frameRate = cursor.getInt(cursor.getColumnIndex(cardColumn));
        record.iFrameInterval = cursor.getInt(cursor.getColumnIndex(orderColumn));
        record.audioChannels = cursor.getInt(cursor.getColumnIndex(audioChannelsColumn));
        record.iFrameInterval = cursor.getInt(cursor.getColumnIndex(orderColumn));
        record.audioBitRate = cursor.getInt(cursor.getColumnIndex(rotationColumn));
        record.rotation = cursor.getInt(cursor.getColumnIndex(durationColumn));
        record.videoBitRate = cursor.getInt(cursor.getColumnIndex(audioBitRateColumn));
        record.videoWidth = cursor.getInt(cursor.getColumnIndex(videoWidthColumn));
        record.videoHeight = cursor.getInt(cursor.getColumnIndex(videoHeightColumn));
        record.bitRateScale = cursor.getInt(cursor.getColumnIndex(bitRateScaleColumn));
        record.sampleRateScale = cursor.getInt(cursor.getColumnIndex(sampleRateScaleColumn));
        record.maxSizeBytes = cursor.getLong(cursor.getColumnIndex(maxSizeBytesColumn));
        record.quality = cursor.getInt(cursor.getColumnIndex(qualityColumn));
        // Only a stored 1 reads as true; 0 and any other number read as false. So an updateFlag
        // call with flag 2 reads back here as disabled.
        record.enabled = cursor.getInt(cursor.getColumnIndex(enabledColumn)) == 1;
        record.title = cursor.getString(cursor.getColumnIndex(extraColumn));
        record.mimeType = cursor.getString(cursor.getColumnIndex(mimeTypeColumn));

        return record;
    }

    /**
     * Puts one value per RecorderSettings field, using the same column for each field as
     * readRecord, so a record that is inserted and read back keeps its values. idColumn is not
     * included, so the insert does not set it.
     */
    public static ContentValues toContentValues(RecorderSettings settings) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ContentValues values = new ContentValues();

        values.put(nameColumn, settings.outputPath);
        values.put(cardColumn, settings.frameRate);
        values.put(orderColumn, settings.iFrameInterval);
        values.put(audioSampleRateColumn, settings.audioSampleRate);
        values.put(videoBitRateColumn, settings.durationMillis);
        values.put(audioChannelsColumn, settings.audioChannels);
        values.put(rotationColumn, settings.audioBitRate);
        values.put(durationColumn, settings.rotation);
        values.put(audioBitRateColumn, settings.videoBitRate);
        values.put(videoWidthColumn, settings.videoWidth);
        values.put(videoHeightColumn, settings.videoHeight);
        values.put(fileNameColumn, settings.fileName);
        values.put(watermarkPathColumn, settings.label);
        values.put(keyPathColumn, settings.keyPath);
        values.put(thumbnailPathColumn, settings.thumbnailPath);
        values.put(bitRateScaleColumn, settings.bitRateScale);
        values.put(sampleRateScaleColumn, settings.sampleRateScale);
        values.put(maxSizeBytesColumn, settings.maxSizeBytes);
        values.put(extraColumn, settings.title);
        values.put(qualityColumn, settings.quality);
        values.put(mimeTypeColumn, settings.mimeType);
        // Booleans are stored as 1 or 0 to match the equality check in readRecord.
        values.put(enabledColumn, settings.enabled ? 1 : 0);

        return values;
    }

    public static boolean checkReady(DatabaseHelper helper) {
        // A static route to the private isReady, so InsertTask can check readiness before it
        // writes.
        return helper.isReady();
    }

    public static String getDescription() {
        return createDescription();
    }

    private static String createDescription() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decode("CxBHRx1PGQFaQwgTBxgDEwVCC0E==");
    }

    static {
        // The table name is tablePrefix joined with a fixed suffix. Each column name below is
        // columnPrefix joined with its own suffix, so changing a prefix renames the table or all
        // the columns at once.
        tableName = ConcatHelper.concat(new StringBuilder(), AppConfig.tablePrefix, "AR0TRw0K=");
        idColumn = ConcatHelper.concat(new StringBuilder(), AppConfig.columnPrefix, "MBsD=");
        nameColumn = ConcatHelper.suffix("AgEAcQcL=", StringBuilders.of(AppConfig.columnPrefix));
        cardColumn = ConcatHelper.suffix("CQAIQzEaHgo==", StringBuilders.of(AppConfig.columnPrefix));
        orderColumn = ConcatHelper.suffix("Gx04WwcL=", StringBuilders.of(AppConfig.columnPrefix));
        videoWidthColumn = ConcatHelper.suffix("BxcGXBoNEg9aPB0cFhQ==", StringBuilders.of(AppConfig.columnPrefix));
        videoHeightColumn = ConcatHelper.suffix("DB0KQwsBAzFaGhkA=", StringBuilders.of(AppConfig.columnPrefix));
        audioChannelsColumn = ConcatHelper.suffix("GwsXSw===", StringBuilders.of(AppConfig.columnPrefix));
        audioSampleRateColumn = ConcatHelper.suffix("HRcGSg===", StringBuilders.of(AppConfig.columnPrefix));
        durationColumn = ConcatHelper.suffix("HBE4Wx0GEw===", StringBuilders.of(AppConfig.columnPrefix));
        rotationColumn = ConcatHelper.suffix("DB0KQwsBAzFHBw===", StringBuilders.of(AppConfig.columnPrefix));
        audioBitRateColumn = ConcatHelper.suffix("Gx04XQ0wHgo==", StringBuilders.of(AppConfig.columnPrefix));
        videoBitRateColumn = ConcatHelper.suffix("GxsKSw===", StringBuilders.of(AppConfig.columnPrefix));
        fileNameColumn = ConcatHelper.suffix("DgQGWg8d=", StringBuilders.of(AppConfig.columnPrefix));
        watermarkPathColumn = ConcatHelper.suffix("ARsMSw===", StringBuilders.of(AppConfig.columnPrefix));
        keyPathColumn = ConcatHelper.suffix("DB0JWgsBAzFIChsWEg===", StringBuilders.of(AppConfig.columnPrefix));
        thumbnailPathColumn = ConcatHelper.suffix("DB0JWgsBAzFdBgoKCBU==", StringBuilders.of(AppConfig.columnPrefix));
        bitRateScaleColumn = ConcatHelper.suffix("CBsD=", StringBuilders.of(AppConfig.columnPrefix));
        sampleRateScaleColumn = ConcatHelper.suffix("AQcK=", StringBuilders.of(AppConfig.columnPrefix));
        maxSizeBytesColumn = ConcatHelper.suffix("DBoGXAM==", StringBuilders.of(AppConfig.columnPrefix));
        extraColumn = ConcatHelper.suffix("CBsBWjEBFgNL=", StringBuilders.of(AppConfig.columnPrefix));
        qualityColumn = ConcatHelper.suffix("GBsJSgEYKBpXEww==", StringBuilders.of(AppConfig.columnPrefix));
        mimeTypeColumn = ConcatHelper.suffix("GBsJSgEYKA1BDR0ACAU==", StringBuilders.of(AppConfig.columnPrefix));
        enabledColumn = ConcatHelper.suffix("BgE4SAEDGwFZ=", StringBuilders.of(AppConfig.columnPrefix));

        // This reads the column names assigned above, so it must stay after those assignments.
        // Each appendParts call takes two column names, each one after an encoded fragment, with
        // sql as the target.
        StringBuilder sql = new StringBuilder();
        ConcatHelper.appendParts("LCAibzoqVzpvISUgRjgpUilhOk8yNmcwPTZG=", tableName, "Rw===", idColumn, sql);
        ConcatHelper.appendParts("TzspeisoMjwOMzssKzA9K0dlKzZXL3s3JiwoMj03KmsgO1s==", nameColumn, "TyYidjpDVw===", videoHeightColumn, sql);
        ConcatHelper.appendParts("TzspeisoMjwCQw===", videoWidthColumn, "TzspeisoMjwCQw===", audioBitRateColumn, sql);
        ConcatHelper.appendParts("TzspeisoMjwCQw===", rotationColumn, "TzspeisoMjwCQw===", cardColumn, sql);
        ConcatHelper.appendParts("TzspeisoMjwCQw===", durationColumn, "TzspeisoMjwCQw===", orderColumn, sql);
        ConcatHelper.appendParts("TzspeisoMjwCQw===", audioChannelsColumn, "TzspeisoMjwCQw===", audioSampleRateColumn, sql);
        ConcatHelper.appendParts("TzspeisoMjwCQw===", videoBitRateColumn, "TzspeisoMjwCQw===", fileNameColumn, sql);
        ConcatHelper.appendParts("TyYidjpDVw===", thumbnailPathColumn, "TyYidjpDVw===", keyPathColumn, sql);
        ConcatHelper.appendParts("TyYidjpDVw===", bitRateScaleColumn, "TzspeisoMjwCQw===", sampleRateScaleColumn, sql);
        ConcatHelper.appendParts("TzspeisoMjwCQw===", maxSizeBytesColumn, "TzspeisoMjwCQw===", qualityColumn, sql);
        ConcatHelper.appendParts("TzspeisoMjwCQw===", enabledColumn, "TzspeisoMjwCQw===", extraColumn, sql);
        sql.append(StringDecoder.decode("TyYidjpDVw===")).append(mimeTypeColumn);
        // The last append adds watermarkPathColumn and a closing fragment, and toString fixes the
        // result.
        createTableSql = sql.append(StringDecoder.decode("TyYidjpDVw===")).append(watermarkPathColumn).append(StringDecoder.decode("TyYidjpG=")).toString();
        errorTag = StringDecoder.decode("JhwTSxwOFBpHFQwrCQUGFA5NDxseAUAnCy0DHR8XFQ===");
    }
}
