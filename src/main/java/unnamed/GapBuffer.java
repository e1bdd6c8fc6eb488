/*
 * Keeps editable text in a char array with a movable gap, so the logical text is buffer[0,
 * gapStart) followed by buffer[gapEnd, capacity). replaceText grows the array if needed, moves the
 * gap over the replaced range and writes the new text at gapStart, while charAt, length and
 * appendTo read around the gap.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class GapBuffer {
    public int capacity;
    public char[] buffer;
    public int gapStart;
    public int gapEnd;

    public GapBuffer(char[] buffer, int gapStart, int gapEnd) {
        this.capacity = buffer.length;
        this.buffer = buffer;
        this.gapStart = gapStart;
        this.gapEnd = gapEnd;
    }

    /**
     * Turns the logical range [i, i2) into part of the gap. For a range before the gap, gapStart
     * 5, gapEnd 8, i 1 and i2 3 copy chars 3..4 to 6..7, giving the gap [1, 6). A range that
     * reaches the gap start only widens the gap, and a range after the gap first copies the chars
     * between gap and range down to gapStart.
     */
    private final void replaceRange(int i, int i2) {
        int i3 = this.gapStart;
        if (i < i3 && i2 <= i3) {
            int i4 = i3 - i2;
            char[] cArr = this.buffer;
            ArraysKt.copyInto(cArr, cArr, this.gapEnd - i4, i2, i3);
            this.gapStart = i;
            this.gapEnd -= i4;
            return;
        }
        if (i < i3 && i2 >= i3) {
            this.gapEnd = i2 + gapLength();
            this.gapStart = i;
            return;
        }
        int iGapLength = i + gapLength();
        int iGapLength2 = i2 + gapLength();
        int i5 = this.gapEnd;
        char[] cArr2 = this.buffer;
        ArraysKt.copyInto(cArr2, cArr2, this.gapStart, i5, iGapLength);
        this.gapStart += iGapLength - i5;
        this.gapEnd = iGapLength2;
    }

    private final int gapLength() {
        return this.gapEnd - this.gapStart;
    }

    /**
     * The argument is the net growth needed. With capacity 8, a gap of 1 and a growth of 5, 4 more
     * slots are needed; doubling once to 16 adds 8, so the head goes to the front of the new array
     * and the tail to its end.
     */
    private final void ensureCapacity(int i) {
        if (i <= gapLength()) {
            return;
        }
        int iGapLength = i - gapLength();
        int i2 = this.capacity;
        do {
            i2 *= 2;
        } while (i2 - this.capacity < iGapLength);
        char[] cArr = new char[i2];
        ArraysKt.copyInto(this.buffer, cArr, 0, 0, this.gapStart);
        int i3 = this.capacity;
        int i4 = this.gapEnd;
        int i5 = i3 - i4;
        int i6 = i2 - i5;
        ArraysKt.copyInto(this.buffer, cArr, i6, i4, i5 + i4);
        this.buffer = cArr;
        this.capacity = i2;
        this.gapEnd = i6;
    }

    public final void appendTo(StringBuilder sb) {
        StringBuilder sbAppend = sb.append(this.buffer, 0, this.gapStart);
        Intrinsics.checkNotNullExpressionValue(sbAppend, "append(...)");
        char[] cArr = this.buffer;
        int i = this.gapEnd;
        sbAppend.append(cArr, i, this.capacity - i);
        Intrinsics.checkNotNullExpressionValue(sbAppend, "append(...)");
    }

    public final char charAt(int i) {
        int i2 = this.gapStart;
        // Indices at or past gapStart skip the gap, so with gapStart 3 and gapEnd 6, index 4 reads
        // buffer[7].
        return i < i2 ? this.buffer[i] : this.buffer[(i - i2) + this.gapEnd];
    }

    public final int length() {
        return this.capacity - gapLength();
    }

    public final void replaceText(int start, int end, String newText) {
        ensureCapacity(newText.length() - (end - start));
        replaceRange(start, end);
        CharArrayUtils.copyChars(newText, this.buffer, this.gapStart);
        this.gapStart = newText.length() + this.gapStart;
    }

    @Override
    public String toString() {
        return "";
    }
}
