/*
 * Splits a total size into a list of cell sizes; CountPartitioner does so for a fixed positive
 * number of cells by delegating to CellSizes.calculate.
 */
package unnamed;

import java.util.List;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.internal.InlineClassHelperKt;

public interface Partitioner {

    List<Integer> partition(Density density, int totalSize, int constraint);

    final class CountPartitioner implements Partitioner {
        public final int count;

        public CountPartitioner(int count) {
            this.count = count;
            // The field is assigned before the check, but a count of zero or less still ends
            // construction with IllegalArgumentException.
            if (!(count > 0)) InlineClassHelperKt.throwIllegalArgumentException("Provided count should be larger than zero");
        }

        @Override
        public List<Integer> partition(Density density, int totalSize, int constraint) {
            return CellSizes.calculate(totalSize, count, constraint);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof CountPartitioner) {
                return count == (((CountPartitioner) obj).count);
            }
            return false;
        }

        /**
         * Negating count keeps hashCode consistent with equals, which compares count alone.
         */
        @Override
        public int hashCode() {
            return -count;
        }
    }
}
