/*
 * Copies a Compose LocaleList into an EditorInfo's hintLocales, keeping the list's order, so the
 * input method receives the field's preferred languages.
 */
package unnamed;

import android.os.LocaleList;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ImeLocaleUpdater {
    public static final ImeLocaleUpdater INSTANCE = new ImeLocaleUpdater();

    private ImeLocaleUpdater() {
    }

    public final void applyLocales(EditorInfo editorInfo, androidx.compose.ui.text.intl.LocaleList value) {
        // An empty list clears hintLocales to null instead of building an empty platform
        // LocaleList.
        if (Intrinsics.areEqual(value, androidx.compose.ui.text.intl.LocaleList.Companion.getEmpty())) {
            editorInfo.hintLocales = null;
            return;
        }
        // The capacity is the list size, or 10 when the iterable reports no size.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        Iterator it = value.iterator();
        while (it.hasNext()) {
            arrayList.add(((androidx.compose.ui.text.intl.Locale) it.next()).getPlatformLocale());
        }
        Locale[] localeArr = (Locale[]) arrayList.toArray(new Locale[0]);
        // The platform LocaleList constructor rejects repeated locales, so duplicates in the
        // Compose list throw here.
        editorInfo.hintLocales = new LocaleList(Arrays.copyOf(localeArr, localeArr.length));
    }
}
