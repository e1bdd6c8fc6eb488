package unnamed;

import android.text.style.LocaleSpan;
import android.os.LocaleList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public final class LocaleListHelper {
	public static final LocaleListHelper INSTANCE = new LocaleListHelper();

	private LocaleListHelper() {
	}

	public final void setTextLocales( TextLocaleTarget view,  LocaleEntries locales) {
		// This is only a capacity hint; the list grows past it if needed.
		Collection<Locale> collected = new ArrayList<>(IterableSizes.sizeOrDefault(locales, 10));
		Iterator<LocaleEntry> iterator = locales.iterator();

		while(iterator.hasNext()) {
			LocaleEntry entry = iterator.next();
			Locale locale = entry.getLocale();
			collected.add(locale);
		}

		// Locales keep the order in which the entries iterate.
		Locale[] array = collected.toArray(new Locale[0]);
		view.setTextLocales(new LocaleList(Arrays.copyOf(array, array.length)));
	}

	public final Object toLocaleList( LocaleEntries locales) {
		Collection<Locale> collected = new ArrayList<>(IterableSizes.sizeOrDefault(locales, 10));
		Iterator<LocaleEntry> iterator = locales.iterator();
		while(iterator.hasNext()) {
			LocaleEntry entry = iterator.next();
			Locale locale = entry.getLocale();
			collected.add(locale);
		}

		Locale[] array = collected.toArray(new Locale[0]);
		// Unlike setTextLocales, the list is returned wrapped instead of being applied to a view.
		Object localeList = new LocaleSpan(new LocaleList(Arrays.copyOf(array, array.length)));
		return localeList;
	}
}
