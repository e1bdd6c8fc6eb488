/*
 * Gson-mapped model of a custom gift card's details. Each field is bound to a JSON key through
 * @SerializedName, and equals, hashCode and toString compare, hash and print every field. Getters
 * exist for only some fields; cardId, duration, id, name and status are read only by equals,
 * hashCode and toString. Gson leaves a field at its default when its key is absent, so a missing
 * int reads as 0 and a missing reference as null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class MihaaGiftCustomCardDetail {
    /**
     * Int fields like this one read as 0 when their key is absent, so absent cannot be told apart
     * from an explicit 0.
     */
    @SerializedName("DBMVSjEGEw===")
    private int cardId;

    @SerializedName("CwcVTxoGGAA==")
    private int duration;

    /**
     * Held as an int rather than a boolean; the getter returns the raw number.
     */
    @SerializedName("BxMUeAcLEgFjAh0AFBgOHg===")
    private int hasVideoMaterial;

    @SerializedName("BhY==")
    private int id;

    @SerializedName("Bh8GSQssGBtAFw===")
    private int imageCount;

    /**
     * Nullable; compared with Intrinsics.areEqual and hashed as 0 when null.
     */
    @SerializedName("ARMKSw===")
    private String name;

    @SerializedName("HAYGWhsc=")
    private int status;

    @SerializedName("GxcfWi0AAgBa=")
    private int textCount;

    /**
     * Boxed Integer, so unlike the int fields a missing value stays null and can be told apart
     * from 0.
     */
    @SerializedName("DBMVSjEbDh5L=")
    private Integer cardType;

    /**
     * Boxed like cardType, so null means no value arrived.
     */
    @SerializedName("DAcUWgECKBpXEww==")
    private Integer customType;

    /**
     * May be null when the key is absent. Equality compares the lists element by element through
     * List.equals.
     */
    @SerializedName("GRMXZB0AGT1cAA===")
    private List<GiftCustomVap> vapJsonSrc;

    /**
     * Nullable string; callers of getResourceUrl must handle null.
     */
    @SerializedName("HRcUQRsdFAtxFhsJ=")
    private String resourceUrl;

    /**
     * Nullable nested object; equality and hash go through GiftVideoInfo's own equals and
     * hashCode.
     */
    @SerializedName("GRsDSwEmGQhB=")
    private GiftVideoInfo videoInfo;

    /**
     * Returns null when the JSON carried no card type.
     */
    public final Integer getCardType() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.cardType;
    }

    public final Integer getCustomType() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.customType;
    }

    public final int getHasVideoMaterial() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.hasVideoMaterial;
    }

    public final int getImageCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.imageCount;
    }

    public final String getResourceUrl() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.resourceUrl;
    }

    public final int getTextCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.textCount;
    }

    /**
     * Returns the stored list reference itself, so changes made by a caller show in this object.
     */
    public final List<GiftCustomVap> getVapJsonSrc() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.vapJsonSrc;
    }

    public final GiftVideoInfo getVideoInfo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.videoInfo;
    }

    @Override
    public boolean equals(Object o) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Every field is compared, with the primitive fields first and the nullable ones through
        // Intrinsics.areEqual. Two nulls count as equal.
        if (this == o) {
            return true;
        }
        if (!(o instanceof MihaaGiftCustomCardDetail)) {
            return false;
        }
        MihaaGiftCustomCardDetail mihaaGiftCustomCardDetail = (MihaaGiftCustomCardDetail) o;
        if (this.cardId != mihaaGiftCustomCardDetail.cardId) {
            return false;
        }
        if (this.duration != mihaaGiftCustomCardDetail.duration) {
            return false;
        }
        if (this.hasVideoMaterial != mihaaGiftCustomCardDetail.hasVideoMaterial) {
            return false;
        }
        if (this.id != mihaaGiftCustomCardDetail.id) {
            return false;
        }
        if (this.imageCount != mihaaGiftCustomCardDetail.imageCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, mihaaGiftCustomCardDetail.name)) {
            return false;
        }
        if (this.status != mihaaGiftCustomCardDetail.status) {
            return false;
        }
        if (this.textCount != mihaaGiftCustomCardDetail.textCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resourceUrl, mihaaGiftCustomCardDetail.resourceUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vapJsonSrc, mihaaGiftCustomCardDetail.vapJsonSrc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoInfo, mihaaGiftCustomCardDetail.videoInfo)) {
            return false;
        }
        // cardType and customType are compared last, the same order hashCode folds them in, even
        // though they are declared before vapJsonSrc.
        if (!Intrinsics.areEqual(this.cardType, mihaaGiftCustomCardDetail.cardType)) {
            return false;
        }
        return Intrinsics.areEqual(this.customType, mihaaGiftCustomCardDetail.customType);
    }

    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Folds the fields in the same order equals checks them, multiplying by 31 at each step
        // and using 0 for nulls. An instance with every int 0 and every reference null hashes to
        // 0.
        int hash1 = ((((((((this.cardId * 31) + this.duration) * 31) + this.hasVideoMaterial) * 31) + this.id) * 31) + this.imageCount) * 31;
        String name = this.name;
        // Overflow wraps silently. A cardId of 1 with everything else 0 or null gives 31 to the
        // twelfth power, reduced modulo 2^32 as a signed int.
        int hash2 = (((((hash1 + (name == null ? 0 : name.hashCode())) * 31) + this.status) * 31) + this.textCount) * 31;
        String resourceUrl = this.resourceUrl;
        int hash3 = (hash2 + (resourceUrl == null ? 0 : resourceUrl.hashCode())) * 31;
        List<GiftCustomVap> list = this.vapJsonSrc;
        int hash4 = (hash3 + (list == null ? 0 : list.hashCode())) * 31;
        GiftVideoInfo giftVideoInfo = this.videoInfo;
        int hash5 = (hash4 + (giftVideoInfo == null ? 0 : giftVideoInfo.hashCode())) * 31;
        Integer cardType = this.cardType;
        int hash6 = (hash5 + (cardType == null ? 0 : cardType.hashCode())) * 31;
        Integer customType = this.customType;
        return hash6 + (customType != null ? customType.hashCode() : 0);
    }

    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The first label reads card_id while the field is cardId; anything that reads these
        // strings must expect that label.
        StringBuilder sb = new StringBuilder("MihaaGiftCustomCardDetail(card_id=");
        sb.append(this.cardId);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", hasVideoMaterial=");
        sb.append(this.hasVideoMaterial);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", imageCount=");
        sb.append(this.imageCount);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", textCount=");
        sb.append(this.textCount);
        sb.append(", resourceUrl=");
        sb.append(this.resourceUrl);
        sb.append(", vapJsonSrc=");
        // A null list or object prints as the text null, and a list prints through its own
        // toString.
        sb.append(this.vapJsonSrc);
        sb.append(", videoInfo=");
        sb.append(this.videoInfo);
        sb.append(", cardType=");
        sb.append(this.cardType);
        sb.append(", customType=");
        sb.append(this.customType);
        sb.append(")");
        return sb.toString();
    }
}
