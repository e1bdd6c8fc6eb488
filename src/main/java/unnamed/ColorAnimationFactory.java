/*
 * Animates a color packed in a long toward a target and exposes the running value as Compose
 * State. fromSpec replaces arguments flagged as defaulted, remembers a vector converter for the
 * target's color space, and hands everything to animateValueAsState with the caller's change flags
 * shifted to fit that function's parameter order.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.State;
import androidx.compose.animation.ColorVectorConverterKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TwoWayConverter;

public final class ColorAnimationFactory {
    public static final SpringSpec<ColorUtils2> defaultSpec;

    public static final State<ColorUtils2> fromSpec(
            long dueColor,
            ValueMapper<ColorUtils2> delay,
            String color,
            Function1<? super ColorUtils2, Unit> animatedState,
            Composer composer,
            int colorProgress,
            int defaultFlags
    ) {
        // Bits 2, 4 and 8 of defaultFlags mark the spec, label and finished listener as omitted,
        // so the values passed for them are replaced; defaultSpec is the shared spring built once
        // in the static initializer.
        if ((defaultFlags & 2) != 0) {
            delay = defaultSpec;
        }
        if ((defaultFlags & 4) != 0) {
            color = "ColorAnimation";
        }
        if ((defaultFlags & 8) != 0) {
            animatedState = null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-451899108, colorProgress, -1, "androidx.compose.animation.animateColorAsState (SingleValueAnimation.kt:60)");
        }
        boolean colorSpaceChanged = composer.changed(ColorUtils2.getColorSpace(dueColor));
        Object remembered = composer.rememberedValue();
        // The converter is rebuilt only when the target's color space differs from the last
        // composition or nothing is remembered yet.
        if (colorSpaceChanged || remembered == Composer.Companion.getEmpty()) {
            TwoWayConverter function1 = (TwoWayConverter) ColorVectorConverterKt.getVectorConverter(ColorUtils2.companion).invoke(ColorUtils2.getColorSpace(dueColor));
            composer.updateRememberedValue(function1);
            remembered = function1;
        }
        TwoWayConverter converter = (TwoWayConverter) remembered;
        int shiftedFlags = colorProgress << 6;
        // Three-bit flag slots are moved to make room for the inserted converter: bits 1-3 stay,
        // bits 4-6 move up three and bits 7-12 move up six; the trailing 8 leaves the fourth
        // argument defaulted.
        final State flow3 = AnimateAsStateKt.animateValueAsState(ColorUtils2.box(dueColor), converter, delay, null, color, animatedState, composer, colorProgress & 14 | colorProgress << 3 & 896 | 57344 & shiftedFlags | shiftedFlags & 458752, 8);
        if (!ComposerKt.isTraceInProgress()) {
            return flow3;
        }
        ComposerKt.traceEventEnd();
        return flow3;
    }

    static {
        SpringSpec stabilizedPersistentList = SpringSpecs.spring(0.0f, 0.0f, null, 7, null);
        defaultSpec = stabilizedPersistentList;
    }
}
