/*
 * Locale lookups. getLanguageTag delegates to ReflectUtils, and getSystemLocale reads the first
 * entry of the system resources' locale list. The other instance methods return fixed values:
 * getLevel and getCount always return 1, and onCharChange does nothing.
 */
package unnamed;

import java.util.Locale;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class LocaleHelper {
    public transient float floatValue;
    public transient char charValue;
    public transient long longValue;

    public static String getLanguageTag(Locale locale) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ReflectUtils.toLanguageTag(locale);
    }

    /**
     * The device's locale, as set in the system settings, whatever language the app selected.
     */
    public static Locale getSystemLocale() {
        // get(0) is the highest-priority entry in the device's locale list;
        // Configuration.getLocales needs API level 24 or later.
        return android.content.res.Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    public int getLevel(float multiplier) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void onCharChange(char prefix, char suffix) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int getCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

}
