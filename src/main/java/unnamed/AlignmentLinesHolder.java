/*
 * Gathers the alignment line positions of a layout node into one map. The map combines lines from
 * its attached children, from the coordinators between each child and the owner, and from the
 * owner's inner coordinator. recalculate clears the map and rebuilds it through
 * recordAlignmentLine, which moves each position outward, one coordinator at a time, until it
 * reaches the owner's inner coordinator. The needs* flags record which nodes must react to a
 * change; requestUpdate applies them to the owner or its parent and repeats the call up the parent
 * chain, while updateAncestor caches the nearest node with pending updates. Subclasses define how
 * an offset crosses a coordinator and which lines a coordinator reports.
 */
package unnamed;

import androidx.compose.ui.layout.AlignmentLine;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import kotlin.collections.MapsKt;
import androidx.compose.ui.node.NodeCoordinator;

public abstract class AlignmentLinesHolder {
    /**
     * When set, requestUpdate calls markDirty on the parent, and the two relayout flags are then
     * not applied to the parent.
     */
    public boolean needsRemeasureParent;
    /**
     * Together with needsRelayout, this makes requestUpdate call requestLayout on the parent;
     * unlike the other four flags, hasPendingUpdates does not count it.
     */
    public boolean needsRelayoutParent;
    public boolean needsRelayout;
    /**
     * requestUpdate answers this flag by calling markDirty on the owner, not on the parent.
     */
    public boolean needsRedrawParent;
    /**
     * requestUpdate answers this flag by calling requestLayout on the owner.
     */
    public boolean needsRedraw;

    /**
     * Closest owner, this one or above, with pending alignment updates; null if there is none.
     */
    public LayoutNode ancestorOwner;

    public final LayoutNode owner;
    /**
     * Starts true and is cleared only at the end of recalculate; requestUpdate and reset set it
     * again, and a parent's recalculate calls invalidateAlignments on a child whose flag is still
     * set.
     */
    public boolean dirty;
    /**
     * Maps each line to its position in the owner's inner coordinator space, rounded to an int.
     */
    public final HashMap<AlignmentLine, Integer> alignmentLines;

    public AlignmentLinesHolder(LayoutNode owner, DefaultConstructorMarker marker) {
        this(owner);
    }

    private AlignmentLinesHolder(LayoutNode owner) {
        this.owner = owner;
        this.dirty = true;
        this.alignmentLines = new HashMap<>();
    }

    /**
     * Static bridge so the local collector class in recalculate can reach the private
     * recordAlignmentLine.
     */
    public static final void accessRecordAlignmentLine(AlignmentLinesHolder holder, AlignmentLine alignmentLine,
                                                       int linePosition, NodeCoordinator coordinator) {
        holder.recordAlignmentLine(alignmentLine, linePosition, coordinator);
    }

    /**
     * Returns the field itself, not a copy, so later writes are visible to the caller.
     */
    public static final Map accessAlignmentLines(AlignmentLinesHolder holder) {
        return holder.alignmentLines;
    }

    /**
     * Records an alignment line measured in the given coordinator, translated up to the owner's
     * inner coordinator. Offsets are packed as x in the high 32 bits and y in the low 32 bits.
     */
    private final void recordAlignmentLine(AlignmentLine alignmentLine, int linePosition, NodeCoordinator coordinator) {
        // The position seeds both x and y, so the axis read at the end holds it whatever the
        // line's orientation; 12 becomes the offset (12, 12).
        float position = linePosition;
        long offset = Offset.create((long) Float.floatToRawIntBits(position) << 32
                | Float.floatToRawIntBits(position) & 0xffffffffL);
        // Each pass maps the offset into the wrapping coordinator and then steps outward until it
        // reaches the owner's inner coordinator; if the chain ends first, checkNotNull throws.
        while (true) {
            offset = mergeMeasurement(coordinator, offset);
            coordinator = coordinator.getWrappedBy$ui_release();
            Intrinsics.checkNotNull(coordinator);
            if (Intrinsics.areEqual(coordinator, owner.getInnerCoordinator())) {
                break;
            }
            // An intermediate coordinator that reports the same line overrides the translated
            // value, and translation continues from its position.
            if (getAlignmentLinesOf(coordinator).containsKey(alignmentLine)) {
                float linePos = getPositionOf(coordinator, alignmentLine);
                offset = Offset.create((long) Float.floatToRawIntBits(linePos) << 32
                        | Float.floatToRawIntBits(linePos) & 0xffffffffL);
            }
        }
        // Horizontal lines read y from the low 32 bits and other lines read x from the high 32
        // bits; a y of 10.5 rounds to 11.
        int line = Math.round(alignmentLine instanceof HorizontalAlignmentLine
                ? Float.intBitsToFloat((int) (offset & 0xffffffffL))
                : Float.intBitsToFloat((int) (offset >> 32)));
        HashMap<AlignmentLine, Integer> lines = this.alignmentLines;
        // A second value for a line, from another child or coordinator, is combined with the
        // stored one through AlignmentLineKt.merge instead of replacing it.
        lines.put(alignmentLine, lines.containsKey(alignmentLine)
                ? AlignmentLineKt.merge(alignmentLine, ((Number) MapsKt.getValue(lines, alignmentLine)).intValue(), line)
                : line);
    }

    public final LayoutNode getOwner() {
        return owner;
    }

    public final boolean isDirty() {
        return dirty;
    }

    public final Map<AlignmentLine, Integer> getAlignmentLines() {
        return alignmentLines;
    }

    public final boolean hasPendingUpdates() {
        return needsRemeasureParent || needsRelayout || needsRedrawParent || needsRedraw;
    }

    public final boolean hasAncestorOwner() {
        // Refreshes ancestorOwner first, so this query can change state.
        updateAncestor();
        return ancestorOwner != null;
    }

    public final boolean isNeedsRelayoutParent() {
        return needsRelayoutParent;
    }

    public final void requestUpdate() {
        // dirty is set even on a root, which returns before any flag is applied.
        dirty = true;
        LayoutNode owner = this.owner;
        LayoutNode parent = owner.getParent();
        if (parent == null) {
            return;
        }
        // Parent flags are applied before owner flags, and then the same call repeats on the
        // parent's holder, so every holder up to the root becomes dirty.
        if (needsRemeasureParent) {
            parent.markDirty();
        } else if (needsRelayout || needsRelayoutParent) {
            parent.requestLayout();
        }
        if (needsRedrawParent) {
            owner.markDirty();
        }
        if (needsRedraw) {
            owner.requestLayout();
        }
        parent.getAlignmentLinesHolder().requestUpdate();
    }

    public final void recalculate() {
        HashMap<AlignmentLine, Integer> lines = this.alignmentLines;
        // Cleared first so lines from removed children or old positions do not survive the
        // rebuild.
        lines.clear();
        final class ChildLinesCollector extends Lambda implements Function1 {
            public ChildLinesCollector() {
                super(1);
            }

            public final void collect(LayoutNode child) {
                // Detached children contribute nothing.
                if (!child.isAttached()) {
                    return;
                }
                if (child.getAlignmentLinesHolder().isDirty()) {
                    child.invalidateAlignments();
                }
                AlignmentLinesHolder holder = AlignmentLinesHolder.this;
                // Each child line is translated from the child's inner coordinator up to the
                // owner.
                Iterator iterator = AlignmentLinesHolder.accessAlignmentLines(child.getAlignmentLinesHolder()).entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    AlignmentLinesHolder.accessRecordAlignmentLine(holder, (AlignmentLine) entry.getKey(),
                            ((Number) entry.getValue()).intValue(), child.getInnerCoordinator());
                }
                // Coordinators between the child and the owner add their own lines, each recorded
                // starting from the coordinator that reports it.
                NodeCoordinator coordinator = child.getInnerCoordinator().getWrappedBy$ui_release();
                Intrinsics.checkNotNull(coordinator);
                while (!Intrinsics.areEqual(coordinator, holder.getOwner().getInnerCoordinator())) {
                    for (AlignmentLine line : holder.getAlignmentLinesOf(coordinator).keySet()) {
                        AlignmentLinesHolder.accessRecordAlignmentLine(holder, line, holder.getPositionOf(coordinator, line), coordinator);
                    }
                    coordinator = coordinator.getWrappedBy$ui_release();
                    Intrinsics.checkNotNull(coordinator);
                }
            }

            @Override
            public Object invoke(Object o) {
                collect((LayoutNode) o);
                return Unit.INSTANCE;
            }
        }
        ChildLinesCollector collector = new ChildLinesCollector();
        LayoutNode owner = this.owner;
        owner.forEachChild(collector);
        // The owner's own lines go in last through putAll, so for any line it reports they replace
        // the merged child value instead of merging with it.
        lines.putAll(getAlignmentLinesOf(owner.getInnerCoordinator()));
        dirty = false;
    }

    public final void updateAncestor() {
        // A holder with pending updates is its own ancestor owner; otherwise the parent's cached
        // ancestor is reused while that ancestor still has pending updates.
        boolean pending = hasPendingUpdates();
        LayoutNode ancestor = owner;
        if (!pending) {
            LayoutNode parent = ancestor.getParent();
            if (parent == null) {
                return;
            }
            ancestor = parent.getAlignmentLinesHolder().ancestorOwner;
            if (ancestor == null || !ancestor.getAlignmentLinesHolder().hasPendingUpdates()) {
                LayoutNode previous = this.ancestorOwner;
                // If there was no cached ancestor, or it is still pending, the cached value is
                // kept as it is.
                if (previous == null || previous.getAlignmentLinesHolder().hasPendingUpdates()) {
                    return;
                }
                // The cached ancestor is no longer pending, so its parent's holder is refreshed
                // first and that holder's ancestorOwner is adopted, or null when there is none.
                LayoutNode previousParent = previous.getParent();
                if (previousParent != null) {
                    AlignmentLinesHolder holder = previousParent.getAlignmentLinesHolder();
                    if (holder != null) {
                        holder.updateAncestor();
                    }
                }
                LayoutNode refreshedParent = previous.getParent();
                if (refreshedParent != null) {
                    AlignmentLinesHolder holder = refreshedParent.getAlignmentLinesHolder();
                    if (holder != null) {
                        ancestor = holder.ancestorOwner;
                    } else {
                        ancestor = null;
                    }
                } else {
                    ancestor = null;
                }
            }
        }
        this.ancestorOwner = ancestor;
    }

    /**
     * Reset the state to be ready for layout/measure change again.
     */
    public final void reset() {
        dirty = true;
        needsRemeasureParent = false;
        needsRelayout = false;
        needsRelayoutParent = false;
        needsRedrawParent = false;
        needsRedraw = false;
        ancestorOwner = null;
    }

    public final void setNeedsRelayout(boolean value) {
        this.needsRelayout = value;
    }

    public final void setNeedsRedraw(boolean value) {
        this.needsRedraw = value;
    }

    public final void setNeedsRedrawParent(boolean value) {
        this.needsRedrawParent = value;
    }

    public final void setNeedsRelayoutParent(boolean value) {
        this.needsRelayoutParent = value;
    }

    public final void setNeedsRemeasureParent(boolean value) {
        this.needsRemeasureParent = value;
    }

    /**
     * Maps a packed offset from the given coordinator into the coordinator wrapping it;
     * recordAlignmentLine calls it once per step outward.
     */
    public abstract long mergeMeasurement(NodeCoordinator coordinator, long offset);

    /**
     * Lines that a single coordinator reports itself, with their positions.
     */
    public abstract Map<AlignmentLine, Integer> getAlignmentLinesOf(NodeCoordinator coordinator);

    public abstract int getPositionOf(NodeCoordinator coordinator, AlignmentLine alignmentLine);
}
