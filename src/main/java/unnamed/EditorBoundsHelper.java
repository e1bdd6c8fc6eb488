/*
 * Fills a CursorAnchorInfo builder's editor bounds info from a Compose Rect, converted to an
 * Android RectF.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;
import androidx.compose.ui.geometry.Rect;
import android.view.inputmethod.EditorBoundsInfo;
import androidx.compose.ui.graphics.RectHelper_androidKt;

public final class EditorBoundsHelper {
    static {
        // One instance is created and discarded when the class loads, and nothing keeps it.
        new EditorBoundsHelper();
    }

    private EditorBoundsHelper() {
    }

    // Uses the same bounds for both the editor and handwriting areas
    public static final CursorAnchorInfo.Builder applyEditorBounds(CursorAnchorInfo.Builder builder, Rect floatRect) {
        // Returns the builder from setEditorBoundsInfo so calls can be chained.
        return builder.setEditorBoundsInfo(new EditorBoundsInfo.Builder().setEditorBounds(RectHelper_androidKt.toAndroidRectF(floatRect)).setHandwritingBounds(RectHelper_androidKt.toAndroidRectF(floatRect)).build());
    }
}
