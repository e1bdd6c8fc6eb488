/*
 * An editing command that writes text over the current composition, or over the selection if there
 * is no composition. It marks the inserted text as the new composition and moves the cursor.
 * newCursorPosition follows the input method convention of being relative to the inserted text.
 */
package unnamed;

import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.AnnotatedString;

public final class SetComposingTextCommand implements ResultListener2 {

    public final AnnotatedString annotatedText;
    public final int newCursorPosition;

    /**
     * Wraps the plain string in an AnnotatedString with no styles.
     */
    public SetComposingTextCommand(String text, int newCursorPosition) {
        this(new AnnotatedString(text, null, 2, null), newCursorPosition);
    }

    @Override 
    public void onResult(ResultData editingBuffer) {
        if (editingBuffer.hasComposition()) {
            // The start is saved before replace, so the new composition range can be built from
            // it.
            int composingStart = editingBuffer.getCompositionStart();
            editingBuffer.replace(editingBuffer.getCompositionStart(), editingBuffer.getCompositionEnd(), getText());
            // For empty text no new composition range is set.
            if (getText().length() > 0) {
                editingBuffer.setComposition(composingStart, getText().length() + composingStart);
            }
        } else {
            int selectionStart = editingBuffer.getSelectionStart();
            editingBuffer.replace(editingBuffer.getSelectionStart(), editingBuffer.getSelectionEnd(), getText());
            if (getText().length() > 0) {
                editingBuffer.setComposition(selectionStart, getText().length() + selectionStart);
            }
        }
        int cursor = editingBuffer.getCursor();
        int cursorDestination = getNewCursorPosition();
        // With a positive value, 1 leaves the cursor where replace put it and 2 moves it one
        // further: a cursor of 5 with value 2 becomes 6. With a non-positive value the text length
        // is also subtracted: a cursor of 5 with value 0 and text "abc" becomes 2.
        if (cursorDestination > 0) {
            cursor = (cursor + cursorDestination) - 1;
        } else {
            cursor += cursorDestination - getText().length();
        }
        // Clamps the result to 0 through the buffer length, so large offsets cannot move the
        // cursor outside the text.
        editingBuffer.setCursor(RangesKt.coerceIn(cursor, 0, editingBuffer.getLength()));
    }

    public final int getNewCursorPosition() {
        return this.newCursorPosition;
    }

    public final String getText() {
        return this.annotatedText.getText();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetComposingTextCommand)) {
            return false;
        }
        // Only the plain text and the cursor position are compared, so annotations do not affect
        // equality. hashCode uses the same two parts.
        return Intrinsics.areEqual(getText(), ((SetComposingTextCommand) obj).getText()) && this.newCursorPosition == ((SetComposingTextCommand) obj).newCursorPosition;
    }

    @Override
    public int hashCode() {
        return (getText().hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public String toString() {
        return "SetComposingTextCommand(text='" + getText() + "', newCursorPosition=" + this.newCursorPosition + ')';
    }

    public SetComposingTextCommand(AnnotatedString annotatedText, int newCursorPosition) {
        this.annotatedText = annotatedText;
        this.newCursorPosition = newCursorPosition;
    }
}
