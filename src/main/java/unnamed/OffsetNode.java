/*
 * A Compose layout modifier node that shifts its single child by offsetX and offsetY without
 * changing the size it reports. measure measures the child with the incoming constraints, lays out
 * at the child's width and height, and places the child at the offsets rounded to pixels. When
 * rtlAware is set, the offset is mirrored for right-to-left layouts. Because automatic
 * invalidation is off, update is the path that requests a new layout when a value changes.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.node.LayoutModifierNode;

public final class OffsetNode extends androidx.compose.ui.Modifier.Node implements LayoutModifierNode {

    public float offsetX;
    public float offsetY;
    public boolean rtlAware;

    private OffsetNode(float f, float f2, boolean z) {
        this.offsetX = f;
        this.offsetY = f2;
        this.rtlAware = z;
    }

    public OffsetNode(float f, float f2, boolean z, DefaultConstructorMarker defaultConstructorMarker) {
        this(f, f2, z);
    }

    @Override
    public boolean getShouldAutoInvalidate() {
        // Automatic invalidation is off, so the node is not invalidated on every modifier update;
        // update decides instead.
        return false;
    }

    public final boolean getRtlAware() {
        return this.rtlAware;
    }

    public final float getOffsetX() {
        return this.offsetX;
    }

    public final float getOffsetY() {
        return this.offsetY;
    }

    public final void update(float f, float f2, boolean z) {
        // Invalidates only when at least one of the three values differs, so repeating the same
        // values triggers no invalidation. The new values are stored in either case.
        if (!Dimens.areEqual(this.offsetX, f) || !Dimens.areEqual(this.offsetY, f2) || this.rtlAware != z) {
            LayoutNodeInvalidator.invalidate(this);
        }
        this.offsetX = f;
        this.offsetY = f2;
        this.rtlAware = z;
    }

    @Override
    public MeasureResult measure_3p2s80s(MeasureScope measureScope, Measurable measurable, long j) {
        // The child is measured with unchanged constraints, so the offset can move it outside this
        // node's bounds without resizing it.
        Placeable placeable = measurable.measure(j);
        final class PlacementBlock extends Lambda implements Function1 {
            public PlacementBlock() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Placeable.PlacementScope) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Placeable.PlacementScope $this$layout) {
                // placeRelative mirrors the horizontal offset in right-to-left layouts, while
                // place uses offsetX as given in both directions.
                if (OffsetNode.this.getRtlAware()) {
                    // The offsets are dp values rounded to whole pixels here; at density 2, an
                    // offsetX of 4.5 becomes 9 px.
                    Placeable.PlacementScope.placeRelative$default($this$layout, placeable, measureScope.roundToPx(OffsetNode.this.getOffsetX()), measureScope.roundToPx(OffsetNode.this.getOffsetY()), 0.0f, 4, null);
                    return;
                }
                Placeable.PlacementScope.place$default($this$layout, placeable, measureScope.roundToPx(OffsetNode.this.getOffsetX()), measureScope.roundToPx(OffsetNode.this.getOffsetY()), 0.0f, 4, null);
            }
        }
        // The reported size is the child's own size, so the offset never changes how much room
        // this node takes in its parent.
        return ComposeJava.layout(measureScope, placeable.getWidth(), placeable.getHeight(), null, new PlacementBlock(), 4, null);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope layoutAwareScope, IntrinsicMeasurable mapper2, int mapper3) {
        return LayoutModifierNode.super.maxIntrinsicHeight(layoutAwareScope, mapper2, mapper3);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope layoutAwareScope, IntrinsicMeasurable mapper2, int mapper3) {
        return LayoutModifierNode.super.maxIntrinsicWidth(layoutAwareScope, mapper2, mapper3);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope layoutAwareScope, IntrinsicMeasurable mapper2, int mapper3) {
        return LayoutModifierNode.super.minIntrinsicHeight(layoutAwareScope, mapper2, mapper3);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope layoutAwareScope, IntrinsicMeasurable mapper2, int mapper3) {
        return LayoutModifierNode.super.minIntrinsicWidth(layoutAwareScope, mapper2, mapper3);
    }
}
