/*
 * A value object for one entry's display data, mapped from JSON by Gson: resource, background
 * icon, source, game type, game icon and name, avatar, nick and coins. Gson fills each private
 * field from the JSON key in its SerializedName annotation, after the no-argument constructor has
 * set every field to null or 0. Fields are set only by the constructors and read through the
 * getters, while equals, hashCode and toString cover all nine fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EveInlineFilterInfo {

    /**
     * Gson uses the annotation string as the JSON key, so renaming the Java field leaves the JSON
     * format unchanged, but changing the string does not.
     */
    @SerializedName("HRcUQRsdFAs==")
    private String resource;

    @SerializedName("DRUuTQEB=")
    private String bgIcon;

    /**
     * source and gameType are primitive ints, so a JSON object without their keys leaves them at 0
     * rather than null.
     */
    @SerializedName("HB0SXA0K=")
    private int source;

    @SerializedName("CBMKSzoWBws==")
    private int gameType;

    @SerializedName("CBMKSycMGAA==")
    private String gameIcon;

    @SerializedName("CBMKSyAOGgs==")
    private String gameName;

    @SerializedName("DgQGWg8d=")
    private String avatar;

    @SerializedName("ARsERQ===")
    private String nick;

    @SerializedName("DB0OQB0==")
    private String coins;

    public EveInlineFilterInfo() {
        // Mask 511 is 1+2+4+…+256, all nine bits set, so the constructor below replaces every
        // argument with its default: null for strings and 0 for ints.
        this(null, null, 0, 0, null, null, null, null, null, 511, null);
    }

    public EveInlineFilterInfo(String resource, String bgIcon, int source, int gameType, String gameIcon, String gameName, String avatar, String nick, String coins) {
        this.resource = resource;
        this.bgIcon = bgIcon;
        this.source = source;
        this.gameType = gameType;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
        this.avatar = avatar;
        this.nick = nick;
        this.coins = coins;
    }

    // Each set bit of the mask replaces the matching argument with its default value
    public /* synthetic */ EveInlineFilterInfo(String resource, String bgIcon, int source, int gameType, String gameIcon, String gameName, String avatar, String nick, String coins, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 sets bits 2 and 4, so resource is kept, bgIcon becomes null and source
        // becomes 0, and every later argument is kept.
        this((mask & 1) != 0 ? null : resource, (mask & 2) != 0 ? null : bgIcon, (mask & 4) != 0 ? 0 : source, (mask & 8) != 0 ? 0 : gameType, (mask & 16) != 0 ? null : gameIcon, (mask & 32) != 0 ? null : gameName, (mask & 64) != 0 ? null : avatar, (mask & 128) != 0 ? null : nick, (mask & 256) != 0 ? null : coins);
    }

    /**
     * Getters return the stored String or int as is. Strings are immutable, so callers cannot
     * change this object through them.
     */
    public final String getAvatar() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.avatar;
    }

    public final String getCoins() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.coins;
    }

    public final String getGameIcon() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.gameIcon;
    }

    public final String getGameName() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.gameName;
    }

    public final int getGameType() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.gameType;
    }

    @Override
    public boolean equals(Object other) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this == other) {
            return true;
        }
        if (!(other instanceof EveInlineFilterInfo)) {
            return false;
        }
        EveInlineFilterInfo eveInlineFilterInfo = (EveInlineFilterInfo) other;
        // Strings are compared with Intrinsics.areEqual, which accepts nulls on both sides, and
        // the two ints with ==. Every field that hashCode uses is checked here, so equal objects
        // keep equal hashes.
        if (Intrinsics.areEqual(this.resource, eveInlineFilterInfo.resource) && Intrinsics.areEqual(this.bgIcon, eveInlineFilterInfo.bgIcon) && this.source == eveInlineFilterInfo.source && this.gameType == eveInlineFilterInfo.gameType && Intrinsics.areEqual(this.gameIcon, eveInlineFilterInfo.gameIcon) && Intrinsics.areEqual(this.gameName, eveInlineFilterInfo.gameName) && Intrinsics.areEqual(this.avatar, eveInlineFilterInfo.avatar) && Intrinsics.areEqual(this.nick, eveInlineFilterInfo.nick) && Intrinsics.areEqual(this.coins, eveInlineFilterInfo.coins)) {
            return true;
        }
        return false;
    }

    public final String getNick() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.nick;
    }

    public final String getResource() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.resource;
    }

    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A 31-multiplier fold over the nine fields in declaration order, with null contributing
        // 0. Worked case with source = 1 and every other field null or 0: result is 0 and result2
        // = 1*31*31*31 = 29791. Three more *31 steps give 923521, 28629151 and finally 887503681.
        int result = (this.resource == null ? 0 : this.resource.hashCode()) * 31;
        int result2 = (((((((result + (this.bgIcon == null ? 0 : this.bgIcon.hashCode())) * 31) + this.source) * 31) + this.gameType) * 31) + (this.gameIcon == null ? 0 : this.gameIcon.hashCode())) * 31;
        int result3 = (result2 + (this.gameName == null ? 0 : this.gameName.hashCode())) * 31;
        int result4 = (result3 + (this.avatar == null ? 0 : this.avatar.hashCode())) * 31;
        int result5 = (result4 + (this.nick == null ? 0 : this.nick.hashCode())) * 31;
        return result5 + (this.coins != null ? this.coins.hashCode() : 0);
    }

    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return "EveInlineFilterInfo(resource=" + this.resource + ", bgIcon=" + this.bgIcon + ", source=" + this.source + ", gameType=" + this.gameType + ", gameIcon=" + this.gameIcon + ", gameName=" + this.gameName + ", avatar=" + this.avatar + ", nick=" + this.nick + ", coins=" + this.coins + ')';
    }
}
