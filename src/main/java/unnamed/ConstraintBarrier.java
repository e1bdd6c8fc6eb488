/*
 * Wraps a constraint-layout Barrier in a helper reference. The margin calls and setDirection only
 * store values. apply creates the Barrier widget on first use and copies the side and margin into
 * it. setDirection has to be called before apply, because apply switches on the stored direction.
 */
package unnamed;

import androidx.constraintlayout.core.state.ConstraintReference;
import androidx.constraintlayout.core.state.HelperReference;
import androidx.constraintlayout.core.state.State;
import androidx.constraintlayout.core.widgets.Barrier;
import androidx.constraintlayout.core.widgets.HelperWidget;

public final class ConstraintBarrier extends HelperReference {
    public Barrier barrierHelper;
    public State.Direction direction;
    public int margin;

    public ConstraintBarrier(State state) {
        super(state, State.Helper.BARRIER);
    }

    @Override
    public ConstraintReference margin(int margin) {
        this.margin = margin;
        return this;
    }

    @Override
    public ConstraintReference margin(Object obj) {
        // Converts the value with the helper state's dimension conversion, then stores it through
        // margin(int), so both overloads end up in the same field.
        margin(mHelperState.convertDimension(obj));
        return this;
    }

    @Override
    public void apply() {
        int side;
        // Called only for its side effect: it creates barrierHelper if it is still null, so the
        // two setter calls below never see null.
        getHelperWidget();
        // A null direction makes this switch throw NullPointerException. LEFT, START and any other
        // value fall to barrier type 0.
        switch (direction) {
            case RIGHT:
            case END:
                side = 1;
                break;
            case TOP:
                side = 2;
                break;
            case BOTTOM:
                side = 3;
                break;
            default:
                side = 0;
                break;
        }
        barrierHelper.setBarrierType(side);
        barrierHelper.setMargin(margin);
    }

    @Override
    public HelperWidget getHelperWidget() {
        if (barrierHelper == null) {
            barrierHelper = new Barrier();
        }
        return barrierHelper;
    }

    public void setDirection(State.Direction direction) {
        this.direction = direction;
    }
}
