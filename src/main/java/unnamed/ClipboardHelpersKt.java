/*
 * Converts between clipboard contents wrapped in ClipDataWrapper and Compose AnnotatedString text
 * through TextContentHelpers.
 */
package unnamed;

import android.content.ClipData;
import androidx.compose.ui.text.AnnotatedString;

public final class ClipboardHelpersKt {
    static {
        new ClipboardHelpersKt();
    }

    private ClipboardHelpersKt() {
    }

    public static final boolean hasPlainText(ClipDataWrapper clipDataWrapper) {
        if (clipDataWrapper != null) {
            // True when the clip description lists any text MIME type; a null wrapper gives false.
            return clipDataWrapper.getClipData().getDescription().hasMimeType("text/*");
        }
        return false;
    }

    public static final AnnotatedString getClipText(ClipDataWrapper clipDataWrapper) {
        CharSequence text;
        // Only the first clip item is read; a null item or an item without text gives null.
        ClipData.Item itemAt = clipDataWrapper.getClipData().getItemAt(0);
        if (itemAt == null || (text = itemAt.getText()) == null) {
            return null;
        }
        return TextContentHelpers.fromCharSequence(text);
    }

    public static final ClipDataWrapper toClipData(AnnotatedString textContent) {
        if (textContent == null) {
            return null;
        }
        // Null text gives null; otherwise a new plain-text clip labelled "plain text" is wrapped.
        return new ClipDataWrapper(ClipData.newPlainText("plain text", TextContentHelpers.toCharSequence(textContent)));
    }
}
