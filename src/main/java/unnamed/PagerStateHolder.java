/*
 * Keeps a PagerState together with a Compose snapshot flag for an overlay, which starts hidden.
 * showOverlay and hideOverlay write the flag and isOverlayVisible reads it, so Compose code that
 * reads it sees each change through the snapshot system.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

/**
 * 让 PagerState 和蒙层显示状态在一起
 */
public final class PagerStateHolder {

    public final PagerState pagerState;

    public final MutableState<Boolean> overlayVisible;

    public PagerStateHolder(PagerState pagerState) {
        // A null pagerState is rejected here.
        Intrinsics.checkNotNullParameter(pagerState, "pagerState");
        this.pagerState = pagerState;
        // Under structural equality, writing the value already held does not count as a change.
        // Calling showOverlay while the overlay is already visible is one example.
        this.overlayVisible = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    public final PagerState getPagerState() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return pagerState;
    }

    public final boolean isOverlayVisible() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return overlayVisible.getValue().booleanValue();
    }

    public final void showOverlay() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        overlayVisible.setValue(Boolean.valueOf(true));
    }

    public final void hideOverlay() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        overlayVisible.setValue(Boolean.valueOf(false));
    }
}
