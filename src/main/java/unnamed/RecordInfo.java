/*
 * A Serializable, Gson-mapped record of labels, texts, counters and second-based timestamps, with
 * a derived parts list for display. getPartsForIndex picks a label, a text and a timestamp for a
 * slot index. refreshParts takes that index from count when count is positive, otherwise from
 * subType, stores the three strings in parts and sets hasSecondary. parts stays three empty
 * strings until refreshParts runs. The time getters turn seconds into milliseconds before
 * formatting.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class RecordInfo implements Serializable {
    @SerializedName("AhcDTwIwEwdXPAMWCR8==")
    private String key;
    @SerializedName("BhY==")
    private int type;
    @SerializedName("AxcRSwIwAw9J=")
    private int level;
    @SerializedName("HBoIWTEDEhhLDw===")
    private int subType;
    @SerializedName("GxMAcQIZRg===")
    private int groupA;
    @SerializedName("GxMAcQIZRQ===")
    private int groupB;
    @SerializedName("GxMAcQIZRA===")
    private int groupC;
    @SerializedName("GxMAcQIZQw===")
    private int groupD;
    /**
     * Within this class it is set only by refreshParts, and it stays false until that runs.
     */
    public boolean hasSecondary;
    @SerializedName("HRcUQRsdFAtxDx9R=")
    public String footer;
    @SerializedName("HRcUQRsdFAtxDx9W=")
    public String detail;
    @SerializedName("HRcUQRsdFAtxDx9X=")
    public String subtitle;
    @SerializedName("HRcUQRsdFAtxDx9U=")
    public String detailTitle;
    @SerializedName("GgALcQIZRg===")
    public String primaryLabel;
    @SerializedName("GgALcQIZRQ===")
    public String labelB;
    @SerializedName("GgALcQIZRA===")
    public String labelC;
    @SerializedName("GgALcQIZQw===")
    public String labelD;
    @SerializedName("GgALcQIZRjFJEQgc=")
    private String startLabel;
    @SerializedName("GgALcQIZRjFdDggJCg===")
    private String endLabel;
    @SerializedName("GgALcQIZRDFJEQgc=")
    private String endSubLabel;
    @SerializedName("GgALcQIZRTFJEQgc=")
    private String startSubLabel;
    @SerializedName("GgALcQIZRTFdDggJCg===")
    private String dueLabel;
    @SerializedName("GgALcQIZRDFdDggJCg===")
    private String expiryLabel;
    /**
     * Starts at -1 and keeps that value when it is never set; setStatus overwrites it.
     */
    @SerializedName("DBoIQR0KPgBKBhE==")
    private int status = -1;
    /**
     * Stored in seconds. getCreatedTime multiplies it by 1000 before formatting.
     */
    @SerializedName("CgoXRxwKKBpHDgw==")
    private long createdSeconds;
    @SerializedName("GwsXSw===")
    private String owner;
    @SerializedName("GwsXSzEBFgNL=")
    public String region;
    @SerializedName("ChwDWgcCEg===")
    private String note;
    @SerializedName("HBEIXAs==")
    public long duration;
    @SerializedName("AwRW=")
    public long startSeconds;
    @SerializedName("AwRV=")
    public long endSeconds;
    @SerializedName("AwRU=")
    public long dueSeconds;
    @SerializedName("AwRT=")
    public long expirySeconds;
    @SerializedName("CxcUTQ===")
    public String category;
    @SerializedName("AhcDTwIwGQ9DBg===")
    public String code;
    @SerializedName("AxcRSwI==")
    public int count;
    @SerializedName("DRsAWhcfEg===")
    public int priority;
    @SerializedName("GgIDTxoKKBpHDgw==")
    public long updatedSeconds;
    /**
     * Placeholder of three empty strings, in the same shape getPartsForIndex returns: label, text
     * and timestamp.
     */
    public List<String> parts = CollectionsKt.listOf(new String[]{"", "", ""});

    // Picks the label, text and timestamp shown for the given slot.
    public final List<String> getPartsForIndex(int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // These are the slot 0 and 1 defaults. They stay in place when no branch below replaces
        // them.
        String str = this.primaryLabel;
        long j = this.startSeconds;
        String empty = "";
        // Any priority other than 1 ignores the index and returns primaryLabel, detailTitle and
        // startSeconds.
        if (this.priority != 1) {
            String str2 = this.detailTitle;
            return CollectionsKt.listOf(new String[]{str == null ? "" : str, str2 != null ? str2 : empty, String.valueOf(j)});
        }
        String str2;
        // With priority 1, index 2 picks labelB, subtitle and endSeconds, and index 3 picks
        // labelC, detail and dueSeconds. Every other index, including negatives and values above
        // 3, falls to the final branch.
        if (index != 0 && index != 1) {
            if (index != 2) {
                if (index != 3) {
                    // Fallback chains for the final branch: the label is labelD, then labelC, then
                    // an empty string, and the text is footer, then detail, then an empty string.
                    String labelD = this.labelD;
                    if (labelD == null) {
                        str = this.labelC;
                        if (str == null) {
                            str = "";
                        }
                    } else {
                        str = labelD;
                    }
                    str2 = this.footer;
                    if (str2 == null) {
                        str2 = this.detail;
                        if (str2 == null) {
                            str2 = "";
                        }
                    }
                    // The timestamp follows whether labelD is present, not which text was used.
                    // For example, with labelD null, labelC "C", footer null, detail "D" and
                    // dueSeconds 100, the result is ["C", "D", "100"].
                    j = labelD == null ? this.dueSeconds : this.expirySeconds;
                } else {
                    str = this.labelC;
                    str2 = this.detail;
                    j = this.dueSeconds;
                }
            } else {
                str = this.labelB;
                str2 = this.subtitle;
                j = this.endSeconds;
            }
        } else {
            str2 = this.detailTitle;
        }
        // Null label or text becomes an empty string, and the timestamp is rendered as a decimal
        // string, so the list never holds null.
        return CollectionsKt.listOf(new String[]{str == null ? "" : str, str2 != null ? str2 : empty, String.valueOf(j)});
    }

    public final int getStatus() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.status;
    }

    public final String getCreatedTime() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Converts seconds to milliseconds with long arithmetic; for example, 1700 becomes
        // 1700000.
        String formatDateTimeWithYear = TimeFormatter.formatFullTimestamp(this.createdSeconds * 1000);
        // Throws NullPointerException if the formatter returns null, instead of passing null on to
        // callers.
        Intrinsics.checkNotNullExpressionValue(formatDateTimeWithYear, "getCommonYMDHMString(...)");
        return formatDateTimeWithYear;
    }

    public final int getType() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.type;
    }

    public final int getLevel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.level;
    }

    public final String getKey() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.key;
    }

    public final int getSubType() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.subType;
    }

    public final int getGroupA() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.groupA;
    }

    public final int getGroupB() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.groupB;
    }

    public final int getGroupC() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.groupC;
    }

    public final int getGroupD() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.groupD;
    }

    public final String getUpdatedTime() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String formatDateTimeWithYear = TimeFormatter.formatFullTimestamp(this.updatedSeconds * 1000);
        Intrinsics.checkNotNullExpressionValue(formatDateTimeWithYear, "getCommonYMDHMString(...)");
        return formatDateTimeWithYear;
    }

    public final void refreshParts() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // For example, with count 0, subType 2 and priority 1, slot 2 is used, giving labelB,
        // subtitle and endSeconds.
        int count = usesCount() ? this.count : this.subType;
        List<String> list = getPartsForIndex(count);
        // Whitespace-only text counts as blank and leaves hasSecondary false. The flag is set from
        // the new list before parts is replaced.
        this.hasSecondary = !StringsKt.isBlank(list.get(1));
        this.parts = list;
    }

    public final boolean hasSecondaryLabel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.hasSecondary;
    }

    public final boolean usesCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.count > 0;
    }

    public final void setStatus(int status) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.status = status;
    }

    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Passes most fields, with created and updated times as raw seconds. key, level, subType,
        // the four group fields, status, hasSecondary and parts are left out.
        return StringDecoder.decodeFormat("IhsPTw8hEhljBg0ECjUKBgZHAkceChMOAA0HEDBRVghfQ1cbXA82CRBAUh8ORg8OKE0cRVtJRgQdHjhCGF4oCVwCEFgLGAcTBnFNXFFdAkMcFwouAwRWcR0CFgJCXgQMDhAOLUQaSFtbTkMGDQQKLgETCktTAh4GTwI2RlNXWl5HSgscFFNDCgEEBy5MREEYQk8DF14GNgsHHApPCkcGDhYxDVRPUkpRAwRWEwMGHw9PPEpdQElDUgtYXFIaB0YCCDpFSElLSw4CGURTQwoBBAcuTENXCF9fW05CFV1YCxgHEwZxTV5GSB9SRUUTAwMtC1hcUhoHRgIIOkVAXVRWHEJPAhxCPAUTVUwCGw9PDzBUXx1FWFZKURoAC3ECGUNTQwoBBAcuTENTCF9bW05bEQU6CgddLQBcDxZKA0cLCAQ5Ul5HQR9bQ1cbXA82CRBCMBUVTxdSGgdGAgg6RUBZVFYYQk8CHEI8BRNULhwfBkICUhoHRgIIOkVAWFRWGUJPAhxCPAUTVS4cHwZCAlIaB0YCCDpFQFdUVhZCTxsLWAYFWAsYBxMGcU1eTkgfWkVFFRIAAAITAwYfD088SldWV11CSw4LARMaRw4MWAsYBxMGcU1dRkgcUkVFEggfF1pDBwcWD3FAW1dAQ11eR0sWHx4cSzwdDAsUUh8ORg8OKE0cUE9XVV1PBxdKDxsSMVoKBABbHAYaBk8xTEVaCFFdSUYTBhUTVx4KSgNHCwgEOVJdR0EcW0NXHEsQBhAUEgotC1hfUhoHRgIIOkVDWVRVGEJPBQtdDBwXBRQwHhEcUwIeBk8CNkZURklAUAJOHRIdQRYbBgMuAwRUEwMGHw9PPEpXXlddSksOHAoEAVsRCgA5HRlGWkMHBxYPcUBbXEBDVls==",
                type, primaryLabel, startLabel, endLabel, code, category, region, startSeconds, endSeconds, dueSeconds, expirySeconds,
                labelB, labelC, labelD, startSubLabel, endSubLabel, dueLabel, expiryLabel, count, duration, note, owner,
                createdSeconds, updatedSeconds, priority, detailTitle, subtitle, detail, footer);
    }
}
