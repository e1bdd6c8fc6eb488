package unnamed;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoHelper {

    /**
     * Overwrites any earlier value. The array reference is stored as given.
     */
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }
}
