/*
 * Supplies the platform scroll friction, read once when the class loads, and a composable that
 * remembers a spline-based decay spec built from the current density.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import android.view.ViewConfiguration;
import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpecKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

public final class SplineBasedFloatDecayKt {
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final float getScrollFriction() {
        return scrollFriction;
    }

    public static final <T> DecayAnimationSpec<T> rememberSplineBasedDecay(Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(904445851, $changed, -1, "androidx.compose.animation.rememberSplineBasedDecay (SplineBasedFloatDecayAnimationSpec.android.kt:40)");
        Density density = $composer.consume(CompositionLocalsKt.getLocalDensity());
        // Only the density scale is keyed here: a change from 2.0 to 3.0 rebuilds the spec, while
        // a font-scale change alone does not.
        boolean invalid$iv = $composer.changed(density.getDensity());
        Object value$iv = $composer.rememberedValue();
        // The spec is built on first composition, when nothing has been remembered yet, or after
        // the density value changes.
        if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
            value$iv = DecayAnimationSpecKt.generateDecayAnimationSpec(new SplineBasedFloatDecayAnimationSpec(density));
            $composer.updateRememberedValue(value$iv);
        }

        // This is an unchecked cast: the remembered spec is returned as whatever T the caller asks
        // for.
        DecayAnimationSpec<T> splineBasedDecay = (DecayAnimationSpec<T>) value$iv;
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();

        return splineBasedDecay;
    }
}
