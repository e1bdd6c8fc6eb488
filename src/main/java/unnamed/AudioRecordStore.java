/*
 * Stores audio recording entries (SongItem) in one SQLite table on the primary database that
 * DatabaseManager provides. getInstance creates a single shared store that holds that database.
 * insertAll and deleteRecords queue their work on TaskRunner2 and run each batch in one
 * transaction. queryAll reads on the caller's thread and drops rows whose file is gone from disk.
 * toContentValues maps an item to the columns and stamps the added time, and the table and column
 * names are built once in the static initializer, which also assembles tableDefinition from them.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class AudioRecordStore {

    /**
     * Shared store, created on first use by getInstance; reset sets it back to null so the next
     * getInstance builds a new store with a fresh database reference.
     */
    public static AudioRecordStore instance;

    // === 数据库表结构定义 ===
    public static final String tableName;
    /**
     * Holds SongItem.id. deleteRecords matches rows on it, and queryAll appends it to the external
     * audio MediaStore URI.
     */
    public static final String idColumn;
    public static final String pathColumn;
    public static final String titleColumn;
    public static final String albumColumn;
    public static final String durationColumn;
    /**
     * Filled with the wall-clock time by toContentValues and used as the leading part of
     * queryAll's sort clause.
     */
    public static final String addedTimeColumn;

    // 由表名和各列名拼接而成
    public static final String tableDefinition;

    public transient long lastTime;
    public transient int count;
    public transient float scale;

    /**
     * Assigned once in the constructor. Every read and write in this class goes through it,
     * including the batches that run on TaskRunner2 threads.
     */
    public final SQLiteDatabase database;

    static {
        StringBuilder builder = new StringBuilder();
        String prefix = AppConfig.tablePrefix;
        // Every table and column name starts with AppConfig.tablePrefix, so changing the prefix renames
        // the table and all columns together.
        tableName = builder.append(prefix).append(StringDecoder.decode("DRUK=")).toString();
        idColumn = new StringBuilder(prefix).append(StringDecoder.decode("MBsD=")).toString();
        pathColumn = new StringBuilder(prefix).append(StringDecoder.decode("HxMTRg===")).toString();
        titleColumn = new StringBuilder(prefix).append(StringDecoder.decode("GxsTQgs==")).toString();
        albumColumn = new StringBuilder(prefix).append(StringDecoder.decode("DgATRx0b=")).toString();
        durationColumn = new StringBuilder(prefix).append(StringDecoder.decode("CwcVTxoGGAA==")).toString();
        addedTimeColumn = new StringBuilder(prefix).append(StringDecoder.decode("CxMTSzECGApHBQAAAg===")).toString();
        StringBuilder definition = new StringBuilder();
        // The definition places the columns in the order id, path, title, album, duration, added
        // time, with fixed pieces between them. Any column renamed here must also match what
        // toContentValues writes and queryAll reads.
        definition.append(StringDecoder.decode("LCAibzoqVzpvISUgRjgpUilhOk8yNmcwPTZG=")).append(tableName).append(StringDecoder.decode("Rw===")).append(idColumn);
        definition.append(StringDecoder.decode("TzspeisoMjwOMzssKzA9K0dlKzZb=")).append(pathColumn).append(StringDecoder.decode("TyYidjpD=")).append(titleColumn);
        definition.append(StringDecoder.decode("TyYidjpPWw===")).append(albumColumn).append(StringDecoder.decode("TyYidjpD=")).append(durationColumn);
        tableDefinition = definition.append(StringDecoder.decode("TzspeisoMjwC=")).append(addedTimeColumn)
                .append(StringDecoder.decode("TzspeisoMjw==")).append(StringDecoder.decode("Rg===")).toString();
    }

    // 私有构造，初始化数据库
    private AudioRecordStore() {
        StringDecoder.decode("LhEEQRsBAypMKwwJFhQd=");
        // The database comes from the DatabaseManager built on the object returned by
        // SnsCapaAlbumExport.requireInstance(), so constructing the store depends on that object
        // being available.
        DatabaseManager dbManager = DatabaseManager.getInstance(SnsCapaAlbumExport.requireInstance());
        database = dbManager.getPrimaryDatabase();
    }

    // 单例模式，双重检查锁定
    public static AudioRecordStore getInstance() {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        // The outer null check avoids taking the lock once the store exists. The inner check, made
        // under the class lock, stops two threads that both saw null from each building a store.
        if (instance == null) {
            synchronized (AudioRecordStore.class) {
                if (instance == null) {
                    instance = new AudioRecordStore();
                }
            }
        }
        return instance;
    }

    public float getProgress(long callback, long duration) {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        float progress = 1.0f;
        return progress;
    }

    public void release() {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
    }

    public void setVolume(float volume) {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
    }

    /**
     * 删除指定的记录
     * @param userIdList 要删除的记录列表
     */
    public void deleteRecords(final List<SongItem> userIdList) {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        // Deletion runs later on TaskRunner2, so this method returns before any row is removed,
        // and the list is read on that other thread; the caller should leave it unchanged until
        // then.
        Runnable deleteTask = new Runnable() {
            public transient long startTime;
            public transient int index;
            public transient float weight;

            public void prepare() {
                RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
            }

            public void skip(int index) {
                RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
            }

            public float blend(float from, float to) {
                RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
                return 1.0F;
            }

            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
                // All deletes share one transaction and are committed together when endTransaction
                // follows setTransactionSuccessful.
                database.beginTransaction();
                final int userCount = userIdList.size();
                // Walks the list from its last item to its first. An empty list commits a
                // transaction with no deletes.
                for (int j = userCount - 1; j >= 0; j--) {
                    SongItem user = userIdList.get(j);
                    // The where clause is formed by putting the id column name into a pattern,
                    // with the item's id bound as the only argument instead of being placed in the
                    // SQL text.
                    String whereClause = UserBadgeUtils.formatSafe(StringDecoder.decode("SgFaEQ==="), idColumn);
                    String[] whereArgs = new String[]{String.valueOf(user.id)};
                    database.delete(tableName, whereClause, whereArgs);
                }
                database.setTransactionSuccessful();
                database.endTransaction();
            }
        };
        TaskRunner2.execute(deleteTask);
    }

    /**
     * 查询所有录音记录
     * @return 录音列表
     */
    public List<SongItem> queryAll() {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        // Unlike the insert and delete paths, this runs on the caller's thread. It returns an
        // empty list when the cursor is null or when no row has an existing file.
        List<SongItem> result = new ArrayList<SongItem>();
        String orderBy = TextConcat.appendAndBuild(new StringBuilder(), addedTimeColumn, "TzYifS0==");
        // 根据添加时间排序
        Cursor cursor = database.query(tableName, null, null, null, null, null, orderBy);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    SongItem item = new SongItem();
                    // The path is read before the other columns so that rows with a missing file
                    // are skipped early. A null path makes new File throw, which the catch below
                    // prints, ending the loop with the items gathered so far.
                    item.path = cursor.getString(cursor.getColumnIndexOrThrow(pathColumn));
                    // 过滤不存在的文件
                    File file = new File(item.path);
                    // Skipped rows are only left out of the result; they stay in the table.
                    if (!file.exists()) {
                        continue;
                    }
                    item.title = cursor.getString(cursor.getColumnIndexOrThrow(titleColumn));
                    item.album = cursor.getString(cursor.getColumnIndexOrThrow(albumColumn));
                    item.id = cursor.getLong(cursor.getColumnIndexOrThrow(idColumn));
                    item.duration = cursor.getLong(cursor.getColumnIndexOrThrow(durationColumn));
                    cursor.getLong(cursor.getColumnIndexOrThrow(addedTimeColumn));
                    // The content URI is the external audio collection with the stored id appended
                    // as a path segment, so id 42 gives that URI followed by /42.
                    item.uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, String.valueOf(item.id));
                    result.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closed in finally, so the cursor is released whether the loop ends normally or
                // through an exception.
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 转换为 ContentValues 用于入库
     * @param item 要转换的歌曲对象
     * @return ContentValues
     */
    public ContentValues toContentValues(SongItem item) {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        // Each item field is copied to the column of the same meaning. The id and duration are
        // boxed to Long for ContentValues.put.
        ContentValues values = new ContentValues();
        Long id = item.id;
        values.put(idColumn, id);
        values.put(pathColumn, item.path);
        values.put(titleColumn, item.title);
        values.put(albumColumn, item.album);
        Long duration = item.duration;
        values.put(durationColumn, duration);
        // currentTimeMillis gives wall-clock milliseconds, so values keep increasing across
        // reboots.
        Long addedTime = System.currentTimeMillis();
        // The time is taken at conversion, so each insert stamps the moment it ran: items of one
        // insertAll batch get close or equal values, and a replaced row receives a new stamp.
        values.put(addedTimeColumn, addedTime);
        return values;
    }

    // 重置单例
    public void reset() {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        // Only the shared reference is cleared; the database is not closed here, and code still
        // holding the old store keeps using it.
        instance = null;
    }

    /**
     * 批量插入录音记录
     * @param items 歌曲列表
     */
    public void insertAll(final List<SongItem> items) {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        // As in deleteRecords, the work is queued on TaskRunner2 and the list is read later on
        // that thread.
        Runnable insertTask = new Runnable() {
            public transient char marker;
            public transient long stamp;

            public int compareChars(char first, char second) {
                RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
                return 1;
            }

            public long nextStamp() {
                RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
                return 1L;
            }

            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
                database.beginTransaction();
                int usersCount = items.size();
                // Iterates from the end of the list and skips null entries, so a list of only
                // nulls commits an empty transaction.
                for (int i = usersCount - 1; i >= 0; i--) {
                    SongItem item = items.get(i);
                    if (item == null) {
                        continue;
                    }
                    ContentValues values = toContentValues(item);
                    // With CONFLICT_REPLACE, a row that breaks a unique constraint deletes the
                    // existing row and is then inserted, instead of failing the batch.
                    database.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
                database.setTransactionSuccessful();
                database.endTransaction();
            }
        };
        TaskRunner2.execute(insertTask);
    }
}
