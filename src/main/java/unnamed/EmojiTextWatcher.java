/*
 * Runs EmojiCompat over text an EditText receives as the user types. When emoji data is loaded,
 * only the inserted range is processed. While loading or not yet started, a weakly held init
 * callback is registered; when it fires, it posts itself to the view's handler and reprocesses the
 * whole text, keeping the selection. setEnabled unregisters any pending callback and, on
 * re-enabling, reprocesses at once.
 */
package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public final boolean fallbackEnabled;
    public boolean enabled;
    public WeakInitCallback watcher;

    public EmojiTextWatcher(EditText editText, boolean useFallback) {
        this.editText = editText;
        this.fallbackEnabled = useFallback;
        this.enabled = true;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            if (this.watcher != null) {
                // Any pending init callback is dropped on every toggle, so re-enabling reprocesses
                // directly instead of waiting for it.
                EmojiCompat.get().unregisterInitCallback(this.watcher);
            }
            this.enabled = enabled;
            if (enabled) {
                reprocessEmojis(this.editText, EmojiCompat.get().getLoadState());
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Layout-editor previews, shrinking edits (before > count) and non-Spannable text are
        // skipped, since process marks spans in place.
        if (!this.editText.isInEditMode() && !shouldSkip() && before <= count && (charSequence instanceof Spannable)) {
            int loadState = EmojiCompat.get().getLoadState();
            // EmojiCompat load states: 0 loading, 1 succeeded, 2 failed, 3 default. State 1
            // processes only start to start + count with no emoji cap, state 2 returns, and states
            // 0 and 3 fall through to register the callback.
            if (loadState != 0) {
                if (loadState == 1) {
                    EmojiCompat.get().process((Spannable) charSequence, start, start + count, Integer.MAX_VALUE, 0);
                    return;
                }
                if (loadState != 3) {
                    return;
                }
            }
            EmojiCompat.get().registerInitCallback(getInitCallback());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    private boolean shouldSkip() {
        // Without fallback, nothing is done until EmojiCompat has been configured.
        return !this.enabled || (!this.fallbackEnabled && !EmojiCompat.isConfigured());
    }

    /**
     * Created lazily and reused, so every registration and unregistration refers to the same
     * object.
     */
    public EmojiCompat.InitCallback getInitCallback() {
        if (this.watcher == null) {
            this.watcher = new WeakInitCallback(this.editText);
        }
        return this.watcher;
    }

    public static void reprocessEmojis(EditText editText, int emojiReplaceStrategy) {
        // Acts only for value 1 and only while the view is attached to a window.
        if (emojiReplaceStrategy == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editableText = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(editableText);
            // Selection offsets are read before processing and handed to restoreSelection
            // afterwards.
            int selectionEnd = Selection.getSelectionEnd(editableText);
            EmojiCompat.get().process(editableText);
            EmojiEditHelper.restoreSelection(editableText, selectionStart, selectionEnd);
        }
    }

    public static final class WeakInitCallback extends EmojiCompat.InitCallback implements Runnable {
        /**
         * The weak reference lets the EditText be collected while this callback is still
         * registered.
         */
        public final WeakReference editTextRef;

        public WeakInitCallback(EditText editText) {
            this.editTextRef = new WeakReference<>(editText);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            EditText editText = (EditText) this.editTextRef.get();
            if (editText != null) {
                Handler handler = editText.getHandler();
                if (handler != null) {
                    // Posting moves the reprocess onto the view's handler thread; with no view or
                    // no handler, nothing runs.
                    handler.post(this);
                }
            }
        }

        @Override
        public void run() {
            // Passes 1 so reprocessEmojis acts; a collected view arrives as null and is ignored.
            EmojiTextWatcher.reprocessEmojis((EditText) this.editTextRef.get(), 1);
        }
    }
}
