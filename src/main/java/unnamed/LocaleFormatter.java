package unnamed;

import java.util.Locale;

/** Formats a Locale for the server: its language code. */
public final class LocaleFormatter {
    private LocaleFormatter() {
    }

    public static String toLanguageCode(Locale locale) {
        return locale == null ? "" : locale.getLanguage();
    }
}
