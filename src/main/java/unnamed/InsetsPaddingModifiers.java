/*
 * Builds composed modifiers that pad content by the navigation bar insets or by the status bar
 * insets. Each function hands ComposedModifierKt.composed an inspector that titles the modifier
 * when ListenerHolder.isEnabled() is true, and otherwise the listener from ListenerHolder. It also
 * hands over a factory that runs during composition. The factory reads the current InsetsHolder
 * and reuses the remembered PaddingFromInsets unless the holder changed or nothing is remembered
 * yet; in that case it builds a new one from the matching insets. The two functions differ only in
 * which insets they use and which title they give.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class InsetsPaddingModifiers {

    public static final Modifier navigationBarsPadding(Modifier modifier) {
        // Gives the modifier its title for inspection tooling; it is built only when
        // ListenerHolder reports inspection as enabled.
        final class NavigationBarsInspector extends ArityLambda implements Callback1 {
            public NavigationBarsInspector() {
                super(1);
            }

            public final void inspect(StateHolder nx) {
                nx.setTitle("navigationBarsPadding");
            }

            @Override
            public Object invoke(Object obj) {
                inspect((StateHolder) obj);
                return Unit.INSTANCE;
            }
        }
        final class NavigationBarsFactory extends ArityLambda implements Callback3 {
            public NavigationBarsFactory() {
                super(3);
            }

            /**
             * The receiver is not read; the result is the remembered or newly built padding
             * modifier.
             */
            public final Modifier createModifier(Modifier receiver, ComposerHandle composer, int i) {
                composer.startGroupWithKey(359872873);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(359872873, i, -1, "androidx.compose.foundation.layout.windowInsetsPadding.<anonymous> (WindowInsetsPadding.android.kt:240)");
                }
                InsetsHolder insetsHolder = InsetsHolder.companion.current(composer, 6);
                // True when the InsetsHolder differs from the one this group saw in the previous
                // composition.
                boolean changed = composer.changed(insetsHolder);
                Object next = composer.rememberedValue();
                // On the first composition the remembered value is the empty marker, so a modifier
                // is built. Later compositions with the same holder return the stored instance,
                // which keeps the modifier stable across recompositions.
                if (changed || next == ComposerHandle.companion.getEmpty()) {
                    next = new PaddingFromInsets(insetsHolder.navigationBars());
                    // The new modifier is handed to the composer so the next composition finds it
                    // through rememberedValue.
                    composer.createNode(next);
                }
                PaddingFromInsets paddingModifier = (PaddingFromInsets) next;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.startNode();
                return paddingModifier;
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                return createModifier((Modifier) obj, (ComposerHandle) obj2, ((Number) obj3).intValue());
            }
        }
        // The inspector is created only while inspection is enabled; otherwise ListenerHolder's
        // listener takes its place.
        return ComposedModifierKt.composed(modifier, ListenerHolder.isEnabled() ? new NavigationBarsInspector() : ListenerHolder.getListener(), new NavigationBarsFactory());
    }

    public static final Modifier statusBarsPadding(Modifier modifier) {
        final class StatusBarsInspector extends ArityLambda implements Callback1 {
            public StatusBarsInspector() {
                super(1);
            }

            public final void inspect(StateHolder nx) {
                nx.setTitle("statusBarsPadding");
            }

            @Override
            public Object invoke(Object obj) {
                inspect((StateHolder) obj);
                return Unit.INSTANCE;
            }
        }
        final class StatusBarsFactory extends ArityLambda implements Callback3 {
            public StatusBarsFactory() {
                super(3);
            }

            /**
             * Same remember-or-rebuild steps as the navigation bar factory, but built from the
             * status bar insets.
             */
            public final Modifier createModifier(Modifier receiver, ComposerHandle composer, int i) {
                composer.startGroupWithKey(359872873);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(359872873, i, -1, "androidx.compose.foundation.layout.windowInsetsPadding.<anonymous> (WindowInsetsPadding.android.kt:240)");
                }
                InsetsHolder insetsHolder = InsetsHolder.companion.current(composer, 6);
                boolean changed = composer.changed(insetsHolder);
                Object next = composer.rememberedValue();
                if (changed || next == ComposerHandle.companion.getEmpty()) {
                    // Status bar insets here, where the navigation bar factory uses
                    // navigationBars().
                    next = new PaddingFromInsets(insetsHolder.statusBars());
                    composer.createNode(next);
                }
                PaddingFromInsets paddingModifier = (PaddingFromInsets) next;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.startNode();
                return paddingModifier;
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                return createModifier((Modifier) obj, (ComposerHandle) obj2, ((Number) obj3).intValue());
            }
        }
        return ComposedModifierKt.composed(modifier, ListenerHolder.isEnabled() ? new StatusBarsInspector() : ListenerHolder.getListener(), new StatusBarsFactory());
    }
}
