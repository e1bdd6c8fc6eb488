/*
 * Adds emoji handling to an EditText. Construction registers a text watcher and an editable
 * factory on the view. The wrap methods then let the view's owner swap its key listener and input
 * connection for emoji-aware versions. The outer class hands each call to a single Impl, adding a
 * null check on the EditText and letting a null input connection pass through; setEnabled toggles
 * only the watcher.
 */
package unnamed;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public final class EditTextHelper {
    public final Impl impl;
    
    public EditTextHelper(EditText editText, boolean useEmojiAsDefaultStyle) {
        // Fails fast on a null view, because Impl uses it at once to register the watcher and the
        // factory.
        androidx.core.util.Preconditions.checkNotNull(editText, "editText cannot be null");
        this.impl = new Impl(editText, useEmojiAsDefaultStyle);
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return impl.wrapKeyListener(keyListener);
    }

    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        // A null connection comes back as null instead of being wrapped, so Impl never wraps a
        // null delegate.
        return inputConnection == null ? null : impl.wrapInputConnection(inputConnection, editorInfo);
    }

    public void setEnabled(boolean enabled) {
        impl.setEnabled(enabled);
    }

    public static class HelperBase {}

    public final static class Impl extends HelperBase {

        public final EditText editText;
        public final EmojiTextWatcher textWatcher;

        public Impl(EditText editText, boolean useEmojiAsDefaultStyle) {
            this.editText = editText;
            this.textWatcher = new EmojiTextWatcher(editText, useEmojiAsDefaultStyle);
            // The watcher stays registered for the life of the view; turning emoji handling off
            // goes through setEnabled, not through removing it.
            this.editText.addTextChangedListener(textWatcher);

            this.editText.setEditableFactory(SafeEditableFactory.getInstance());
        }

        public KeyListener wrapKeyListener(KeyListener keyListener) {
            // The listener is returned unchanged when it is already emoji-aware, null or numeric;
            // only other listeners get wrapped, so repeated calls never nest wrappers.
            if (keyListener instanceof EmojiKeyListener) {
                return keyListener;
            } else if (keyListener == null) {
                return null;
            } else if (keyListener instanceof NumberKeyListener) {
                return keyListener;
            } else {
                return new EmojiKeyListener(keyListener);
            }
        }

        public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo outAttrs) {
            // A connection that is already wrapped passes straight through, so calling this twice
            // does not stack two wrappers.
            if (inputConnection instanceof EmojiInputConnection) {
                return inputConnection;
            } else {
                return new EmojiInputConnection(editText, inputConnection, outAttrs);
            }
        }

        public void setEnabled(boolean enabled) {
            textWatcher.setEnabled(enabled);
        }
    }
}
