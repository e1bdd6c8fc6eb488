/*
 * Creates StaticLayout objects from parameters and tests a layout under a boolean option.
 */
package unnamed;

import android.text.StaticLayout;

public interface TextLayoutProvider {
    StaticLayout createLayout(TextLayoutParams params);

    boolean fits(StaticLayout layout, boolean option);
}
