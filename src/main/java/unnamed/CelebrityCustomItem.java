/*
 * Holds one card entry read from JSON by Gson, which maps each persisted field from the key in its
 * @SerializedName annotation. The play state in transientState is excluded from both Gson and Java
 * serialization. Only transientState has a setter, so the other fields are set only through
 * deserialization. equals, hashCode and toString all cover the same thirteen persisted fields and
 * leave transientState out, so two items that differ only in play state compare equal and hash
 * alike.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Java serialization writes every non-transient field, videoInfo included, so GiftVideoInfo must
 * be serializable for writing an instance to succeed.
 */
public final class CelebrityCustomItem implements Serializable {

  /**
   * The int fields stay 0 when their key is absent from the JSON.
   */
  @SerializedName("DBMVSjEGEw===")
  private int cardId;
  @SerializedName("DBMVSjEbDh5L=")
  private int cardType;
  @SerializedName("DAcUWgECKBpXEww==")
  private int customType;
  @SerializedName("DBMVSjEMAh1aDAQ6EggfFw===")
  private int cardCustomType;
  @SerializedName("BxMUcRgGEwtBPAQEEhQdGwZC=")
  private int hasVideoMaterial;

  @SerializedName("ARMKSw===")
  private String name;
  @SerializedName("HRcKTxwE=")
  private String remark;
  @SerializedName("GxoSQwwBFgdC=")
  private String thumbnail;
  /**
   * expireDays and getTime are boxed Longs, so a missing key leaves them null rather than 0;
   * callers unboxing the getter result must handle null.
   */
  @SerializedName("CgoXRxwKKApPGho==")
  private Long expireDays;
  @SerializedName("CBcTcRoGGgs==")
  private Long getTime;
  @SerializedName("HRcUQRsdFAtxFhsJ=")
  private String resourceUrl;
  @SerializedName("HAQATzEaBQI==")
  private String svgaUrl;

  @SerializedName("GRsDSwEmGQhB=")
  private GiftVideoInfo videoInfo;

  /**
   * Being transient, this is null after any deserialization and never takes part in equals or
   * hashCode.
   */
  public transient AnimationPlayer.PlayDynamicInfo transientState;

  static {
    new Companion(null);
  }

  /**
   * Companion has no state or methods; the public marker-taking constructor only delegates to the
   * private one.
   */
  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    private Companion() {}
  }

  public final int getCardType() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return cardType;
  }

  public final int getCustomType() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return customType;
  }

  public final AnimationPlayer.PlayDynamicInfo getTransientState() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return transientState;
  }

  public final Long getExpireDays() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return expireDays;
  }

  public final Long getGetTime() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return getTime;
  }

  @Override
  public boolean equals(Object o) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    // After the identity shortcut, the instanceof test also rejects null; the ints are compared
    // first, then each reference field through Intrinsics.areEqual, which treats two nulls as
    // equal.
    if (this == o) return true;
    if (!(o instanceof CelebrityCustomItem)) return false;
    CelebrityCustomItem that = (CelebrityCustomItem) o;
    if (cardId != that.cardId) return false;
    if (cardType != that.cardType) return false;
    if (customType != that.customType) return false;
    if (cardCustomType != that.cardCustomType) return false;
    if (hasVideoMaterial != that.hasVideoMaterial) return false;
    if (!Intrinsics.areEqual(name, that.name)) return false;
    if (!Intrinsics.areEqual(remark, that.remark)) return false;
    if (!Intrinsics.areEqual(thumbnail, that.thumbnail)) return false;
    if (!Intrinsics.areEqual(expireDays, that.expireDays)) return false;
    if (!Intrinsics.areEqual(getTime, that.getTime)) return false;
    if (!Intrinsics.areEqual(resourceUrl, that.resourceUrl)) return false;
    if (!Intrinsics.areEqual(svgaUrl, that.svgaUrl)) return false;
    if (!Intrinsics.areEqual(videoInfo, that.videoInfo)) return false;
    return true;
  }

  public final String getName() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return name;
  }

  public final String getRemark() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return remark;
  }

  public final String getResourceUrl() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return resourceUrl;
  }

  @Override
  public int hashCode() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    // Folds the fields in the same order as equals with multiplier 31, and a null field adds 0;
    // for example cardId 1 and cardType 2 give 31*1+2 = 33 after the first two steps.
    int result = cardId;
    result = 31 * result + cardType;
    result = 31 * result + customType;
    result = 31 * result + cardCustomType;
    result = 31 * result + hasVideoMaterial;
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (remark != null ? remark.hashCode() : 0);
    result = 31 * result + (thumbnail != null ? thumbnail.hashCode() : 0);
    result = 31 * result + (expireDays != null ? expireDays.hashCode() : 0);
    result = 31 * result + (getTime != null ? getTime.hashCode() : 0);
    result = 31 * result + (resourceUrl != null ? resourceUrl.hashCode() : 0);
    result = 31 * result + (svgaUrl != null ? svgaUrl.hashCode() : 0);
    result = 31 * result + (videoInfo != null ? videoInfo.hashCode() : 0);
    return result;
  }

  public final String getSvgaUrl() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return svgaUrl;
  }

  public final String getThumbnail() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return thumbnail;
  }

  public final void setTransientState(AnimationPlayer.PlayDynamicInfo playDynamicInfo) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    this.transientState = playDynamicInfo;
  }

  @Override
  public String toString() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    int i = cardId;
    int c = cardType;
    int ccc = customType;
    int g = cardCustomType;
    int t = hasVideoMaterial;
    String n = name;
    String r = remark;
    String s = thumbnail;
    Long e = expireDays;
    Long gt = getTime;
    String u = resourceUrl;
    String u2 = svgaUrl;
    GiftVideoInfo giftVideoInfo = videoInfo;
    // Four labels use snake_case (expire_days, get_time, resource_url, svga_url) rather than the
    // field names, so anything reading this text must match those labels.
    return "MihaaCelebrityCustomItem("
        + "cardId=" +i
        + ", cardType=" +c
        + ", customType=" +ccc
        + ", cardCustomType=" +g
        + ", hasVideoMaterial=" +t
        + ", name=" +n
        + ", remark=" +r
        + ", thumbnail=" +s
        + ", expire_days=" +e
        + ", get_time=" +gt
        + ", resource_url=" +u
        + ", svga_url=" +u2
        + ", videoInfo=" +giftVideoInfo
        + ")";
  }
}
