package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

public final class EditorInfoHelper {
    public static final String STYLUS_HANDWRITING_ENABLED = "androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED";

    /**
     * Overwrites any earlier value. The array reference is stored as given.
     */
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }

    /**
     * Hands the field's current text to the keyboard; before API 30 there is no such field.
     */
    public static void setHintText(EditorInfo editorInfo, CharSequence text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            editorInfo.setInitialSurroundingText(text);
        }
    }

    /**
     * languageTags are BCP 47 tags, such as "en-US".
     */
    public static void setHintLocales(EditorInfo editorInfo, String[] languageTags) {
        editorInfo.hintLocales = LocaleList.forLanguageTags(TextUtils.join(",", languageTags));
    }

    /**
     * API 35 has the setter; before it the flag goes in the extras under the key the support
     * library reads.
     */
    public static void setHandwritingEnabled(EditorInfo editorInfo, boolean enabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            editorInfo.setStylusHandwritingEnabled(enabled);
            return;
        }
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        editorInfo.extras.putBoolean(STYLUS_HANDWRITING_ENABLED, enabled);
    }
}
