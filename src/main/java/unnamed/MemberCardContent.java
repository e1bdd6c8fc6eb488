/*
 * Column content for a card with up to five tappable rows, each drawn by
 * RecordHistoryCellKt2.drawUserTags with an icon, a localized label, userProfile and a click
 * handler. The anchor data row always appears. The invite row depends on inviteVisible, the union
 * row on userProfile.pinned, the proxy row on viewState.isHidden and the bd row on
 * viewState.isLoading, and these are checked in that order on every pass that is not skipped. Each
 * row's handler is remembered and rebuilt only when onItemClick changes instance. Each static
 * open* helper sends one StringConstants key to onItemClick.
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
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

public final class MemberCardContent implements Function3 {
    /**
     * Read during composition, so changing it recomposes the card and adds or removes the invite
     * row.
     */
    public final MutableState<Boolean> inviteVisible;
    /**
     * Passed to every row; its pinned flag decides whether the union row appears.
     */
    public final FeedItem userProfile;
    /**
     * Receives the StringConstants key of the tapped row, and also serves as the change key for
     * each row's remembered handler.
     */
    public final Function1<String, Unit> onItemClick;
    /**
     * Its isHidden and isLoading states decide whether the proxy and bd rows appear.
     */
    public final UserSyncViewModel.ViewState viewState;

    public MemberCardContent(MutableState<Boolean> inviteVisible, FeedItem userProfile, Function1<? super String, Unit> onItemClick, UserSyncViewModel.ViewState viewState) {
        this.inviteVisible = inviteVisible;
        this.userProfile = userProfile;
        this.onItemClick = (Function1<String, Unit>) onItemClick;
        this.viewState = viewState;
    }

    /**
     * Each open* helper is a public path to one private lambda below and sends one key: openBd
     * sends BD, openUnion UNION, openInviteNewUser INVITE_NEW_USER, openAnchorData ANCHOR_DATA and
     * openProxy PROXY.
     */
    public static Unit openBd(Function1 onItemClick) {
        return CardContent$lambda$9(onItemClick);
    }

    public static Unit openUnion(Function1 onItemClick) {
        return CardContent$lambda$5(onItemClick);
    }

    public static Unit openInviteNewUser(Function1 onItemClick) {
        return CardContent$lambda$1(onItemClick);
    }

    public static Unit openAnchorData(Function1 onItemClick) {
        return CardContent$lambda$3(onItemClick);
    }

    public static Unit openProxy(Function1 onItemClick) {
        return CardContent$lambda$7(onItemClick);
    }

    @Override
    public Object invoke(Object v, Object v2, Object v3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CardContent((ColumnScope) v, (Composer) v2, ((Number) v3).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Each of these lambdas discards what onItemClick returns and returns Unit.
     */
    private static final Unit CardContent$lambda$1(Function1 $onItemClick) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        $onItemClick.invoke(StringConstants.INVITE_NEW_USER);
        return Unit.INSTANCE;
    }

    private static final Unit CardContent$lambda$3(Function1 $onItemClick) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        $onItemClick.invoke(StringConstants.ANCHOR_DATA);
        return Unit.INSTANCE;
    }

    private static final Unit CardContent$lambda$5(Function1 $onItemClick) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        $onItemClick.invoke(StringConstants.UNION);
        return Unit.INSTANCE;
    }

    private static final Unit CardContent$lambda$7(Function1 $onItemClick) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        $onItemClick.invoke(StringConstants.PROXY);
        return Unit.INSTANCE;
    }

    private static final Unit CardContent$lambda$9(Function1 $onItemClick) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        $onItemClick.invoke(StringConstants.BD);
        return Unit.INSTANCE;
    }

    /**
     * Emits one column node with top arrangement and start alignment, then composes the rows
     * inside it; on the non-skip path startReusableNode and endNode must stay paired.
     */
    public final void CardContent(ColumnScope Card, Composer composer, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(Card, "$this$Card");
        // When the flag test holds and the composer allows skipping, the earlier output is kept
        // and none of the row conditions are read again.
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
            // A new node is created the first time this position is composed; later passes reuse
            // the existing node.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 updater = MathUtils.applyMeasurePolicyAndLocals(nodeCompanion, composer, measurePolicy, composer, localMap);
            // The composite key hash is written only on first insertion or when the remembered
            // value differs from the current hash, so an unchanged node is not updated on every
            // pass.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                MathUtils.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, updater);
            }
            // The materialized modifier is applied after the measure policy and locals have been
            // set on the node.
            ComposeJava.set(composer, modifierChain, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScopeHolder = ColumnScopeInstance.INSTANCE;
            // Each optional row sits in its own replace group, which keeps the groups aligned
            // whether or not the row is drawn; the group is ended even when the row is skipped.
            composer.startReplaceGroup(1510143533);
            boolean showInvite = this.inviteVisible.getValue();
            Composer.Companion composerCompanion = Composer.Companion;
            FeedItem userProfile2 = this.userProfile;
            Function1<String, Unit> itemClick = this.onItemClick;
            if (showInvite) {
                String stringResource = StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_bring_in_new_money, composer, 0);
                composer.startReplaceGroup(1510152334);
                boolean changedInstance = composer.changedInstance(itemClick);
                Object rememberedValue = composer.rememberedValue();
                // The handler is rebuilt when onItemClick is a different instance or the slot is
                // still empty; otherwise the remembered one is reused, so drawUserTags gets the
                // same handler object across passes.
                if (changedInstance || rememberedValue == composerCompanion.getEmpty()) {
                    // Example: with inviteVisible true and onItemClick unchanged, the second pass
                    // reuses the DelegatingSupplier created here on the first.
                    rememberedValue = new DelegatingSupplier(itemClick, 3);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0<Unit> function0 = (Function0) rememberedValue;
                composer.endReplaceGroup();
                RecordHistoryCellKt2.drawUserTags(org.nown.ciefq.R.drawable.mihaa_icon_me_invite_new_user, stringResource, userProfile2, function0, null, 4, composer, 196608, 16);
            }
            composer.endReplaceGroup();
            // The anchor data row has no condition, so it is drawn on every pass that is not
            // skipped.
            String stringResource2 = StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_anchor_data, composer, 0);
            composer.startReplaceGroup(1510164422);
            boolean changedInstance2 = composer.changedInstance(itemClick);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == composerCompanion.getEmpty()) {
                rememberedValue2 = new DelegatingSupplier(itemClick, 4);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0<Unit> function02 = (Function0) rememberedValue2;
            composer.endReplaceGroup();
            RecordHistoryCellKt2.drawUserTags(org.nown.ciefq.R.drawable.mihaa_anchor, stringResource2, userProfile2, function02, null, 0, composer, 0, 48);
            composer.startReplaceGroup(1510168395);
            // The union row appears only for a pinned userProfile; pinned is a plain field, so the
            // composer does not track changes to it.
            if (userProfile2.pinned) {
                String stringResource3 = StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_union, composer, 0);
                composer.startReplaceGroup(1510176173);
                boolean changedInstance3 = composer.changedInstance(itemClick);
                Object rememberedValue3 = composer.rememberedValue();
                if (changedInstance3 || rememberedValue3 == composerCompanion.getEmpty()) {
                    rememberedValue3 = new DelegatingSupplier(itemClick, 5);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function0<Unit> function03 = (Function0) rememberedValue3;
                composer.endReplaceGroup();
                RecordHistoryCellKt2.drawUserTags(org.nown.ciefq.R.drawable.mihaa_union, stringResource3, userProfile2, function03, null, 1, composer, 196608, 16);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1510182400);
            // The proxy and bd conditions read viewState's states during composition, so a change
            // in either recomposes the card.
            UserSyncViewModel.ViewState state = this.viewState;
            if (state.isHidden().getValue()) {
                String stringResource4 = StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_my_page_proxy, composer, 0);
                composer.startReplaceGroup(1510191181);
                boolean changedInstance4 = composer.changedInstance(itemClick);
                Object rememberedValue4 = composer.rememberedValue();
                if (changedInstance4 || rememberedValue4 == composerCompanion.getEmpty()) {
                    rememberedValue4 = new DelegatingSupplier(itemClick, 6);
                    composer.updateRememberedValue(rememberedValue4);
                }
                Function0<Unit> function04 = (Function0) rememberedValue4;
                composer.endReplaceGroup();
                RecordHistoryCellKt2.drawUserTags(org.nown.ciefq.R.drawable.mihaa_my_page_proxy, stringResource4, userProfile2, function04, null, 0, composer, 0, 48);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1510196044);
            // Checked separately from isHidden, so the proxy and bd rows can appear together.
            if (state.isLoading().getValue()) {
                String stringResource5 = StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_my_page_bd, composer, 0);
                composer.startReplaceGroup(1510204298);
                boolean changedInstance5 = composer.changedInstance(itemClick);
                Object rememberedValue5 = composer.rememberedValue();
                if (changedInstance5 || rememberedValue5 == composerCompanion.getEmpty()) {
                    rememberedValue5 = new DelegatingSupplier(itemClick, 7);
                    composer.updateRememberedValue(rememberedValue5);
                }
                Function0<Unit> function05 = (Function0) rememberedValue5;
                composer.endReplaceGroup();
                RecordHistoryCellKt2.drawUserTags(org.nown.ciefq.R.drawable.mihaa_my_page_bd, stringResource5, userProfile2, function05, null, 0, composer, 0, 48);
            }
            composer.endReplaceGroup();
            // Closes the column node opened by startReusableNode.
            composer.endNode();
        }
    }
}
