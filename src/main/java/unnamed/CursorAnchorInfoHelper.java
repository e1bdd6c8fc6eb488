/*
 * Copies a Compose Rect into a CursorAnchorInfo.Builder as an Android RectF and uses the same
 * rectangle for both the editor bounds and the handwriting bounds. It returns the builder from
 * setEditorBoundsInfo, so calls can be chained.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.RectHelper_androidKt;

public final class CursorAnchorInfoHelper {
    static {
        new CursorAnchorInfoHelper();
    }

    private CursorAnchorInfoHelper() {
    }

    public static final CursorAnchorInfo.Builder setEditorBounds$lambda$0(CursorAnchorInfo.Builder builder, Rect rect) {
        return builder.setEditorBoundsInfo(new EditorBoundsInfo.Builder().setEditorBounds(RectHelper_androidKt.toAndroidRectF(rect)).setHandwritingBounds(RectHelper_androidKt.toAndroidRectF(rect)).build());
    }
}
