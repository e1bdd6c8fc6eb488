/*
 * Forwards i to StaticLayout.Builder.setHyphenationFrequency, so i should be one of the
 * Layout.HYPHENATION_FREQUENCY_ constants.
 */
package unnamed;

import android.text.StaticLayout;

public final class StaticLayoutBuilderHelper {
    static {
        new StaticLayoutBuilderHelper();
    }

    private StaticLayoutBuilderHelper() {
    }

    public static final void setHyphenation(StaticLayout.Builder builder, int i) {
        builder.setHyphenationFrequency(i);
    }
}
