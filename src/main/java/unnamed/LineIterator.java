/*
 * Splits a CharSequence into lines on demand, accepting \n, \r and \r\n as breaks and leaving them
 * out of the returned strings. hasNext finds the next break once and caches the result in state (0
 * unknown, 1 line ready, 2 finished), together with lineEnd and nextCursorOffset. next returns the
 * cached line and moves cursor past the break. For example, "a\r\nb" gives "a" then "b"; empty
 * input gives one empty line; and "a\n" gives "a" then "".
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineIterator implements Iterator<String>, KMappedMarker {
    public final CharSequence string;
    public int nextCursorOffset;
    public int cursor;
    public int lineEnd;
    public int state;

    static {
        new Companion(null);
    }

    public LineIterator(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "string");
        this.string = charSequence;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public String next() {
        String strSubSequence;
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 0;
        strSubSequence = this.string.subSequence(this.cursor, this.lineEnd).toString();
        // After the last line this adds -1 to the cursor. That value is never used to read text,
        // because hasNext stops on the negative offset first.
        this.cursor = this.lineEnd + this.nextCursorOffset;
        return strSubSequence;
    }

    @Override
    public boolean hasNext() {
        int delimiterLength;
        int i;
        if (this.state != 0) {
            return this.state == 1;
        }
        // A negative offset means the previous line ran to the end of the input, so iteration is
        // finished.
        if (this.nextCursorOffset < 0) {
            this.state = 2;
            return false;
        }
        // -1 marks the end of the input, 1 or 2 is the length of the line break
        delimiterLength = 2;
        i = this.string.length();
        int i2 = this.cursor;
        int length = this.string.length();
        while (true) {
            if (i2 >= length) {
                delimiterLength = -1;
                break;
            }
            char charAt = this.string.charAt(i2);
            if (charAt != '\n' && charAt != '\r') {
                i2++;
                continue;
            }
            int i3;
            // A lone \r, or a \r that is the last character, counts as a one-character break. A \r
            // followed by \n keeps the length of 2.
            if (charAt != '\r' || (i3 = i2 + 1) >= this.string.length() || this.string.charAt(i3) != '\n') {
                delimiterLength = 1;
            }
            i = i2;
            break;
        }
        this.state = 1;
        this.lineEnd = i;
        this.nextCursorOffset = delimiterLength;
        return true;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
