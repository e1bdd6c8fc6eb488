/*
 * Constraint-layout builder state that turns dp-style values into pixels using a DensityScope, and
 * keeps the root constraints as a packed long.
 */
package unnamed;

public final class DensityScaleState extends ConstraintLayoutBuilder {
    public final DensityScope density;
    public long rootConstraints;

    public static float toPixels(final DensityScaleState densityScaleState, final float n) {
        return computePixels(densityScaleState, n);
    }

    public DensityScaleState(final DensityScope density) {
        this.density = density;
        // Root constraints start from this factory result until setRootConstraints replaces them.
        this.rootConstraints = ConstraintsFactory.create(0, 0, 0, 0, 15, null);
        final LayoutDirectionKind direction = LayoutDirectionKind.Ltr;
        this.setCallback(new CallbackDispatcher2(this, 24));
    }

    private static final float computePixels(final DensityScaleState densityScaleState, final float n) {
        // Multiplies and does not round: density 2.0 with n 16 gives 32.0.
        return densityScaleState.density.getDensity() * n;
    }

    public final long getRootConstraints() {
        return this.rootConstraints;
    }

    public final void setRootConstraints(final long rootConstraints) {
        this.rootConstraints = rootConstraints;
    }

    @Override
    public int convertDimension(final Object o) {
        // Dimens values are rounded to whole pixels through the density; any other value goes to
        // the superclass.
        if (o instanceof Dimens) {
            return this.density.roundToPx(((Dimens)o).getValue());
        }
        return super.convertDimension(o);
    }
}
