/*
 * Draws a card from a RoundRectDrawable background, outline clipping and the view's own elevation.
 * The drawable holds the shared state: initialize installs it, getCardState reads it back, and
 * radius, colour and padding are all read from or written to it. Every method casts the host to
 * CardView$a, so any other CardViewHost fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.cardview.widget.CardView$a;

public final class CardViewDelegate implements CardViewImpl {

    private RoundRectDrawable getCardState(CardViewHost cardView) {
        return (RoundRectDrawable) ((CardView$a) cardView).a();
    }

    @Override
    public void initStatic() {
        // 不需要实现
    }

    @Override
    public void initialize(CardViewHost cardView, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        RoundRectDrawable backgroundDrawable = new RoundRectDrawable(backgroundColor, radius);
        CardView$a cv = (CardView$a)cardView;
        cv.e(backgroundDrawable);
        View view = cv.b();
        view.setClipToOutline(true);
        view.setElevation(elevation);
        // setRadius reads the drawable back through getCardState, so the drawable has to be
        // installed first. The maxElevation argument ends up as the drawable's padding.
        this.setRadius(cv, maxElevation);
    }

    /**
     * Stores the value as the drawable's padding, which getPaddingRadius returns, not as its
     * corner radius. It then recomputes the host padding.
     */
    public void setRadius(CardViewHost cardView, float radius) {
        this.getCardState(cardView).setPadding(radius, ((CardView$a) cardView).d(), ((CardView$a) cardView).c());
        this.updatePadding(cardView);
    }

    @Override
    public float getRadius(CardViewHost cardView) {
        return this.getCardState(cardView).getRadius();
    }

    @Override
    public void updatePadding(CardViewHost cardView) {
        CardView$a cv = (CardView$a)cardView;
        if (!cv.d()) {
            cv.f(0, 0, 0, 0);
        } else {
            float radius = this.getPaddingRadius(cv);
            float maxRadius = this.getRadius(cv);
            // Padding is rounded up to whole pixels, so 3.2 becomes 4. Left and right share one
            // value, and top and bottom share the other.
            int horizontalPadding = (int)Math.ceil((double)RoundRectShadow.calculateHorizontalPadding(radius, maxRadius, cv.c()));
            int verticalPadding = (int)Math.ceil((double)RoundRectShadow.calculateVerticalPadding(radius, maxRadius, cv.c()));
            cv.f(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
    }

    @Override
    public ColorStateList getBackgroundColor(CardViewHost cardView) {
        return this.getCardState(cardView).getColor();
    }

    @Override
    public float getMaxRadius(CardViewHost cardView) {
        // Twice the corner radius, so a radius of 8 gives 16.
        return this.getRadius(cardView) * 2.0F;
    }

    @Override
    public float getMinWidth(CardViewHost cardView) {
        return this.getRadius(cardView) * 2.0F;
    }

    @Override
    public float getPaddingRadius(CardViewHost cardView) {
        return this.getCardState(cardView).getPadding();
    }

    @Override
    public float getElevation2(CardViewHost cardView) {
        return ((CardView$a)cardView).b().getElevation();
    }
}
