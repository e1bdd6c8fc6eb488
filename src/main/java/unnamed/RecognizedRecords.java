/*
 * A Gson and Java-serializable page of records: a total, a limit and a list of Entry objects, each
 * persisted field keyed by its @SerializedName string. Transient fields are skipped by Java
 * serialization and by Gson's default rules, so zoom, cursor, timestamp and symbol come back at
 * their zero values after reading. Most Entry getters return raw fields; getDisplayNickname also
 * shortens the nickname to a length read from app resources.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RecognizedRecords implements Serializable {
        public transient float zoom;
        public transient int cursor;
        @SerializedName("DB0SQBo==")
        private int total;
        @SerializedName("AxsUWg===")
        private List<Entry> entries;
        @SerializedName("DBMLQigOGR1tDR0==")
        private int limit;
        private int onlineCount;

        /**
         * Returns the same field as getTotal.
         */
        public int getTotalCount() {
            return total;
        }

        public int getOnlineCount() {
            return onlineCount;
        }

        public static final class Entry implements Serializable {
            @SerializedName("GhsD=")
            public int depth;
            @SerializedName("CBMKSzEbDh5L=")
            public int width;
            @SerializedName("AxsTWgIKKAlPDgw6EggfFw===")
            public int height;
            @SerializedName("ARsERQ===")
            public String nickname;
            @SerializedName("HwcURjoWBws==")
            public int ownerId;
            @SerializedName("DgQGWg8d=")
            public String note;
            @SerializedName("GxMLRTEbGB5HAA===")
            public String description;
            @SerializedName("HRsD=")
            public int rank;
            @SerializedName("GgECXA0BAw===")
            public int count;
            public transient long timestamp;
            @SerializedName("HR0IQzoWBws==")
            public String label;
            @SerializedName("Gx0XRw0wGQ9DBg===")
            public String tag;
            public transient char symbol;

            /**
             * Returns 1 for any char.
             */
            public long lookup(char c) {
                int i = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = i;
                return 1L;
            }

            public void update(long j, long j2) {
                int i = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = i;
            }

            public final int getWidth() {
                int i = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = i;
                return this.width;
            }

            public final int getHeight() {
                int i = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = i;
                return this.height;
            }

            public final String getDisplayNickname() {
                int i = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = i;
                // The limit is read again from resources on each call, through the instance that
                // SnsCapaAlbumExport.requireInstance() returns.
                int maxDisplayNicknameLength = SnsCapaAlbumExport.requireInstance().getResources().getInteger(R.integer.mihaa_in_kroom_max_nick_Length);
                // TextUtils.isEmpty covers both null and "", and both give "".
                if (!TextUtils.isEmpty(this.nickname)) {
                    String str = this.nickname;
                    if (str.length() <= maxDisplayNicknameLength) {
                        return this.nickname;
                    }
                    String str2 = this.nickname;
                    // A name at or under the limit is returned whole. With a limit of 8, a 10-char
                    // name keeps its first 8 chars and then the fixed suffix.
                    return str2.substring(0, maxDisplayNicknameLength) + StringDecoder.decode("jfLB=");
                }
                return "";
            }

            public final Integer getOwnerId() {
                int i = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = i;
                // The value is boxed on each call, so callers get a non-null Integer even when the
                // field was never set and holds 0.
                return Integer.valueOf(this.ownerId);
            }

            public final int getDepth() {
                int i = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = i;
                return this.depth;
            }

            /** The user's id: depth is read from the JSON uid key (the key LessonInfo.Item reads as userId). */
            public final int getId() {
                return this.depth;
            }

            public final int getCount() {
                int i = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = i;
                return this.count;
            }
        }

        /**
         * Returns 1.0 for any arguments, as getScale does.
         */
        public final float getScaleAt(int i, int i2) {
            int i3 = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            RecognizedRecordHistoryCellDelegate.mihaaBoo = i3;
            return 1.0f;
        }

        public final float getScale() {
            int i = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            RecognizedRecordHistoryCellDelegate.mihaaBoo = i;
            return 1.0f;
        }

        public final int getLimit() {
            int i = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            RecognizedRecordHistoryCellDelegate.mihaaBoo = i;
            return this.limit;
        }

        public final int getTotal() {
            int i = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            RecognizedRecordHistoryCellDelegate.mihaaBoo = i;
            return this.total;
        }

        /**
         * Returns the stored list itself, not a copy; it is null if the field was never set, for
         * example when the JSON lacks the key.
         */
        public final List<Entry> getEntries() {
            int i = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            RecognizedRecordHistoryCellDelegate.mihaaBoo = i;
            return this.entries;
        }
}
