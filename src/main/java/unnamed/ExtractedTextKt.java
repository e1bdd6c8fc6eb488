/*
 * Builds an input-method ExtractedText snapshot of an editor value, reporting the whole text as
 * the changed region and copying its selection; toExtractedText is a thin public entry point.
 */
package unnamed;

import android.view.inputmethod.ExtractedText;

public final class ExtractedTextKt {
    public static final ExtractedText toExtractedText(EditorTextValue value) {
        return buildExtractedText(value);
    }

    private static final ExtractedText buildExtractedText(EditorTextValue value) {
        ExtractedText extractedText = new ExtractedText();
        extractedText.text = value.getText();
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = value.getText().length();
        // A value of -1 tells the input method that the entire text is supplied rather than a
        // partial range, which matches startOffset 0 and the full-length end above.
        extractedText.partialStartOffset = -1;
        extractedText.selectionStart = SelectionRange.getMin(value.getSelection());
        extractedText.selectionEnd = SelectionRange.getMax(value.getSelection());
        // single-line flag when the text holds no line break
        extractedText.flags = !kotlin.text.StringsKt.contains(value.getText(), '\n', false) ? 1 : 0;
        return extractedText;
    }
}
