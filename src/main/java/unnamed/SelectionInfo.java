/*
 * Immutable record of one selectable text's selection: its id, line index, range, previous offset
 * and the TextLayoutResult it was measured against. Offset-based queries resolve text direction
 * through the layout's bidi runs. getCrossStatus and isChangedFrom look only at offsets and the
 * id.
 */
package unnamed;

import androidx.compose.foundation.text.selection.CrossStatus;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.style.ResolvedTextDirection;

public final class SelectionInfo {
    public final long selectionId;

    public final int lineIndex;

    public final int startOffset;

    public final int endOffset;

    /**
     * Kept alongside the current range and shown in toString, but ignored by isChangedFrom.
     */
    public final int prevOffset;

    public final TextLayoutResult layout;

    public SelectionInfo(long selectionId, int lineIndex, int startOffset, int endOffset, int prevOffset, TextLayoutResult layout) {
        this.selectionId = selectionId;
        this.lineIndex = lineIndex;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.prevOffset = prevOffset;
        this.layout = layout;
    }

    private final ResolvedTextDirection getEndPosition() {
        return this.layout.getBidiRunDirection(this.endOffset);
    }

    private final ResolvedTextDirection getStartPosition() {
        return this.layout.getBidiRunDirection(this.startOffset);
    }

    /**
     * Builds a selection anchor at offset, with the direction of the bidi run there and this
     * selection's id.
     */
    public final Selection.AnchorInfo anchorForOffset(int offset) {
        return new Selection.AnchorInfo(this.layout.getBidiRunDirection(offset), offset, this.selectionId);
    }

    public final String getText() {
        return this.layout.getLayoutInput().getText().getText();
    }

    /**
     * A start before the end is NOT_CROSSED, equal offsets are COLLAPSED, and a start after the
     * end is CROSSED; start 7 with end 3 gives CROSSED.
     */
    public final CrossStatus getCrossStatus() {
        int startOffset = this.startOffset;
        int endOffset = this.endOffset;
        if (startOffset >= endOffset) {
            return startOffset > endOffset ? CrossStatus.CROSSED : CrossStatus.COLLAPSED;
        } else {
            return CrossStatus.NOT_CROSSED;
        }
    }

    public final int getEndOffset() {
        return this.endOffset;
    }

    public final int getPrevOffset() {
        return this.prevOffset;
    }

    public final int getStartOffset() {
        return this.startOffset;
    }

    public final long getSelectionId() {
        return this.selectionId;
    }

    public final int getLineIndex() {
        return this.lineIndex;
    }

    public final TextLayoutResult getLayout() {
        return this.layout;
    }

    public final int getTextLength() {
        return this.getText().length();
    }

    /**
     * True when the id, start or end differ; lineIndex, prevOffset and layout are ignored, so a
     * relayout with the same offsets counts as unchanged.
     */
    public final boolean isChangedFrom(SelectionInfo other) {
        return (this.selectionId != other.selectionId || this.startOffset != other.startOffset || this.endOffset != other.endOffset);
    }

    @Override
    public String toString() {
        // Resolves both endpoint directions through the layout on each call.
        return "SelectionInfo(id=" + this.selectionId + ", range=(" + this.startOffset + '-' + this.getStartPosition() + ',' + this.endOffset + '-' + this.getEndPosition() + "), prevOffset=" + this.prevOffset + ')';
    }
}
