package unnamed;

import android.view.inputmethod.CursorAnchorInfo;

public final class CursorAnchorInfoHelper {
    static {
        new CursorAnchorInfoHelper();
    }

    private CursorAnchorInfoHelper() {
    }

    /**
     * The same rect, converted to RectF, is used as both editor bounds and handwriting bounds. The
     * builder is returned for chaining.
     */
    public static final CursorAnchorInfo.Builder setEditorBounds$lambda$0(CursorAnchorInfo.Builder builder, Rect rect) {
        return builder.setEditorBoundsInfo(EditorBoundsInfoFactory.newBuilder().setEditorBounds(RectMapper.toRectF(rect)).setHandwritingBounds(RectMapper.toRectF(rect)).build());
    }
}
