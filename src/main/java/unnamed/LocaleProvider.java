package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The locale the app shows: the language picked in the app (LanguagePrefs), else the system's.
 * applyLocale puts a locale into a context's resources.
 */
public final class LocaleProvider {
    private LocaleProvider() {
    }

    public static Locale getLocale() {
        String tag = LanguagePrefs.getSelectedLanguage(false);
        if (!tag.isEmpty()) {
            return Locale.forLanguageTag(tag);
        }
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    public static Locale currentLocale() {
        return getLocale();
    }

    public static Locale getDefault() {
        return Locale.getDefault();
    }

    public static Locale localeOf(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    @SuppressWarnings("deprecation")
    public static void applyLocale(Context context, Locale locale) {
        if (context == null || locale == null) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** The same for the signed-in session identified by sessionKey. */
    public static void applyLocale(Context context, String sessionKey, Locale locale) {
        applyLocale(context, locale);
    }
}
