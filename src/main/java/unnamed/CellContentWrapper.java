/*
 * Holds every argument of one grid-entry composable call so that the call can be repeated later
 * through the Function2 interface. The constructor stores seventeen values. invoke receives the
 * composer and a boxed flags integer, unboxes them, and calls
 * PullRefreshListKt.refreshableGridEntry. It passes the stored values in constructor order,
 * followed by the composer and the flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class CellContentWrapper implements Function2 {
    public final LoadingController $arrangement;
    public final Function1 $contentSlot;
    public final androidx.compose.ui.Modifier $modifier;
    public final Function2 $footerSlot;
    public final Function2 $headerSlot;
    public final Placement.Horizontal $horizontalAlignment;
    public final List $items;
    public final int $itemCount;
    public final Function2 $loadingSlot;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final Function2 $emptySlot;
    public final Function5 $overlaySlot;
    public final Placement.Vertical $verticalAlignment;
    public final int $xFlag;
    public final int $yFlag;
    public final int $zFlag;

    /**
     * Parameter order here is the order invoke forwards, not the order of the field declarations
     * above, so keep constructor, fields and the forwarding call in step when adding a value.
     */
    public CellContentWrapper(
        final androidx.compose.ui.Modifier $modifier, final List $items,
        final int $itemCount, final LoadingController $arrangement,
        final Function0 $onClick, final Function0 $onLongClick,
        final Function1 $contentSlot,
        final Placement.Horizontal $horizontalAlignment, final Placement.Vertical $verticalAlignment,
        final Function2 $headerSlot,
        final Function2 $footerSlot,
        final Function2 $emptySlot,
        final Function2 $loadingSlot,
        final Function5 $overlaySlot,
        final int $xFlag, final int $yFlag, final int $zFlag
    ) {
        this.$modifier = $modifier;
        this.$items = $items;
        this.$itemCount = $itemCount;
        this.$arrangement = $arrangement;
        this.$onClick = $onClick;
        this.$onLongClick = $onLongClick;
        this.$contentSlot = $contentSlot;
        this.$horizontalAlignment = $horizontalAlignment;
        this.$verticalAlignment = $verticalAlignment;
        this.$headerSlot = $headerSlot;
        this.$footerSlot = $footerSlot;
        this.$emptySlot = $emptySlot;
        this.$loadingSlot = $loadingSlot;
        this.$overlaySlot = $overlaySlot;
        this.$xFlag = $xFlag;
        this.$yFlag = $yFlag;
        this.$zFlag = $zFlag;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        // A first argument that is not a Composer fails here with ClassCastException.
        Composer composer = (Composer) $composer;
        // The flags arrive boxed: a non-Integer value throws ClassCastException and a null throws
        // NullPointerException on unboxing.
        int intValue = (Integer) changed;
         // Whatever refreshableGridEntry returns becomes invoke's result unchanged.
         return PullRefreshListKt.refreshableGridEntry(
                 $modifier, $items,
                 $itemCount, $arrangement,
                 $onClick, $onLongClick,
                 $contentSlot, $horizontalAlignment,
                 $verticalAlignment, $headerSlot,
                 $footerSlot, $emptySlot,
                 $loadingSlot, $overlaySlot,
                 $xFlag, $yFlag,
                 $zFlag, composer,
                 intValue);
    }
}
