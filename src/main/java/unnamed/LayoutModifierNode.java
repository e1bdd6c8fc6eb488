/*
 * Acts as the innermost layout coordinator of a layout node. measure runs the node's measure
 * policy over its children, placeAt reports placement to the node's measure pass delegate,
 * performDraw draws placed children in z order, and hitTestChildren walks them from the top down.
 * The constructor creates a TailNode linked back to this instance. A LookaheadWrapper mirrors
 * measuring, placing and alignment lookups for the lookahead pass; it exists when the node has a
 * lookahead root or once ensureLookahead is called.
 */
package unnamed;

import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.HitTestResult;
import androidx.compose.ui.node.LookaheadDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LayoutModifierNode extends LayoutCoordinator {
    /**
     * Stroke paint for the layout-bounds outline, built once in the static initializer and drawn
     * only when the owner shows layout bounds.
     */
    public static final Paint DEFAULT_CONFIG;
    public final TailNode coordinator;
    /**
     * Null until the node has a lookahead root or ensureLookahead runs; measure and
     * calculateAlignmentLine both read it.
     */
    public LookaheadDelegate lookahead;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final class LookaheadWrapper extends LookaheadDelegate {
        public LookaheadWrapper() {
            super(LayoutModifierNode.this);
        }

        @Override
        public int minIntrinsicWidth(int i) {
            return getLayoutNode().minLookaheadIntrinsicWidth(i);
        }

        @Override
        public void placeChildren() {
            LookaheadPassDelegate passDelegate = getLayoutNode().getLookaheadPassDelegate();
            passDelegate.onNodePlaced();
        }

        @Override
        public int maxIntrinsicWidth(int i) {
            return getLayoutNode().maxLookaheadIntrinsicWidth(i);
        }

        @Override
        public int minIntrinsicHeight(int i) {
            return getLayoutNode().minLookaheadIntrinsicHeight(i);
        }

        @Override
        public Placeable measure(long j) {
            // Same steps as the outer measure, but on lookahead pass delegates and lookahead
            // measurables, and without onMeasured.
            LookaheadDelegate.setMeasurementConstraints(this, j);
            ChildVector children = getLayoutNode().getChildren();
            Object[] items = children.content;
            int size = children.getSize();
            for (int index = 0; index < size; index++) {
                LayoutNode it = (LayoutNode) items[index];
                LookaheadPassDelegate passDelegate = it.getLookaheadPassDelegate();
                passDelegate.setMeasuredByParent(LayoutNode.UsageKind.NotUsed);
            }
            LookaheadDelegate.setMeasureResult(this, getLayoutNode().getMeasurePolicy().measure_3p2s80s(this, getLayoutNode().getChildLookaheadMeasurables(), j));
            return this;
        }

        @Override
        public int calculateAlignmentLine(AlignmentLine alignmentLine) {
            // A line the lookahead result doesn't define yields Integer.MIN_VALUE, and that value
            // is cached too, so later reads get the same answer.
            Integer num = (Integer) getLookaheadMeasureResult().getAlignmentLines().get(alignmentLine);
            int intValue = num != null ? num.intValue() : Integer.MIN_VALUE;
            getCachedAlignmentLines().put(alignmentLine, intValue);
            return intValue;
        }

        @Override
        public int intrinsicHeight(int i) {
            return getLayoutNode().maxLookaheadIntrinsicHeight(i);
        }
    }

    public LayoutModifierNode(LayoutNode layoutNode) {
        super(layoutNode);
        this.coordinator = new TailNode();
        getCoordinator().updateCoordinator$ui_release(this);
        // Only nodes inside a lookahead scope get a wrapper here; others get one later through
        // ensureLookahead.
        this.lookahead = layoutNode.getLookaheadRoot() != null ? new LookaheadWrapper() : null;
    }

    static {
        new Companion(null);
        Paint paint = PaintFactory.create();
        paint.setColor(ColorUtils2.Companion.debugColor());
        paint.setStrokeWidth(1.0f);
        paint.setStyle(PaintStyle.Companion.stroke());
        DEFAULT_CONFIG = paint;
    }

    private final void requestRemeasure() {
        // Placement done only to read alignment lines skips the notification, so the measure pass
        // delegate hears only of real placement.
        if (isPlacingForAlignment()) {
            return;
        }
        getLayoutNode().getMeasurePassDelegate().onNodePlaced();
    }

    @Override
    public int minIntrinsicWidth(int i) {
        return getLayoutNode().minIntrinsicWidth(i);
    }

    @Override
    public void hitTestChildren(LayoutCoordinator.HitTestSource hitTestSource, long j, HitTestResult hitTestResult, int i, boolean z) {
        boolean shouldHitTest = false;
        // Children are searched only when the source allows it and either the position lies inside
        // the layer or the pointer is a touch that passes the touch-target check below; other tool
        // types never get the widened area.
        if (hitTestSource.shouldHitTestChildren(getLayoutNode())) {
            if (isInLayerBounds(j)) {
                shouldHitTest = true;
            } else if (ToolTypes.isSame(i, ToolTypes.Companion.touch()) && (Float.floatToRawIntBits(distanceInMinimumTouchTarget(j, getMinimumTouchTargetSize())) & Integer.MAX_VALUE) < 2139095040) {
                // a finite distance to the minimum touch target still counts, but outside the layer
                z = false;
                shouldHitTest = true;
            }
        }
        if (shouldHitTest) {
            // Depth is saved here and restored after the loop, so changes the children make to it
            // don't reach the caller.
            int savedDepth = HitTestResult.getHitDepth(hitTestResult);
            ChildVector children = getLayoutNode().getZSortedChildren();
            Object[] items = children.content;
            // Walks from the last z-sorted child down, so the topmost child is tried first;
            // unplaced children are skipped.
            for (int index = children.getSize() - 1; index >= 0; index--) {
                LayoutNode child = (LayoutNode) items[index];
                if (child.isPlaced()) {
                    hitTestSource.childHitTest(child, j, hitTestResult, i, z);
                    if (hitTestResult.hasHit()) {
                        // A hit from a child that doesn't share pointer input ends the search; a
                        // sharing child's hits are accepted, and lower siblings are still tried.
                        if (!child.getOuterCoordinator().sharesPointerInput()) {
                            break;
                        }
                        hitTestResult.acceptHits();
                    }
                }
            }
            HitTestResult.setHitDepth(hitTestResult, savedDepth);
        }
    }

    @Override
    public int maxIntrinsicWidth(int i) {
        return getLayoutNode().maxIntrinsicWidth(i);
    }

    @Override
    public void placeAt(long j, float f, Function1<? super androidx.compose.ui.graphics.GraphicsLayerScope, Unit> function1) {
        super.placeAt(j, f, function1);
        requestRemeasure();
    }

    @Override
    public void placeAt(long j, float f, GraphicsLayer graphicsLayer) {
        super.placeAt(j, f, graphicsLayer);
        requestRemeasure();
    }

    @Override
    public void performDraw(PathDrawer canvas, GraphicsLayer graphicsLayer) {
        LayoutOwner owner = LayoutNodeHelper.requireOwner(getLayoutNode());
        ChildVector children = getLayoutNode().getZSortedChildren();
        Object[] items = children.content;
        int i = children.getSize();
        for (int index = 0; index < i; index++) {
            LayoutNode it = (LayoutNode) items[index];
            if (it.isPlaced()) {
                // Children draw in ascending z order, so later ones paint over earlier ones, and
                // the bounds outline goes over all of them.
                it.draw(canvas, graphicsLayer);
            }
        }
        if (owner.getShowLayoutBounds()) {
            drawBorder(canvas, DEFAULT_CONFIG);
        }
    }

    @Override
    public int calculateAlignmentLine(AlignmentLine alignmentLine) {
        int i;
        LookaheadDelegate wrapper = this.lookahead;
        // With a lookahead wrapper the answer comes from its cached lookup; otherwise it comes
        // from this pass's measure result, with Integer.MIN_VALUE for an absent line.
        if (wrapper != null) {
            i = wrapper.calculateAlignmentLine(alignmentLine);
        } else {
            Integer num = (Integer) getMeasureResult().getAlignmentLines().get(alignmentLine);
            i = num != null ? num.intValue() : Integer.MIN_VALUE;
        }
        return i;
    }

    @Override
    public int minIntrinsicHeight(int i) {
        return getLayoutNode().minIntrinsicHeight(i);
    }

    @Override
    public Placeable measure(long j) {
        long j2 = j;
        // When lookahead constraints apply, the wrapper's stored constraints replace the incoming
        // ones, so the wrapper must be non-null here.
        if (shouldUseLookaheadConstraints()) {
            LookaheadDelegate wrapper = this.lookahead;
            j2 = wrapper.getConstraints();
        }
        LayoutCoordinator.setMeasurementConstraints(this, j2);
        ChildVector children = getLayoutNode().getChildren();
        Object[] items = children.content;
        int size = children.getSize();
        // Every child is reset to NotUsed before the policy runs, so a child the policy skips this
        // pass keeps NotUsed rather than a value from an earlier pass.
        for (int index = 0; index < size; index++) {
            ((LayoutNode) items[index]).getMeasurePassDelegate().setMeasuredByParent(LayoutNode.UsageKind.NotUsed);
        }
        // onMeasured runs only after the policy's result has been stored.
        setMeasureResult(getLayoutNode().getMeasurePolicy().measure_3p2s80s(this, getLayoutNode().getChildMeasurables(), j2));
        onMeasured();
        return this;
    }

    @Override
    public void ensureLookahead() {
        if (this.lookahead == null) {
            setLookahead(new LookaheadWrapper());
        }
    }

    @Override
    public LookaheadDelegate getLookahead() {
        return this.lookahead;
    }

    @Override
    public int intrinsicHeight(int i) {
        return getLayoutNode().maxIntrinsicHeight(i);
    }

    @Override
    public TailNode getCoordinator() {
        return this.coordinator;
    }

    public void setLookahead(LookaheadDelegate lookaheadDelegate) {
        this.lookahead = lookaheadDelegate;
    }
}
