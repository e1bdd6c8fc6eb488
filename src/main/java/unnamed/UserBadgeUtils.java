/*
 * Maps user levels, digit characters and flags to drawable resources, labels and colours, and
 * supplies helpers for greeting animations, number formatting, text-length limits and safe
 * conversions. The greeting builders fill maps keyed by id with AnimationPlayer image, text or
 * video descriptions, either from a comma-separated list or from a JSON array of typed items, and
 * turn any failure into a null result. The level lookups are independent: each compares a number
 * or a digit character against fixed bands and falls back to a lowest-level resource.
 * limitEditableLength and ellipsize share isXmlChar and isCjkChar, so both treat surrogate halves
 * and CJK characters specially, but they weight them differently. The only static state is the
 * reflective setter that applyLevel looks up once and caches.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.core.util.Pair;

import org.json.JSONArray;
import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class UserBadgeUtils {
    /**
     * Filled by applyLevel on its first call. If the lookup returns null the field stays null, so
     * the next call looks it up again.
     */
    public static Method reflectedSetter;
    public transient long longValue;
    public transient int intValue;
    public transient float floatValue;

    /**
     * Builds three images, each 320 by 466, from the comma-separated ids, and two text entries
     * that share one colour resource. A null pngList throws inside the try, and the method then
     * returns null.
     */
    public static Pair<HashMap<String, AnimationPlayer.ImageInfo>, HashMap<String, AnimationPlayer.TextInfo>> buildGreetingDefaults(String textFrom, String textTo, String pngList) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            HashMap<String, AnimationPlayer.ImageInfo> images = new HashMap<>();
            HashMap<String, AnimationPlayer.TextInfo> texts = new HashMap<>();
            // An empty pngList splits into one empty id, so the three image entries are still
            // added, each with the empty id.
            String[] ids = pngList.split(",");
            if (ids != null && ids.length > 0) {
                images.put(StringDecoder.decode("Bh8AHw==="), new AnimationPlayer.ImageInfo(ids[0], 320, 466));
                // The second and third images use the next ids, wrapping to index 0 when the list
                // runs out. "a,b" gives a, b, a. "a" gives a, a, a. "a,b,c,d" gives a, b, c, and d
                // is ignored.
                int secondIndex;
                if (1 >= ids.length) {
                    secondIndex = 0;
                } else {
                    secondIndex = 1;
                }
                images.put(StringDecoder.decode("Bh8AHA==="), new AnimationPlayer.ImageInfo(ids[secondIndex], 320, 466));
                // The third index is taken from the second, so it is 1 when only one id exists,
                // and the wrap-around check then sends it to 0.
                int thirdIndex = secondIndex + 1;
                if (thirdIndex >= ids.length) {
                    thirdIndex = 0;
                }
                images.put(StringDecoder.decode("Bh8AHQ==="), new AnimationPlayer.ImageInfo(ids[thirdIndex], 320, 466));
            }
            // requireInstance supplies the Context used to resolve the colour. Both texts get the
            // same colour and the same three numbers.
            texts.put(StringDecoder.decode("GhsD="), new AnimationPlayer.TextInfo(textFrom,
                    ResourceUtils.getColor(SnsCapaAlbumExport.requireInstance(), R.color.mihaa_color_f7e506), 350, 46, 56));
            texts.put(StringDecoder.decode("ARsERQAOGgs=="), new AnimationPlayer.TextInfo(textTo,
                    ResourceUtils.getColor(SnsCapaAlbumExport.requireInstance(), R.color.mihaa_color_f7e506), 350, 46, 56));
            return Pair.create(images, texts);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Calls, by reflection, a PendingAccount method that takes one int and passes it levelScore.
     * Every failure is swallowed, including a null account, a missing method or an exception
     * thrown by the target, so the caller sees no effect and no error.
     */
    public static void applyLevel(PendingAccount currentAccount, int levelScore) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            if (reflectedSetter == null) { // 防止反复查找造成的性能下降
                reflectedSetter = ReflectionUtils.getMethod(PendingAccount.class,
                        StringDecoder.decode("HBcTegsXAy9eEwwEFBABEQJ8CxwYG1wADA==="), new Class[]{int.class});
            }

            if (reflectedSetter != null) {
                // setAccessible lets invoke reach a method that is not public. It runs on every
                // call, not only when the setter is first cached.
                reflectedSetter.setAccessible(true);
                reflectedSetter.invoke(currentAccount, levelScore);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Turns a JSON array into VideoInfo entries keyed by id, keeping only items whose type matches
     * one value, ignoring case. A blank or malformed string, or any element that is not an object,
     * makes the whole call return null.
     */
    public static HashMap<String, AnimationPlayer.VideoInfo> parseGreetingGroups(String jsonStr) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            if (isBlank(jsonStr))
                return null;

            JSONArray data = new JSONArray(jsonStr);
            int dataLen = data.length();
            HashMap<String, AnimationPlayer.VideoInfo> groupMap = new HashMap<>();
            JSONObject item;
            String type;
            // A later item with the same id replaces an earlier one. Items without an id are all
            // stored under the empty string, so only the last of them survives.
            for (int i = 0; i < dataLen; i++) {
                item = data.getJSONObject(i);
                type = item.optString(StringDecoder.decode("GwsXSw==="), "");
                if (StringDecoder.decode("GRsDSwE==").equalsIgnoreCase(type)) {
                    String id = item.optString(StringDecoder.decode("BBce="), "");
                    // Width and height default to 200 when absent. The four flag values read below
                    // default to 0.
                    int w = item.optInt(StringDecoder.decode("GBsDWgY=="), 200);
                    int h = item.optInt(StringDecoder.decode("BxcOSQYb="), 200);
                    String ph = item.optString(StringDecoder.decode("DB0JWgsBAw==="), "");
                    int sp = item.optInt(StringDecoder.decode("Hx4GVzEZHgpLDDYICRUK="), 0);
                    int bgmc = item.optInt(StringDecoder.decode("AAICQDEZHgpLDDYWCQQBFg==="), 0);
                    int preb = item.optInt(StringDecoder.decode("AAICQDEbEgNeDwgRAy4cHRJACg==="), 0);
                    int tbp = item.optInt(StringDecoder.decode("Hx4GVzEOAw==="), 0);
                    groupMap.put(id, new AnimationPlayer.VideoInfo(ph, w, h, sp, bgmc, preb, tbp));
                }
            }
            return groupMap;
        } catch (Exception e) {
            // Logs the exception before returning null, so a parse failure shows in the log even
            // though callers only see null.
            Logger2.error(StringDecoder.decode("IhsPTw86AwdCEA==="), e);
            return null;
        }
    }

    /**
     * Takes one character, not a number. Only '1' to '9' and 'x' have their own drawable; '0',
     * letters other than 'x', and '\0' all fall to the level00 drawable.
     */
    public static int getRebateCoinsIcon(char level) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        switch (level) {
            case '1':
                return R.drawable.mihaa_banner_rebate_coins_level1;
            case '2':
                return R.drawable.mihaa_banner_rebate_coins_level2;
            case '3':
                return R.drawable.mihaa_banner_rebate_coins_level3;
            case '4':
                return R.drawable.mihaa_banner_rebate_coins_level4;
            case '5':
                return R.drawable.mihaa_banner_rebate_coins_level5;
            case '6':
                return R.drawable.mihaa_banner_rebate_coins_level6;
            case '7':
                return R.drawable.mihaa_banner_rebate_coins_level7;
            case '8':
                return R.drawable.mihaa_banner_rebate_coins_level8;
            case '9':
                return R.drawable.mihaa_banner_rebate_coins_level9;
            case 'x':
                return R.drawable.mihaa_banner_rebate_coins_levelx;
            default:
                return R.drawable.mihaa_banner_rebate_coins_level00;
        }
    }

    /**
     * Uses the same character rules as getRebateCoinsIcon, but returns the super-reward drawables.
     */
    public static int getRebateSuperRewardIcon(char level) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        switch (level) {
            case '1':
                return R.drawable.mihaa_rebate_super_reward_level1;
            case '2':
                return R.drawable.mihaa_rebate_super_reward_level2;
            case '3':
                return R.drawable.mihaa_rebate_super_reward_level3;
            case '4':
                return R.drawable.mihaa_rebate_super_reward_level4;
            case '5':
                return R.drawable.mihaa_rebate_super_reward_level5;
            case '6':
                return R.drawable.mihaa_rebate_super_reward_level6;
            case '7':
                return R.drawable.mihaa_rebate_super_reward_level7;
            case '8':
                return R.drawable.mihaa_rebate_super_reward_level8;
            case '9':
                return R.drawable.mihaa_rebate_super_reward_level9;
            case 'x':
                return R.drawable.mihaa_rebate_super_reward_levelx;
            default:
                return R.drawable.mihaa_rebate_super_reward_level00;
        }
    }

    /**
     * The bands are checked from the top down, so the first bound that holds picks the medal. For
     * example 165 gives 160_169, and 500 also gives 160_169. 5 gives 1_9, while 0 and any negative
     * value give medal0.
     */
    public static int getWealthMedalIcon(int wealthLevel) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (wealthLevel >= 160) {
            return R.drawable.mihaa_wealth_medal160_169;
        }
        if (wealthLevel >= 150) {
            return R.drawable.mihaa_wealth_medal150_159;
        }
        if (wealthLevel >= 140) {
            return R.drawable.mihaa_wealth_medal140_149;
        }
        if (wealthLevel >= 130) {
            return R.drawable.mihaa_wealth_medal130_139;
        }
        if (wealthLevel >= 120) {
            return R.drawable.mihaa_wealth_medal120_129;
        }
        if (wealthLevel >= 110) {
            return R.drawable.mihaa_wealth_medal110_119;
        }
        if (wealthLevel >= 100) {
            return R.drawable.mihaa_wealth_medal100_109;
        }
        if (wealthLevel >= 90) {
            return R.drawable.mihaa_wealth_medal90_99;
        }
        if (wealthLevel >= 80) {
            return R.drawable.mihaa_wealth_medal80_89;
        }
        if (wealthLevel >= 70) {
            return R.drawable.mihaa_wealth_medal70_79;
        }
        if (wealthLevel >= 60) {
            return R.drawable.mihaa_wealth_medal60_69;
        }
        if (wealthLevel >= 50) {
            return R.drawable.mihaa_wealth_medal50_59;
        }
        if (wealthLevel >= 40) {
            return R.drawable.mihaa_wealth_medal40_49;
        }
        if (wealthLevel >= 30) {
            return R.drawable.mihaa_wealth_medal30_39;
        }
        if (wealthLevel >= 20) {
            return R.drawable.mihaa_wealth_medal20_29;
        }
        if (wealthLevel >= 10) {
            return R.drawable.mihaa_wealth_medal10_19;
        }
        if (wealthLevel > 0) {
            return R.drawable.mihaa_wealth_medal1_9;
        }
        return R.drawable.mihaa_wealth_medal0;
    }

    /**
     * Passes the fixed badge size and offsets from DimensionUtils, so every caller draws the
     * bubble at the same dimensions.
     */
    public static void bindView(Object dataModel, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try { // 只是一个安全听的访问起保护作用，让异常直接消化掉
            BubbleImages.showResourceBubble(dataModel, view, DimensionUtils.BADGE_WIDTH, DimensionUtils.BADGE_HEIGHT, DimensionUtils.BADGE_OFFSET_X, DimensionUtils.BADGE_OFFSET_Y);
        } catch (Exception e) {
        }
    }

    /**
     * First opens the app's notification settings, putting the package name and uid under the
     * platform extras and under two further keys. The app-details screen is opened only when an
     * exception reaches the catch block.
     */
    public static void openNotificationSettings(Context context) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            // The package and uid come from the application instance, not from the context passed
            // in. The context is used only to start the activity.
            intent.putExtra("android.provider.extra.APP_PACKAGE", SnsCapaAlbumExport.requireInstance().getPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", SnsCapaAlbumExport.requireInstance().getApplicationInfo().uid);
            intent.putExtra(StringDecoder.decode("DgIXcR4OFAVPBAw=="), SnsCapaAlbumExport.requireInstance().getPackageName());
            intent.putExtra(StringDecoder.decode("DgIXcRsGEw==="), SnsCapaAlbumExport.requireInstance().getApplicationInfo().uid);
            ActivityRouter.startActivitySafely(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // Builds a uri from a decoded scheme with the package name as its scheme-specific part
            // and no fragment, which identifies this app to the details screen.
            intent.setData(Uri.fromParts(StringDecoder.decode("HxMERQ8IEg==="), SnsCapaAlbumExport.requireInstance().getPackageName(), null));
            ActivityRouter.startActivitySafely(context, intent);
        }
    }

    /**
     * Order matters and nulls are allowed: Arrays.hashCode gives 0 for a null array and counts a
     * null element as 0.
     */
    public static int hashOf(Object... objects) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Arrays.hashCode(objects);
    }

    /**
     * Null-safe: two nulls are equal, one null and one non-null are not, and otherwise the first
     * argument's equals decides.
     */
    public static boolean isEqual(Object first, Object second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Objects.equals(first, second);
    }

    /**
     * Replaces each null argument with an empty string inside the args array itself, so an array
     * passed in explicitly is changed for the caller. For example formatSafe("%s-%d", null, 5)
     * gives "-5".
     */
    public static String formatSafe(String format, Object... args) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            int length = args.length;
            for (int i = 0; i < length; i++) {
                if (args[i] == null) {
                    args[i] = "";
                }
            }
            // Locale.US keeps the digits and the decimal point in ASCII whatever the device
            // locale. If formatting throws, for example on a bad pattern or a null args array, the
            // unformatted pattern is returned.
            format = String.format(Locale.US, format, args);
        } catch (Exception e) {
        }
        return format;
    }

    /**
     * Same result as formatSafe, including the in-place replacement of null arguments.
     */
    public static String format(String format, Object... args) {
        return formatSafe(format, args);
    }

    /** Joins two texts with a space. */
    public static String combine(String first, String second) {
        // A null side prints as the word null, following Java string concatenation.
        return first + " " + second;
    }

    /**
     * True only for null or zero length; a text of spaces is not empty here, unlike isBlank.
     */
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isSame(Object first, Object second) {
        return isEqual(first, second);
    }

    /** A number's int value, or a text parsed as an int; anything else gives 0. */
    public static int toInt(Object value) {
        // Numbers are narrowed by intValue, so 3.9 gives 3 and a long beyond the int range wraps.
        // Text goes through toIntSafe, so "12" gives 12 and "1.5" gives 0.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return value == null ? 0 : toIntSafe(value.toString());
    }

    /**
     * Same result as isRtlLayout.
     */
    public static boolean isRtl() {
        return isRtlLayout();
    }

    /**
     * Same result as getRebateSuperRewardIcon.
     */
    public static int getRebateSuperIcon(char level) {
        return getRebateSuperRewardIcon(level);
    }

    public static Pair<HashMap<String, AnimationPlayer.ImageInfo>, HashMap<String, AnimationPlayer.TextInfo>> parseJsonParams(String jsonStr) {
        // Same result as parseGreetingStyles.
        return parseGreetingStyles(jsonStr);
    }

    public static Pair<HashMap<String, AnimationPlayer.ImageInfo>, HashMap<String, AnimationPlayer.TextInfo>> parseUserParams(String textFrom, String textTo, String pngList) {
        // Same result as buildGreetingDefaults.
        return buildGreetingDefaults(textFrom, textTo, pngList);
    }

    public static boolean isBlank(String str) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // trim drops every character at or below a space, so " \t\n" counts as blank.
        return TextUtils.isEmpty(str) || str.trim().length() == 0;
    }

    /** The plain text of a styled (HTML) text; an empty text stays empty. */
    public static String parseStyle(String text) {
        if (TextUtils.isEmpty(text)) return "";
        // Tags are dropped and entities are decoded in the returned plain text.
        return android.text.Html.fromHtml(text).toString();
    }

    /** The key an effect is cached under: its file name in the url (see extractZipName). */
    public static String parseSize(String url) {
        // For example a url ending in "/effects/fire.zip" gives "fire.zip". A url with no match
        // gives an empty string.
        return extractZipName(url);
    }

    /** The cache name of a gift's effect: the gift's id and name with the effect file's name. */
    public static String buildEffectPath(String giftId, String name, String url) {
        // For example id "12", name "rose" and a url ending "/fx/rose_fx.zip" give
        // "12_rose_rose_fx.zip". An empty url gives "12_rose_".
        return giftId + "_" + name + "_" + extractZipName(url);
    }

    /** Gives the badge the background and text colours of a badge style (its backgroundColor and badgeTextColor). */
    public static void applyBadgeStyle(com.google.android.material.badge.BadgeDrawable badge, int styleRes) {
        int background = styleColor(styleRes, com.google.android.material.R.attr.backgroundColor);
        int text = styleColor(styleRes, com.google.android.material.R.attr.badgeTextColor);
        // A colour of 0 is treated as absent, so the badge keeps its current colour whenever the
        // style leaves an attribute unset or sets it to fully transparent black.
        if (background != 0) badge.setBackgroundColor(background);
        if (text != 0) badge.setBadgeTextColor(text);
    }

    /** The colour a style gives an attribute, or 0 when it gives none. */
    private static int styleColor(int styleRes, int attr) {
        // Resolves the attribute against the application's theme using styleRes, not against any
        // view's theme.
        android.content.res.TypedArray a = SnsCapaAlbumExport.requireInstance().obtainStyledAttributes(styleRes, new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            // recycle runs in finally, so the TypedArray is returned to its pool even if getColor
            // throws.
            a.recycle();
        }
    }

    /** Loads the image at url as the view's background (nothing for a null view). */
    public static void loadBackground(String url, View view) {
        if (view == null) return;
        // Loading and display are delegated to ImageLoaderProxy. The url is passed through
        // unchecked.
        ImageLoaderProxy.getInstance().displayInto(url, view);
    }

    /**
     * Accepts any object and compares its toString. Null gives false.
     */
    public static boolean isHttpLink(Object src) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (src == null)
            return false;
        // The lowercasing uses the default locale, so an upper-case scheme also matches the two
        // lower-case prefixes below.
        String pathLower = src.toString().toLowerCase();
        return pathLower.startsWith(StringDecoder.decode("BwYTXlRAWA===")) || pathLower.startsWith(StringDecoder.decode("BwYTXh1VWEE=="));
    }

    public static boolean isMainThread() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Compares thread identity, so the result is true only when the call runs on the thread of
        // the main Looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * 是否是rtl布局
     *
     * @return true:是rtl布局
     */
    public static boolean isRtlLayout() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Reads the application's configuration, so the result follows the app-wide layout
        // direction, not one view's own direction.
        return SnsCapaAlbumExport.requireInstance().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Returns the last "/name.zip" piece of the path without its slash, or an empty string for an
     * empty path or a path with no match.
     */
    public static String extractZipName(String path) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            if (TextUtils.isEmpty(path))
                return "";
            // The pattern is compiled on every call. \w* allows an empty name, so a path ending in
            // "/.zip" gives ".zip".
            Pattern p = Pattern.compile("/\\w*.zip");
            Matcher m = p.matcher(path);
            String group = "";
            // Each match overwrites the previous one, so "/a/b.zip/c/d.zip" gives "d.zip".
            while (m.find()) {
                group = m.group();
            }
            return group.replace("/", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Float.parseFloat ignores surrounding whitespace, so " 1.5 " gives 1.5. Null or bad text
     * gives 0.
     */
    public static float toFloatSafe(String value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            return Float.parseFloat(value);
        } catch (Exception ignored) {
        }

        return 0;
    }

    /**
     * Same rules as toFloatSafe with double precision. Null or bad text gives 0.
     */
    public static double toDoubleSafe(String value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            return Double.parseDouble(value);
        } catch (Exception ignored) {
        }

        return 0;
    }

    /**
     * Long.parseLong does not trim, so " 5" gives 0. A value beyond the long range also gives 0
     * instead of wrapping.
     */
    public static long toLongSafe(String value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            return Long.parseLong(value);
        } catch (Exception ignored) {
        }

        return 0;
    }

    /**
     * Same rules as toLongSafe for int: "2147483648" and "1.0" both give 0.
     */
    public static int toIntSafe(String value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            return Integer.parseInt(value);
        } catch (Exception ignored) {
        }

        return 0;
    }

    /**
     * Same parsing as toIntSafe, but a failure returns defaultValue, so a real 0 can be told apart
     * from a failure.
     */
    public static int toIntOr(String value, int defaultValue) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            return Integer.parseInt(value);
        } catch (Exception ignored) {
        }

        return defaultValue;
    }

    /**
     * Parses a JSON array of typed items into image entries and text entries, each map keyed by
     * the item's id. Items of any other type are skipped. A blank or malformed string returns
     * null.
     */
    public static Pair<HashMap<String, AnimationPlayer.ImageInfo>, HashMap<String, AnimationPlayer.TextInfo>> parseGreetingStyles(String jsonStr) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        try {
            if (isBlank(jsonStr))
                return null;

            JSONArray data = new JSONArray(jsonStr);
            int dataLen = data.length();

            HashMap<String, AnimationPlayer.ImageInfo> imageMap = new HashMap<>();
            HashMap<String, AnimationPlayer.TextInfo> textMap = new HashMap<>();
            int width;
            int height;
            String id;

            String type;
            for (int i = 0; i < dataLen; i++) {
                JSONObject item = data.getJSONObject(i);
                type = item.optString(StringDecoder.decode("GwsXSw==="), "");
                id = item.optString(StringDecoder.decode("BBce="), "");
                // Id, size and the string value are read before the type is checked, so both item
                // types share the defaults: 200 for width and height, an empty string for the
                // rest.
                width = item.optInt(StringDecoder.decode("GBsDWgY=="), 200);
                height = item.optInt(StringDecoder.decode("BxcOSQYb="), 200);
                String ph = item.optString(StringDecoder.decode("DB0JWgsBAw==="), "");
                if (StringDecoder.decode("GwoT=").equalsIgnoreCase(type)) {
                    String textColor = item.optString(StringDecoder.decode("DB0LQRw=="), StringDecoder.decode("TEZSaiosNg==="));
                    // A colour that lacks the expected prefix is rewritten through formatSafe
                    // before Color.parseColor reads it. If parseColor still rejects it, the
                    // exception aborts the whole parse and the method returns null.
                    if (!textColor.startsWith(StringDecoder.decode("TA===")))
                        textColor = formatSafe(StringDecoder.decode("TFcU="), textColor);
                    // Size defaults to 24. Bold is true only when the flag is exactly 1, so 2
                    // counts as not bold.
                    int size = item.optInt(StringDecoder.decode("HBsdSw==="), 24);
                    boolean bold = item.optInt(StringDecoder.decode("CR0JWiwAGwo=="), 0) == 1;
                    textMap.put(id, new AnimationPlayer.TextInfo(ph, Color.parseColor(textColor), width, height, size, bold));
                } else if (StringDecoder.decode("Bh8A=").equalsIgnoreCase(type)) {
                    // Starts a background fetch with no callback before the entry is stored. The
                    // map entry does not depend on the fetch finishing.
                    ImageLoaderProxy.getInstance().fetchAsync(ph, null);
                    imageMap.put(id, new AnimationPlayer.ImageInfo(ph, width, height));
                }
            }
            return Pair.create(imageMap, textMap);
        } catch (Exception e) {
            Logger2.error(StringDecoder.decode("IhsPTw86AwdCEA==="), e);
            return null;
        }
    }

    public static String getLabel(boolean flag) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Returns whatever ReflectionUtils.getCountryCode gives for the flag.
        return ReflectionUtils.getCountryCode(flag);
    }

    public static int getHallLevelIcon(int level) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Only 2 to 5 have their own icon. Any other value, including 0, negatives and 6 or more,
        // gives lv1.
        if (level == 5) {
            return R.drawable.mihaa_imge_hall_level_lv5;
        } else if (level == 4) {
            return R.drawable.mihaa_imge_hall_level_lv4;
        } else if (level == 3) {
            return R.drawable.mihaa_imge_hall_level_lv3;
        } else if (level == 2) {
            return R.drawable.mihaa_imge_hall_level_lv2;
        }
        return R.drawable.mihaa_imge_hall_level_lv1;
    }

    public static int getHallBackground(int level) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Uses the same exact-match bands as getHallLevelIcon: values outside 2 to 5 give the lv1
        // background.
        if (level == 5) {
            return R.drawable.mihaa_imge_hall_bg_lv5;
        } else if (level == 4) {
            return R.drawable.mihaa_imge_hall_bg_lv4;
        } else if (level == 3) {
            return R.drawable.mihaa_imge_hall_bg_lv3;
        } else if (level == 2) {
            return R.drawable.mihaa_imge_hall_bg_lv2;
        }
        return R.drawable.mihaa_imge_hall_bg_lv1;
    }

    public static int getHallIcon(int level) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Unlike the two hall methods above, 5 and every higher level give lv5. Values below 2
        // give lv1.
        if (level >= 5) {
            return R.drawable.mihaa_imge_hall_lv5;
        } else if (level == 4) {
            return R.drawable.mihaa_imge_hall_lv4;
        } else if (level == 3) {
            return R.drawable.mihaa_imge_hall_lv3;
        } else if (level == 2) {
            return R.drawable.mihaa_imge_hall_lv2;
        }
        return R.drawable.mihaa_imge_hall_lv1;
    }

    public static String getLevelLabel(int level) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 5 and above share the top label, and 2 to 4 match exactly. Anything below 2 returns the
        // last string.
        if (level >= 5) {
            return StringDecoder.decode("DgEUSxocTUEBEB8CB14CGw9PDzAfD0IPNgoALgkTCktBAh4GTwI2DQcdAy0ISDEJFgNLPBoGFB4DHjhCGFpZA15X=");
        } else if (level == 4) {
            return StringDecoder.decode("DgEUSxocTUEBEB8CB14CGw9PDzAfD0IPNgoALgkTCktBAh4GTwI2DQcdAy0ISDEJFgNLPBoGFB4DHjhCGFtZA15X=");
        } else if (level == 3) {
            return StringDecoder.decode("DgEUSxocTUEBEB8CB14CGw9PDzAfD0IPNgoALgkTCktBAh4GTwI2DQcdAy0ISDEJFgNLPBoGFB4DHjhCGFxZA15X=");
        } else if (level == 2) {
            return StringDecoder.decode("DgEUSxocTUEBEB8CB14CGw9PDzAfD0IPNgoALgkTCktBAh4GTwI2DQcdAy0ISDEJFgNLPBoGFB4DHjhCGF1ZA15X=");
        }
        return StringDecoder.decode("DgEUSxocTUEBEB8CB14CGw9PDzAfD0IPNgoALgkTCktBAh4GTwI2DQcdAy0ISDEJFgNLPBoGFB4DHjhCGF5ZA15X=");
    }

    public static int getVipBackground(int vipLevel) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Any level of 1 or more gets the same background. Zero and negatives get the other one.
        if (vipLevel >= 1) {
            return R.drawable.mihaa_shape_room_user_info_vip_bg;
        } else {
            return R.drawable.mihaa_shape_room_user_info_vip_non_bg;
        }
    }

    public static int getNobleBadgeIcon(int nobleLevel) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Levels of 7 or more all use the lv7 icon, and 1 to 6 match exactly. Zero and negatives
        // give lv0.
        if (nobleLevel >= 7) {
            return R.drawable.mihaa_ic_noble_lv7;
        } else if (nobleLevel == 6) {
            return R.drawable.mihaa_ic_noble_lv6;
        } else if (nobleLevel == 5) {
            return R.drawable.mihaa_ic_noble_lv5;
        } else if (nobleLevel == 4) {
            return R.drawable.mihaa_ic_noble_lv4;
        } else if (nobleLevel == 3) {
            return R.drawable.mihaa_ic_noble_lv3;
        } else if (nobleLevel == 2) {
            return R.drawable.mihaa_ic_noble_lv2;
        } else if (nobleLevel == 1) {
            return R.drawable.mihaa_ic_noble_lv1;
        }
        return R.drawable.mihaa_ic_noble_lv0;
    }

    public static int getNobleImageIcon(int nobleLevel) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Uses the same bands as getNobleBadgeIcon, but returns the larger image drawables.
        if (nobleLevel >= 7) {
            return R.drawable.mihaa_imge_noble_lv7;
        } else if (nobleLevel == 6) {
            return R.drawable.mihaa_imge_noble_lv6;
        } else if (nobleLevel == 5) {
            return R.drawable.mihaa_imge_noble_lv5;
        } else if (nobleLevel == 4) {
            return R.drawable.mihaa_imge_noble_lv4;
        } else if (nobleLevel == 3) {
            return R.drawable.mihaa_imge_noble_lv3;
        } else if (nobleLevel == 2) {
            return R.drawable.mihaa_imge_noble_lv2;
        } else if (nobleLevel == 1) {
            return R.drawable.mihaa_imge_noble_lv1;
        }
        return R.drawable.mihaa_imge_noble_lv0;
    }

    public static int getVipLevelIcon(int vipLevel) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 7 and above give vip7. Zero and negatives give vip0.
        if (vipLevel >= 7) {
            return R.drawable.mihaa_level_vip7;
        } else if (vipLevel == 6) {
            return R.drawable.mihaa_level_vip6;
        } else if (vipLevel == 5) {
            return R.drawable.mihaa_level_vip5;
        } else if (vipLevel == 4) {
            return R.drawable.mihaa_level_vip4;
        } else if (vipLevel == 3) {
            return R.drawable.mihaa_level_vip3;
        } else if (vipLevel == 2) {
            return R.drawable.mihaa_level_vip2;
        } else if (vipLevel == 1) {
            return R.drawable.mihaa_level_vip1;
        }
        return R.drawable.mihaa_level_vip0;
    }

    public static int getVipIcon(int vipLevel) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Unlike getVipLevelIcon, levels below 1 return -1 instead of a drawable, so a caller must
        // check for -1 before using the result as a resource id.
        if (vipLevel >= 7) {
            return R.drawable.mihaa_ic_vip7;
        } else if (vipLevel == 6) {
            return R.drawable.mihaa_ic_vip6;
        } else if (vipLevel == 5) {
            return R.drawable.mihaa_ic_vip5;
        } else if (vipLevel == 4) {
            return R.drawable.mihaa_ic_vip4;
        } else if (vipLevel == 3) {
            return R.drawable.mihaa_ic_vip3;
        } else if (vipLevel == 2) {
            return R.drawable.mihaa_ic_vip2;
        } else if (vipLevel == 1) {
            return R.drawable.mihaa_ic_vip1;
        }
        return -1;
    }

    /**
     * Always returns a two-element list: index 0 is a parsed colour int and index 1 is a mask
     * drawable id. Levels of 7 or more share the lv7 pair, and anything below 1 uses the lv0 pair.
     */
    public static ArrayList<Integer> getNobleColors(int nobleLevel) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ArrayList<Integer> list = new ArrayList<>();
        if (nobleLevel >= 7) {
            list.add(Color.parseColor(StringDecoder.decode("TEBRHyxfRw===")));
            list.add(R.drawable.mihaa_ic_noble_lv7_mask);
        } else if (nobleLevel == 6) {
            list.add(Color.parseColor(StringDecoder.decode("TEJXHVhcRQ===")));
            list.add(R.drawable.mihaa_ic_noble_lv6_mask);
        } else if (nobleLevel == 5) {
            list.add(Color.parseColor(StringDecoder.decode("TEIkHlZcNA===")));
            list.add(R.drawable.mihaa_ic_noble_lv5_mask);
        } else if (nobleLevel == 4) {
            list.add(Color.parseColor(StringDecoder.decode("TEFWHldbRw===")));
            list.add(R.drawable.mihaa_ic_noble_lv4_mask);
        } else if (nobleLevel == 3) {
            list.add(Color.parseColor(StringDecoder.decode("TEZVHFpfMg===")));
            list.add(R.drawable.mihaa_ic_noble_lv3_mask);
        } else if (nobleLevel == 2) {
            list.add(Color.parseColor(StringDecoder.decode("TEMkHC9dRg===")));
            list.add(R.drawable.mihaa_ic_noble_lv2_mask);
        } else if (nobleLevel == 1) {
            list.add(Color.parseColor(StringDecoder.decode("TEFfHFleNQ===")));
            list.add(R.drawable.mihaa_ic_noble_lv1_mask);
        } else {
            list.add(Color.parseColor(StringDecoder.decode("TEAiH11cTw===")));
            list.add(R.drawable.mihaa_ic_noble_lv0_mask);
        }
        return list;
    }

    public static String getNobleLabel(int nobleLevel) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Uses the same bands as getNobleColors: 7 and above share the top string, and 0 and below
        // share the last.
        if (nobleLevel >= 7) {
            return StringDecoder.decode("DgEUSxocTUEBEB8CB14CGw9PDzAZAUwPDEoLGAcTBnEHDCgAQQEFADkdGUVJQx5b=");
        } else if (nobleLevel == 6) {
            return StringDecoder.decode("DgEUSxocTUEBEB8CB14CGw9PDzAZAUwPDEoLGAcTBnEHDCgAQQEFADkdGURJQx5b=");
        } else if (nobleLevel == 5) {
            return StringDecoder.decode("DgEUSxocTUEBEB8CB14CGw9PDzAZAUwPDEoLGAcTBnEHDCgAQQEFADkdGUdJQx5b=");
        } else if (nobleLevel == 4) {
            return StringDecoder.decode("DgEUSxocTUEBEB8CB14CGw9PDzAZAUwPDEoLGAcTBnEHDCgAQQEFADkdGUZJQx5b=");
        } else if (nobleLevel == 3) {
            return StringDecoder.decode("DgEUSxocTUEBEB8CB14CGw9PDzAZAUwPDEoLGAcTBnEHDCgAQQEFADkdGUFJQx5b=");
        } else if (nobleLevel == 2) {
            return StringDecoder.decode("DgEUSxocTUEBEB8CB14CGw9PDzAZAUwPDEoLGAcTBnEHDCgAQQEFADkdGUBJQx5b=");
        } else if (nobleLevel == 1) {
            return StringDecoder.decode("DgEUSxocTUEBEB8CB14CGw9PDzAZAUwPDEoLGAcTBnEHDCgAQQEFADkdGUNJQx5b=");
        }
        return StringDecoder.decode("DgEUSxocTUEBEB8CB14CGw9PDzAZAUwPDEoLGAcTBnEHDCgAQQEFADkdGUJJQx5b=");
    }

    /**
     * Negative counts show as "0". Counts above cap are replaced by cap passed through a decoded
     * pattern. For example count 120 with cap 99 formats 99, while 99 stays "99".
     */
    public static String formatCappedValue(int count, int cap) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String countStr = String.valueOf(count < 0 ? 0 : count);
        // With a negative cap the two rules overlap: count -5 with cap -10 passes this test, so
        // the formatted cap replaces "0".
        if (count > cap) {
            countStr = String.format(Locale.US, StringDecoder.decode("SgFM="), cap);
        }
        return countStr;
    }

    /**
     * Returns an Object because two cases yield whatever ImageScheme.ASSETS.load returns and the
     * rest yield an Integer drawable id. Callers must handle both kinds.
     */
    public static Object getIdentityIcon(int userType, boolean hasCashLabel) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        switch (userType) {
            case 2:
                return R.drawable.mihaa_ic_identity_volunteer;
            case 3:
                return R.drawable.mihaa_ic_identity_good_user;
            case 4:
                // Only types 4 and 5 look at hasCashLabel. Any other type ignores it, and every
                // type not listed gets identity_s.
                if (hasCashLabel) {
                    return ImageScheme.ASSETS.load(StringDecoder.decode("HAQAT0ECHgZPAjYQFRQdLQ5KCwEDB1oaNgcPFjAASV0YCBY=="));
                }
                return R.drawable.mihaa_ic_identity_big_r;
            case 5:
                if (hasCashLabel) {
                    return ImageScheme.ASSETS.load(StringDecoder.decode("HAQAT0ECHgZPAjYQFRQdLQ5KCwEDB1oaNgoAFwYRDk8CMAQbXhMGFxJfHAQATw==="));
                }
                return R.drawable.mihaa_ic_identity_official_support;
            default:
                return R.drawable.mihaa_ic_identity_s;
        }
    }

    public static int getCpLevelIcon(int level) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 35 and above give lv35, and 1 to 34 each map to their own drawable. Zero and negatives
        // give lv0.
        if (level >= 35) {
            return R.drawable.mihaa_cp_lv35;
        } else if (level == 34) {
            return R.drawable.mihaa_cp_lv34;
        } else if (level == 33) {
            return R.drawable.mihaa_cp_lv33;
        } else if (level == 32) {
            return R.drawable.mihaa_cp_lv32;
        } else if (level == 31) {
            return R.drawable.mihaa_cp_lv31;
        } else if (level == 30) {
            return R.drawable.mihaa_cp_lv30;
        } else if (level == 29) {
            return R.drawable.mihaa_cp_lv29;
        } else if (level == 28) {
            return R.drawable.mihaa_cp_lv28;
        } else if (level == 27) {
            return R.drawable.mihaa_cp_lv27;
        } else if (level == 26) {
            return R.drawable.mihaa_cp_lv26;
        } else if (level == 25) {
            return R.drawable.mihaa_cp_lv25;
        } else if (level == 24) {
            return R.drawable.mihaa_cp_lv24;
        } else if (level == 23) {
            return R.drawable.mihaa_cp_lv23;
        } else if (level == 22) {
            return R.drawable.mihaa_cp_lv22;
        } else if (level == 21) {
            return R.drawable.mihaa_cp_lv21;
        } else if (level == 20) {
            return R.drawable.mihaa_cp_lv20;
        } else if (level == 19) {
            return R.drawable.mihaa_cp_lv19;
        } else if (level >= 18) {
            return R.drawable.mihaa_cp_lv18;
        } else if (level == 17) {
            return R.drawable.mihaa_cp_lv17;
        } else if (level == 16) {
            return R.drawable.mihaa_cp_lv16;
        } else if (level == 15) {
            return R.drawable.mihaa_cp_lv15;
        } else if (level == 14) {
            return R.drawable.mihaa_cp_lv14;
        } else if (level == 13) {
            return R.drawable.mihaa_cp_lv13;
        } else if (level == 12) {
            return R.drawable.mihaa_cp_lv12;
        } else if (level == 11) {
            return R.drawable.mihaa_cp_lv11;
        } else if (level == 10) {
            return R.drawable.mihaa_cp_lv10;
        } else if (level == 9) {
            return R.drawable.mihaa_cp_lv9;
        } else if (level == 8) {
            return R.drawable.mihaa_cp_lv8;
        } else if (level == 7) {
            return R.drawable.mihaa_cp_lv7;
        } else if (level == 6) {
            return R.drawable.mihaa_cp_lv6;
        } else if (level == 5) {
            return R.drawable.mihaa_cp_lv5;
        } else if (level == 4) {
            return R.drawable.mihaa_cp_lv4;
        } else if (level == 3) {
            return R.drawable.mihaa_cp_lv3;
        } else if (level == 2) {
            return R.drawable.mihaa_cp_lv2;
        } else if (level == 1) {
            return R.drawable.mihaa_cp_lv1;
        }

        return R.drawable.mihaa_cp_lv0;
    }

    /**
     * Renders a number as one image span per character. Above threshold the number is first cut to
     * whole thousands: 12345 with threshold 9999 becomes 12 before the decoded pattern is applied.
     */
    public static Spannable buildNumberSpannable(long number, int type, long threshold, int imgWidth, int imgHeight) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String numberStr = String.valueOf(number);
        if (number > threshold) {
            numberStr = String.format(Locale.US, StringDecoder.decode("SgEs="), number / 1000);
        }

        char[] charArray = numberStr.toCharArray();
        SpannableStringBuilder sb = new SpannableStringBuilder();

        for (int i = 0; i < charArray.length; i++) {
            // The zero drawable of the chosen colour is set before the switch, so any character
            // with no case, such as a minus sign, shows as a zero.
            int digit = type == 2 ? R.drawable.mihaa_num_yellow_0 : R.drawable.mihaa_num_white_0;

            switch (charArray[i]) {
                case '0':
                    // Type 2 selects the yellow set. Every other type value uses the white set.
                    if (type == 2) {
                        digit = R.drawable.mihaa_num_yellow_0;
                    }

                    break;
                case '1':
                    digit = type == 2 ? R.drawable.mihaa_num_yellow_1 : R.drawable.mihaa_num_white_1;

                    break;
                case '2':
                    digit = type == 2 ? R.drawable.mihaa_num_yellow_2 : R.drawable.mihaa_num_white_2;

                    break;
                case '3':
                    digit = type == 2 ? R.drawable.mihaa_num_yellow_3 : R.drawable.mihaa_num_white_3;

                    break;
                case '4':
                    digit = type == 2 ? R.drawable.mihaa_num_yellow_4 : R.drawable.mihaa_num_white_4;

                    break;
                case '5':
                    digit = type == 2 ? R.drawable.mihaa_num_yellow_5 : R.drawable.mihaa_num_white_5;

                    break;
                case '6':
                    digit = type == 2 ? R.drawable.mihaa_num_yellow_6 : R.drawable.mihaa_num_white_6;

                    break;
                case '7':
                    digit = type == 2 ? R.drawable.mihaa_num_yellow_7 : R.drawable.mihaa_num_white_7;

                    break;
                case '8':
                    digit = type == 2 ? R.drawable.mihaa_num_yellow_8 : R.drawable.mihaa_num_white_8;

                    break;
                case '9':
                    digit = type == 2 ? R.drawable.mihaa_num_yellow_9 : R.drawable.mihaa_num_white_9;

                    break;
                // Both letter cases use the white k drawable even for type 2. The fall-through
                // into default changes nothing.
                case 'K':
                case 'k':
                    digit = R.drawable.mihaa_num_white_k;
                default:
            }

            // Each character adds one span, so the result has as many spans as numberStr has
            // characters.
            sb.append(ImageSpanFactory.create(digit, imgWidth, imgHeight, 0));
        }

        return sb;
    }

    /**
     * Zero and negatives give a fixed decoded string, 1 to 3000 show their digits, and anything
     * above 3000 formats 3000 through a decoded pattern. For example 500 gives "500" and 3001 is
     * capped.
     */
    public static String formatCappedCount(int count) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String countStr = String.valueOf(count);
        if (count <= 0) {
            countStr = StringDecoder.decode("Ql8==");
        } else if (count >= 10) {
            if (count > 3000) {
                countStr = String.format(Locale.US, StringDecoder.decode("SgFM="), 3000);
            }
        }
        return countStr;
    }

    public static String formatCount(long count) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Only counts above 9999999999 are scaled. The value is divided by one million and then
        // floored to two decimals, so 12345678901 gives 12345.678901, then 1234567.8901 after
        // multiplying by 100, floored to 1234567, and divided back to 12345.67 before the decoded
        // pattern is applied.
        if (count > 9999999999L) {
            double value = Math.floor((double) count / 1000000 * 100) / 100;
            return String.format(Locale.US, StringDecoder.decode("SlxVSCM=="), value);
        } else {
            // Smaller counts, negatives included, are printed as plain digits.
            return String.valueOf(count);
        }
    }

    public static int getWealthBadge(int wealthLevel) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Any level of 1 or more gets the same badge. Zero and negatives get level0.
        return wealthLevel >= 1 ? R.drawable.mihaa_wealth_lv : R.drawable.mihaa_wealth_level0;
    }

    public static int wealthLevelIconForDigit(char digit) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Only '1' to '9' have their own drawable. '0' and every other character give level00.
        switch (digit) {
            case '1':
                return R.drawable.mihaa_wealth_level1;
            case '2':
                return R.drawable.mihaa_wealth_level2;
            case '3':
                return R.drawable.mihaa_wealth_level3;
            case '4':
                return R.drawable.mihaa_wealth_level4;
            case '5':
                return R.drawable.mihaa_wealth_level5;
            case '6':
                return R.drawable.mihaa_wealth_level6;
            case '7':
                return R.drawable.mihaa_wealth_level7;
            case '8':
                return R.drawable.mihaa_wealth_level8;
            case '9':
                return R.drawable.mihaa_wealth_level9;
            default:
                return R.drawable.mihaa_wealth_level00;
        }
    }

    // Counts length units and cuts the editable at the first character that goes past maxUnits.
    public static final int limitEditableLength(Editable editable, boolean unlimited, int maxUnits) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The loop reads a snapshot of the text while deleting from the live Editable. It returns
        // right after each delete, so the snapshot never has to match the edited text.
        char[] chars = editable.toString().toCharArray();
        int i = 0;
        int length = chars.length;
        int count = 0;
        // When the text fits, the loop returns the units consumed. When it cuts, it returns
        // maxUnits. For example "abc" with maxUnits 3 counts one unit per letter, giving 3 with
        // no cut. "abcd" with maxUnits 3 finds that d would reach 4, deletes from d to leave
        // "abc", and returns 3.
        while (i < length) {
            int nextCount = count + 1;
            // A character that fails isXmlChar (such as a surrogate half) and has a following
            // character consumes both characters and counts 2 units.
            if (!isXmlChar(chars[i])) {
                // A pair of characters always counts 2, even when unlimited is true.
                int nextIndex = i + 1;
                if (nextIndex < chars.length) {
                    nextCount = count + 2;
                    if (nextCount > maxUnits) {
                        editable.delete(i, editable.length());
                        return maxUnits;
                    }
                    i = nextIndex;
                    i++;
                    count = nextCount;
                } else {
                    if (nextCount > maxUnits) {
                        editable.delete(i, editable.length());
                        return maxUnits;
                    }
                    count = nextCount;
                    break;
                }
            } else if (!unlimited && isCjkChar(chars[i])) {
                count += 2;
                if (count > maxUnits) {
                    editable.delete(i, editable.length());
                    return maxUnits;
                }
                i++;
            } else if (nextCount > maxUnits) {
                editable.delete(i, editable.length());
                return maxUnits;
            } else {
                count = nextCount;
                i++;
            }
        }
        // The text fit within maxUnits and nothing was deleted, so this is the number of units
        // counted.
        return count;
    }

    public static final boolean containsCjk(String text) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Blank text, which includes whitespace-only text, returns false without scanning.
        if (isBlank(text)) {
            return false;
        }
        for (char c : text.toCharArray()) {
            if (isCjkChar(c)) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isCjkChar(char c) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Besides ideographs, general punctuation such as curly quotes and dashes, and full-width
        // forms, also count as CJK here. Such characters are weighted 2 by the two length helpers.
        Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(c);
        if (unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || unicodeBlock == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || unicodeBlock == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || unicodeBlock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
            return true;
        }
        return false;
    }

    private static boolean isXmlChar(char c) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A char is at most 65535, so only the first ranges can match. Surrogate halves, U+FFFE,
        // U+FFFF and control characters other than NUL, tab, LF and CR fail the test.
        return c == 0 || c == '\t' || c == '\n' || c == '\r' || (c >= ' ' && c <= 55295) || ((c >= 57344 && c <= 65533) || (c >= 65536 && c <= 1114111));
    }

    public static String ellipsize(String source, int maxUnits, String suffix) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        char[] chars = source.toCharArray();
        StringBuilder sb = new StringBuilder();
        int count = 0;
        // A character that fails isXmlChar (such as a surrogate half) takes its following
        // character with it and counts 1 unit for the pair. For example "abcdef" with maxUnits 3
        // and suffix "..." gives "ab...". "ab" with the same limit ends before the limit and gives
        // "ab" with no suffix.
        for (int index = 0; index < chars.length; index++) {
            // The limit is checked before each character is added, and the suffix does not count
            // toward maxUnits. A CJK character can push count past the limit: "中文字" with maxUnits
            // 3 gives "中" plus the suffix. With maxUnits 1 or less, the result is only the suffix.
            if (count >= maxUnits - 1) {
                sb.append(suffix);
                break;
            }
            if (!isXmlChar(chars[index])) {
                sb.append(chars[index]);
                int nextIndex = index + 1;
                if (nextIndex < chars.length) {
                    sb.append(chars[nextIndex]);
                    count++;
                    index = nextIndex;
                }
            } else if (isCjkChar(chars[index])) {
                sb.append(chars[index]);
                count += 2;
            } else {
                sb.append(chars[index]);
                count++;
            }
        }
        return sb.toString();
    }

    public long getDefaultValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Always returns 1 and reads no field.
        return 1L;
    }

    public float computeRatio(long s1, long s2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Ignores both arguments and always returns 1.0.
        return 1.0f;
    }

    /**
     * Does nothing with the scale it receives.
     */
    public void onScaleChanged(float scale) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

}
