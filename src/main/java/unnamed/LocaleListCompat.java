/*
 * Wraps an ordered list of locales behind one type that works on both old and new SDK levels.
 * create uses the platform LocaleList on API 24 and above and a fallback wrapper below that.
 * Equality, hashing, emptiness, indexing and text all delegate to the held implementation. String
 * input enters through forLanguageTags, which splits on commas and parses each part, while
 * forLanguageTag is a separate hand-written parser. LocaleUtils adds a loose locale match that
 * treats pseudo-locales as distinct.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {

    /**
     * Built once at class load by calling create() with no locales, so it uses whichever
     * implementation the running SDK selects and is shared by every empty result.
     */
    public static final LocaleListCompat EMPTY = create();
    public final LocaleListInterface locales;

    private LocaleListCompat(LocaleListInterface locales) {
        this.locales = locales;
    }

    public static LocaleListCompat create(Locale... locales) {
        if (Build.VERSION.SDK_INT >= 24) {
            return wrap(LocaleListCompat.Api24Impl.create(locales));
        }
        return new LocaleListCompat(new LocaleListCompatWrapper(locales));
    }

    /**
     * Splits on '-' when present, otherwise on '_', and maps up to three parts to language,
     * country and variant; a fourth part onward is dropped. The limit -1 keeps trailing empty
     * parts, so "en-" gives language en with an empty country, and "zh_CN" gives zh with country
     * CN. A string with neither separator becomes a language-only locale.
     */
    public static Locale forLanguageTag(String str) {
        if (str.contains("-")) {
            String[] split = str.split("-", -1);
            if (split.length > 2) {
                return new Locale(split[0], split[1], split[2]);
            }
            if (split.length > 1) {
                return new Locale(split[0], split[1]);
            }
            if (split.length == 1) {
                return new Locale(split[0]);
            }
        } else if (!str.contains("_")) {
            return new Locale(str);
        } else {
            String[] split2 = str.split("_", -1);
            if (split2.length > 2) {
                return new Locale(split2[0], split2[1], split2[2]);
            }
            if (split2.length > 1) {
                return new Locale(split2[0], split2[1]);
            }
            if (split2.length == 1) {
                return new Locale(split2[0]);
            }
        }
        throw new IllegalArgumentException(CallbackDispatcher.concatThree("Can not parse language tag: [", str, "]"));
    }

    /**
     * Null or empty input returns the shared EMPTY instance. Otherwise each comma-separated part
     * goes to LocaleUtils.forLanguageTag, which is the platform's BCP 47 parser rather than the
     * parser above, and spaces around commas are not trimmed; "en-US,fr" yields two locales in
     * that order.
     */
    public static LocaleListCompat forLanguageTags(String str) {
        if (str == null || str.isEmpty()) {
            return getEmpty();
        }
        String[] split = str.split(",", -1);
        int length = split.length;
        Locale[] localeArr = new Locale[length];
        for (int i = 0; i < length; i++) {
            localeArr[i] = LocaleUtils.forLanguageTag(split[i]);
        }
        return create(localeArr);
    }

    public static LocaleListCompat getEmpty() {
        return EMPTY;
    }

    public static LocaleListCompat wrap(LocaleList localeList) {
        return new LocaleListCompat(new LocaleListPlatformWrapper(localeList));
    }

    public Locale get(int i) {
        return this.locales.get(i);
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances are equal only when their held implementations are equal, so the result
        // rests on that implementation's own equals.
        if (!(obj instanceof LocaleListCompat) || !this.locales.equals(((LocaleListCompat) obj).locales)) {
            return false;
        }
        return true;
    }

    public boolean isEmpty() {
        return this.locales.isEmpty();
    }

    public Object unwrap() {
        return this.locales.getLocaleList();
    }

    @Override
    public int hashCode() {
        return this.locales.hashCode();
    }

    @Override
    public String toString() {
        return this.locales.toString();
    }

    public static final class Api24Impl {
        public static LocaleList create(Locale... localeArr) {
            return new LocaleList(localeArr);
        }

        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }
    }

    public static final class LocaleUtils {
        /**
         * isPseudoLocale matches these by exact equals, so a locale that only shares a language
         * with one of them, such as plain en, is not a pseudo-locale.
         */
        public static final Locale[] PSEUDO_LOCALES = {new Locale("en", "XA"), new Locale("ar", "XB")};

        public static Locale forLanguageTag(String str) {
            return Locale.forLanguageTag(str);
        }

        private static boolean isPseudoLocale(Locale locale) {
            for (Locale locale2 : PSEUDO_LOCALES) {
                if (locale2.equals(locale)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns true at once for equal locales, and false for different languages or when either
         * locale is a pseudo-locale. If the first locale has no script, it matches when its
         * country is empty or equals the second's; otherwise the two scripts must be equal. Order
         * matters: (en, en-GB) is true because en has no country, but (en-GB, en) is false because
         * GB differs from the empty country.
         */
        public static boolean isSameLocale(Locale locale, Locale locale2) {
            if (locale.equals(locale2)) {
                return true;
            }
            if (!locale.getLanguage().equals(locale2.getLanguage())) {
                return false;
            }
            if (isPseudoLocale(locale) || isPseudoLocale(locale2)) {
                return false;
            }
            String a2 = LocaleScript.getScript(locale);
            if (a2.isEmpty()) {
                String country = locale.getCountry();
                return country.isEmpty() || country.equals(locale2.getCountry());
            } else if (a2.equals(LocaleScript.getScript(locale2))) {
                return true;
            } else {
                return false;
            }
        }
    }
}
