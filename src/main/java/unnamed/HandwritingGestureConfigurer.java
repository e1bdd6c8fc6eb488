/*
 * Tells the input method which stylus handwriting gestures an editor accepts. Seven gesture types
 * are declared as supported, and previews are offered for four of them.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;
import kotlin.collections.SetsKt;

public final class HandwritingGestureConfigurer {
    public static final HandwritingGestureConfigurer INSTANCE;

    static {
        INSTANCE = new HandwritingGestureConfigurer();
    }

    private HandwritingGestureConfigurer() {
    }

    public final void configureHandwriting(final EditorInfo editorInfo) {
        // These EditorInfo setters were added in API level 34, so calling this on older devices
        // needs a version guard.
        editorInfo.setSupportedHandwritingGestures(CollectionsKt.listOf(new Class[]{SelectGesture.class, DeleteGesture.class, SelectRangeGesture.class, DeleteRangeGesture.class, JoinOrSplitGesture.class, InsertGesture.class, RemoveSpaceGesture.class}));
        // Previews cover only select, delete, select range and delete range; join or split, insert
        // and remove space are supported but have no preview.
        editorInfo.setSupportedHandwritingGesturePreviews(SetsKt.setOf(new Class[]{SelectGesture.class, DeleteGesture.class, SelectRangeGesture.class, DeleteRangeGesture.class}));
    }
}
