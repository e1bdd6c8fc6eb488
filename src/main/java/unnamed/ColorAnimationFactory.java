package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorAnimationFactory {
    public static final SpringSpec<ColorUtils2> defaultSpec;

    public static final Flow3<ColorUtils2> fromSpec(
            long dueColor,
            ValueMapper<ColorUtils2> delay,
            String color,
            Function1<? super ColorUtils2, Unit> animatedState,
            Composer composer,
            int colorProgress,
            int defaultFlags
    ) {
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
        if (colorSpaceChanged || remembered == Composer.Companion.getEmpty()) {
            TypeConverter function1 = (TypeConverter) VectorConverters.getVectorConverter(ColorUtils2.companion).invoke(ColorUtils2.getColorSpace(dueColor));
            composer.createNode(function1);
            remembered = function1;
        }
        TypeConverter converter = (TypeConverter) remembered;
        int shiftedFlags = colorProgress << 6;
        final Flow3 flow3 = AnimateAsStateKt.animateValueAsState(ColorUtils2.box(dueColor), converter, delay, null, color, animatedState, composer, colorProgress & 14 | colorProgress << 3 & 896 | 57344 & shiftedFlags | shiftedFlags & 458752, 8);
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
