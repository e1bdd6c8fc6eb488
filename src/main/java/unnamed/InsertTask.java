/*
 * Writes one RecorderSettings row as a Runnable that DatabaseHelper.insertInBackground hands to
 * the IO queue. run checks readiness when it runs, not when it was queued, so a close() in between
 * turns the task into a no-op. It then logs the record, converts it with toContentValues and
 * inserts it inside a transaction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.content.ContentValues;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class InsertTask implements Runnable {
    public final DatabaseHelper helper;
    public final RecorderSettings record;
    public transient char marker;
    public transient long timestamp;
    public transient float weight;

    public InsertTask(DatabaseHelper helper, RecorderSettings record) {
        this.helper = helper;
        this.record = record;
    }

    @Override
    public void run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (DatabaseHelper.checkReady(helper)) {
            if (record == null) {
                return;
            }
            AppConfig2 logger = AppConfig2.INSTANCE;
            // Building the message is deferred until AppConfig2.debug calls the lambda, and only
            // then does the record's toString run.
            Function0<String> message = () -> describe(record);
            AppConfig2.debug(DatabaseHelper.errorTag, message);

            ContentValues values = DatabaseHelper.toContentValues(record);

            // Any insert failure is logged, and the transaction is never marked successful.
            // endTransaction then rolls it back.
            try {
                helper.db.beginTransaction();
                // insertOrThrow raises an exception on failure rather than returning -1, so the
                // catch below sees the failure and setTransactionSuccessful is skipped.
                helper.db.insertOrThrow(DatabaseHelper.tableName, null, values);
                helper.db.setTransactionSuccessful();
            } catch (Exception failure) {
                AppConfig2.error(DatabaseHelper.errorTag, failure);
            } finally {
                try {
                    helper.db.endTransaction();
                } catch (Exception e) {
                    // failures while ending the transaction are ignored
                }
            }
        }
    }

    public static String describe(RecorderSettings s) {
        return buildDescription(s);
    }

    /**
     * Appends the record's toString to a fixed prefix.
     */
    private static String buildDescription(RecorderSettings s) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decode("BhwUSxwbVwdDDkk==") + s;
    }

    public void onRangeChanged(float min, float max) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float getScale() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public void onTick(long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }
}
