/*
 * Mutable bag of item layout values whose fields are written directly; only three values have
 * getters. getInnerLength subtracts padding from endOffset, so endOffset 120 with padding 20 gives
 * 100.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemLayoutState {
    public int endOffset;
    public boolean expanded;
    public int pageCount;
    public int pageIndex;
    public int padding;
    public float scaleX;
    public float scaleY;
    public int spanCount;
    public int startOffset;
    public boolean selected;
    public int rowIndex;
    public int columnIndex;
    public int itemCount;
    /**
     * Raw-typed list, created once and never replaced.
     */
    public final ArrayList items = new ArrayList<>();

    public int getEndOffset() {
        return this.endOffset;
    }

    public int getInnerLength() {
        return this.endOffset - this.padding;
    }

    public int getStartOffset() {
        return this.startOffset;
    }
}
