/*
 * Mutable tree node with a fixed index and child list, plus start and end values and anchors that
 * can be replaced through setters. isChildOfSelf checks whether the node appears in its own child
 * list using List.contains. TreeNode defines no equals, so that check is by identity, and a null
 * child list makes it throw.
 */
package unnamed;

import java.util.List;

public final class TreeNode implements TreeItem {

    public final int index;

    public final List<TreeNode> childNodes;

    public Float startValue;

    public Float endValue;

    public Anchor startPoint;

    public Anchor endPoint;

    /**
     * Stores the caller's list itself, so later changes to that list show here. The values and
     * anchors may be null.
     */
    public TreeNode(int index, List<TreeNode> childNodes, Float startValue, Float endValue, Anchor startPoint, Anchor endPoint) {
        this.index = index;
        this.childNodes = childNodes;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    @Override
    public boolean isChildOfSelf() {
        return childNodes.contains(this);
    }

    public final Anchor getStartPoint() {
        return this.startPoint;
    }

    public final void setStartPoint(Anchor anchor) {
        this.startPoint = anchor;
    }

    public final Float getStartValue() {
        return this.startValue;
    }

    public final void setStartValue(Float startValue) {
        this.startValue = startValue;
    }

    public final Float getEndValue() {
        return this.endValue;
    }

    public final void setEndValue(Float endValue) {
        this.endValue = endValue;
    }

    public final int getIndex() {
        return this.index;
    }

    public final Anchor getEndPoint() {
        return this.endPoint;
    }

    public final void setEndPoint(Anchor endPoint) {
        this.endPoint = endPoint;
    }
}
