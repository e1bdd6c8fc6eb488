package unnamed;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import java.util.Locale;

/** The language the user picked for the app (AppCompat's application locales). */
public final class LanguagePrefs {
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
