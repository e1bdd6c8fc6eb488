/*
 * Answers a view's scroll-capture request by choosing one scrollable semantics node and handing
 * the framework a ScrollCaptureTarget for it. requestScrollCapture walks the semantics tree,
 * collects ScrollTarget candidates, sorts them and takes the last one. The ScrollCaptureSession it
 * creates calls back onStart and onStop, which set the observable isEnabledState while a capture
 * runs.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import android.graphics.Point;
import android.view.ScrollCaptureTarget;
import android.view.View;

import java.util.function.Consumer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsOwner;

public final class ScrollCaptureController implements ScrollCaptureSession.Callback {
    /**
     * Snapshot state with structural equality, so setting the same Boolean again does not count as
     * a change.
     */
    public final MutableState isEnabledState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    private final void setEnabled(boolean z) {
        this.isEnabledState.setValue(Boolean.valueOf(z));
    }

    public final boolean isEnabled() {
        return ((Boolean) this.isEnabledState.getValue()).booleanValue();
    }

    public final void requestScrollCapture(View view, SemanticsOwner semanticsOwner, CoroutineContext coroutineContext, Consumer<ScrollCaptureTarget> consumer) {
        Object obj;
        // Starts empty, with an array of 16 slots.
        NodeStack nodeStack = new NodeStack(new ScrollTarget[16], 0);
        // CollectTargetsFunction appends each ScrollTarget the walk reports to nodeStack.
        SemanticsTreeWalker.collectSemanticsNodes$default(semanticsOwner.getRootSemanticsNode(), 0, new CollectTargetsFunction(nodeStack), 2, null);
        // Sorted ascending by order key, then by range key, so the last item has the greatest keys
        // and is the one chosen.
        nodeStack.sortWith(ComparatorUtils.compareBy(TargetOrderKey.INSTANCE, TargetScrollKey.INSTANCE));
        if (nodeStack.getSize() != 0) {
            obj = nodeStack.items[nodeStack.getSize() - 1];
        } else {
            obj = null;
        }
        ScrollTarget scrollTarget = (ScrollTarget) obj;
        // With no candidates, the consumer is never called and no target is offered.
        if (scrollTarget == null) {
            return;
        }
        ScrollCaptureSession scrollCaptureSession = new ScrollCaptureSession(scrollTarget.getNode(), scrollTarget.getRange(), CoroutineScopes.createScope(coroutineContext), this, view);
        // The range's packed offset gives the x and y of the Point passed with the target.
        long packed = scrollTarget.getRange().getPacked();
        ScrollCaptureTarget newScrollCaptureTarget = ViewTranslationHelper.newScrollCaptureTarget(view, RectMapper.toRect(IntRectKt.roundToIntRect(RectConverter.toFloatRect(scrollTarget.getRect()))), new Point(PackedOffset.getX(packed), PackedOffset.getY(packed)), scrollCaptureSession);
        // Scroll bounds come from the range, while the target rect comes from the node's rect
        // rounded to whole pixels.
        newScrollCaptureTarget.setScrollBounds(RectMapper.toRect(scrollTarget.getRange()));
        consumer.accept(newScrollCaptureTarget);
    }

    @Override
    public void onStart() {
        setEnabled(true);
    }

    @Override
    public void onStop() {
        setEnabled(false);
    }
}
