/*
 * Shortens counts for display. Values above one million or one thousand are divided down,
 * formatted with one of two shared decimal patterns rounding toward zero, and wrapped in a decoded
 * template.
 */
package unnamed;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class MedalNumberFormatter {
    public static final DecimalFormat primaryFormat;
    public static final DecimalFormat secondaryFormat;

    static {
        new MedalNumberFormatter();
        primaryFormat = new DecimalFormat(StringDecoder.decode("TFxE="));
        secondaryFormat = new DecimalFormat(StringDecoder.decode("TFxXHg==="));
        // Only primaryFormat gets locale symbols: English ones in right-to-left layouts and the
        // default locale's otherwise. secondaryFormat keeps the symbols it was built with.
        if (UserBadgeUtils.isRtlLayout()) {
            primaryFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        } else {
            primaryFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(LocaleProvider.getDefault()));
        }
    }

    private MedalNumberFormatter() {
    }

    @NotNull
    public static final String formatCompact(long count) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DecimalFormat format = primaryFormat;
        // Sets rounding on the shared static format on every call, so all callers use one object
        // and digits past the pattern are cut off, not rounded.
        format.setRoundingMode(RoundingMode.DOWN);
        // Both thresholds are strict. For example, 1000 prints as "1000", while 1001 is divided to
        // 1.001 before formatting.
        if (count > 1000000) {
            return StringDecoder.decodeWithArgs("AhsPTw8wVF8IUiQ==", format.format(count / 1000000.0));
        }
        if (count > 1000) {
            return StringDecoder.decodeWithArgs("AhsPTw8wVF8IUgI==", format.format(count / 1000.0));
        }
        return String.valueOf(count);
    }

    @NotNull
    public static final String formatCompactAlt(long count) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Same steps as formatCompact, but with the second pattern and without locale-specific
        // symbols.
        DecimalFormat format = secondaryFormat;
        format.setRoundingMode(RoundingMode.DOWN);
        if (count > 1000000) {
            return StringDecoder.decodeWithArgs("AhsPTw8wVF8IUiQ==", format.format(count / 1000000.0));
        }
        if (count > 1000) {
            return StringDecoder.decodeWithArgs("AhsPTw8wVF8IUgI==", format.format(count / 1000.0));
        }
        return String.valueOf(count);
    }
}
