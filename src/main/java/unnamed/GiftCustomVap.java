/*
 * Gson data holder with ten values bound to JSON keys by their SerializedName strings, getters for
 * some of them, and value-style equals, hashCode and toString over all ten fields. equals and
 * hashCode use the same fields, so equal objects always hash alike.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class GiftCustomVap {

    /**
     * There are no setters; Gson fills these fields by reflection, and any key missing from the
     * JSON leaves its field null or 0.
     */
    @SerializedName("DB0LQRw==")
    private String color;

    @SerializedName("CRsTehcfEg===")
    private String fitType;

    /**
     * A primitive int, so a missing height reads as 0 rather than null.
     */
    @SerializedName("Bw===")
    private int height;

    @SerializedName("Ax0GSjoWBws==")
    private String loadType;

    @SerializedName("HAAEZwo==")
    private String srcId;

    @SerializedName("HAAEeg8I=")
    private String srcTag;

    @SerializedName("HAAEehcfEg===")
    private String srcType;

    @SerializedName("HAYeQgs==")
    private String style;

    @SerializedName("GA===")
    private int width;

    /**
     * A boxed Integer, unlike width and height, so an absent size stays null and getSize can
     * return null.
     */
    @SerializedName("HBsdSw===")
    private Integer size;

    public final String getColor() {
        return this.color;
    }

    public final int getHeight() {
        return this.height;
    }

    public final Integer getSize() {
        return this.size;
    }

    public final String getSrcTag() {
        return this.srcTag;
    }

    public final String getSrcType() {
        return this.srcType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GiftCustomVap)) return false;
        GiftCustomVap otherVap = (GiftCustomVap) other;
        // Intrinsics.areEqual compares with null in mind: two null fields match, while a null
        // never equals a non-null value; the int fields compare with ==.
        return Intrinsics.areEqual(this.color, otherVap.color) &&
                Intrinsics.areEqual(this.fitType, otherVap.fitType) &&
                this.height == otherVap.height &&
                Intrinsics.areEqual(this.loadType, otherVap.loadType) &&
                Intrinsics.areEqual(this.srcId, otherVap.srcId) &&
                Intrinsics.areEqual(this.srcTag, otherVap.srcTag) &&
                Intrinsics.areEqual(this.srcType, otherVap.srcType) &&
                Intrinsics.areEqual(this.style, otherVap.style) &&
                this.width == otherVap.width &&
                Intrinsics.areEqual(this.size, otherVap.size);
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public int hashCode() {
        // Each null field counts as 0 and each step multiplies by 31. For example, with every
        // field null or 0 except width = 5, the result stays 0 up to width, becomes 5, then 5 * 31
        // = 155 after size.
        int result = this.color == null ? 0 : this.color.hashCode();
        result = result * 31 + (this.fitType == null ? 0 : this.fitType.hashCode());
        result = result * 31 + this.height;
        result = result * 31 + (this.loadType == null ? 0 : this.loadType.hashCode());
        result = result * 31 + (this.srcId == null ? 0 : this.srcId.hashCode());
        result = result * 31 + (this.srcTag == null ? 0 : this.srcTag.hashCode());
        result = result * 31 + (this.srcType == null ? 0 : this.srcType.hashCode());
        result = result * 31 + (this.style == null ? 0 : this.style.hashCode());
        result = result * 31 + this.width;
        result = result * 31 + (this.size == null ? 0 : this.size.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Height is labelled h and width w; null fields print as the word null.
        StringBuilder builder = new StringBuilder("MihaaGiftCustomVap(color=");
        builder.append(this.color).append(", fitType=").append(this.fitType).append(", h=");
        builder.append(this.height);
        builder.append(", loadType=");
        builder.append(this.loadType);
        builder.append(", srcId=");
        builder.append(this.srcId).append(", srcTag=").append(this.srcTag).append(", srcType=");
        builder.append(this.srcType).append(", style=").append(this.style).append(", w=");
        return builder.append(this.width).append(", size=").append(this.size).append(")").toString();
    }
}
