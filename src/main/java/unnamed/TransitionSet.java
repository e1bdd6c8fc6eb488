/*
 * Groups constraint widgets under one parent widget: addChild moves a widget out of its old parent
 * set into this one, removeChild and reset detach children, and resetSolverVariables passes the
 * solver cache down to every child after this widget.
 */
package unnamed;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import java.util.ArrayList;

public class TransitionSet extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    public void addChild(ConstraintWidget widget) {
        this.children.add(widget);
        // The widget is appended before leaving its old parent. Re-adding a child of this same set
        // first makes two copies; remove then drops the first and resets the widget, leaving one
        // entry. Any non-null parent must be a TransitionSet, or the cast throws.
        if (widget.getParent() != null) {
            ((TransitionSet) widget.getParent()).removeChild(widget);
        }
        widget.setParent(this);
    }

    public TransitionSet() {
    }

    public TransitionSet(int width, int height) {
        super(width, height);
    }

    public void addChildren(ConstraintWidget... widgets) {
        for (ConstraintWidget widget : widgets) {
            addChild(widget);
        }
    }

    public ArrayList<ConstraintWidget> getChildren() {
        return this.children;
    }

    public void refreshChildren() {
        // Only children that are sets themselves are visited, recursively; other widgets are left
        // untouched.
        if (this.children == null) {
            return;
        }
        int count = this.children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = this.children.get(i);
            if (widget instanceof TransitionSet) {
                ((TransitionSet) widget).refreshChildren();
            }
        }
    }

    @Override
    public void reset() {
        // Children are dropped from the list without being reset; removeChild resets the widget,
        // but this path doesn't.
        this.children.clear();
        super.reset();
    }

    public void removeChild(ConstraintWidget widget) {
        this.children.remove(widget);
        widget.reset();
    }

    @Override
    public void resetSolverVariables(Cache cache) {
        super.resetSolverVariables(cache);
        int count = this.children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = this.children.get(i);
            widget.resetSolverVariables(cache);
        }
    }

    public void clearChildren() {
        this.children.clear();
    }
}
