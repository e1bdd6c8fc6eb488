/*
 * Holds two mutable float components as a fixed-size FloatVector, with index-based access for
 * generic vector code and equality based on both component values.
 */
package unnamed;

public final class AnimationVector2D extends FloatVector {
    public float first;
    public float second;
    /**
     * Set to 2 in the constructor and never changed, so getSize always reports two components.
     */
    public final int dimension;

    public AnimationVector2D(float firstValue, float secondValue) {
        super(null);
        this.first = firstValue;
        this.second = secondValue;
        this.dimension = 2;
    }

    @Override
    public boolean equals(Object object) {
        // Requires the same class, then compares first and then second with float ==.
        if (!(object instanceof AnimationVector2D)) {
            return false;
        }
        AnimationVector2D anim = (AnimationVector2D)object;
        if (anim.first == this.first) {
            return anim.second == this.second;
        }
        return false;
    }

    public final float getFirst() {
        return this.first;
    }

    /**
     * Index 0 reads first and 1 reads second; any other index, negative ones included, reads as
     * 0.0f instead of throwing.
     */
    @Override // unnamed.FloatVector
    public float getComponent(int index) {
        if (index == 0) {
            return this.first;
        }
        if (index != 1) {
            return 0.0f;
        }
        return this.second;
    }

    public final float getSecond() {
        return this.second;
    }

    @Override // unnamed.FloatVector
    public int getSize() {
        return this.dimension;
    }

    @Override
    public int hashCode() {
        // Combines the raw bit patterns as 31 * bits(first) + bits(second); for (0, 0) both
        // patterns are 0, so the hash is 0.
        return Float.floatToIntBits(this.second) + Float.floatToIntBits(this.first) * 31;
    }

    @Override // unnamed.FloatVector
    public void reset() {
        this.first = 0.0f;
        this.second = 0.0f;
    }

    @Override // unnamed.FloatVector
    public void setComponent(int index, float component) {
        if (index != 0) {
            if (index == 1) {
                this.second = component;
            }
        } else {
            this.first = component;
        }
    }

    @Override // unnamed.FloatVector
    public AnimationVector2D newVector() {
        return new AnimationVector2D(0.0f, 0.0f);
    }

    @Override
    public String toString() {
        return "AnimationVector2D: v1 = " + this.first + ", v2 = " + this.second;
    }
}
