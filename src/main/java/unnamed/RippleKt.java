/*
 * Builds ripple indications for Compose: rememberRipple keeps one RememberedRipple per composition
 * slot and rebuilds it only when bounded or radius change, while the color reaches it through an
 * updated value provider. Two helpers map an Interaction kind to a tween spec, and createRipple
 * forwards its arguments to RippleNodeFactory.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import androidx.annotation.Keep;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.InteractionSource;

public final class RippleKt {
    /**
     * Shared tween built with 15 as its first argument, returned by both spec pickers for any
     * interaction they do not single out.
     */
    public static final TweenSpec<Float> defaultSpec = new TweenSpec<>(15, 0, EasingTokens.getStepEasing(), 2, null);

    public static final NodeHolder createRipple(InteractionSource ripple, boolean bounded, float radius, ColorSource color, Function0<AlphaValues> shape) {
        return RippleNodeFactory.createRippleNode(ripple, bounded, radius, color, shape);
    }

    private static final ValueMapper<Float> pickAltSpec(Interaction spec) {
        // Only a DragToken that is neither an EmptyMarker nor a FocusToken gets the 150 tween.
        // Every other interaction, null included, falls back to defaultSpec.
        if (!(spec instanceof EmptyMarker) && !(spec instanceof FocusToken) && (spec instanceof DragToken)) {
            return new TweenSpec<>(150, 0, EasingTokens.getStepEasing(), 2, null);
        }
        return defaultSpec;
    }

    private static final ValueMapper<Float> pickSpec(Interaction spec) {
        TweenSpec<Float> defaultSpec2 = defaultSpec;
        // FocusToken and DragToken each get a newly built 45 tween on every call, while
        // EmptyMarker and any other kind get the shared default.
        if (!(spec instanceof EmptyMarker)) {
            if (spec instanceof FocusToken) {
                return new TweenSpec<>(45, 0, EasingTokens.getStepEasing(), 2, null);
            }
            if (spec instanceof DragToken) {
                return new TweenSpec<>(45, 0, EasingTokens.getStepEasing(), 2, null);
            }
        }
        return defaultSpec2;
    }

    public static final ValueMapper resolveHoverSpec(Interaction token) {
        return pickAltSpec(token);
    }

    public static final ValueMapper resolveSpec(Interaction token) {
        return pickSpec(token);
    }

    @Keep
    public static final IndicationSource rememberRipple(boolean bounded, float radius, long color, Composer composer, int i, int i2) {
        // Bits of i2 mark omitted arguments: 1 for bounded, 2 for radius and 4 for color. For
        // example, i2 = 6 keeps bounded as passed but uses the unspecified radius and the
        // unspecified color.
        boolean bl = (i2 & 1) != 0 ? true : bounded;
        float f = (i2 & 2) != 0 ? Dimens.Companion.getUnspecified() : radius;
        long l = (i2 & 4) != 0 ? ColorValue.Companion.getUnspecified() : color;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1635163520, i, -1, "androidx.compose.material.ripple.rememberRipple (Ripple.kt:144)");
        }
        // The color is left out of the rebuild check below and reaches the ripple only through
        // this provider, so a color change updates the provider without replacing the remembered
        // ripple.
        ValueProvider valueProvider = StateUtils.rememberUpdatedValue(ColorValue.box(l), composer, i >> 6 & 14);
        // Both change checks run, so the composer records both values.
        int i5 = ((i & 14 ^ 6) > 4 && composer.changed(bl) || (i & 6) == 4 ? 1 : 0)
                | (((i & 112 ^ 48) <= 32 || !composer.changed(f)) && (i & 48) != 32 ? 0 : 1);
        Object rememberedValue = composer.rememberedValue();
        // A new ripple is created on the first composition, while the slot still holds the empty
        // marker, or when either change check is set; otherwise the earlier instance is reused.
        if (i5 != 0 || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new RememberedRipple(bl, f, valueProvider, null);
            composer.updateRememberedValue(rememberedValue);
        }
        final RememberedRipple rememberedValue2 = (RememberedRipple) rememberedValue;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return rememberedValue2;
    }
}
