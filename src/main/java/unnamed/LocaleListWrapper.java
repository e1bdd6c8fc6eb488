/*
 * Adapts an android.os.LocaleList to LocaleListInterface and forwards each query to the wrapped
 * list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleListInterface {
    public final LocaleList wrappedList;

    /**
     * The argument must be a LocaleList; any other type fails this cast.
     */
    public LocaleListWrapper(Object obj) {
        this.wrappedList = (LocaleList) obj;
    }

    @Override
    public Object unwrap() {
        return this.wrappedList;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the wrapped lists, so o must be a LocaleListInterface; hashCode also comes from
        // the wrapped list, which keeps the two consistent.
        return this.wrappedList.equals(((LocaleListInterface) o).unwrap());
    }

    @Override
    public Locale get(int i) {
        return this.wrappedList.get(i);
    }

    @Override
    public int hashCode() {
        return this.wrappedList.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return this.wrappedList.isEmpty();
    }

    @Override
    public String toString() {
        return this.wrappedList.toString();
    }
}
