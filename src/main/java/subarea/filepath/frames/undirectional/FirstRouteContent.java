/*
 * Draws the first destination: an empty full-size box whose launched effect starts the forward
 * navigation to the activity's stored route. Navigation calls invoke with four arguments, which it
 * unpacks into content. content emits the box node inline and then registers a LaunchedEffect
 * keyed on Unit. The effect block is a remembered RouteLaunchCoroutine built from the
 * navController and activity given to the constructor by renderNavGraph.
 */
package subarea.filepath.frames.undirectional;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Applier;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.ConcatHelper;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MathUtils;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.navigation.NavHostController;
import unnamed.ComposeJava;
import kotlin.Unit;
import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;

/**
 * Content of the first route: an empty full-size box whose effect forwards to the requested route.
 */
public final class FirstRouteContent implements Function4 {
    /**
     * Controller the effect navigates with, passed in by renderNavGraph together with the activity
     * whose route it reads.
     */
    public final NavHostController navController;
    public final ComVisualCheckerActivity activity;

    public FirstRouteContent(NavHostController navController, ComVisualCheckerActivity activity) {
        this.navController = navController;
        this.activity = activity;
    }

    public final void content(AnimatedContentScope composable, NavBackStackEntry entry, Composer composer, int changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(entry, "it");
        // The box fills the whole destination with top-start alignment and has no children; it
        // exists to host the effect.
        Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
        // invalidApplier throws when the composer is not building a UI node tree.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition a new layout node is created; after that the existing node is
        // reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = composer;
        Function2 setKeyHash = MathUtils.applyMeasurePolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, localMap);
        // The composite key hash is written only for a new node or when the stored value differs,
        // which avoids a redundant write on each recomposition.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
            MathUtils.applyCompositeKeyHash(keyHash, updater, keyHash, setKeyHash);
        }
        ComposeJava.set(updater, materialized, nodeCompanion.getSetModifier());
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        Unit key = Unit.INSTANCE;
        composer.startReplaceGroup(-2139652907);
        NavHostController navController = this.navController;
        boolean navChanged = composer.changedInstance(navController);
        ComVisualCheckerActivity activity = this.activity;
        boolean invalid = navChanged | composer.changedInstance(activity);
        Object effect = composer.rememberedValue();
        // Rebuilt only when navController or activity is a different instance or when nothing is
        // stored yet.
        if (invalid || effect == Composer.Companion.getEmpty()) {
            effect = new RouteLaunchCoroutine(navController, activity, null);
            composer.updateRememberedValue(effect);
        }
        Function2 block = (Function2) effect;
        composer.endReplaceGroup();
        // Keyed on Unit, the effect starts once when the destination enters composition and is not
        // restarted by recomposition, even if a new block was remembered; it is cancelled when the
        // destination leaves.
        EffectsKt.LaunchedEffect(key, block, composer, 6);
        composer.endNode();
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The last argument carries the change flags as a boxed number, unboxed here before
        // calling content.
        content((AnimatedContentScope) o, (NavBackStackEntry) o1, (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }
}
