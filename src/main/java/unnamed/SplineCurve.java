/*
 * Easing curve defined by text such as name(0, 0.5, 1). The numbers become evenly spaced samples
 * over [0, 1], which buildSpline stores in a WaveformTable along with shifted copies on both
 * sides. getValue and getDerivative read column 0 of that table at x.
 */
package unnamed;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.util.Arrays;

public final class SplineCurve extends CurveEasing {
    public final WaveformTable spline;

    public SplineCurve(String str) {
        this.definition = str;
        // Half the text length is an upper bound on how many numbers it can hold, since each needs
        // at least one character plus a separator. The codes 40, 44 and 41 are '(', ',' and ')'.
        int length = str.length() / 2;
        double[] values = new double[length];
        int start = str.indexOf(40) + 1;
        int comma = str.indexOf(44, start);
        int count = 0;
        while (comma != -1) {
            values[count] = Double.parseDouble(str.substring(start, comma).trim());
            start = comma + 1;
            comma = str.indexOf(44, start);
            count++;
        }
        int end = str.indexOf(41, start);
        // The number after the last comma ends at ')'. Text without ')' or without a number there
        // makes substring or parseDouble throw.
        values[count] = Double.parseDouble(str.substring(start, end).trim());
        this.spline = buildSpline(Arrays.copyOf(values, count + 1));
    }

    private static WaveformTable buildSpline(double[] points) {
        // For n samples the table holds 3n - 2 entries: n - 1 below, n in the middle and n - 1
        // above. For 0, 0.5, 1 (gap 0.5), both times and values run -1, -0.5, 0, 0.5, 1, 1.5, 2.
        int size = (points.length * 3) - 2;
        double gap = 1.0d / ((double) (points.length - 1));
        double[][] values = (double[][]) Array.newInstance(double.class, new int[]{size, 1});
        double[] times = new double[size];
        int i = 0;
        while (i < points.length) {
            double point = points[i];
            int index = (points.length - 1) + i;
            values[index][0] = point;
            double time = ((double) i) * gap;
            times[index] = time;
            // Each point is also placed one unit above and one unit below, extending the curve past [0, 1].
            if (i > 0) {
                int upperIndex = ((points.length - 1) * 2) + i;
                values[upperIndex][0] = point + 1.0d;
                times[upperIndex] = time + 1.0d;
                int lowerIndex = i - 1;
                values[lowerIndex][0] = (point - 1.0d) - gap;
                times[lowerIndex] = time + -1.0d - gap;
            }
            i++;
        }
        WaveformTable waveformTable = new WaveformTable(times, values);
        PrintStream printStream = System.out;
        // Prints the table's value at 0 and at 1 to standard output each time a curve is built.
        printStream.println(" 0 " + waveformTable.valueAt(0.0d, 0));
        printStream.println(" 1 " + waveformTable.valueAt(1.0d, 0));
        return waveformTable;
    }

    @Override
    public double getValue(double x) {
        return this.spline.valueAt(x, 0);
    }

    @Override
    public double getDerivative(double x) {
        return this.spline.slopeAt(x, 0);
    }
}
