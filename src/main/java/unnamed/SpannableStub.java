/*
 * An always-empty Spannable. It has length 0 and holds no spans, so span queries report start and
 * end as -1, flags as 0 and span arrays as empty. setSpan and removeSpan ignore their arguments.
 * subSequence accepts only the range 0 to 0.
 */
package unnamed;

import android.text.Spannable;

import java.lang.reflect.Array;

public final class SpannableStub implements Spannable {
    @Override
    public int getSpanStart(Object tag) {
        return -1;
    }

    @Override
    public int getSpanEnd(Object tag) {
        return -1;
    }

    @Override
    public int getSpanFlags(Object tag) {
        return 0;
    }

    @Override
    public <T> T[] getSpans(int start, int end, Class<T> type) {
        // Reflection builds a zero-length array of the requested component type, so the result
        // fits the caller's T[] type.
        return (T[]) Array.newInstance(type, 0);
    }

    @Override
    public int nextSpanTransition(int start, int limit, Class type) {
        // Returning limit reports that no span changes anywhere in the range.
        return limit;
    }

    @Override
    public char charAt(int i) {
        return (char) 0;
    }

    @Override
    public int length() {
        return 0;
    }

    @Override
    public CharSequence subSequence(int i, int i2) {
        if (i == 0 && i2 == 0) {
            return "";
        }
        // Any range other than 0 to 0 lies outside the empty text.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public void removeSpan(Object what) {
    }

    @Override
    public void setSpan(Object obj, int i, int i2, int i3) {
    }

    @Override
    public String toString() {
        return "";
    }
}
