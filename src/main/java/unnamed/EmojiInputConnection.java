/*
 * Wraps a TextView's InputConnection so that deletions around the cursor can remove whole emoji
 * through EmojiCompat. The constructor lets the helper update the EditorInfo. Each delete call
 * first offers the request to the helper against the TextView's current Editable, and the wrapped
 * connection deletes only when the helper returns false.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Handles the emoji deletion in a TextView's input connection.
 */
public final class EmojiInputConnection extends InputConnectionWrapper {

    public final EmojiDeleteHelper helper;
    public final TextView textView;

    public EmojiInputConnection(TextView textView, InputConnection ic,
            EditorInfo outAttrs) {
        // Uses a fresh default helper; the four-argument constructor lets a caller supply its own.
        this(textView, ic, outAttrs, new EmojiDeleteHelper());
    }

    public EmojiInputConnection(TextView textView, InputConnection ic,
            EditorInfo outAttrs, EmojiDeleteHelper helper) {
        // mutable is false, so InputConnectionWrapper refuses later setTarget calls and the
        // wrapped connection stays fixed.
        super(ic, false);
        this.textView = textView;
        this.helper = helper;
        helper.attachToInfo(outAttrs);
    }


    /**
     * Read from the TextView on each call, so the helper always works on the view's current text.
     */
    private Editable getEditable() {
        return textView.getEditableText();
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        final Editable editable = getEditable();
        return helper.deleteSurroundingEmoji(this, editable, beforeLength, afterLength, false)
                || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @SuppressWarnings("CheckReturnValue")
    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        final Editable editable = getEditable();
        // Same as deleteSurroundingText, but inCodePoints is true, so the lengths count code
        // points rather than chars.
        return helper.deleteSurroundingEmoji(this, editable, beforeLength, afterLength, true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }

    public static final class EmojiDeleteHelper {
        public void attachToInfo(EditorInfo editorInfo) {
            // When EmojiCompat is not configured, the EditorInfo is left exactly as given.
            if (EmojiCompat.isConfigured()) {
                EmojiCompat.get()
                        .updateEditorInfo(editorInfo);
            }
        }

        public boolean deleteSurroundingEmoji(InputConnection inputConnection,
                Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
            return EmojiCompat.handleDeleteSurroundingText(inputConnection, editable, beforeLength, afterLength,
                    inCodePoints);
        }
    }
}
