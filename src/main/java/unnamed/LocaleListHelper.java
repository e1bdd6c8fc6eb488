/*
 * Converts a Compose LocaleList into platform java.util.Locale values and either applies them to a
 * TextPaint or wraps them in a LocaleSpan. Both methods repeat the same collect-then-copy
 * conversion. The constructor is private, so INSTANCE is the one shared object.
 */
package unnamed;

import android.text.style.LocaleSpan;
import android.os.LocaleList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import android.text.TextPaint;
import kotlin.collections.CollectionsKt;

public final class LocaleListHelper {
	public static final LocaleListHelper INSTANCE = new LocaleListHelper();

	private LocaleListHelper() {
	}

	public final void setTextLocales( TextPaint view,  androidx.compose.ui.text.intl.LocaleList locales) {
		// collectionSizeOrDefault presizes the list from the source's size, and uses 10 when the
		// source is not a Collection.
		Collection<Locale> collected = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locales, 10));
		Iterator<androidx.compose.ui.text.intl.Locale> iterator = locales.iterator();

		while(iterator.hasNext()) {
			androidx.compose.ui.text.intl.Locale entry = iterator.next();
			Locale locale = entry.getPlatformLocale();
			collected.add(locale);
		}

		Locale[] array = collected.toArray(new Locale[0]);
		// The array is copied again before the platform LocaleList is built, so the varargs
		// constructor gets a fresh array of the same length.
		view.setTextLocales(new LocaleList(Arrays.copyOf(array, array.length)));
	}

	public final Object toLocaleList( androidx.compose.ui.text.intl.LocaleList locales) {
		Collection<Locale> collected = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locales, 10));
		Iterator<androidx.compose.ui.text.intl.Locale> iterator = locales.iterator();
		while(iterator.hasNext()) {
			androidx.compose.ui.text.intl.Locale entry = iterator.next();
			Locale locale = entry.getPlatformLocale();
			collected.add(locale);
		}

		Locale[] array = collected.toArray(new Locale[0]);
		// The result is a LocaleSpan typed as Object, and it carries every converted locale in
		// source order.
		Object localeList = new LocaleSpan(new LocaleList(Arrays.copyOf(array, array.length)));
		return localeList;
	}
}
