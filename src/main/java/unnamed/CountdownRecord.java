/*
 * Gson-mapped record holding a nested CountdownState plus a priority and two integer ID lists.
 * Each field's JSON key comes from its SerializedName, and the transient fields are left out of
 * both Gson and Java serialization. CountdownState keeps an absolute deadline on the
 * SystemClock.elapsedRealtime clock and derives the time left from it on each call.
 */
package unnamed;

import android.os.SystemClock;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class CountdownRecord implements Serializable {

    /**
     * Transient, so these two are never read from or written to JSON and are 0 after
     * deserialization.
     */
    public transient int localIndex;
    public transient float localScale;
    /**
     * Gson fills this from JSON; it stays null when the key is absent.
     */
    @SerializedName("ChQBSw0bHhhLJAADEjMOFQ===")
    public CountdownState timer;
    @SerializedName("AR0VQw8DNQ9JNwACARQdPghZCx00AUcN=")
    public int priority;
    @SerializedName("GBsLQjodHglJBhsnBxY7CxdLHQ===")
    public List<Integer> primaryIds;
    @SerializedName("AwcERRctFgl5CgUJMgMGFQBLHA===")
    public List<Integer> secondaryIds;

    public CountdownState getTimer() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return timer;
    }

    public int findIndex(float divisor, float divisorCount) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public float scaleAt(int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1f;
    }

    /**
     * Static nested class, so Gson can build it without an outer instance.
     */
    public static final class CountdownState {

        public transient char localMark;
        public transient long localStamp;
        @SerializedName("GxsKSx0bFgNe=")
        private long deadline;
        @SerializedName("HAcVXgIaBA===")
        public int code;
        @SerializedName("AgEA=")
        private String tag;
        @SerializedName("DRMAehcfEg===")
        private int retries;

        public String getTag() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return tag;
        }

        /**
         * Returns deadline minus the current elapsedRealtime in milliseconds. A deadline already
         * passed gives a negative value; for example, deadline 10000 at time 12500 gives -2500.
         */
        public long getRemaining() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return deadline - SystemClock.elapsedRealtime();
        }

        public int getRetries() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return retries;
        }

        public long getDuration() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public int toProgress(long divisor) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public long getDeadline() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return deadline;
        }

        /**
         * The new deadline must be on the elapsedRealtime clock for getRemaining to give a
         * meaningful result.
         */
        public void setDeadline(long newDeadline) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            deadline = newDeadline;
        }
    }
}
