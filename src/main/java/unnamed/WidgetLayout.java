package unnamed;

import java.util.HashSet;

/**
 * Holds a position, four edge values, an enabled flag and an offset for a group of child widgets.
 * Children are measured through a measurer obtained from the RootContainer.
 */
public class WidgetLayout extends cq1 {
    public int x = 0;
    public int y = 0;
    public int left = 0;
    public int top = 0;
    public int right = 0;
    public int bottom = 0;
    public boolean visible = false;
    public int offsetX = 0;
    public int offsetY = 0;
    public final pp.a measure = new pp.a();
    public pp.b measurer = null;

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
    public void c(RootContainer container) {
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
        for (int i = 0; i < this.x0; i++) {
            ff0 widget = this.w0[i];

            if (widget != null) {
                widget.U0(true);
            }
        }
    }

    /**
     * Returns on the first child found in set, and false when there are no children. Null slots
     * are passed to contains as well, so a set holding null matches them.
     */
    public boolean containsAny(HashSet<ff0> set) {
        for (int i = 0; i < this.x0; ++i) {
            if (set.contains(this.w0[i])) {
                return true;
            }
        }

        return false;
    }

    public void measureWidget(ff0 widget, ff0.b horizontalBehaviour, int horizontalDimension,
                              ff0.b verticalBehaviour, int verticalDimension) {
        // The measurer is looked up once through N() and then cached, so later calls skip the
        // lookup. N() must be non-null, or a measurer must already be cached, before the first
        // call.
        while (this.measurer == null && this.N() != null) {
            this.measurer = ((RootContainer) (this.N())).J1();
        }

        // Fill the shared measure with the requested behaviours and sizes, then apply the measured result
        pp.a measure = this.measure;
        measure.a = horizontalBehaviour;
        measure.b = verticalBehaviour;
        measure.c = horizontalDimension;
        measure.d = verticalDimension;
        // The single measure field is reused by every call, so a nested measure during b would
        // overwrite this request.
        this.measurer.b(widget, measure);

        widget.k1(measure.e);
        widget.L0(measure.f);
        widget.K0(measure.h);
        widget.A0(this.measure.g);
    }

    /**
     * Unlike measureWidget, this reads the measurer through X on every call and never caches it.
     * Returns false without touching any child when X is null or yields no measurer, and true
     * otherwise.
     */
    public boolean measureChildren() {
        pp.b measurer = null;

        if (this.X != null) {
            measurer = ((RootContainer) (this.X)).J1();
        }

        if (measurer == null) {
            return false;

        } else {
            // Match-constraint is measured as wrap-content; children matching constraints on both axes
            // are skipped unless t or u is 1
            for (int i = 0; i < this.x0; ++i) {
                ff0 widget = this.w0[i];

                // Guideline2 children are never measured here.
                if (widget != null && !(widget instanceof Guideline2)) {
                    ff0.b horizontal = widget.w(0);
                    ff0.b vertical = widget.w(1);
                    ff0.b match = ff0.b.MATCH_CONSTRAINT;

                    if (horizontal != match || widget.t == 1 || vertical != match || widget.u == 1) {
                        if (horizontal == match) {
                            horizontal = ff0.b.WRAP_CONTENT;
                        }

                        if (vertical == match) {
                            vertical = ff0.b.WRAP_CONTENT;
                        }

                        pp.a measure = this.measure;
                        measure.a = horizontal;
                        measure.b = vertical;
                        measure.c = widget.X();
                        measure.d = widget.z();
                        measurer.b(widget, measure);

                        // Only k1, L0 and A0 are applied here. K0 is applied by measureWidget but
                        // not by this loop.
                        widget.k1(measure.e);
                        widget.L0(measure.f);
                        widget.A0(measure.g);
                    }
                }

            }

            return true;
        }
    }

    public void setBounds(int x, int y, int width, int height) {
    }
}
