/*
 * Forwards Compose bring-into-view requests to an Android ViewGroup. The rectangle from the
 * provider is moved by the child's offset from LayoutPositions.offsetOf, converted, and passed to
 * requestRectangleOnScreen on container. The container can be swapped with setContainer, and each
 * request uses the one set at that moment.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import android.view.ViewGroup;

import androidx.compose.foundation.relocation.BringIntoViewParent;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;

public final class BringIntoViewNode extends Modifier.Node implements BringIntoViewParent {
    public ViewGroup container;

    public BringIntoViewNode(ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    public final void setContainer(ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    @Override
    public Object bringChildIntoView(LayoutCoordinates layoutCoordinates, Function0<Rect> function0, Continuation<? super Unit> continuation) {
        long offset = LayoutPositions.offsetOf(layoutCoordinates);
        Rect bounds = function0.invoke();
        // When the provider returns null, no request is made; either way the method returns Unit
        // at once rather than suspending.
        Rect translated = bounds != null ? bounds.translate(offset) : null;
        if (translated != null) {
            // Passing false for immediate allows the scroll to animate rather than jump.
            this.container.requestRectangleOnScreen(RectConversions.toAndroidRect(translated), false);
        }
        return Unit.INSTANCE;
    }
}
