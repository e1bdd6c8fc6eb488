package unnamed;

import java.util.HashSet;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.Guideline;
import androidx.constraintlayout.core.widgets.HelperWidget;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

/**
 * Holds a position, four edge values, an enabled flag and an offset for a group of child widgets.
 * Children are measured through a measurer obtained from the ConstraintWidgetContainer.
 */
public class WidgetLayout extends HelperWidget {
    public int x = 0;
    public int y = 0;
    public int left = 0;
    public int top = 0;
    public int right = 0;
    public int bottom = 0;
    public boolean visible = false;
    public int offsetX = 0;
    public int offsetY = 0;
    public final BasicMeasure.Measure measure = new BasicMeasure.Measure();
    public BasicMeasure.Measurer measurer = null;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public boolean isEnabled() {
        return visible;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setEnabled(boolean mode) {
        visible = mode;
    }

    public void setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * Sets x, y, left and top to one value. right and bottom keep whatever they held.
     */
    public void setAllDimensions(int value) {
        this.x = value;
        this.y = value;
        this.left = value;
        this.top = value;
    }

    public void setX(int value) {
        this.x = value;
    }

    public void setY(int value) {
        this.y = value;
    }

    public void setTop(int value) {
        this.top = value;
    }

    public void setRight(int value) {
        this.right = value;
    }

    public void setBottom(int value) {
        this.bottom = value;
    }

    /**
     * Sets left, right and bottom to one value. top is not touched, which differs from
     * setAllDimensions.
     */
    public void setHorizontalSpan(int value) {
        this.left = value;
        this.right = value;
        this.bottom = value;
    }

    @Override
    public void updateConstraints(ConstraintWidgetContainer container) {
        this.updateChildren();
    }

    /**
     * right and bottom are derived only when left or top is positive. If both are zero or
     * negative, right and bottom keep their old values. With left 4 and top 8, LTR gives right 4
     * and bottom 8, and RTL swaps them to right 8 and bottom 4.
     */
    public void applyDirection(boolean isRtl) {
        if (this.left > 0 || this.top > 0) {
            if (isRtl) {
                this.right = this.top;
                this.bottom = this.left;
            } else {
                this.right = this.left;
                this.bottom = this.top;
            }
        }
    }

    public void updateChildren() {
        // Null slots among the child entries are skipped rather than ending the loop.
        for (int i = 0; i < this.mWidgetsCount; i++) {
            ConstraintWidget widget = this.mWidgets[i];

            if (widget != null) {
                widget.setInVirtualLayout(true);
            }
        }
    }

    /**
     * Returns on the first child found in set, and false when there are no children. Null slots
     * are passed to contains as well, so a set holding null matches them.
     */
    public boolean containsAny(HashSet<ConstraintWidget> set) {
        for (int i = 0; i < this.mWidgetsCount; ++i) {
            if (set.contains(this.mWidgets[i])) {
                return true;
            }
        }

        return false;
    }

    public void measureWidget(ConstraintWidget widget, ConstraintWidget.DimensionBehaviour horizontalBehaviour, int horizontalDimension,
                              ConstraintWidget.DimensionBehaviour verticalBehaviour, int verticalDimension) {
        // The measurer is looked up once through getParent() and then cached, so later calls skip the
        // lookup. getParent() must be non-null, or a measurer must already be cached, before the first
        // call.
        if (this.measurer == null && this.getParent() != null) {
            this.measurer = ((ConstraintWidgetContainer) (this.getParent())).getMeasurer();
        }

        // Fill the shared measure with the requested behaviours and sizes, then apply the measured result
        BasicMeasure.Measure measure = this.measure;
        measure.horizontalBehavior = horizontalBehaviour;
        measure.verticalBehavior = verticalBehaviour;
        measure.horizontalDimension = horizontalDimension;
        measure.verticalDimension = verticalDimension;
        // The single measure field is reused by every call, so a nested measure during measure would
        // overwrite this request.
        this.measurer.measure(widget, measure);

        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.setHasBaseline(measure.measuredHasBaseline);
        widget.setBaselineDistance(this.measure.measuredBaseline);
    }

    /**
     * Unlike measureWidget, this reads the measurer through mParent on every call and never caches it.
     * Returns false without touching any child when mParent is null or yields no measurer, and true
     * otherwise.
     */
    public boolean measureChildren() {
        BasicMeasure.Measurer measurer = null;

        if (this.mParent != null) {
            measurer = ((ConstraintWidgetContainer) (this.mParent)).getMeasurer();
        }

        if (measurer == null) {
            return false;

        } else {
            // Match-constraint is measured as wrap-content; children matching constraints on both axes
            // are skipped unless mMatchConstraintDefaultWidth or mMatchConstraintDefaultHeight is 1
            for (int i = 0; i < this.mWidgetsCount; ++i) {
                ConstraintWidget widget = this.mWidgets[i];

                // Guideline children are never measured here.
                if (widget != null && !(widget instanceof Guideline)) {
                    ConstraintWidget.DimensionBehaviour horizontal = widget.getDimensionBehaviour(0);
                    ConstraintWidget.DimensionBehaviour vertical = widget.getDimensionBehaviour(1);
                    ConstraintWidget.DimensionBehaviour match = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;

                    if (horizontal != match || widget.mMatchConstraintDefaultWidth == 1 || vertical != match || widget.mMatchConstraintDefaultHeight == 1) {
                        if (horizontal == match) {
                            horizontal = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                        }

                        if (vertical == match) {
                            vertical = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                        }

                        BasicMeasure.Measure measure = this.measure;
                        measure.horizontalBehavior = horizontal;
                        measure.verticalBehavior = vertical;
                        measure.horizontalDimension = widget.getWidth();
                        measure.verticalDimension = widget.getHeight();
                        measurer.measure(widget, measure);

                        // Only setWidth, setHeight and setBaselineDistance are applied here. setHasBaseline is applied by measureWidget but
                        // not by this loop.
                        widget.setWidth(measure.measuredWidth);
                        widget.setHeight(measure.measuredHeight);
                        widget.setBaselineDistance(measure.measuredBaseline);
                    }
                }

            }

            return true;
        }
    }

    public void setBounds(int x, int y, int width, int height) {
    }
}
