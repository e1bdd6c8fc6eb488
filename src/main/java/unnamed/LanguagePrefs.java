package unnamed;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import java.util.Locale;

/** The language the user picked for the app (AppCompat's application locales). */
public final class LanguagePrefs {
    /** The languages the app offers (LanguageSettingKt), by their language tags. */
    public static final String keyPhone = "en";
    public static final String keyToken = "id";
    public static final String keyType = "vi";
    public static final String keyCode = "ar";
    public static final String keyState = "tr";
    public static final String keyTag = "zh";
    public static final String keyRegion = "bn";
    public static final String keyLang = "es";
    public static final String keyModel = "pt";
    public static final String keyVersion = "ur";
    public static final String keyDevice = "hi";

    private LanguagePrefs() {
    }

    /**
     * The picked language tag, or "" when the app follows the system. With languageOnly only the
     * language part is returned ("en" for "en-US").
     */
    public static String getSelectedLanguage(boolean languageOnly) {
        LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();
        Locale locale = locales.isEmpty() ? null : locales.get(0);
        if (locale == null) {
            return "";
        }
        return languageOnly ? locale.getLanguage() : locale.toLanguageTag();
    }
}
