/*
 * Emits one layout node with no children into the current composition. It reads the composite key
 * hash, materializes the modifier and reads the current composition locals. It then opens a
 * reusable node, creates or reuses it, sets the measure policy, locals and modifier on it, and
 * closes it. Trace events wrap the body only while tracing is active.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;

public final class SpacerKt {
    // Emits a reusable layout node measured by the empty policy.
    public static final void Spacer(androidx.compose.ui.Modifier modifier, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-72882467, i, -1, "androidx.compose.foundation.layout.Spacer (Spacer.kt:37)");
        }
        EmptyMeasurePolicy measurePolicy = EmptyMeasurePolicy.INSTANCE;
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        androidx.compose.ui.Modifier e = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = companion.getConstructor();
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition the node is built from the ComposeUiNode constructor; on
        // recomposition the existing node is reused in place.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer create = composer;
        ComposeJava.set(create, measurePolicy, companion.getSetMeasurePolicy());
        ComposeJava.set(create, localMap, companion.getSetResolvedCompositionLocals());
        ComposeJava.set(create, e, companion.getSetModifier());
        Function2<ComposeUiNode, Integer, Unit> setBlock = companion.getSetCompositeKeyHash();
        // The key hash is applied on insert, or when the remembered value differs from the current
        // hash, so recompositions with an unchanged hash skip it.
        if (create.getInserting() || !Intrinsics.areEqual(create.rememberedValue(), compositeKeyHash)) {
            MathUtils.applyCompositeKeyHash(compositeKeyHash, create, compositeKeyHash, setBlock);
        }
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
