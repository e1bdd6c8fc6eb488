/*
 * Static lookup table that turns a family level number into display assets: a title string, a
 * per-level badge and tag drawable, and drawables and two-color gradients chosen by five-level
 * bands. Every method is pure apart from touching one static field, takes a plain int, and never
 * fails on out-of-range input. Per-level lookups fall back to the level-50 resource, and band
 * lookups fall back to the 1–5 band, so callers may pass 0, negative or oversized levels. The band
 * methods share the same thresholds, so the tag, frame, backgrounds and gradient for one level
 * always come from the same band.
 */
package unnamed;

import android.graphics.Color;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Holds only static methods; the class keeps no state of its own.
 */
public final class FamilyLevelResources {
    static {
        // Creating an instance during class initialization has no effect on any lookup, because
        // every method is static and reads no instance data.
        new FamilyLevelResources();
    }

    /**
     * Private, so code outside the class cannot create instances.
     */
    private FamilyLevelResources() {
    }

    /**
     * Returns one of three decoded strings for levels above 7, and an empty string for 7 or below,
     * which includes 0 and negative values.
     */
    public static final String getLevelTitle(int i) {
        // Reading the static field and writing the same value back forces
        // RecognizedRecordHistoryCellDelegate to be initialized first; the stored value does not
        // change. Every method in this class begins with this step.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Checks run from the highest threshold down, so the first match wins: level 30 takes this
        // branch and never reaches the lower tests.
        if (i > 25) {
            return StringDecoder.decode("HAQAT0ECHgZPAjYDBxwGHh4BAwYfD088DwQLGAMLOEwJMBsLWAYFOlRHMEdXAB0ZEA8==");
        }
        // Covers levels 21 to 25; for example, 21 lands here because it fails the test above it.
        if (i > 20) {
            return StringDecoder.decode("HAQAT0ECHgZPAjYDBxwGHh4BAwYfD088DwQLGAMLOEwJMBsLWAYFOlRAMEBSAB0ZEA8==");
        }
        // Covers levels 8 to 20; level 7 falls through to the empty string.
        if (i > 7) {
            return StringDecoder.decode("HAQAT0ECHgZPAjYDBxwGHh4BAwYfD088DwQLGAMLOEwJMBsLWAYFVFBfHAQATw===");
        }
        // Callers should handle an empty result, because low levels have no title.
        return "";
    }

    /**
     * Maps each level from 1 to 49 to its own badge drawable; any other value falls to the
     * level-50 badge.
     */
    public static final int getFamilyLevelBadge(int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A switch on the exact level, not on a range, so every level needs its own case and a
        // missing case would silently show the level-50 badge.
        switch (i) {
            case 1:
                return R.drawable.mihaa_family_level_badge_1;
            case 2:
                return R.drawable.mihaa_family_level_badge_2;
            case 3:
                return R.drawable.mihaa_family_level_badge_3;
            case 4:
                return R.drawable.mihaa_family_level_badge_4;
            case 5:
                return R.drawable.mihaa_family_level_badge_5;
            case 6:
                return R.drawable.mihaa_family_level_badge_6;
            case 7:
                return R.drawable.mihaa_family_level_badge_7;
            case 8:
                return R.drawable.mihaa_family_level_badge_8;
            case 9:
                return R.drawable.mihaa_family_level_badge_9;
            case 10:
                return R.drawable.mihaa_family_level_badge_10;
            case 11:
                return R.drawable.mihaa_family_level_badge_11;
            case 12:
                return R.drawable.mihaa_family_level_badge_12;
            case 13:
                return R.drawable.mihaa_family_level_badge_13;
            case 14:
                return R.drawable.mihaa_family_level_badge_14;
            case 15:
                return R.drawable.mihaa_family_level_badge_15;
            case 16:
                return R.drawable.mihaa_family_level_badge_16;
            case 17:
                return R.drawable.mihaa_family_level_badge_17;
            case 18:
                return R.drawable.mihaa_family_level_badge_18;
            case 19:
                return R.drawable.mihaa_family_level_badge_19;
            case 20:
                return R.drawable.mihaa_family_level_badge_20;
            case 21:
                return R.drawable.mihaa_family_level_badge_21;
            case 22:
                return R.drawable.mihaa_family_level_badge_22;
            case 23:
                return R.drawable.mihaa_family_level_badge_23;
            case 24:
                return R.drawable.mihaa_family_level_badge_24;
            case 25:
                return R.drawable.mihaa_family_level_badge_25;
            case 26:
                return R.drawable.mihaa_family_level_badge_26;
            case 27:
                return R.drawable.mihaa_family_level_badge_27;
            case 28:
                return R.drawable.mihaa_family_level_badge_28;
            case 29:
                return R.drawable.mihaa_family_level_badge_29;
            case 30:
                return R.drawable.mihaa_family_level_badge_30;
            case 31:
                return R.drawable.mihaa_family_level_badge_31;
            case 32:
                return R.drawable.mihaa_family_level_badge_32;
            case 33:
                return R.drawable.mihaa_family_level_badge_33;
            case 34:
                return R.drawable.mihaa_family_level_badge_34;
            case 35:
                return R.drawable.mihaa_family_level_badge_35;
            case 36:
                return R.drawable.mihaa_family_level_badge_36;
            case 37:
                return R.drawable.mihaa_family_level_badge_37;
            case 38:
                return R.drawable.mihaa_family_level_badge_38;
            case 39:
                return R.drawable.mihaa_family_level_badge_39;
            case 40:
                return R.drawable.mihaa_family_level_badge_40;
            case 41:
                return R.drawable.mihaa_family_level_badge_41;
            case 42:
                return R.drawable.mihaa_family_level_badge_42;
            case 43:
                return R.drawable.mihaa_family_level_badge_43;
            case 44:
                return R.drawable.mihaa_family_level_badge_44;
            case 45:
                return R.drawable.mihaa_family_level_badge_45;
            case 46:
                return R.drawable.mihaa_family_level_badge_46;
            case 47:
                return R.drawable.mihaa_family_level_badge_47;
            case 48:
                return R.drawable.mihaa_family_level_badge_48;
            case 49:
                return R.drawable.mihaa_family_level_badge_49;
            // Catches 50 as well as 0, negative numbers and anything above 50; for example, level
            // 0 and level 120 both return the level-50 badge.
            default:
                return R.drawable.mihaa_family_level_badge_50;
        }
    }

    /**
     * Same mapping as getFamilyLevelBadge but returns the tag drawable set; levels 1 to 49 get
     * their own tag and every other value gets tag 50.
     */
    public static final int getFamilyTag(int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        switch (i) {
            case 1:
                return R.drawable.mihaa_family_tag_1;
            case 2:
                return R.drawable.mihaa_family_tag_2;
            case 3:
                return R.drawable.mihaa_family_tag_3;
            case 4:
                return R.drawable.mihaa_family_tag_4;
            case 5:
                return R.drawable.mihaa_family_tag_5;
            case 6:
                return R.drawable.mihaa_family_tag_6;
            case 7:
                return R.drawable.mihaa_family_tag_7;
            case 8:
                return R.drawable.mihaa_family_tag_8;
            case 9:
                return R.drawable.mihaa_family_tag_9;
            case 10:
                return R.drawable.mihaa_family_tag_10;
            case 11:
                return R.drawable.mihaa_family_tag_11;
            case 12:
                return R.drawable.mihaa_family_tag_12;
            case 13:
                return R.drawable.mihaa_family_tag_13;
            case 14:
                return R.drawable.mihaa_family_tag_14;
            case 15:
                return R.drawable.mihaa_family_tag_15;
            case 16:
                return R.drawable.mihaa_family_tag_16;
            case 17:
                return R.drawable.mihaa_family_tag_17;
            case 18:
                return R.drawable.mihaa_family_tag_18;
            case 19:
                return R.drawable.mihaa_family_tag_19;
            case 20:
                return R.drawable.mihaa_family_tag_20;
            case 21:
                return R.drawable.mihaa_family_tag_21;
            case 22:
                return R.drawable.mihaa_family_tag_22;
            case 23:
                return R.drawable.mihaa_family_tag_23;
            case 24:
                return R.drawable.mihaa_family_tag_24;
            case 25:
                return R.drawable.mihaa_family_tag_25;
            case 26:
                return R.drawable.mihaa_family_tag_26;
            case 27:
                return R.drawable.mihaa_family_tag_27;
            case 28:
                return R.drawable.mihaa_family_tag_28;
            case 29:
                return R.drawable.mihaa_family_tag_29;
            case 30:
                return R.drawable.mihaa_family_tag_30;
            case 31:
                return R.drawable.mihaa_family_tag_31;
            case 32:
                return R.drawable.mihaa_family_tag_32;
            case 33:
                return R.drawable.mihaa_family_tag_33;
            case 34:
                return R.drawable.mihaa_family_tag_34;
            case 35:
                return R.drawable.mihaa_family_tag_35;
            case 36:
                return R.drawable.mihaa_family_tag_36;
            case 37:
                return R.drawable.mihaa_family_tag_37;
            case 38:
                return R.drawable.mihaa_family_tag_38;
            case 39:
                return R.drawable.mihaa_family_tag_39;
            case 40:
                return R.drawable.mihaa_family_tag_40;
            case 41:
                return R.drawable.mihaa_family_tag_41;
            case 42:
                return R.drawable.mihaa_family_tag_42;
            case 43:
                return R.drawable.mihaa_family_tag_43;
            case 44:
                return R.drawable.mihaa_family_tag_44;
            case 45:
                return R.drawable.mihaa_family_tag_45;
            case 46:
                return R.drawable.mihaa_family_tag_46;
            case 47:
                return R.drawable.mihaa_family_tag_47;
            case 48:
                return R.drawable.mihaa_family_tag_48;
            case 49:
                return R.drawable.mihaa_family_tag_49;
            // Handles 50 together with all out-of-range values, so an invalid level still shows a
            // tag instead of failing.
            default:
                return R.drawable.mihaa_family_tag_50;
        }
    }

    /**
     * Picks a tag background by five-level band: above 45 is band 46–50, above 40 is 41–45, and so
     * on down to 1–5.
     */
    public static final int getTagBackground(int level) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The ternary chain tests from the top band down; level 23 fails the tests for 45, 40, 35,
        // 30 and 25, passes the test for 20, and returns the 21–25 drawable. Levels 5 and below,
        // including 0 and negatives, get the 1–5 drawable, and anything above 50 gets the 46–50
        // drawable.
        return level > 45 ? R.drawable.mihaa_family_level_tag_bg_in_46_50 : level > 40 ? R.drawable.mihaa_family_level_tag_bg_in_41_45 : level > 35 ? R.drawable.mihaa_family_level_tag_bg_in_36_40 : level > 30 ? R.drawable.mihaa_family_level_tag_bg_in_31_35 : level > 25 ? R.drawable.mihaa_family_level_tag_bg_in_26_30 : level > 20 ? R.drawable.mihaa_family_level_tag_bg_in_21_25 : level > 15 ? R.drawable.mihaa_family_level_tag_bg_in_16_20 : level > 10 ? R.drawable.mihaa_family_level_tag_bg_in_11_15 : level > 5 ? R.drawable.mihaa_family_level_tag_bg_in_6_10 : R.drawable.mihaa_family_level_tag_bg_in_1_5;
    }

    /**
     * Chooses the home cover frame with the same band thresholds as getTagBackground, so a given
     * level gets a frame and tag from the same band.
     */
    public static final int getHomeCoverFrame(int level) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return level > 45 ? R.drawable.mihaa_family_level_home_cover_frame_in_46_50 : level > 40 ? R.drawable.mihaa_family_level_home_cover_frame_in_41_45 : level > 35 ? R.drawable.mihaa_family_level_home_cover_frame_in_36_40 : level > 30 ? R.drawable.mihaa_family_level_home_cover_frame_in_31_35 : level > 25 ? R.drawable.mihaa_family_level_home_cover_frame_in_26_30 : level > 20 ? R.drawable.mihaa_family_level_home_cover_frame_in_21_25 : level > 15 ? R.drawable.mihaa_family_level_home_cover_frame_in_16_20 : level > 10 ? R.drawable.mihaa_family_level_home_cover_frame_in_11_15 : level > 5 ? R.drawable.mihaa_family_level_home_cover_frame_in_6_10 : R.drawable.mihaa_family_level_home_cover_frame_in_1_5;
    }

    /**
     * Chooses the home top background with the same five-level bands; level 6 is the lowest level
     * in the 6–10 band.
     */
    public static final int getHomeTopBackground(int level) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return level > 45 ? R.drawable.mihaa_family_level_home_for_top_bg_in_46_50 : level > 40 ? R.drawable.mihaa_family_level_home_for_top_bg_in_41_45 : level > 35 ? R.drawable.mihaa_family_level_home_for_top_bg_in_36_40 : level > 30 ? R.drawable.mihaa_family_level_home_for_top_bg_in_31_35 : level > 25 ? R.drawable.mihaa_family_level_home_for_top_bg_in_26_30 : level > 20 ? R.drawable.mihaa_family_level_home_for_top_bg_in_21_25 : level > 15 ? R.drawable.mihaa_family_level_home_for_top_bg_in_16_20 : level > 10 ? R.drawable.mihaa_family_level_home_for_top_bg_in_11_15 : level > 5 ? R.drawable.mihaa_family_level_home_for_top_bg_in_6_10 : R.drawable.mihaa_family_level_home_for_top_bg_in_1_5;
    }

    /**
     * Chooses the home info background with the same band chain; level 46 and above all share the
     * top band.
     */
    public static final int getHomeInfoBackground(int level) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return level > 45 ? R.drawable.mihaa_family_level_home_info_bg_in_46_50 : level > 40 ? R.drawable.mihaa_family_level_home_info_bg_in_41_45 : level > 35 ? R.drawable.mihaa_family_level_home_info_bg_in_36_40 : level > 30 ? R.drawable.mihaa_family_level_home_info_bg_in_31_35 : level > 25 ? R.drawable.mihaa_family_level_home_info_bg_in_26_30 : level > 20 ? R.drawable.mihaa_family_level_home_info_bg_in_21_25 : level > 15 ? R.drawable.mihaa_family_level_home_info_bg_in_16_20 : level > 10 ? R.drawable.mihaa_family_level_home_info_bg_in_11_15 : level > 5 ? R.drawable.mihaa_family_level_home_info_bg_in_6_10 : R.drawable.mihaa_family_level_home_info_bg_in_1_5;
    }

    /**
     * Chooses the small user info background with the same bands, matching
     * getUserInfoBackgroundArt band for band.
     */
    public static final int getUserInfoBackgroundSmall(int level) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return level > 45 ? R.drawable.mihaa_family_level_user_info_bg_in_46_50_small : level > 40 ? R.drawable.mihaa_family_level_user_info_bg_in_41_45_small : level > 35 ? R.drawable.mihaa_family_level_user_info_bg_in_36_40_small : level > 30 ? R.drawable.mihaa_family_level_user_info_bg_in_31_35_small : level > 25 ? R.drawable.mihaa_family_level_user_info_bg_in_26_30_small : level > 20 ? R.drawable.mihaa_family_level_user_info_bg_in_21_25_small : level > 15 ? R.drawable.mihaa_family_level_user_info_bg_in_16_20_small : level > 10 ? R.drawable.mihaa_family_level_user_info_bg_in_11_15_small : level > 5 ? R.drawable.mihaa_family_level_user_info_bg_in_6_10_small : R.drawable.mihaa_family_level_user_info_bg_in_1_5_small;
    }

    /**
     * Chooses the art variant of the user info background; for a given level it uses the same band
     * as the small variant.
     */
    public static final int getUserInfoBackgroundArt(int level) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return level > 45 ? R.drawable.mihaa_family_level_user_info_bg_in_46_50_art : level > 40 ? R.drawable.mihaa_family_level_user_info_bg_in_41_45_art : level > 35 ? R.drawable.mihaa_family_level_user_info_bg_in_36_40_art : level > 30 ? R.drawable.mihaa_family_level_user_info_bg_in_31_35_art : level > 25 ? R.drawable.mihaa_family_level_user_info_bg_in_26_30_art : level > 20 ? R.drawable.mihaa_family_level_user_info_bg_in_21_25_art : level > 15 ? R.drawable.mihaa_family_level_user_info_bg_in_16_20_art : level > 10 ? R.drawable.mihaa_family_level_user_info_bg_in_11_15_art : level > 5 ? R.drawable.mihaa_family_level_user_info_bg_in_6_10_art : R.drawable.mihaa_family_level_user_info_bg_in_1_5_art;
    }

    /**
     * Returns a new two-element array of ARGB color ints for the level's band, so callers may
     * change it without affecting other calls.
     */
    public static final int[] getLevelGradientColors(int level) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Each string is decoded and then parsed by Color.parseColor, which throws
        // IllegalArgumentException if the decoded text is not a color it recognizes. The band
        // thresholds match the drawable methods, so a level's gradient and backgrounds come from
        // the same band.
        return level > 45 ? new int[]{Color.parseColor(StringDecoder.decode("TDQhFixfR1xv=")), Color.parseColor(StringDecoder.decode("TDQhbVZeTl0Y="))} : level > 40 ? new int[]{Color.parseColor(StringDecoder.decode("TDQhFi1fR1ge=")), Color.parseColor(StringDecoder.decode("TDQhbVpeRVkf="))} : level > 35 ? new int[]{Color.parseColor(StringDecoder.decode("TDQhHy1YR1lt=")), Color.parseColor(StringDecoder.decode("TDQhGlZWQi9o="))} : level > 30 ? new int[]{Color.parseColor(StringDecoder.decode("TDQhG19fTlkc=")), Color.parseColor(StringDecoder.decode("TDQhFihdRC8W="))} : level > 25 ? new int[]{Color.parseColor(StringDecoder.decode("TDQhHV9eM1gb=")), Color.parseColor(StringDecoder.decode("TDQhGC1bRVds="))} : level > 20 ? new int[]{Color.parseColor(StringDecoder.decode("TDQhH1hbNVke=")), Color.parseColor(StringDecoder.decode("TDQhHVZZNi8a="))} : level > 15 ? new int[]{Color.parseColor(StringDecoder.decode("TDQhHC1eNlgf=")), Color.parseColor(StringDecoder.decode("TDQhGV5bQ1dr="))} : level > 10 ? new int[]{Color.parseColor(StringDecoder.decode("TDQhHFxcQ1se=")), Color.parseColor(StringDecoder.decode("TDQhG1pZT1Yb="))} : level > 5 ? new int[]{Color.parseColor(StringDecoder.decode("TDQhH1ZcM1wX=")), Color.parseColor(StringDecoder.decode("TDQhG15XRVgZ="))} : new int[]{Color.parseColor(StringDecoder.decode("TDQhGi1dNF9t=")), Color.parseColor(StringDecoder.decode("TDQhFyhaNl1v="))};
    }
}
