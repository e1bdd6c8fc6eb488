/*
 * Mutable state holding a phase and four counters, plus a ResultInfo record whose five constructor
 * values are final and whose avatar and lastUpdate fields can change. ResultInfo also exposes
 * those values under a second set of getter names. Its equals, hashCode and toString use only the
 * five constructor values, so avatar and lastUpdate never affect them. reset puts the outer state
 * back to phase 1 with every counter zeroed.
 */
package unnamed;

import android.graphics.Bitmap;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class ResultState {
    public int phase;
    public int level;
    public long dvid;
    public long surplus;
    public int expireTime;

    public static final class ResultInfo {
        public final String firstAvatar;
        public final int level;
        public final long dvid;
        public final long surplus;
        /**
         * expireTime is a long here, while the outer class stores it as an int.
         */
        public final long expireTime;

        public Bitmap avatar;
        public long lastUpdate;

        // The rocket dialog reads these values under its own names.
        public String getId() {
            return firstAvatar;
        }

        public int getNum() {
            return level;
        }

        /**
         * getTime returns dvid, getTimeout returns surplus and getExtra returns expireTime.
         */
        public long getTime() {
            return dvid;
        }

        public long getTimeout() {
            return surplus;
        }

        public long getExtra() {
            return expireTime;
        }

        public Bitmap getBitmap() {
            return avatar;
        }

        /**
         * The start time is the lastUpdate field, which can be set after construction and is not
         * part of equality.
         */
        public long getStartTime() {
            return lastUpdate;
        }

        public void setStartTime(long startTime) {
            this.lastUpdate = startTime;
        }

        public ResultInfo(String firstAvatar, int level, long dvid, long surplus, long expireTime) {
            // A null firstAvatar is rejected here, so hashCode can call firstAvatar.hashCode
            // without a null check.
            Intrinsics.checkNotNullParameter(firstAvatar, "firstAvatar");
            this.firstAvatar = firstAvatar;
            this.level = level;
            this.dvid = dvid;
            this.surplus = surplus;
            this.expireTime = expireTime;
        }

        @Override
        public boolean equals(Object other) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this == other) {
                return true;
            }
            if (!(other instanceof ResultInfo)) {
                return false;
            }
            ResultInfo that = (ResultInfo) other;
            if (!Intrinsics.areEqual(firstAvatar, that.firstAvatar)) {
                return false;
            }
            if (level != that.level) {
                return false;
            }
            if (dvid != that.dvid) {
                return false;
            }
            if (surplus != that.surplus) {
                return false;
            }
            return expireTime == that.expireTime;
        }

        @Override
        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            int hashCode = firstAvatar.hashCode();
            hashCode = 31 * hashCode + level;
            // Each long folds its high and low 32 bits together by XOR, as Long.hashCode does;
            // e.g. dvid 1L << 32 contributes 1.
            hashCode = 31 * hashCode + (int) (dvid ^ (dvid >>> 32));
            hashCode = 31 * hashCode + (int) (surplus ^ (surplus >>> 32));
            hashCode = 31 * hashCode + (int) (expireTime ^ (expireTime >>> 32));
            return hashCode;
        }

        @Override
        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            StringBuilder builder = new StringBuilder("Result(firstAvatar=").append(firstAvatar)
                    .append(", level=").append(level)
                    .append(", dvid=").append(dvid)
                    .append(", surplus=").append(surplus)
                    .append(", expire_time=");
            return StringBuilders.appendAndBuild(expireTime, ")", builder);
        }
    }

    public final void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The reset phase is 1, not 0; the other four fields go back to zero.
        phase = 1;
        level = 0;
        dvid = 0;
        surplus = 0;
        expireTime = 0;
    }
}
