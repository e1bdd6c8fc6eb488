/*
 * Column content that builds a Column node by hand and fills it with five shortcut rows: honor
 * medal, custom center, task, store and stage property, in that order. Each row is drawn by
 * RecordHistoryCellKt2.drawUserTags with an icon, a localized title, the feed item and a click
 * callback. Each callback is a DelegatingSupplier around the listener, remembered in its own group
 * until the listener changes. The static lambda methods each hand the listener one fixed string
 * constant, and the access$ wrappers make them reachable from outside. invoke is the Function3
 * entry that unpacks the ColumnScope, Composer and changed flags.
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

public final class ProfileShortcutsCard implements Function3 {
    /**
     * Passed to all five rows; its customCenterText also becomes the extra text of the second row.
     */
    public final FeedItem item;
    /**
     * Gets the constant of the tapped shortcut; a change to it makes every remembered row callback
     * be rebuilt.
     */
    public final Function1<String, Unit> listener;

    public ProfileShortcutsCard(FeedItem item, Function1<? super String, Unit> listener) {
        this.item = item;
        this.listener = (Function1<String, Unit>) listener;
    }

    /**
     * Each access$ wrapper forwards to one private lambda so code outside this class can call it.
     */
    public static Unit access$dispatchHonorMedal$lambda$14(Function1 function1) {
        return dispatchHonorMedal$lambda$14(function1);
    }

    public static Unit access$dispatchCustomCenter$lambda$8(Function1 function1) {
        return dispatchCustomCenter$lambda$8(function1);
    }

    public static Unit access$dispatchTask$lambda$10(Function1 function1) {
        return dispatchTask$lambda$10(function1);
    }

    public static Unit access$dispatchStore$lambda$6(Function1 function1) {
        return dispatchStore$lambda$6(function1);
    }

    public static Unit access$dispatchStageProperty$lambda$12(Function1 function1) {
        return dispatchStageProperty$lambda$12(function1);
    }

    /**
     * Each lambda calls the listener once with its own constant and returns Unit.
     */
    private static final Unit dispatchStore$lambda$6(Function1 function1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        function1.invoke(StringConstants.value07);
        return Unit.INSTANCE;
    }

    private static final Unit dispatchCustomCenter$lambda$8(Function1 function1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        function1.invoke(StringConstants.value08);
        return Unit.INSTANCE;
    }

    private static final Unit dispatchTask$lambda$10(Function1 function1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        function1.invoke(StringConstants.value10);
        return Unit.INSTANCE;
    }

    private static final Unit dispatchStageProperty$lambda$12(Function1 function1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        function1.invoke(StringConstants.value09);
        return Unit.INSTANCE;
    }

    private static final Unit dispatchHonorMedal$lambda$14(Function1 function1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        function1.invoke(StringConstants.value17);
        return Unit.INSTANCE;
    }

    /**
     * Composes the rows in a fixed order inside one node; each row has its own replace group with
     * a distinct key, so remembered callbacks stay attached to the right row.
     */
    public final void composeShortcuts(ColumnScope modifierFactory, Composer composer, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Nothing changed since the last composition: skip this group.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Top arrangement and start alignment stack the rows downward from the start edge.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        // The hash is stored on the node only when the node is new or the hash has changed.
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier modifier = Modifier.Companion;
        Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
        ComposeUiNode.Companion constructor = ComposeUiNode.Companion;
        Function0 factory = constructor.getConstructor();
        // Creating a UI node needs a real Applier; otherwise composition reports an invalid
        // applier.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        // Opens the node that endNode closes after the last row; every row is composed inside it.
        composer.startReusableNode();
        // A node is created only while inserting; on recomposition the existing one is reused.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Function2 block = MathUtils.applyMeasurePolicyAndLocals(constructor, composer, measurePolicy, composer, localMap);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
            MathUtils.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, block);
        }
        // Modifier.Companion is the empty modifier, so the node gets only what materialization
        // yields.
        ComposeJava.set(composer, materialized, constructor.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        String string = StringResources_androidKt.stringResource(R.string.mihaa_honor_medal, composer, 0);
        composer.startReplaceGroup(1510225189);
        Function1<String, Unit> function1 = this.listener;
        // The listener is compared with the previous composition; only a new listener or an empty
        // slot creates a new supplier, so drawUserTags otherwise gets the same callback object.
        boolean z = composer.changed(function1);
        Object rememberedValue = composer.rememberedValue();
        if (z || rememberedValue == Composer.Companion.getEmpty()) {
            // Variants 8 to 12 go to the five rows in order, one per row.
            rememberedValue = new DelegatingSupplier(function1, 8);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        composer.endReplaceGroup();
        FeedItem feedItem = this.item;
        // The honor-medal and custom-center rows pass trailing arguments that differ from those of
        // the last three rows.
        RecordHistoryCellKt2.drawUserTags(R.drawable.mihaa_me_honor, string, feedItem, function0, null, 3, composer, 196608, 16);
        String string2 = StringResources_androidKt.stringResource(R.string.mihaa_custom_center_title, composer, 0);
        composer.startReplaceGroup(1510236749);
        boolean z2 = composer.changed(function1);
        Object rememberedValue2 = composer.rememberedValue();
        if (z2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            // Same remember pattern as the first row, in its own group.
            rememberedValue2 = new DelegatingSupplier(function1, 9);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 function02 = (Function0) rememberedValue2;
        composer.endReplaceGroup();
        String str = feedItem.customCenterText;
        // A null customCenterText is replaced by an empty string, so drawUserTags never receives
        // null here; all other rows pass null in this position.
        RecordHistoryCellKt2.drawUserTags(R.drawable.mihaa_me_custom_center, string2, feedItem, function02, str != null ? str : "", 2, composer, 196608, 0);
        String string3 = StringResources_androidKt.stringResource(R.string.mihaa_task, composer, 0);
        composer.startReplaceGroup(1510248996);
        // The same listener is checked again, so each group decides on its own whether its
        // callback must be rebuilt.
        boolean z3 = composer.changed(function1);
        Object rememberedValue3 = composer.rememberedValue();
        if (z3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = new DelegatingSupplier(function1, 10);
            composer.updateRememberedValue(rememberedValue3);
        }
        Function0 function03 = (Function0) rememberedValue3;
        composer.endReplaceGroup();
        // The task, store and stage-property rows share identical trailing arguments and differ
        // only in icon, title and callback.
        RecordHistoryCellKt2.drawUserTags(R.drawable.mihaa_task, string3, feedItem, function03, null, 0, composer, 0, 48);
        String string4 = StringResources_androidKt.stringResource(R.string.mihaa_store, composer, 0);
        composer.startReplaceGroup(1510258501);
        boolean z4 = composer.changed(function1);
        Object rememberedValue4 = composer.rememberedValue();
        if (z4 || rememberedValue4 == Composer.Companion.getEmpty()) {
            rememberedValue4 = new DelegatingSupplier(function1, 11);
            composer.updateRememberedValue(rememberedValue4);
        }
        Function0 function04 = (Function0) rememberedValue4;
        composer.endReplaceGroup();
        RecordHistoryCellKt2.drawUserTags(R.drawable.mihaa_store, string4, feedItem, function04, null, 0, composer, 0, 48);
        String string5 = StringResources_androidKt.stringResource(R.string.mihaa_stage_property, composer, 0);
        composer.startReplaceGroup(1510268613);
        boolean z5 = composer.changed(function1);
        Object rememberedValue5 = composer.rememberedValue();
        if (z5 || rememberedValue5 == Composer.Companion.getEmpty()) {
            rememberedValue5 = new DelegatingSupplier(function1, 12);
            composer.updateRememberedValue(rememberedValue5);
        }
        Function0 function05 = (Function0) rememberedValue5;
        composer.endReplaceGroup();
        RecordHistoryCellKt2.drawUserTags(R.drawable.mihaa_stage_property, string5, feedItem, function05, null, 0, composer, 0, 48);
        // Ends the node opened by startReusableNode; without it the node nesting stays unbalanced.
        composer.endNode();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Unboxes the changed flags and casts the scope and composer before composing the rows.
        composeShortcuts((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
