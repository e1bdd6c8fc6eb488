/*
 * Implements a CharacterIterator over the range beginIndex up to, but not including, endIndex of a
 * CharSequence, with position as the only mutable cursor. position stays within
 * beginIndex..endIndex inclusive, and position == endIndex reads as DONE. Each navigation method
 * first moves position and then reads the character at it. Clones share the text but keep separate
 * cursors.
 */
package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
    public final int beginIndex;
    public final int endIndex;
    /**
     * Equals endIndex once the iterator has run past the last character.
     */
    public int position;
    public final CharSequence text;

    public CharSequenceIterator(CharSequence text, int beginIndex, int endIndex) {
        this.text = text;
        this.beginIndex = beginIndex;
        this.endIndex = endIndex;
        this.position = beginIndex;
    }

    @Override // java.text.CharacterIterator
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // CharacterIterator extends Cloneable, so super.clone is not expected to throw here.
            throw new InternalError();
        }
    }

    @Override // java.text.CharacterIterator
    public char current() {
        return this.position == this.endIndex ? CharacterIterator.DONE : this.text.charAt(this.position);
    }

    @Override // java.text.CharacterIterator
    public char first() {
        this.position = this.beginIndex;
        return current();
    }

    @Override // java.text.CharacterIterator
    public int getBeginIndex() {
        return this.beginIndex;
    }

    @Override // java.text.CharacterIterator
    public int getEndIndex() {
        return this.endIndex;
    }

    @Override // java.text.CharacterIterator
    public int getIndex() {
        return this.position;
    }

    @Override // java.text.CharacterIterator
    public char last() {
        // Empty range: begin 3 and end 3 leave position at 3 and return DONE.
        if (this.beginIndex == this.endIndex) {
            this.position = this.endIndex;
            return CharacterIterator.DONE;
        }
        // Example: begin 0 and end 5 put position at 4 and return the character there.
        int i = this.endIndex - 1;
        this.position = i;
        return this.text.charAt(i);
    }

    @Override // java.text.CharacterIterator
    public char next() {
        // Increments before the bounds check: at position 4 with end 5, next moves to 5 and
        // returns DONE, and a further call stays at 5.
        this.position++;
        if (this.position >= this.endIndex) {
            this.position = this.endIndex;
            return CharacterIterator.DONE;
        }
        return this.text.charAt(this.position);
    }

    @Override // java.text.CharacterIterator
    public char previous() {
        // At beginIndex, previous returns DONE and leaves position unchanged, unlike next, which
        // clamps.
        if (this.position <= this.beginIndex) {
            return CharacterIterator.DONE;
        }
        int i = this.position - 1;
        this.position = i;
        return this.text.charAt(i);
    }

    @Override // java.text.CharacterIterator
    public char setIndex(int position) {
        // endIndex itself is accepted and yields DONE; anything outside beginIndex..endIndex
        // throws.
        if (position > this.endIndex || this.beginIndex > position) {
            throw new IllegalArgumentException("invalid position");
        }
        this.position = position;
        return current();
    }
}
