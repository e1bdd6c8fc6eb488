package unnamed;

import android.view.inputmethod.CursorAnchorInfo;
import androidx.compose.ui.geometry.Rect;

public final class EditorBoundsHelper {
    static {
        new EditorBoundsHelper();
    }

    private EditorBoundsHelper() {
    }

    // Uses the same bounds for both the editor and handwriting areas
    public static final CursorAnchorInfo.Builder applyEditorBounds(CursorAnchorInfo.Builder builder, Rect floatRect) {
        // setEditorBoundsInfo needs API level 33, so callers must guard older devices.
        return builder.setEditorBoundsInfo(v3.m().setEditorBounds(s74.c(floatRect)).setHandwritingBounds(s74.c(floatRect)).build());
    }
}
