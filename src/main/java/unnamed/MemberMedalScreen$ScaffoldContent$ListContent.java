/*
 * Supplies the content slot of the medal list's PullToRefreshBox. It emits a Box that fills the
 * available space, with side spacing and an 8dp top inset. Inside the Box it shows either a
 * no-data view or a LazyColumn that lists every paged MedalInfoData through a shared cell
 * composable. The list-building lambda is remembered per LazyPagingItems instance, so it is
 * rebuilt only when that instance changes.
 */
package unnamed;

import androidx.compose.runtime.Updater;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Applier;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.paging.LoadState;
import androidx.paging.compose.LazyPagingItems;
import androidx.paging.compose.LazyPagingItemsKt;

public final class MemberMedalScreen$ScaffoldContent$ListContent implements Function3 {
    public final LazyPagingItems<MedalInfoData> datas;

    public MemberMedalScreen$ScaffoldContent$ListContent(LazyPagingItems<MedalInfoData> datas) {
        this.datas = datas;
    }

    /**
     * Public entry to the private buildList.
     */
    public static Unit invokeBuildList(LazyPagingItems datas, LazyListScope lazyListScope) {
        return buildList(datas, lazyListScope);
    }

    private static final Unit buildList(LazyPagingItems datas, LazyListScope lazyListScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(datas, "$datas");
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        // With a null key, items are keyed by position. Each row is drawn by the cell composable
        // from RecordHistoryCellComposables2.
        LazyPagingItemsKt.itemsIndexed(lazyListScope, datas, null, RecordHistoryCellComposables2.INSTANCE.getCellComposable());
        return Unit.INSTANCE;
    }

    public final void renderListBox(BoxScope modifierFactory3, Composer composer, int changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(modifierFactory3, "$this$PullToRefreshBox");
        // Unlike the indicator, this lambda never asks whether the scope changed. It skips when
        // the masked flags equal 16 and the composer allows skipping.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // Fills the full width first, then the full height.
            androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion,1.0f), 1.0f);
            float top = Dimens.dp(8);
            // Applies default spacing on the start and end, 8dp at the top and nothing at the
            // bottom.
            androidx.compose.ui.Modifier paddedModifier = ComposeJava.padding(fillModifier, SpacingDefaults.getDefaultSpacing(), top, SpacingDefaults.getDefaultSpacing(), 0.0F, 8, null);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localValueMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 node = MathUtils.applyMeasurePolicyAndLocals(nodeCompanion, composer, boxMeasurePolicy, composer, localValueMap);
            // The composite key hash is written only on insert or when it differs from the
            // remembered one.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                MathUtils.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, node);
            }
            ComposeJava.set(composer, materializedModifier, nodeCompanion.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            LazyPagingItems<MedalInfoData> items = datas;
            // Shows the empty view unless there are items or the refresh failed.
            if (items.getItemCount() <= 0 && !(items.getLoadState().getRefresh() instanceof LoadState.Error)) {
                // Each branch uses its own replace-group key, so switching between the empty view
                // and the list replaces the content instead of reusing it.
                composer.startReplaceGroup(428946307);
                NoDataViewKt.NoDataContent(null, StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_no_data_membership, composer, 0), composer, 0, 1);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(429199112);
                androidx.compose.ui.Modifier modifierE = androidx.compose.foundation.layout.SizeKt.fillMaxSize(companion, 1.0f);
                composer.startReplaceGroup(1537870201);
                // Rebuilds the builder only when the LazyPagingItems instance changes, or the
                // first time through.
                boolean changed2 = composer.changedInstance(items);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = (Function1<LazyListScope, Unit>) scope -> buildList(items, scope);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function1 listContent = (Function1) rememberedValue2;
                composer.endReplaceGroup();
                // Defaults mask 254 covers bits 1 to 7, so every LazyColumn parameter between the
                // modifier and the content takes its default.
                LazyDslKt.LazyColumn(modifierE, null, null, false, null, null, null, false, listContent, composer, 6, 254);
                composer.endReplaceGroup();
            }
            composer.endNode();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        renderListBox((BoxScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
