/*
 * Builds a StaticLayout from a parameter object by copying each setting into StaticLayout.Builder
 * and adding further steps on newer SDK levels. It also answers a yes-or-no query about a built
 * layout, and that answer depends on the SDK level too.
 */
package unnamed;

import android.os.Build;
import android.text.StaticLayout;

public final class StaticLayoutFactory implements TextLayoutProvider {

    @Override
    public StaticLayout createLayout(final TextLayoutParams params) {
        final StaticLayout.Builder obtain = StaticLayout.Builder.obtain(params.getText(), params.getStart(), params.getEnd(), params.getPaint(), params.getWidth());
        obtain.setTextDirection(params.getTextDirection());
        obtain.setAlignment(params.getAlignment());
        obtain.setMaxLines(params.getMaxLines());
        obtain.setEllipsize(params.getEllipsize());
        obtain.setEllipsizedWidth(params.getEllipsizedWidth());
        obtain.setLineSpacing(params.getLineSpacingAdd(), params.getLineSpacingMultiplier());
        obtain.setIncludePad(params.isIncludePad());
        obtain.setBreakStrategy(params.getBreakStrategy());
        obtain.setHyphenationFrequency(params.getHyphenationFrequency());
        obtain.setIndents(params.getIndentStart(), params.getIndentEnd());
        final int sdk = Build.VERSION.SDK_INT;
        // The extra steps add up by level: a device on SDK 33 runs the 26, 28 and 33 steps but not
        // the 35 one.
        if (sdk >= 26) {
            StaticLayoutBuilderHelper.setHyphenation(obtain, params.isHyphenation());
        }
        if (sdk >= 28) {
            LayoutBuilderUtils.applyFlag(obtain, params.getFlag());
        }
        if (sdk >= 33) {
            StaticLayoutApi33.applyExtras(obtain, params.getFirstExtra(), params.getSecondExtra());
        }
        if (sdk >= 35) {
            TextLayoutCompat.apply(obtain);
        }
        return obtain.build();
    }

    @Override
    public boolean fits(final StaticLayout layout, final boolean defaultValue) {
        boolean hasFallbackLineBreaks = defaultValue;
        final int sdk = Build.VERSION.SDK_INT;
        // Below 28 the result is always false; from 28 to 32 it is the caller's defaultValue; from
        // 33 on it comes from the layout itself and defaultValue is ignored.
        if (sdk < 33) {
            hasFallbackLineBreaks = (sdk >= 28 && defaultValue);
        }
        else {
            hasFallbackLineBreaks = StaticLayoutApi33.hasFallbackLineBreaks(layout);
        }
        return hasFallbackLineBreaks;
    }
}
