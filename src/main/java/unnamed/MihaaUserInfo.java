/*
 * Holds one user's profile as 31 fields read from JSON and copies them onto a RoomUserInfo and its
 * Profile. The masked constructor fills defaults, with each set bit swapping the matching argument
 * for a fixed value. copyWithDefaults$default uses the same bit order but keeps the current field
 * instead. toRoomUserInfo builds a new target, while applyTo and applyDefaultsTo overwrite an
 * existing one and first create its Profile when it is missing. equals, hashCode and toString take
 * in every field in declaration order, and BatchUserRes wraps a list of these records.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Immutable-style user record read from JSON through Gson and copied into a RoomUserInfo. Any
 * field added here must also go into both constructors, copy, copyWithDefaults$default and its
 * mask bits, equals, hashCode, toString, and whichever apply methods should carry it.
 */
public final class MihaaUserInfo {

    /**
     * Each field's JSON key is the literal annotation string, not the Java name, so a field can be
     * renamed without changing the payload, but the annotation text must match the payload
     * exactly.
     */
    @SerializedName(value = "DhETegcbGwtd=")
    private final String actTitles;

    @SerializedName(value = "DgQGWg8d=")
    private final String avatar;

    @SerializedName(value = "DgQGWg8dMRxPDgw==")
    private final String avatarFrame;

    @SerializedName(value = "DgQGWg8dMRxPDgwvFR4B=")
    private final String avatarFrameJson;

    @SerializedName(value = "DBoGWiwaFQxCBg===")
    private final String chatBubble;

    @SerializedName(value = "DB0SXgIKKAJY=")
    private final int coupleLv;

    @SerializedName(value = "DB0SXgIKKABHAAI==")
    private final String coupleNick;

    @SerializedName(value = "DB0SXgIKKBtHBw===")
    private final int coupleUid;

    @SerializedName(value = "CRMKRwIWOwtYBgU==")
    private final int familyLevel;

    @SerializedName(value = "CRMKRwIWIw9J=")
    private final String familyTag;

    @SerializedName(value = "CAcOQgo7Fgk==")
    private final String guildTag;

    @SerializedName(value = "CAcOQgo7Fgl7EQU==")
    private final String guildTagUrl;

    @SerializedName(value = "AhcDTwI==")
    private final String medal;

    @SerializedName(value = "ARsERQ===")
    private final String nick;

    @SerializedName(value = "AR0FQgswGwtYBgU==")
    private final int nobleLevel;

    @SerializedName(value = "HR0LSw===")
    private final int role;

    @SerializedName(value = "HBcf=")
    private final int sex;

    @SerializedName(value = "HAsKTAED=")
    private final int symbol;

    /**
     * uid is the only field with a getter; the other values leave the class only through copy, the
     * apply methods, toRoomUserInfo, equals, hashCode and toString.
     */
    @SerializedName(value = "GhsD=")
    private final int uid;

    @SerializedName(value = "GhsDYgsZEgI==")
    private final int uidLevel;

    /**
     * In the masked constructor prettyUid defaults to null, while the other String fields default
     * to an empty string, so readers of this value must handle null.
     */
    @SerializedName(value = "HwACWhoWKBtHBw===")
    private final String prettyUid;

    @SerializedName(value = "GRsXYwsLFgJnDg4==")
    private final String vipMedalImg;

    @SerializedName(value = "GRsXYA8CEg===")
    private final String vipName;

    @SerializedName(value = "GBcGQhoHOxg==")
    private final int wealthLv;

    /**
     * Unlike every other field this one is not final, yet nothing in the class assigns it outside
     * the constructor.
     */
    @SerializedName(value = "BxMLQiEJMQ9DBiUT=")
    private int hallOfFameLv;

    @SerializedName(value = "DBMVaBwOGgs==")
    private final String carFrame;

    @SerializedName(value = "DBMVagcWPR1BDQ===")
    private final String carDiyJson;

    @SerializedName(value = "ChwTXBc8HwFZ=")
    private final String entryShow;

    @SerializedName(value = "HR0IRQcKMAdIFyAB=")
    private final int rookieGiftId;

    @SerializedName(value = "BgEhTwAc=")
    private final int isFans;

    /**
     * Its masked-constructor default is 4, the only non-zero default among the int fields.
     */
    @SerializedName(value = "HR0IQzkKGw1BDgwoDx8hHQVCCyMSGEsP=")
    private final int roomWelcomeMinNobleLevel;

    /**
     * Integer.MAX_VALUE sets bits 0 through 30, one per field, so the masked constructor replaces
     * every placeholder: Strings become empty, ints 0, prettyUid null and roomWelcomeMinNobleLevel
     * 4. Gson builds objects through a no-argument constructor when one exists, so these are the
     * values left for keys absent from the JSON.
     */
    public MihaaUserInfo() {
        this(null, null, null, null, null, 0, null, 0, 0, null, null, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, 0, 0, null, null, null, 0, 0, 0, Integer.MAX_VALUE, null);
    }

    /**
     * A copy that keeps every field (Kotlin's copy() without arguments): every mask bit set.
     */
    public final MihaaUserInfo copy() {
        // Because every bit is set, all 31 placeholder arguments are ignored and the result is a
        // new instance with this record's values.
        return copyWithDefaults$default(this, null, null, null, null, null, 0, null, 0, 0, null, null, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, 0, 0, null, null, null, 0, 0, 0, -1, null);
    }

    /**
     * Bit i of mask (1 << i) matches the i-th field in declaration order. A set bit keeps this
     * record's value and a clear bit takes the argument, which is the reverse of the masked
     * constructor, where a set bit picks a fixed default. Example: mask -1 with bit 13 (8192)
     * cleared keeps everything except nick, which comes from newNick. The marker argument is never
     * read.
     */
    public static MihaaUserInfo copyWithDefaults$default(MihaaUserInfo mihaaUserInfo, String newActTitles, String newAvatar, String newAvatarFrame, String newAvatarFrameJson, String newChatBubble, int newCoupleLv, String newCoupleNick, int newCoupleUid, int newFamilyLevel, String newFamilyTag, String newGuildTag, String newGuildTagUrl, String newMedal, String newNick, int newNobleLevel, int newRole, int newSex, int newSymbol, int newUid, int newUidLevel, String newPrettyUid, String newVipMedalImg, String newVipName, int newWealthLv, int newHallOfFameLv, String newCarFrame, String newCarDiyJson, String newEntryShow, int newRookieGiftId, int newIsFans, int newRoomWelcomeMinNobleLevel, int mask, Object marker) {
        String actTitles;
        String avatar;
        String avatarFrame;
        String avatarFrameJson;
        String chatBubble;
        int coupleLv;
        String coupleNick;
        int coupleUid;
        int familyLevel;
        String familyTag;
        String guildTag;
        String guildTagUrl;
        String medal;
        String nick;
        int nobleLevel;
        int role;
        int sex;
        int symbol;
        int uid;
        int uidLevel;
        String prettyUid;
        String vipMedalImg;
        String vipName;
        int wealthLv;
        int hallOfFameLv;
        String carFrame;
        String carDiyJson;
        String entryShow;
        int rookieGiftId;
        int isFans;
        int roomWelcomeMinNobleLevel;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Bit 0 (value 1) covers actTitles, and each later check doubles the bit value, following
        // the field order up to bit 30.
        if ((mask & 1) != 0) {
            actTitles = mihaaUserInfo.actTitles;
        } else {
            actTitles = newActTitles;
        }
        if ((mask & 2) != 0) {
            avatar = mihaaUserInfo.avatar;
        } else {
            avatar = newAvatar;
        }
        if ((mask & 4) != 0) {
            avatarFrame = mihaaUserInfo.avatarFrame;
        } else {
            avatarFrame = newAvatarFrame;
        }
        if ((mask & 8) != 0) {
            avatarFrameJson = mihaaUserInfo.avatarFrameJson;
        } else {
            avatarFrameJson = newAvatarFrameJson;
        }
        if ((mask & 16) != 0) {
            chatBubble = mihaaUserInfo.chatBubble;
        } else {
            chatBubble = newChatBubble;
        }
        if ((mask & 32) != 0) {
            coupleLv = mihaaUserInfo.coupleLv;
        } else {
            coupleLv = newCoupleLv;
        }
        if ((mask & 64) != 0) {
            coupleNick = mihaaUserInfo.coupleNick;
        } else {
            coupleNick = newCoupleNick;
        }
        if ((mask & 128) != 0) {
            coupleUid = mihaaUserInfo.coupleUid;
        } else {
            coupleUid = newCoupleUid;
        }
        if ((mask & 256) != 0) {
            familyLevel = mihaaUserInfo.familyLevel;
        } else {
            familyLevel = newFamilyLevel;
        }
        if ((mask & 512) != 0) {
            familyTag = mihaaUserInfo.familyTag;
        } else {
            familyTag = newFamilyTag;
        }
        if ((mask & 1024) != 0) {
            guildTag = mihaaUserInfo.guildTag;
        } else {
            guildTag = newGuildTag;
        }
        if ((mask & 2048) != 0) {
            guildTagUrl = mihaaUserInfo.guildTagUrl;
        } else {
            guildTagUrl = newGuildTagUrl;
        }
        if ((mask & 4096) != 0) {
            medal = mihaaUserInfo.medal;
        } else {
            medal = newMedal;
        }
        if ((mask & 8192) != 0) {
            nick = mihaaUserInfo.nick;
        } else {
            nick = newNick;
        }
        if ((mask & 16384) != 0) {
            nobleLevel = mihaaUserInfo.nobleLevel;
        } else {
            nobleLevel = newNobleLevel;
        }
        if ((mask & 32768) != 0) {
            role = mihaaUserInfo.role;
        } else {
            role = newRole;
        }
        if ((mask & 65536) != 0) {
            sex = mihaaUserInfo.sex;
        } else {
            sex = newSex;
        }
        if ((mask & 131072) != 0) {
            symbol = mihaaUserInfo.symbol;
        } else {
            symbol = newSymbol;
        }
        if ((mask & 262144) != 0) {
            uid = mihaaUserInfo.uid;
        } else {
            uid = newUid;
        }
        if ((mask & 524288) != 0) {
            uidLevel = mihaaUserInfo.uidLevel;
        } else {
            uidLevel = newUidLevel;
        }
        if ((mask & 1048576) != 0) {
            prettyUid = mihaaUserInfo.prettyUid;
        } else {
            prettyUid = newPrettyUid;
        }
        if ((mask & 2097152) != 0) {
            vipMedalImg = mihaaUserInfo.vipMedalImg;
        } else {
            vipMedalImg = newVipMedalImg;
        }
        if ((mask & 4194304) != 0) {
            vipName = mihaaUserInfo.vipName;
        } else {
            vipName = newVipName;
        }
        if ((mask & 8388608) != 0) {
            wealthLv = mihaaUserInfo.wealthLv;
        } else {
            wealthLv = newWealthLv;
        }
        if ((mask & 16777216) != 0) {
            hallOfFameLv = mihaaUserInfo.hallOfFameLv;
        } else {
            hallOfFameLv = newHallOfFameLv;
        }
        if ((mask & 33554432) != 0) {
            carFrame = mihaaUserInfo.carFrame;
        } else {
            carFrame = newCarFrame;
        }
        if ((mask & 67108864) != 0) {
            carDiyJson = mihaaUserInfo.carDiyJson;
        } else {
            carDiyJson = newCarDiyJson;
        }
        if ((mask & 134217728) != 0) {
            entryShow = mihaaUserInfo.entryShow;
        } else {
            entryShow = newEntryShow;
        }
        if ((mask & 268435456) != 0) {
            rookieGiftId = mihaaUserInfo.rookieGiftId;
        } else {
            rookieGiftId = newRookieGiftId;
        }
        if ((mask & 536870912) != 0) {
            isFans = mihaaUserInfo.isFans;
        } else {
            isFans = newIsFans;
        }
        // Bit 30 (1073741824) is the highest bit tested, so bit 31, the sign bit set by -1,
        // selects nothing.
        if ((mask & 1073741824) != 0) {
            roomWelcomeMinNobleLevel = mihaaUserInfo.roomWelcomeMinNobleLevel;
        } else {
            roomWelcomeMinNobleLevel = newRoomWelcomeMinNobleLevel;
        }
        // Ends in copy, so even with every bit set the result is a new object and never this
        // instance.
        return mihaaUserInfo.copy(actTitles, avatar, avatarFrame, avatarFrameJson, chatBubble, coupleLv, coupleNick, coupleUid, familyLevel, familyTag, guildTag, guildTagUrl, medal, nick, nobleLevel, role, sex, symbol, uid, uidLevel, prettyUid, vipMedalImg, vipName, wealthLv, hallOfFameLv, carFrame, carDiyJson, entryShow, rookieGiftId, isFans, roomWelcomeMinNobleLevel);
    }

    /**
     * Takes every value exactly as given with no mask, so a null String stays null here instead of
     * becoming a default.
     */
    public final MihaaUserInfo copy(String actTitles, String avatar, String avatarFrame, String avatarFrameJson, String chatBubble, int coupleLv, String coupleNick, int coupleUid, int familyLevel, String familyTag, String guildTag, String guildTagUrl, String medal, String nick, int nobleLevel, int role, int sex, int symbol, int uid, int uidLevel, String prettyUid, String vipMedalImg, String vipName, int wealthLv, int hallOfFameLv, String carFrame, String carDiyJson, String entryShow, int rookieGiftId, int isFans, int roomWelcomeMinNobleLevel) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new MihaaUserInfo(actTitles, avatar, avatarFrame, avatarFrameJson, chatBubble, coupleLv, coupleNick, coupleUid, familyLevel, familyTag, guildTag, guildTagUrl, medal, nick, nobleLevel, role, sex, symbol, uid, uidLevel, prettyUid, vipMedalImg, vipName, wealthLv, hallOfFameLv, carFrame, carDiyJson, entryShow, rookieGiftId, isFans, roomWelcomeMinNobleLevel);
    }

    /**
     * Writes only part of the record onto an existing target. uid is left alone, refresh is not
     * called, and actTitles, avatarFrame, chatBubble, medal, sex, symbol and the family, guild,
     * vip and couple level or uid fields keep the target's values. It is the only method here that
     * writes isFans.
     */
    public final void applyDefaultsTo(RoomUserInfo roomUserInfo) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Throws before any write when roomUserInfo is null, so a null target never gets a partial
        // update.
        Intrinsics.checkNotNullParameter(roomUserInfo, "kRoomUserInfo");
        // A missing Profile is created first because every later line dereferences getConfig(); an
        // existing Profile is reused and only the listed fields change.
        if (roomUserInfo.getConfig() == null) {
            roomUserInfo.setConfig(new RoomUserInfo.Profile());
        }
        // nick is written into both nick and name, since this record has no separate name field.
        roomUserInfo.setNick(this.nick);
        roomUserInfo.setName(this.nick);
        roomUserInfo.setRole(this.role);
        roomUserInfo.getConfig().rookieGiftId = this.rookieGiftId;
        roomUserInfo.getConfig().entryShow = this.entryShow;
        roomUserInfo.getConfig().carDiyJson = this.carDiyJson;
        roomUserInfo.getConfig().carFrame = this.carFrame;
        roomUserInfo.getConfig().setAvatar(this.avatar);
        roomUserInfo.getConfig().isFans = this.isFans;
        roomUserInfo.getConfig().coupleNick = this.coupleNick;
        roomUserInfo.getConfig().setNobleLevel(this.nobleLevel);
        roomUserInfo.getConfig().wealthLv = this.wealthLv;
        roomUserInfo.getConfig().setHallOfFameLv(this.hallOfFameLv);
        roomUserInfo.getConfig().setRoomWelcomeMinNobleLevel(this.roomWelcomeMinNobleLevel);
        roomUserInfo.getConfig().avatarFrameJson = this.avatarFrameJson;
    }

    /**
     * Overwrites the target's uid, nick, name and role and nearly every Profile field, but not
     * rookieGiftId or isFans, which keep whatever the target already held.
     */
    public final void applyTo(RoomUserInfo roomUserInfo) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(roomUserInfo, "kRoomUserInfo");
        if (roomUserInfo.getConfig() == null) {
            roomUserInfo.setConfig(new RoomUserInfo.Profile());
        }
        roomUserInfo.setUid(this.uid);
        roomUserInfo.setNick(this.nick);
        roomUserInfo.setName(this.nick);
        roomUserInfo.setRole(this.role);
        // refresh runs after uid, nick, name and role are written and before any Profile field, so
        // at that point the target holds the new identity alongside its old profile values; moving
        // it changes what it sees.
        roomUserInfo.refresh();
        roomUserInfo.getConfig().entryShow = this.entryShow;
        roomUserInfo.getConfig().carDiyJson = this.carDiyJson;
        roomUserInfo.getConfig().carFrame = this.carFrame;
        roomUserInfo.getConfig().actTitles = this.actTitles;
        roomUserInfo.getConfig().setAvatar(this.avatar);
        roomUserInfo.getConfig().avatarFrame = this.avatarFrame;
        roomUserInfo.getConfig().avatarFrameJson = this.avatarFrameJson;
        roomUserInfo.getConfig().setChatBubble(this.chatBubble);
        roomUserInfo.getConfig().coupleLv = this.coupleLv;
        roomUserInfo.getConfig().coupleNick = this.coupleNick;
        roomUserInfo.getConfig().coupleUid = this.coupleUid;
        roomUserInfo.getConfig().familyLevel = this.familyLevel;
        roomUserInfo.getConfig().familyTag = this.familyTag;
        roomUserInfo.getConfig().guildTag = this.guildTag;
        roomUserInfo.getConfig().guildTagUrl = this.guildTagUrl;
        roomUserInfo.getConfig().setMedal(this.medal);
        roomUserInfo.getConfig().setNobleLevel(this.nobleLevel);
        roomUserInfo.getConfig().setRoomWelcomeMinNobleLevel(this.roomWelcomeMinNobleLevel);
        roomUserInfo.getConfig().setSex(this.sex);
        roomUserInfo.getConfig().setSymbol(this.symbol);
        roomUserInfo.getConfig().uidLevel = this.uidLevel;
        roomUserInfo.getConfig().prettyUid = this.prettyUid;
        roomUserInfo.getConfig().vipMedalImg = this.vipMedalImg;
        roomUserInfo.getConfig().vipName = this.vipName;
        roomUserInfo.getConfig().wealthLv = this.wealthLv;
        roomUserInfo.getConfig().setHallOfFameLv(this.hallOfFameLv);
        roomUserInfo.getConfig().avatarFrameJson = this.avatarFrameJson;
    }

    public final int getUid() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.uid;
    }

    /**
     * Compares all 31 fields in declaration order, ints with != and Strings with
     * Intrinsics.areEqual, which counts two nulls as equal. The instanceof test rejects null and
     * other types, and the first mismatch returns false.
     */
    @Override
    public boolean equals(Object other) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this == other) {
            return true;
        }
        if (!(other instanceof MihaaUserInfo)) {
            return false;
        }
        MihaaUserInfo mihaaUserInfo = (MihaaUserInfo) other;
        if (!Intrinsics.areEqual(this.actTitles, mihaaUserInfo.actTitles) || !Intrinsics.areEqual(this.avatar, mihaaUserInfo.avatar) || !Intrinsics.areEqual(this.avatarFrame, mihaaUserInfo.avatarFrame) || !Intrinsics.areEqual(this.avatarFrameJson, mihaaUserInfo.avatarFrameJson) || !Intrinsics.areEqual(this.chatBubble, mihaaUserInfo.chatBubble) || this.coupleLv != mihaaUserInfo.coupleLv || !Intrinsics.areEqual(this.coupleNick, mihaaUserInfo.coupleNick) || this.coupleUid != mihaaUserInfo.coupleUid || this.familyLevel != mihaaUserInfo.familyLevel || !Intrinsics.areEqual(this.familyTag, mihaaUserInfo.familyTag) || !Intrinsics.areEqual(this.guildTag, mihaaUserInfo.guildTag) || !Intrinsics.areEqual(this.guildTagUrl, mihaaUserInfo.guildTagUrl) || !Intrinsics.areEqual(this.medal, mihaaUserInfo.medal) || !Intrinsics.areEqual(this.nick, mihaaUserInfo.nick) || this.nobleLevel != mihaaUserInfo.nobleLevel || this.role != mihaaUserInfo.role || this.sex != mihaaUserInfo.sex || this.symbol != mihaaUserInfo.symbol || this.uid != mihaaUserInfo.uid || this.uidLevel != mihaaUserInfo.uidLevel || !Intrinsics.areEqual(this.prettyUid, mihaaUserInfo.prettyUid) || !Intrinsics.areEqual(this.vipMedalImg, mihaaUserInfo.vipMedalImg) || !Intrinsics.areEqual(this.vipName, mihaaUserInfo.vipName) || this.wealthLv != mihaaUserInfo.wealthLv || this.hallOfFameLv != mihaaUserInfo.hallOfFameLv || !Intrinsics.areEqual(this.carFrame, mihaaUserInfo.carFrame) || !Intrinsics.areEqual(this.carDiyJson, mihaaUserInfo.carDiyJson) || !Intrinsics.areEqual(this.entryShow, mihaaUserInfo.entryShow) || this.rookieGiftId != mihaaUserInfo.rookieGiftId || this.isFans != mihaaUserInfo.isFans || this.roomWelcomeMinNobleLevel != mihaaUserInfo.roomWelcomeMinNobleLevel) {
            return false;
        }
        return true;
    }

    /**
     * Builds a fresh RoomUserInfo with a new Profile and writes the same fields as applyTo plus
     * rookieGiftId. isFans is not written, so it keeps the Profile's own initial value.
     */
    public final RoomUserInfo toRoomUserInfo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RoomUserInfo giftAnimationView = new RoomUserInfo();
        giftAnimationView.setConfig(new RoomUserInfo.Profile());
        giftAnimationView.setUid(this.uid);
        giftAnimationView.setNick(this.nick);
        giftAnimationView.setName(this.nick);
        giftAnimationView.setRole(this.role);
        // Follows the same order as applyTo: identity first, then refresh, then the Profile
        // fields.
        giftAnimationView.refresh();
        giftAnimationView.getConfig().rookieGiftId = this.rookieGiftId;
        giftAnimationView.getConfig().entryShow = this.entryShow;
        giftAnimationView.getConfig().carDiyJson = this.carDiyJson;
        giftAnimationView.getConfig().carFrame = this.carFrame;
        giftAnimationView.getConfig().actTitles = this.actTitles;
        giftAnimationView.getConfig().setAvatar(this.avatar);
        giftAnimationView.getConfig().avatarFrame = this.avatarFrame;
        giftAnimationView.getConfig().avatarFrameJson = this.avatarFrameJson;
        giftAnimationView.getConfig().setChatBubble(this.chatBubble);
        giftAnimationView.getConfig().coupleLv = this.coupleLv;
        giftAnimationView.getConfig().coupleNick = this.coupleNick;
        giftAnimationView.getConfig().coupleUid = this.coupleUid;
        giftAnimationView.getConfig().familyLevel = this.familyLevel;
        giftAnimationView.getConfig().familyTag = this.familyTag;
        giftAnimationView.getConfig().guildTag = this.guildTag;
        giftAnimationView.getConfig().guildTagUrl = this.guildTagUrl;
        giftAnimationView.getConfig().setMedal(this.medal);
        giftAnimationView.getConfig().setNobleLevel(this.nobleLevel);
        giftAnimationView.getConfig().setRoomWelcomeMinNobleLevel(this.roomWelcomeMinNobleLevel);
        giftAnimationView.getConfig().setSex(this.sex);
        giftAnimationView.getConfig().setSymbol(this.symbol);
        giftAnimationView.getConfig().uidLevel = this.uidLevel;
        giftAnimationView.getConfig().prettyUid = this.prettyUid;
        giftAnimationView.getConfig().vipMedalImg = this.vipMedalImg;
        giftAnimationView.getConfig().vipName = this.vipName;
        giftAnimationView.getConfig().wealthLv = this.wealthLv;
        giftAnimationView.getConfig().setHallOfFameLv(this.hallOfFameLv);
        return giftAnimationView;
    }

    /**
     * Folds the same fields as equals in the same order with multiplier 31, so equal records
     * always give equal hashes. A null String adds 0, and int overflow wraps silently. Example:
     * with actTitles and avatar both null, result is 0 * 31 + 0 = 0 before avatarFrame is added.
     */
    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int result = this.actTitles == null ? 0 : this.actTitles.hashCode();
        result = result * 31 + (this.avatar == null ? 0 : this.avatar.hashCode());
        result = result * 31 + (this.avatarFrame == null ? 0 : this.avatarFrame.hashCode());
        result = result * 31 + (this.avatarFrameJson == null ? 0 : this.avatarFrameJson.hashCode());
        result = result * 31 + (this.chatBubble == null ? 0 : this.chatBubble.hashCode());
        // Int fields are added as their raw value, so coupleLv 5 after a zero prefix gives 0 * 31
        // + 5 = 5.
        result = result * 31 + this.coupleLv;
        result = result * 31 + (this.coupleNick == null ? 0 : this.coupleNick.hashCode());
        result = result * 31 + this.coupleUid;
        result = result * 31 + this.familyLevel;
        result = result * 31 + (this.familyTag == null ? 0 : this.familyTag.hashCode());
        result = result * 31 + (this.guildTag == null ? 0 : this.guildTag.hashCode());
        result = result * 31 + (this.guildTagUrl == null ? 0 : this.guildTagUrl.hashCode());
        result = result * 31 + (this.medal == null ? 0 : this.medal.hashCode());
        result = result * 31 + (this.nick == null ? 0 : this.nick.hashCode());
        result = result * 31 + this.nobleLevel;
        result = result * 31 + this.role;
        result = result * 31 + this.sex;
        result = result * 31 + this.symbol;
        result = result * 31 + this.uid;
        result = result * 31 + this.uidLevel;
        result = result * 31 + (this.prettyUid == null ? 0 : this.prettyUid.hashCode());
        result = result * 31 + (this.vipMedalImg == null ? 0 : this.vipMedalImg.hashCode());
        result = result * 31 + (this.vipName == null ? 0 : this.vipName.hashCode());
        result = result * 31 + this.wealthLv;
        result = result * 31 + this.hallOfFameLv;
        result = result * 31 + (this.carFrame == null ? 0 : this.carFrame.hashCode());
        result = result * 31 + (this.carDiyJson == null ? 0 : this.carDiyJson.hashCode());
        result = result * 31 + (this.entryShow == null ? 0 : this.entryShow.hashCode());
        result = result * 31 + this.rookieGiftId;
        result = result * 31 + this.isFans;
        result = result * 31 + this.roomWelcomeMinNobleLevel;
        return result;
    }

    /**
     * Labels are fixed text, and several differ from the Java names (couple_lv, couple_nick,
     * couple_uid, noble_level, pretty_uid), so anything parsing this output must match the labels
     * rather than the field names. Where StringBuilder.append is called directly, a null String
     * prints as null.
     */
    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        StringBuilder builder = StringBuilderFactory.create("MihaaUserInfo(actTitles=", this.actTitles, ", avatar=", this.avatar, ", avatarFrame=");
        StringPairAppender.append(this.avatarFrame, ", avatarFrameJson=", this.avatarFrameJson, ", chatBubble=", builder);
        builder.append(this.chatBubble);
        builder.append(", couple_lv=");
        builder.append(this.coupleLv);
        builder.append(", couple_nick=");
        builder.append(this.coupleNick);
        builder.append(", couple_uid=");
        builder.append(this.coupleUid);
        builder.append(", familyLevel=");
        builder.append(this.familyLevel);
        builder.append(", familyTag=");
        builder.append(this.familyTag);
        // The guildTag label goes in here and its value is the first argument of the next call, so
        // these two lines have to stay together and in this order.
        builder.append(", guildTag=");
        StringPairAppender.append(this.guildTag, ", guildTagUrl=", this.guildTagUrl, ", medal=", builder);
        StringPairAppender.append(this.medal, ", nick=", this.nick, ", noble_level=", builder);
        IntPairAppender.append(builder, this.nobleLevel, ", role=", this.role, ", sex=");
        IntPairAppender.append(builder, this.sex, ", symbol=", this.symbol, ", uid=");
        IntPairAppender.append(builder, this.uid, ", uidLevel=", this.uidLevel, ", pretty_uid=");
        StringPairAppender.append(this.prettyUid, ", vipMedalImg=", this.vipMedalImg, ", vipName=", builder);
        builder.append(this.vipName);
        builder.append(", wealthLv=");
        builder.append(this.wealthLv);
        builder.append(", hallOfFameLv=");
        builder.append(this.hallOfFameLv);
        builder.append(", carFrame=");
        builder.append(this.carFrame);
        builder.append(", carDiyJson=");
        StringPairAppender.append(this.carDiyJson, ", entryShow=", this.entryShow, ", rookieGiftId=", builder);
        IntPairAppender.append(builder, this.rookieGiftId, ", isFans=", this.isFans, ", roomWelcomeMinNobleLevel=");
        return StringBuilderFinisher.finish(builder, ")", this.roomWelcomeMinNobleLevel);
    }

    /**
     * Stores every argument as given, with no null checks or defaults; the masked constructor and
     * copy both end here.
     */
    public MihaaUserInfo(String actTitles, String avatar, String avatarFrame, String avatarFrameJson, String chatBubble, int coupleLv, String coupleNick, int coupleUid, int familyLevel, String familyTag, String guildTag, String guildTagUrl, String medal, String nick, int nobleLevel, int role, int sex, int symbol, int uid, int uidLevel, String prettyUid, String vipMedalImg, String vipName, int wealthLv, int hallOfFameLv, String carFrame, String carDiyJson, String entryShow, int rookieGiftId, int isFans, int roomWelcomeMinNobleLevel) {
        this.actTitles = actTitles;
        this.avatar = avatar;
        this.avatarFrame = avatarFrame;
        this.avatarFrameJson = avatarFrameJson;
        this.chatBubble = chatBubble;
        this.coupleLv = coupleLv;
        this.coupleNick = coupleNick;
        this.coupleUid = coupleUid;
        this.familyLevel = familyLevel;
        this.familyTag = familyTag;
        this.guildTag = guildTag;
        this.guildTagUrl = guildTagUrl;
        this.medal = medal;
        this.nick = nick;
        this.nobleLevel = nobleLevel;
        this.role = role;
        this.sex = sex;
        this.symbol = symbol;
        this.uid = uid;
        this.uidLevel = uidLevel;
        this.prettyUid = prettyUid;
        this.vipMedalImg = vipMedalImg;
        this.vipName = vipName;
        this.wealthLv = wealthLv;
        this.hallOfFameLv = hallOfFameLv;
        this.carFrame = carFrame;
        this.carDiyJson = carDiyJson;
        this.entryShow = entryShow;
        this.rookieGiftId = rookieGiftId;
        this.isFans = isFans;
        this.roomWelcomeMinNobleLevel = roomWelcomeMinNobleLevel;
    }

    /**
     * Bit i of mask, in field declaration order, replaces argument i with a fixed default: an
     * empty String, 0, null for prettyUid (bit 20, 1048576) or 4 for roomWelcomeMinNobleLevel (bit
     * 30). Example: mask 8192 (bit 13) sets nick to an empty String and keeps every other
     * argument. The marker argument is never read.
     */
    public MihaaUserInfo(String actTitles, String avatar, String avatarFrame, String avatarFrameJson, String chatBubble, int coupleLv, String coupleNick, int coupleUid, int familyLevel, String familyTag, String guildTag, String guildTagUrl, String medal, String nick, int nobleLevel, int role, int sex, int symbol, int uid, int uidLevel, String prettyUid, String vipMedalImg, String vipName, int wealthLv, int hallOfFameLv, String carFrame, String carDiyJson, String entryShow, int rookieGiftId, int isFans, int roomWelcomeMinNobleLevel, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : actTitles, (mask & 2) != 0 ? "" : avatar, (mask & 4) != 0 ? "" : avatarFrame, (mask & 8) != 0 ? "" : avatarFrameJson, (mask & 16) != 0 ? "" : chatBubble, (mask & 32) != 0 ? 0 : coupleLv, (mask & 64) != 0 ? "" : coupleNick, (mask & 128) != 0 ? 0 : coupleUid, (mask & 256) != 0 ? 0 : familyLevel, (mask & 512) != 0 ? "" : familyTag, (mask & 1024) != 0 ? "" : guildTag, (mask & 2048) != 0 ? "" : guildTagUrl, (mask & 4096) != 0 ? "" : medal, (mask & 8192) != 0 ? "" : nick, (mask & 16384) != 0 ? 0 : nobleLevel, (mask & 32768) != 0 ? 0 : role, (mask & 65536) != 0 ? 0 : sex, (mask & 131072) != 0 ? 0 : symbol, (mask & 262144) != 0 ? 0 : uid, (mask & 524288) != 0 ? 0 : uidLevel, (mask & 1048576) != 0 ? null : prettyUid, (mask & 2097152) != 0 ? "" : vipMedalImg, (mask & 4194304) != 0 ? "" : vipName, (mask & 8388608) != 0 ? 0 : wealthLv, (mask & 16777216) != 0 ? 0 : hallOfFameLv, (mask & 33554432) != 0 ? "" : carFrame, (mask & 67108864) != 0 ? "" : carDiyJson, (mask & 134217728) != 0 ? "" : entryShow, (mask & 268435456) != 0 ? 0 : rookieGiftId, (mask & 536870912) != 0 ? 0 : isFans, (mask & 1073741824) != 0 ? 4 : roomWelcomeMinNobleLevel);
    }

    /**
     * Holds the records from one JSON response under its annotated key; equals, hashCode and
     * toString depend only on that list.
     */
    public static final class BatchUserRes {

        @SerializedName(value = "AxsUWg===")
        private final List<MihaaUserInfo> list;

        /**
         * Mask 1 replaces the null list argument with CollectionsKt.emptyList(), so a default-built instance does
         * not start with a null list.
         */
        public BatchUserRes() {
            this(null, 1, null);
        }

        /**
         * Returns the stored reference itself, not a copy. The one-argument constructor keeps a
         * null argument, so callers cannot assume the list is non-null.
         */
        public final List<MihaaUserInfo> getList() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.list;
        }

        @Override
        public boolean equals(Object other) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this == other) {
                return true;
            }
            if (!(other instanceof BatchUserRes)) {
                return false;
            }
            // Intrinsics.areEqual calls List.equals when both lists are non-null, so two responses
            // match when they hold equal MihaaUserInfo elements in the same order.
            if (!Intrinsics.areEqual(this.list, ((BatchUserRes) other).list)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            List<MihaaUserInfo> list = this.list;
            // A null list hashes to 0, which fits equals, where two null lists compare equal.
            return list == null ? 0 : list.hashCode();
        }

        @Override
        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // A null list is printed as null by string concatenation, so this never throws.
            return "BatchUserRes(list=" + this.list + ")";
        }

        /**
         * Keeps the list exactly as passed, null included, with no defaulting.
         */
        public BatchUserRes(List<MihaaUserInfo> list) {
            this.list = list;
        }

        /**
         * Bit 0 of mask swaps list for CollectionsKt.emptyList(). Other bits and marker have no effect.
         */
        public BatchUserRes(List list, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? CollectionsKt.emptyList() : list);
        }
    }
}
