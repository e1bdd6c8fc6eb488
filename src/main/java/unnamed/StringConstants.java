/*
 * Holds string constants: twenty-two values computed through StringDecoder when the class is
 * initialized, plus literal item ids and short keys, some of which alias item ids. The literal
 * fields are compile-time constants that the Java compiler copies into calling classes, so
 * changing one needs its callers recompiled. The decoded values are read at run time, after this
 * class is initialized.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StringConstants {

    public static final String value01;
    public static final String value02;
    public static final String value03;
    public static final String value04;
    public static final String value05;
    public static final String value06;
    public static final String value07;
    public static final String value08;
    public static final String value09;
    public static final String value10;
    public static final String value11;
    public static final String value12;
    public static final String value13;
    public static final String value14;
    public static final String value15;
    public static final String value16;
    public static final String value17;
    public static final String value18;
    public static final String value19;
    public static final String value20;
    public static final String value21;
    public static final String value22;

    // Item ids of the me page: the cards pass one to their click handler, ReportFragment opens its page.
    public static final String sourceItem = "sourceItem";
    public static final String webHomeItem = "webHomeItem";
    public static final String resourcesItem = "resourcesItem";
    public static final String avatarItem = "avatarItem";
    public static final String phoneSearchFirstItem = "phoneSearchFirstItem";
    public static final String phoneSearchSecondItem = "phoneSearchSecondItem";
    public static final String keyItem = "keyItem";
    public static final String ugcReportItem = "ugcReportItem";
    public static final String liveAudienceItem = "liveAudienceItem";
    public static final String webItem = "webItem";
    public static final String spaceStageItem = "spaceStageItem";
    public static final String audioKitItem = "audioKitItem";
    public static final String familyItem = "familyItem";
    public static final String tokenItem = "tokenItem";
    public static final String qzoneSettingItem = "qzoneSettingItem";
    public static final String busRoutesItem = "busRoutesItem";
    public static final String searchBarItem = "searchBarItem";
    public static final String phoneItem = "phoneItem";
    public static final String mediaItem = "mediaItem";
    public static final String emojiItem = "emojiItem";
    public static final String stickerItem = "stickerItem";
    public static final String inviteItem = "inviteItem";
    /**
     * Keys that are not aliases carry their own literal text and match no item id.
     */
    public static final String ANCHOR_DATA = "anchor_data";
    public static final String BD = "bd";
    /**
     * Alias: FEEDBACK holds the same text as liveAudienceItem, SETTING as ugcReportItem, and
     * INVITE_NEW_USER as inviteItem. Code that compares against either name matches the same id.
     */
    public static final String FEEDBACK = liveAudienceItem;
    public static final String PROXY = "proxy";
    public static final String REWARD_RECORD = "reward_record";
    public static final String SETTING = ugcReportItem;
    public static final String UNION = "union";
    public static final String INVITE_NEW_USER = inviteItem;

    static {
        // Creates a Helper before the decodes run; the instance is not stored.
        new StringConstants.Helper(null);
        value01 = StringDecoder.decode("");
        value02 = StringDecoder.decode("");
        value03 = StringDecoder.decode("");
        value04 = StringDecoder.decode("");
        value05 = StringDecoder.decode("");
        value06 = StringDecoder.decode("");
        value07 = StringDecoder.decode("");
        value08 = StringDecoder.decode("");
        value09 = StringDecoder.decode("");
        value10 = StringDecoder.decode("");
        value11 = StringDecoder.decode("");
        value12 = StringDecoder.decode("");
        value13 = StringDecoder.decode("");
        value14 = StringDecoder.decode("");
        value15 = StringDecoder.decode("");
        value16 = StringDecoder.decode("");
        value17 = StringDecoder.decode("");
        value18 = StringDecoder.decode("");
        value19 = StringDecoder.decode("");
        value20 = StringDecoder.decode("");
        value21 = StringDecoder.decode("");
        value22 = StringDecoder.decode("");
    }

    /**
     * Has only a private constructor and a public one taking a DefaultConstructorMarker, which
     * just delegates to it.
     */
    public static final class Helper {

        private Helper() {
        }

        public Helper(DefaultConstructorMarker marker) {
            this();
        }
    }
}
