/*
 * Holds per-node layout bookkeeping for a LayoutNode2: pending flags, measured size, placed and
 * measured markers, and two pass delegates. The measure-pass delegate is created with the object;
 * the lookahead delegate exists only between createLayoutDelegate and clearLayoutDelegate.
 * Requests such as remeasure, invalidateLayout and clearAlignmentLines fan out to the measure
 * delegate and, when present, the lookahead one. The placed and measured markers feed two
 * counters, and a node passes a change to its parent only when its own count moves between zero
 * and nonzero, so ancestors learn whether any descendant is placed or measured.
 */
package unnamed;

import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.unit.Constraints;

public final class NodeLayoutState {
    public boolean measurePending;
    public boolean layoutPending;
    public boolean lookaheadLayoutPending;
    public boolean alignmentUsedByParent;
    public boolean alignmentUsedByChildren;
    public int measuredWidth;
    public int measuredHeight;
    public boolean lookaheadPlaced;
    public boolean placed;
    /**
     * Counts this node once if it is placed in either pass, plus one for each child whose own
     * count is nonzero.
     */
    public int placedChildrenCount;
    public boolean lookaheadMeasured;
    public boolean measured;
    /**
     * Counts this node once if it is measured in either pass, plus one for each child whose own
     * count is nonzero.
     */
    public int measuredChildCount;
    /**
     * Null until createLayoutDelegate runs and again after clearLayoutDelegate; the methods here
     * check for null, while the plain getters can return it.
     */
    public LookaheadPassState lookaheadPassDelegate;
    public final LayoutNode2 layoutNode;
    /**
     * Starts as Idle; updateLayoutState reads the node's own layout state, not this field.
     */
    public LayoutNode2.LayoutState layoutState;
    /**
     * Always present, because it is created in the constructor.
     */
    public final MeasurePassState measurePassDelegate;

    public NodeLayoutState(LayoutNode2 layoutNode) {
        this.layoutNode = layoutNode;
        this.layoutState = LayoutNode2.LayoutState.Idle;
        this.measurePassDelegate = new MeasurePassState(this);
    }

    public final NodeCoordinator getCoordinates() {
        return this.layoutNode.getNodes().getOuterCoordinator();
    }

    public final int getLayoutWidth() {
        return this.measurePassDelegate.getWidth();
    }

    /**
     * Resets the alignment lines for both passes; the lookahead delegate, or its lines, may not
     * exist yet.
     */
    public final void clearAlignmentLines() {
        this.measurePassDelegate.getAlignmentLines().reset();
        LookaheadPassState lookahead = this.lookaheadPassDelegate;
        if (lookahead != null) {
            AlignmentLineSet lines = lookahead.getAlignmentLines();
            if (lines != null) {
                lines.reset();
            }
        }
    }

    public final void clearLayoutDelegate() {
        this.lookaheadPassDelegate = null;
    }

    /**
     * Calling this again keeps the existing lookahead delegate and its state.
     */
    public final void createLayoutDelegate() {
        if (this.lookaheadPassDelegate == null) {
            this.lookaheadPassDelegate = new LookaheadPassState(this);
        }
    }

    public final void invalidateLayout() {
        this.measurePassDelegate.invalidateLayout();
        LookaheadPassState lookahead = this.lookaheadPassDelegate;
        if (lookahead != null) {
            lookahead.invalidateLayout();
        }
    }

    public final void markAlignmentUsed() {
        this.alignmentUsedByParent = true;
        this.alignmentUsedByChildren = true;
    }

    public final void markLookaheadLayoutPending() {
        this.lookaheadLayoutPending = true;
    }

    /**
     * Flags a measure request on each pass that exists; with no lookahead delegate only the main
     * pass is flagged.
     */
    public final void remeasure() {
        this.measurePassDelegate.setMeasureRequested(true);
        LookaheadPassState lookahead = this.lookaheadPassDelegate;
        if (lookahead != null) {
            lookahead.setMeasureRequested(true);
        }
    }

    public final void remeasureOnly() {
        this.measurePassDelegate.remeasureOnly();
    }

    public final void relayoutOnly() {
        this.measurePassDelegate.relayoutOnly();
    }

    /**
     * Sets markers only while the node is laying out. In either layout state, the measure delegate
     * laying out its children marks lookahead placement and otherwise marks main placement. In a
     * lookahead layout, the lookahead delegate laying out its children marks lookahead-measured
     * and otherwise marks measured. Other states change nothing.
     */
    public final void updateLayoutState() {
        LayoutNode2.LayoutState state = this.layoutNode.getLayoutState();
        if (state == LayoutNode2.LayoutState.LayingOut || state == LayoutNode2.LayoutState.LookaheadLayingOut) {
            if (this.measurePassDelegate.isLayingOutChildren()) {
                setLookaheadPlaced(true);
            } else {
                setPlaced(true);
            }
        }
        if (state == LayoutNode2.LayoutState.LookaheadLayingOut) {
            LookaheadPassState lookahead = this.lookaheadPassDelegate;
            if (lookahead != null && lookahead.isLayingOutChildren()) {
                setLookaheadMeasured(true);
            } else {
                setMeasured(true);
            }
        }
    }

    public final void setLookaheadConstraints(long constraints) {
        LookaheadPassState lookahead = this.lookaheadPassDelegate;
        if (lookahead != null) {
            lookahead.setLookaheadConstraints(constraints);
        }
    }

    /**
     * For example, a child going from 0 to 1 raises its parent from 3 to 4, a parent going from 0
     * to 1 repeats the step one level up, and a change from 1 to 2 stops here. A node with no
     * parent just stores the count.
     */
    public final void updateChildLayoutCount(int count) {
        int previous = this.placedChildrenCount;
        this.placedChildrenCount = count;
        // the parent only counts children, so it changes when this count crosses zero
        if ((previous == 0) != (count == 0)) {
            LayoutNode2 parent = this.layoutNode.getParent();
            NodeLayoutState parentState;
            if (parent != null) {
                parentState = parent.getLayoutDelegate();
            } else {
                parentState = null;
            }
            if (parentState != null) {
                if (count == 0) {
                    parentState.updateChildLayoutCount(parentState.placedChildrenCount - 1);
                } else {
                    parentState.updateChildLayoutCount(parentState.placedChildrenCount + 1);
                }
            }
        }
    }

    /**
     * Uses the same zero-crossing propagation as updateChildLayoutCount, applied to the measured
     * counter.
     */
    public final void updateChildMeasureCount(int count) {
        int previous = this.measuredChildCount;
        this.measuredChildCount = count;
        if ((previous == 0) != (count == 0)) {
            LayoutNode2 parent = this.layoutNode.getParent();
            NodeLayoutState parentState;
            if (parent != null) {
                parentState = parent.getLayoutDelegate();
            } else {
                parentState = null;
            }
            if (parentState != null) {
                if (count == 0) {
                    parentState.updateChildMeasureCount(parentState.measuredChildCount - 1);
                } else {
                    parentState.updateChildMeasureCount(parentState.measuredChildCount + 1);
                }
            }
        }
    }

    /**
     * A node counts once however many passes placed it: the counter moves only when the first of
     * placed and lookaheadPlaced turns on or the last one turns off. For example, setting placed
     * to true while lookaheadPlaced is already true leaves the count alone.
     */
    public final void setPlaced(boolean z) {
        if (this.placed != z) {
            this.placed = z;
            if (z && !this.lookaheadPlaced) {
                updateChildLayoutCount(this.placedChildrenCount + 1);
            } else if (!z && !this.lookaheadPlaced) {
                updateChildLayoutCount(this.placedChildrenCount - 1);
            }
        }
    }

    /**
     * Mirror of setPlaced for the lookahead flag, using the same once-only counting.
     */
    public final void setLookaheadPlaced(boolean z) {
        if (this.lookaheadPlaced != z) {
            this.lookaheadPlaced = z;
            if (z && !this.placed) {
                updateChildLayoutCount(this.placedChildrenCount + 1);
            } else if (!z && !this.placed) {
                updateChildLayoutCount(this.placedChildrenCount - 1);
            }
        }
    }

    public final void setMeasurePending(boolean z) {
        this.measurePending = z;
    }

    public final void setLayoutPending(boolean z) {
        this.layoutPending = z;
    }

    public final void setLayoutState(LayoutNode2.LayoutState state) {
        this.layoutState = state;
    }

    /**
     * Uses the same once-only counting as setPlaced, applied to the measured and
     * lookahead-measured markers.
     */
    public final void setMeasured(boolean z) {
        if (this.measured != z) {
            this.measured = z;
            if (z && !this.lookaheadMeasured) {
                updateChildMeasureCount(this.measuredChildCount + 1);
            } else if (!z && !this.lookaheadMeasured) {
                updateChildMeasureCount(this.measuredChildCount - 1);
            }
        }
    }

    public final void setLookaheadMeasured(boolean z) {
        if (this.lookaheadMeasured != z) {
            this.lookaheadMeasured = z;
            if (z && !this.measured) {
                updateChildMeasureCount(this.measuredChildCount + 1);
            } else if (!z && !this.measured) {
                updateChildMeasureCount(this.measuredChildCount - 1);
            }
        }
    }

    public final void setAlignmentUsedByParent(boolean z) {
        this.alignmentUsedByParent = z;
    }

    public final void setAlignmentUsedByChildren(boolean z) {
        this.alignmentUsedByChildren = z;
    }

    public final void setLookaheadLayoutPendingFlag(boolean z) {
        this.lookaheadLayoutPending = z;
    }

    public final void setMeasuredWidth(int i) {
        this.measuredWidth = i;
    }

    public final void setMeasuredHeight(int i) {
        this.measuredHeight = i;
    }

    public final int getPlacedChildrenCount() {
        return this.placedChildrenCount;
    }

    public final int getMeasuredChildCount() {
        return this.measuredChildCount;
    }

    public final boolean isPlaced() {
        return this.placed;
    }

    public final boolean isLookaheadPlacedByParent() {
        return this.lookaheadPlaced;
    }

    public final boolean isMeasurePending() {
        return this.measurePending;
    }

    public final boolean isLayoutPending() {
        return this.layoutPending;
    }

    public final int getLayoutHeight() {
        return this.measurePassDelegate.getHeight();
    }

    public final Constraints getConstraints() {
        return this.measurePassDelegate.getConstraints();
    }

    /**
     * Returns null when no lookahead delegate exists.
     */
    public final Constraints getLookaheadConstraints() {
        LookaheadPassState lookahead = this.lookaheadPassDelegate;
        if (lookahead != null) {
            return lookahead.getConstraints();
        }
        return null;
    }

    public final LayoutNode2 getLayoutNode() {
        return this.layoutNode;
    }

    public final boolean isMeasurePassPending() {
        return this.measurePassDelegate.isMeasurePending();
    }

    public final LayoutNode2.LayoutState getLayoutState() {
        return this.layoutState;
    }

    /**
     * Returns null when no lookahead delegate exists.
     */
    public final AlignmentOwner asLookaheadPassDelegate() {
        return this.lookaheadPassDelegate;
    }

    public final boolean isMeasured() {
        return this.measured;
    }

    public final boolean isLookaheadMeasured() {
        return this.lookaheadMeasured;
    }

    public final boolean isAlignmentUsedByParent() {
        return this.alignmentUsedByParent;
    }

    public final boolean isAlignmentUsedByChildren() {
        return this.alignmentUsedByChildren;
    }

    public final boolean isLookaheadLayoutPending() {
        return this.lookaheadLayoutPending;
    }

    public final LookaheadPassState getLayoutDelegateInstance() {
        return this.lookaheadPassDelegate;
    }

    public final int getMeasuredHeight() {
        return this.measuredHeight;
    }

    public final MeasurePassState getMeasurePassDelegate() {
        return this.measurePassDelegate;
    }

    public final int getMeasuredWidth() {
        return this.measuredWidth;
    }

    public final boolean hasPendingAlignment() {
        return this.measurePassDelegate.hasPendingAlignment();
    }

    public final AlignmentOwner asMeasurePassDelegate() {
        return this.measurePassDelegate;
    }

    /**
     * Pushes parent-data changes upward. If the main pass's parent data changed, the parent is
     * asked to remeasure. If the lookahead pass's parent data changed, the outermost lookahead
     * root asks its parent for a normal remeasure and any other node asks for a lookahead
     * remeasure. A node without a parent requests nothing.
     */
    public final void requestRelayout() {
        boolean parentDataChanged = this.measurePassDelegate.updateParentData();
        LayoutNode2 layoutNode = this.layoutNode;
        if (parentDataChanged) {
            LayoutNode2 parent = layoutNode.getParent();
            if (parent != null) {
                LayoutNode2.requestRemeasure$default(parent, false, false, false, 7, null);
            }
        }
        LookaheadPassState lookahead = this.lookaheadPassDelegate;
        if (lookahead != null && lookahead.updateParentData()) {
            if (LookaheadRootCheck.isOutMostLookaheadRoot(layoutNode)) {
                LayoutNode2 parent = layoutNode.getParent();
                if (parent != null) {
                    LayoutNode2.requestRemeasure$default(parent, false, false, false, 7, null);
                }
            } else {
                LayoutNode2 parent = layoutNode.getParent();
                if (parent != null) {
                    LayoutNode2.requestLookaheadRemeasure$default(parent, false, false, false, 7, null);
                }
            }
        }
    }
}
