/*
 * Java form of a Compose LazyLayout composable. It records which arguments changed in a bit set
 * and skips the body when none did. Otherwise it keeps the latest item provider in State and,
 * inside a saveable-state provider, remembers an ItemProviderHolder and a SubcomposeLayoutHolder.
 * It also attaches a controller to the optional ItemListBuilder3 through a DisposableEffect and
 * runs a SubcomposeLayout whose measure pass goes through MeasureLambda. After the group ends it
 * registers a restart lambda that calls LazyLayout again with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchStateKt;

public final class LazyLayoutKt {
    public static final void LazyLayout(Function0<? extends LazyItemProvider> itemProvider, Modifier modifier,
            ItemListBuilder3 itemListBuilder,
            Function2<? super MeasureScope, ? super Constraints, ? extends MeasureResult> measurePolicy,
            Composer composer, int changed, int defaults) {
        // The fixed key marks this restart group in the slot table; it must stay the same for
        // state to line up between compositions.
        Composer restartComposer = composer.startRestartGroup(2002163445);
        // Bit flags recording which arguments changed since the last composition
        int dirty;
        // Each argument owns two bits of dirty: 0x6 for itemProvider, 0x30 for modifier, 0x180 for
        // the builder and 0xc00 for the policy. The lower bit of a pair means unchanged and the
        // upper bit means changed; a defaulted argument gets both bits.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(itemProvider) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        int builderDefault = defaults & 4;
        if (builderDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(itemListBuilder) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(measurePolicy) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the lower bit of each pair; 1170 is 2|16|128|1024, meaning all
        // four are unchanged and bit 0 is clear. Example: if only the modifier differs, its slot
        // holds 32 instead of 16, the masked value is 1154, and the body runs even when the
        // composer could skip.
        if ((dirty & 0x493) != 1170 || !restartComposer.getSkipping()) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (builderDefault != 0) {
                // A defaulted builder is null, which sends composition down the no-builder branch
                // and skips the controller effect below.
                itemListBuilder = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2002163445, dirty, -1,
                        "androidx.compose.foundation.lazy.layout.LazyLayout (LazyLayout.kt:52)");
            }
            // rememberUpdatedState refreshes the State on each recomposition, so the holder
            // remembered once below still reaches the newest itemProvider through
            // ItemProviderLambda; dirty & 0xe passes only this argument's change bits.
            ValueProvider currentProvider = SnapshotStates.rememberUpdatedState(itemProvider, restartComposer, dirty & 0xe);
            ItemListBuilder3 builder = itemListBuilder;
            Modifier outerModifier = modifier;
            final class LayoutContent extends Lambda implements Function3 {
                public LayoutContent() {
                    super(3);
                }

                public final void content(StateHolder stateHolder, Composer innerComposer, int innerChanged) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1488997347, innerChanged, -1,
                                "androidx.compose.foundation.lazy.layout.LazyLayout.<anonymous> (LazyLayout.kt:56)");
                    }
                    // rememberedValue returns slots in call order, so these remember blocks must
                    // keep their order; the holders are created only on first composition and
                    // reused after.
                    Object holderValue = innerComposer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (holderValue == companion.getEmpty()) {
                        holderValue = new ItemProviderHolder(stateHolder, new ItemProviderLambda(currentProvider));
                        innerComposer.updateRememberedValue(holderValue);
                    }
                    ItemProviderHolder holder = (ItemProviderHolder) holderValue;
                    Object layoutValue = innerComposer.rememberedValue();
                    if (layoutValue == companion.getEmpty()) {
                        layoutValue = new SubcomposeLayoutHolder(new ItemReusePolicy(holder));
                        innerComposer.updateRememberedValue(layoutValue);
                    }
                    SubcomposeLayoutHolder subcomposeHolder = (SubcomposeLayoutHolder) layoutValue;
                    ItemListBuilder3 currentBuilder = builder;
                    if (currentBuilder != null) {
                        // Distinct replace-group keys for the builder and no-builder branches keep
                        // their slots apart when the builder switches between null and non-null.
                        innerComposer.startReplaceGroup(204281539);
                        PrefetchScheduler prefetchScheduler = currentBuilder.getPrefetchScheduler();
                        // With no scheduler on the builder, a remembered default one is used; the
                        // two branches have separate group keys, so switching between them does
                        // not reuse the other branch's slots.
                        if (prefetchScheduler == null) {
                            innerComposer.startReplaceGroup(6591363);
                            prefetchScheduler = DefaultSchedulers.rememberDefault(innerComposer, 0);
                        } else {
                            innerComposer.startReplaceGroup(6590278);
                        }
                        innerComposer.endReplaceGroup();
                        // The effect restarts whenever any of these four keys changes, which
                        // disposes the previous controller through DisposeHandle and attaches a
                        // new one.
                        Object[] keys = {currentBuilder, holder, subcomposeHolder, prefetchScheduler};
                        boolean invalid = innerComposer.changed(currentBuilder) | innerComposer.changedInstance(holder)
                                | innerComposer.changedInstance(subcomposeHolder) | innerComposer.changedInstance(prefetchScheduler);
                        Object effect = innerComposer.rememberedValue();
                        // The effect lambda is rebuilt only when an input changed or on first
                        // composition, so an unchanged recomposition reuses the same instance.
                        if (invalid || effect == companion.getEmpty()) {
                            effect = new AttachLambda(currentBuilder, holder, subcomposeHolder, prefetchScheduler);
                            innerComposer.updateRememberedValue(effect);
                        }
                        EffectsKt.DisposableEffect(keys, (Function1) effect, innerComposer, 0);
                        innerComposer.endReplaceGroup();
                    } else {
                        innerComposer.startReplaceGroup(204710145);
                        innerComposer.endReplaceGroup();
                    }
                    Modifier contentModifier = LazyLayoutPrefetchStateKt.traversablePrefetchState(outerModifier, currentBuilder);
                    boolean holderChanged = innerComposer.changed(holder);
                    Function2<? super MeasureScope, ? super Constraints, ? extends MeasureResult> policy = measurePolicy;
                    // The measure lambda is rebuilt whenever the holder or the policy changes, so
                    // SubcomposeLayout always measures with the current pair.
                    boolean measureChanged = holderChanged | innerComposer.changed(policy);
                    Object measure = innerComposer.rememberedValue();
                    if (measureChanged || measure == companion.getEmpty()) {
                        measure = new MeasureLambda(holder, policy);
                        innerComposer.updateRememberedValue(measure);
                    }
                    SubcomposeLayouts.subcomposeLayout(subcomposeHolder, contentModifier, (Function2) measure, innerComposer, 8, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    // The composer passes the changed flags boxed as a Number.
                    content((StateHolder) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The content lambda is remembered under its own key, so the same instance is reused
            // across recompositions.
            SaveableStateProviders.provide(
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1488997347, true, new LayoutContent(), restartComposer, 54),
                    restartComposer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and the composer allows skipping, so the whole body is left as it
            // was.
            restartComposer.skipToGroupEnd();
        }
        // These copies hold the arguments after default substitution, so a restart passes the
        // resolved modifier and builder.
        Modifier finalModifier = modifier;
        ItemListBuilder3 finalBuilder = itemListBuilder;
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // A null scope means the group has no recompose scope to restart, so no restart lambda is
        // registered.
        if (scope != null) {
            final class RestartLambda extends Lambda implements Function2 {
                public RestartLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    // The low bit, which the 0x493 mask checks alongside the unchanged bits, is
                    // set on the saved flags before updateChangedFlags adjusts them for the
                    // restarted call.
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    int defaultsValue = defaults;
                    LazyLayoutKt.LazyLayout(itemProvider, finalModifier, finalBuilder, measurePolicy, nextComposer,
                            updatedChanged, defaultsValue);
                }
            }
            scope.updateScope(new RestartLambda());
        }
    }
}
