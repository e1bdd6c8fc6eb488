package unnamed;

import androidx.constraintlayout.core.motion.utils.MonotonicCurveFit;
import java.util.Arrays;

public final class Curve {
      public double integrals[];
      public double[] positions = new double[0];
      public float[] values = new float[0];
      public int curveType;

      public MonotonicCurveFit customCurve;
     /**
      * Keeps positions sorted and values parallel to them. A duplicate position is inserted before
      * the existing equal entry. integrals is reset to zeros, so normalize must run before
      * interpolate.
      */
     public void addPoint(double position, float value) {
        int index = Arrays.binarySearch(positions, position);
        if (index < 0) {
            index = -index - 1;
        }
        int length = values.length + 1;
        positions = Arrays.copyOf(positions, length);
        values = Arrays.copyOf(values, length);
        integrals = new double[length];
        System.arraycopy(positions, index, positions, index + 1, length - index - 1);
        System.arraycopy(values, index, values, index + 1, length - index - 1);
        positions[index] = position;
        values[index] = value;
    }
    /**
     * Returns 0 at or below 0 and 1 at or above 1. For x inside, a point must lie below x, so the
     * first position must be 0 or less and the last 1 or more.
     */
    public double interpolate(double x) {
        if (x <= 0) {
            return 0;
        }
        if (x >= 1) {
            return 1;
        }
        // binarySearch returns a negative insertion point when x is not found.
        int index = Arrays.binarySearch(positions, x);
        if (index < 0) {
            index = -index - 1;
        }
        // the sample point at or after x (p1,v1)
        double p1 = positions[index];
        float v1 = values[index];

        // the sample point before it (p2,v2)
        double p2 = positions[index - 1];
        float v2 = values[index - 1];

        // compute the slope (m) between the points.
        double m = (v1 - v2) / (p1 - p2);

        // with the slope and a point compute the intercept b = v - m*p
        double b = v2 - m * (p2);

        // integral up to p2 plus the area under the line from p2 to x
        return (x * x - p2 * p2) * m / 2 + ((x - p2) * b + integrals[index - 1]);
    }

    /**
     * Normalize the curve
     */
     public void normalize() {
        // This is the plain sum of the values.
        double scale = 0;
        for (int i = 0; i < values.length; i++) {
            scale += values[i];
        }
        // This is the trapezoid area under the curve. It must be non-zero, or the scale divides by
        // zero.
        double sum = 0;
        for (int i = 1; i < values.length; i++) {
            double h = (values[i - 1] + values[i]) / 2;
            sum += h * (positions[i] - positions[i - 1]);
        }
        // After scaling, the area equals the old value sum. For points (0,1) and (1,1), the sum is
        // 2 and the area is 1, so values become 2 and integrals[1] becomes 2.
        for (int i = 0; i < values.length; i++) {
            values[i] *= (float) (scale / sum);
        }
        integrals[0] = 0;
        for (int i = 1; i < values.length; i++) {
            double h = (values[i - 1] + values[i]) / 2;
            double dx = (positions[i] - positions[i - 1]);

            integrals[i] = integrals[i - 1] + h * dx;
        }
    }

     /**
      * curveType 7 needs a non-null custom string here, or valueAt has no table to sample.
      */
     public void setCurve(int curve, String custom){
        curveType = curve;
        if (custom != null) {
            customCurve = MonotonicCurveFit.buildWave(custom);
        }
    }

    /**
     * Samples the wave shape selected by curveType at x, shifted by period.
     */
 public double valueAt(double x, double period) {
        double p = interpolate(x) + period;

        switch (curveType) {
            case 1:
                // Returns +1 for the first half of each period, -1 for the second half, and 0 at
                // exactly 0.5.
                return Math.signum(0.5 - (p % 1.0));
            case 2:
                return 1 - Math.abs((p * 4 + 1) % 4 - 2);
            case 3:
                return ((p *2 + 1) % 2) - 1;
            case 4:
                return 1 - ((p *2 + 1) % 2);
            case 5:
                return Math.cos(p * 2 * Math.PI);
            case 6:
                double d = 1 - Math.abs(p * 4 % 4 - 2);
                return 1 - d * d;
            case 7:
                p %= 1.0;
                return customCurve.getPos(p, 0);
            default:
                return Math.sin(2 * Math.PI * p);
        }

    }

    @Override
    public String toString() {
        return "pos =" + Arrays.toString(positions) + " period=" + Arrays.toString(values);
    }
}
