/*
 * Receives text-input updates (selection and candidate range, cursor anchor info, extracted text
 * with its token), handles requests to finish composing or dismiss input, and reports whether it
 * is active.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.ExtractedText;

public interface TextInputCallback {
    void dismissInput();

    boolean isActive();

    void updateCursorAnchor(CursorAnchorInfo cursorAnchorInfo);

    void updateExtractedText(int token, ExtractedText extractedText);

    void updateSelection(int selStart, int selEnd, int candidatesStart, int candidatesEnd);

    void finishComposing();
}
