/*
 * Maps a value and an index to an int, given a Compose Density; the Identity singleton returns the
 * value unchanged and ignores both density and index.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public interface IndexSelector {

    final class Identity implements IndexSelector {
        public static final Identity INSTANCE = new Identity();

        private Identity() {
        }

        @Override
        public int select(Density density, int value, int index) {
            return value;
        }
    }

    int select(Density densityScope, int i, int i2);
}
