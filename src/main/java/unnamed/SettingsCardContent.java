/*
 * Column content for a settings card with up to three rows drawn by
 * RecordHistoryCellKt2.drawUserTags. The reward record row appears only while viewState's album
 * flag is false; the feedback and setting rows always appear after it. Node emission and handler
 * remembering work as in MemberCardContent, so each row's handler is rebuilt only when onItemClick
 * changes instance. Each static open* helper sends one StringConstants key to onItemClick.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

public final class SettingsCardContent implements Function3 {
    /**
     * Only its album flag is read, during composition, so a change to that flag recomposes the
     * card.
     */
    public final UserSyncViewModel.ViewState viewState;
    /**
     * Passed unchanged to each row.
     */
    public final FeedItem userProfile;
    /**
     * Receives the key of the tapped row and is the change key for each remembered handler.
     */
    public final Function1<String, Unit> onItemClick;

    public SettingsCardContent(UserSyncViewModel.ViewState viewState, FeedItem userProfile, Function1<? super String, Unit> onItemClick) {
        this.viewState = viewState;
        this.userProfile = userProfile;
        this.onItemClick = (Function1<String, Unit>) onItemClick;
    }

    /**
     * openSetting sends SETTING, openRewardRecord REWARD_RECORD and openFeedback FEEDBACK, each
     * through one private lambda below.
     */
    public static Unit openSetting(Function1 onItemClick) {
        return CardContent$lambda$5(onItemClick);
    }

    public static Unit openRewardRecord(Function1 onItemClick) {
        return CardContent$lambda$1(onItemClick);
    }

    public static Unit openFeedback(Function1 onItemClick) {
        return CardContent$lambda$3(onItemClick);
    }

    @Override
    public Object invoke(Object v, Object v2, Object v3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CardContent((ColumnScope) v, (Composer) v2, ((Number) v3).intValue());
        return Unit.INSTANCE;
    }

    private static final Unit CardContent$lambda$1(Function1 $onItemClick) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        $onItemClick.invoke(StringConstants.REWARD_RECORD);
        return Unit.INSTANCE;
    }

    private static final Unit CardContent$lambda$3(Function1 $onItemClick) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        $onItemClick.invoke(StringConstants.FEEDBACK);
        return Unit.INSTANCE;
    }

    private static final Unit CardContent$lambda$5(Function1 $onItemClick) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        $onItemClick.invoke(StringConstants.SETTING);
        return Unit.INSTANCE;
    }

    /**
     * Emits one column node and composes the rows into it; the skip branch leaves the earlier
     * output in place.
     */
    public final void CardContent(ColumnScope Card, Composer composer, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(Card, "$this$Card");
        // When the flag test holds and the composer allows skipping, no row is re-read or redrawn.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierChain = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A node is created on first composition and reused on later passes.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = composer;
            Function2 updater = MathUtils.applyMeasurePolicyAndLocals(nodeCompanion, nodeComposer, measurePolicy, nodeComposer, localMap);
            // The hash is written only on insertion or when it differs from the remembered value,
            // so an unchanged node is not updated again.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                MathUtils.applyCompositeKeyHash(compositeKeyHash, nodeComposer, compositeKeyHash, updater);
            }
            ComposeJava.set(nodeComposer, modifierChain, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScopeHolder = ColumnScopeInstance.INSTANCE;
            // Only the reward record row is wrapped in a replace group because it is the only row
            // that can be absent; the group is ended whether or not the row was drawn.
            composer.startReplaceGroup(1510310829);
            // Example: with the flag true the reward row is left out and the card shows two rows,
            // and with false it shows three; a null value would fail when unboxed.
            boolean albumEnabled = (Boolean) this.viewState.getAlbumEnabled().getValue();
            Composer.Companion composerCompanion = Composer.Companion;
            FeedItem userProfile2 = this.userProfile;
            Function1<String, Unit> itemClick = this.onItemClick;
            if (!albumEnabled) {
                String stringResource = StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_my_page_reward_record, composer, 0);
                composer.startReplaceGroup(1510319180);
                boolean changedInstance = composer.changedInstance(itemClick);
                Object rememberedValue = composer.rememberedValue();
                // The handler is rebuilt when onItemClick is a new instance or the slot is empty;
                // otherwise the remembered one is passed on.
                if (changedInstance || rememberedValue == composerCompanion.getEmpty()) {
                    rememberedValue = new DelegatingSupplier(itemClick, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0<Unit> function0 = (Function0) rememberedValue;
                composer.endReplaceGroup();
                RecordHistoryCellKt2.drawUserTags(org.nown.ciefq.R.drawable.mihaa_my_page_reward_record, stringResource, userProfile2, function0, null, 0, composer, 0, 48);
            }
            composer.endReplaceGroup();
            // The feedback and setting rows run without conditions, each with its own group around
            // its remembered handler.
            String stringResource = StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_feedback, composer, 0);
            composer.startReplaceGroup(1510329153);
            boolean changedInstance = composer.changedInstance(itemClick);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == composerCompanion.getEmpty()) {
                rememberedValue = new DelegatingSupplier(itemClick, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0<Unit> function0 = (Function0) rememberedValue;
            composer.endReplaceGroup();
            RecordHistoryCellKt2.drawUserTags(org.nown.ciefq.R.drawable.mihaa_me_feedback, stringResource, userProfile2, function0, null, 0, composer, 0, 48);
            String stringResource2 = StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_setting, composer, 0);
            composer.startReplaceGroup(1510338143);
            boolean changedInstance2 = composer.changedInstance(itemClick);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == composerCompanion.getEmpty()) {
                rememberedValue2 = new DelegatingSupplier(itemClick, 2);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0<Unit> function02 = (Function0) rememberedValue2;
            composer.endReplaceGroup();
            RecordHistoryCellKt2.drawUserTags(org.nown.ciefq.R.drawable.mihaa_me_setting, stringResource2, userProfile2, function02, null, 0, composer, 0, 48);
            // Closes the column node opened by startReusableNode.
            composer.endNode();
        }
    }
}
