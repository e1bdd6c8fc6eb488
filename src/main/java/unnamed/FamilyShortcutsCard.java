/*
 * Column content that composes a Column node by hand and places two shortcut rows in it. Each row
 * is drawn by RecordHistoryCellKt2.drawUserTags with an icon, a localized title, the feed item and
 * a click callback. Each callback is a DelegatingSupplier built around the listener and remembered
 * until the listener changes. The static lambda methods each pass the listener one fixed string
 * constant, and the access$ wrappers expose them. invoke is the Function3 entry that receives the
 * ColumnScope, the Composer and the changed flags.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.Modifier;
import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;

public final class FamilyShortcutsCard implements Function3 {
    /**
     * Passed unchanged to both rows.
     */
    public final FeedItem item;
    /**
     * Receives the string constant of the chosen row; it is also the key that decides whether the
     * remembered callbacks are rebuilt.
     */
    public final Function1<String, Unit> listener;

    public FamilyShortcutsCard(FeedItem item, Function1<? super String, Unit> function1) {
        this.item = item;
        this.listener = (Function1<String, Unit>) function1;
    }

    /**
     * Exposes the private lambda that sends the second constant to the listener.
     */
    public static Unit access$composeFamilyCard$lambda$3(Function1 function1) {
        return composeFamilyCard$lambda$3(function1);
    }

    public static Unit access$composeFamilyCard$lambda$1(Function1 function1) {
        return composeFamilyCard$lambda$1(function1);
    }

    /**
     * Calls the listener once with a fixed constant and returns Unit.
     */
    private static final Unit composeFamilyCard$lambda$1(Function1 function1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        function1.invoke(StringConstants.value11);
        return Unit.INSTANCE;
    }

    private static final Unit composeFamilyCard$lambda$3(Function1 function1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        function1.invoke(StringConstants.value13);
        return Unit.INSTANCE;
    }

    public final void composeFamilyCard(ColumnScope modifierFactory, Composer composer, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Nothing changed since the last composition: skip this group.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Top arrangement with start alignment stacks the rows downward from the start edge.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        // The hash is written to the node below only when the node is new or the remembered hash
        // differs.
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier modifier = Modifier.Companion;
        Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
        ComposeUiNode.Companion constructor = ComposeUiNode.Companion;
        Function0 factory = constructor.getConstructor();
        // Building a UI node needs a real Applier; otherwise composition reports an invalid
        // applier.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        // Opens the node that must be closed by endNode at the end of this method; the two rows
        // are composed inside it.
        composer.startReusableNode();
        // A new node is created from the factory only while inserting; on recomposition the
        // existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Composer nodeComposer = composer;
        Function2 block = MathUtils.applyMeasurePolicyAndLocals(constructor, nodeComposer, measurePolicy, nodeComposer, localMap);
        // Skips rewriting the hash when the node already holds the same value, which avoids extra
        // work on recomposition.
        if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), compositeKeyHash)) {
            MathUtils.applyCompositeKeyHash(compositeKeyHash, nodeComposer, compositeKeyHash, block);
        }
        // Modifier.Companion is the empty modifier, so the node only gets what materialization
        // produces from it.
        ComposeJava.set(nodeComposer, materialized, constructor.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        String string = StringResources_androidKt.stringResource(R.string.mihaa_family, composer, 0);
        composer.startReplaceGroup(1510288070);
        Function1<String, Unit> function1 = this.listener;
        // changed compares the listener with the previous composition's value. A new listener
        // forces a new callback; otherwise the remembered one is kept, so drawUserTags receives
        // the same object.
        boolean z = composer.changed(function1);
        Object rememberedValue = composer.rememberedValue();
        if (z || rememberedValue == Composer.Companion.getEmpty()) {
            // The variant number picks which supplier DelegatingSupplier builds; the second row
            // uses the next number.
            rememberedValue = new DelegatingSupplier(function1, 13);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        composer.endReplaceGroup();
        FeedItem feedItem = this.item;
        // The icon and title resources are passed together, so both rows take their text from the
        // same string resources used for lookup.
        RecordHistoryCellKt2.drawUserTags(R.drawable.mihaa_family, string, feedItem, function0, null, 0, composer, 0, 48);
        String string2 = StringResources_androidKt.stringResource(R.string.mihaa_cp_cave, composer, 0);
        composer.startReplaceGroup(1510297762);
        boolean z2 = composer.changed(function1);
        Object rememberedValue2 = composer.rememberedValue();
        if (z2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            // Same remember pattern as the first row, with its own group key and variant, so each
            // row keeps a separate callback slot.
            rememberedValue2 = new DelegatingSupplier(function1, 14);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 function02 = (Function0) rememberedValue2;
        composer.endReplaceGroup();
        // Both rows pass the same trailing arguments and differ only in icon, title and callback.
        RecordHistoryCellKt2.drawUserTags(R.drawable.mihaa_cp_cave, string2, feedItem, function02, null, 0, composer, 0, 48);
        // Ends the node opened by startReusableNode; without it the composer's node nesting stays
        // unbalanced.
        composer.endNode();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The third argument arrives boxed and is unboxed to the changed-flags int before
        // composing.
        composeFamilyCard((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
