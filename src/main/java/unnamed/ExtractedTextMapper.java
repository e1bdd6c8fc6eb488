/*
 * Copies an EditingText into an Android ExtractedText as a full replacement: startOffset 0,
 * partialStartOffset -1 and partialEndOffset the text length, with the selection copied from its
 * range.
 */
package unnamed;

import android.view.inputmethod.ExtractedText;
import kotlin.text.StringsKt;

public final class ExtractedTextMapper {
    public static final ExtractedText toExtractedText(EditingText value) {
        ExtractedText e = new ExtractedText();
        e.text = value.getText();
        e.startOffset = 0;
        e.partialEndOffset = value.getText().length();
        e.partialStartOffset = -1;
        e.selectionStart = SelectionRange.getStart(value.getSelection());
        e.selectionEnd = SelectionRange.getEnd(value.getSelection());
        // Single-line flag when the text has no line break.
        e.flags = !StringsKt.contains(value.getText(), '\n', false) ? 1 : 0;
        return e;
    }
}
