/*
 * Composable body for a VIP information screen, called by Compose with a Composer and a change
 * mask. It draws a gradient header, then a centred column. The column holds the VIP card, an extra
 * row that depends on the status, and, when a status exists, a LazyColumn of tasks built by
 * taskListContent. A level badge is emitted after the column unless the status is 500. Status
 * codes come from roomVipInfo, and a missing status counts as 10 wherever a code is computed. The
 * showMore state goes both to a remembered IntCallback and to the badge's click modifier.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.collections.CollectionsKt;

public final class VipInfoComposable implements Function2 {
    /**
     * VIP data read on every recomposition; its status and detail decide which rows appear.
     */
    public final ErrorState roomVipInfo;
    /**
     * Source of the room VIP state that is read when the task list is built; it is also handed to
     * the join button item.
     */
    public final ViewModelHolder viewModel;
    /**
     * Receives a task's jump target. It is compared by identity to decide whether the remembered
     * list builder must be rebuilt.
     */
    public final Function1<String, Unit> onTaskClick;
    /**
     * Show-more flag, handed to the remembered IntCallback and to the badge's
     * ClickableModifierFactory.
     */
    public final MutableState<Boolean> showMore;

    public VipInfoComposable(ErrorState roomVipInfo, ViewModelHolder viewModel, Function1<? super String, Unit> onTaskClick, MutableState<Boolean> showMore) {
        this.roomVipInfo = roomVipInfo;
        this.viewModel = viewModel;
        this.onTaskClick = (Function1<String, Unit>) onTaskClick;
        this.showMore = showMore;
    }

    /**
     * Forwards unchanged to taskListContent; the LazyColumn content lambda built in content calls
     * this.
     */
    public static Unit buildTaskList(ErrorState roomVipInfo, ViewModelHolder viewModel, Function1 onTaskClick, LazyListScope lazyColumn) {
        return taskListContent(roomVipInfo, viewModel, onTaskClick, lazyColumn);
    }

    public static Unit applyShowMore(MutableState showMore, boolean canExpand) {
        return onShowMoreChanged(showMore, canExpand);
    }

    /**
     * When canExpand is true, the flag is set to true through RoomVipComponentsKt.setShowMore and
     * nothing is opened. When it is false, the privilege address (formatted with argument 1) is
     * launched and the flag is left untouched.
     */
    private static final Unit onShowMoreChanged(MutableState showMore, boolean canExpand) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(showMore, "$showMore$delegate");
        if (canExpand) {
            RoomVipComponentsKt.setShowMore(showMore, true);
        } else {
            LinkAttrArrayEntityActivity.Companion.launch(SnsCapaAlbumExport.Companion.getInstance(), UserBadgeUtils.formatSafe(ApiEndpoints.privilegeUrl, 1));
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the lazy list. An error item always comes first, followed by either a single join
     * button or a header plus one row per task.
     */
    private static final Unit taskListContent(ErrorState roomVipInfo, ViewModelHolder viewModel, Function1 onTaskClick, LazyListScope lazyColumn) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(roomVipInfo, "$roomVipInfo");
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(onTaskClick, "$onTaskClick");
        Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
        // This item renders from roomVipInfo whatever the status is.
        lazyColumn.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(1599021890, true, new ItemErrorContent(roomVipInfo)));
        VipStatus status = roomVipInfo.getVipStatus();
        // A missing status counts as status 10
        if ((status != null ? status.getStatus() : 10) == 10) {
            // Status 10 gets only the join button, and the view model's task state is not read on
            // this branch.
            lazyColumn.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(1671012189, true, new JoinButtonItem(viewModel)));
        } else {
            // The state value is read once, at build time, so the row count is fixed at the task
            // list's size at that moment. For example, three tasks produce the header followed by
            // three rows.
            MembershipTaskList uiState = viewModel.getRoomVipState().getValue();
            lazyColumn.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(-1829448986, true, new ItemHeader(uiState)));
            // The key function returns null for every index, so rows are identified only by
            // position. Each row receives the whole state and the click callback.
            lazyColumn.items(uiState.getTasks().size(), null, (kotlin.jvm.functions.Function1) index -> null, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(1928081519, true, new ItemListContent(uiState, onTaskClick)));
        }
        return Unit.INSTANCE;
    }

    /**
     * When the lowest two bits of changed equal 2 and the composer reports skipping,
     * skipToGroupEnd keeps the previous output. Otherwise every node below is emitted again.
     */
    public final void content(Composer composer, int changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            // Gradient header background
            SpacerKt.Spacer(androidx.compose.foundation.BackgroundKt.background(ComposeJava.height(modifier, Dimens.dp((float) 157.5)),
                    ComposeJava.verticalGradient(CollectionsKt.listOf(new Object[]{ComposeJava.boxColor(AppColors.getHeaderColor()), ComposeJava.boxColor(ComposeJava.transparent())})), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(),1.0f), composer, 6);
            // The column fills the width and wraps its height from the top. spacing (25 dp) goes
            // into the last padding slot here and is reused later as the badge height.
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
            Alignment.Companion alignment = Alignment.Companion;
            androidx.compose.ui.Modifier wrapped = androidx.compose.foundation.layout.SizeKt.wrapContentHeight(fillWidth, alignment.getTop(), false);
            float spacing = 25;
            androidx.compose.ui.Modifier padded = ComposeJava.padding(wrapped, 0.0F, 0.0F, 0.0F, Dimens.dp(spacing), 7, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            // Column holding the VIP card and the task list
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getCenterHorizontally(), composer, 0);
            // Standard layout node emission. The node is created when inserting and reused
            // otherwise; the measure policy and composition locals are applied, the key hash is
            // written only when inserting or when it differs from the remembered value, and the
            // modifier is set last.
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = node.getConstructor();
            // invalidApplier is called when the composer's applier is not an Applier.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = composer;
            Function2 setKeyHash = MathUtils.applyMeasurePolicyAndLocals(node, updater, columnPolicy, updater, locals);
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                MathUtils.applyCompositeKeyHash(keyHash, updater, keyHash, setKeyHash);
            }
            ComposeJava.set(updater, materialized, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            ErrorState info = roomVipInfo;
            VipStatus status = info.getVipStatus();
            // The card's status defaults to 10 when no status exists, the same default
            // taskListContent uses.
            int statusCode = status != null ? status.getStatus() : 10;
            composer.startReplaceGroup(-359959279);
            // The IntCallback is created only when this slot is empty and is then kept in the
            // remember table. Later passes reuse it, so it keeps the showMore state captured on
            // first composition.
            Object showMoreCallback = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (showMoreCallback == composerCompanion.getEmpty()) {
                showMoreCallback = new IntCallback(showMore, 15);
                composer.updateRememberedValue(showMoreCallback);
            }
            Function1 onShowMore = (Function1) showMoreCallback;
            composer.endReplaceGroup();
            RoomVipComponentsKt.vipInfo(info, statusCode, onShowMore, composer, 384, 0);
            VipStatus currentStatus = info.getVipStatus();
            // code stays null when there is no status, and the null checks below send that case to
            // the empty group.
            Integer code;
            if (currentStatus != null) {
                code = currentStatus.getStatus();
            } else {
                code = null;
            }
            // Status 500 shows the level progress, 100 and 200 show the room level row
            if (code == null || code.intValue() != 500) {
                // Only codes 100 and 200 reach the room level row. Any other code, or no code,
                // emits an empty replace group under its own key.
                if ((code == null || code.intValue() != 200) && (code == null || code.intValue() != 100)) {
                    composer.startReplaceGroup(1727193751);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1727073068);
                    VipStatus levelStatus = info.getVipStatus();
                    VipDetail detail = info.getVipDetail();
                    // Room info is passed as null when the detail is missing.
                    RoomVipComponentsKt.roomLevelRow(levelStatus, detail != null ? detail.getRoomInfo() : null, composer, 0);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(1726812606);
                VipDetail detail = info.getVipDetail();
                // Level info is passed as null when the detail is missing.
                RoomVipComponentsKt.levelProgress(detail != null ? detail.getLevelInfo() : null, composer, 0);
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(-359923707);
            // The task list is emitted only when a status exists; without one, the column holds
            // just the card and the optional row.
            if (info.getVipStatus() != null) {
                // The list wraps its height, centred vertically, and gets 10 dp in the second
                // padding slot.
                androidx.compose.ui.Modifier listModifier = ComposeJava.padding(androidx.compose.foundation.layout.SizeKt.wrapContentHeight(modifier,androidx.compose.ui.Alignment.Companion.getCenterVertically(), false), 0.0F, Dimens.dp(10), 0.0F, 0.0F, 13, null);
                composer.startReplaceGroup(-359916502);
                // The builder lambda is rebuilt when info or the view model changes by equality,
                // or when the click callback changes by identity. Otherwise the remembered one is
                // reused, so LazyColumn gets the same content function across unchanged
                // recompositions.
                boolean infoChanged = composer.changed(info);
                ViewModelHolder holder = viewModel;
                boolean anyChanged = infoChanged | composer.changed(holder);
                Function1<String, Unit> taskClick = onTaskClick;
                boolean shouldUpdate = anyChanged | composer.changedInstance(taskClick);
                Object listContentValue = composer.rememberedValue();
                if (shouldUpdate || listContentValue == composerCompanion.getEmpty()) {
                    listContentValue = (Function1) scope -> buildTaskList(info, holder, taskClick, (LazyListScope) scope);
                    composer.updateRememberedValue(listContentValue);
                }
                Function1 listContent = (Function1) listContentValue;
                composer.endReplaceGroup();
                androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(listModifier, null, null, false, null, null, null, false, listContent, composer, 6, 254);
            }
            composer.endReplaceGroup();
            // Closes the column node. The badge below is emitted as a following sibling, not as a
            // child of the column.
            composer.endNode();
            VipStatus badgeStatus = info.getVipStatus();
            // Level badge, hidden for status 500
            if (badgeStatus == null || badgeStatus.getStatus() != 500) {
                // The badge wraps both dimensions aligned top-end and gets 50 dp in the second
                // padding slot. It is spacing (25 dp) tall, with a copy of the badge colour taking
                // 0.6 as its first value and corners of 50 on the start side only. It ends with a
                // clickable modifier that carries showMore.
                androidx.compose.ui.Modifier badgeModifier = ComposeJava.background(ComposeJava.height(ComposeJava.padding(androidx.compose.foundation.layout.SizeKt.wrapContentWidth(androidx.compose.foundation.layout.SizeKt.wrapContentHeight(modifier,
                        alignment.getTop(), false), alignment.getEnd(), false), 0.0F, Dimens.dp(50), 0.0F, 0.0F, 13, null),
                        Dimens.dp(spacing)), ComposeJava.copy(AppColors.getBadgeColor(), 0.6F, 0.0F, 0.0F, 0.0F, 14, null), androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(50, 0, 0, 50))
                        .then(androidx.compose.ui.ComposedModifierKt.composed(modifier, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new ClickableModifierFactory(true, null, null, showMore)));
                Alignment.Vertical rowAlignment = alignment.getCenterVertically();
                // The row lays out the icon, the level text and the arrow from the start, centred
                // vertically.
                MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement.getStart(), rowAlignment, composer, 48);
                // Same node emission steps as the column above, using the row policy and the badge
                // modifier.
                int badgeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier badgeMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, badgeModifier);
                Function0<ComposeUiNode> badgeConstructor = node.getConstructor();
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(badgeConstructor);
                } else {
                    composer.useNode();
                }
                Composer badgeUpdater = composer;
                Function2 setBadgeKeyHash = MathUtils.applyMeasurePolicyAndLocals(node, badgeUpdater, rowPolicy, badgeUpdater, badgeLocals);
                if (badgeUpdater.getInserting() || !Intrinsics.areEqual(badgeUpdater.rememberedValue(), badgeKeyHash)) {
                    MathUtils.applyCompositeKeyHash(badgeKeyHash, badgeUpdater, badgeKeyHash, setBadgeKeyHash);
                }
                ComposeJava.set(badgeUpdater, badgeMaterialized, node.getSetModifier());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                // Rank icon, 16 dp in size, padded 9.5 dp and 3.5 dp on its sides, with an empty
                // content description.
                androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(org.nown.ciefq.R.drawable.mihaa_kroom_member_rank, composer, 0), "",
                        ComposeJava.size(ComposeJava.padding(modifier,
                        Dimens.dp((float) 9.5), 0.0F, Dimens.dp((float) 3.5), 0.0F, 10, null), Dimens.dp(16)), null, null, 0.0F,
                        null, composer, 432, 120);
                VipDetail detail = info.getVipDetail();
                MihaaLevelInfo levelInfo;
                int level;
                // Level falls back to 0 when the detail or its level info is missing. In that case
                // mihaa_lv_num is formatted with 0.
                if (detail != null && (levelInfo = detail.getLevelInfo()) != null) {
                    level = levelInfo.getLevel();
                } else {
                    level = 0;
                }
                String levelText = StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_lv_num, new Object[]{level}, composer, 0);
                AppTheme theme = AppTheme.INSTANCE;
                // The level text uses the theme's primary text colour and caption style.
                ComposeJava.Text(levelText, null, theme.getColors(composer, 0).getTextPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        theme.getTypography(composer, 0).getCaption(), composer, 0, 3072, 57338);
                // Trailing arrow icon, 14 dp in size, with 12.5 dp padding, passed through
                // ComposeJava.autoMirrored.
                androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(org.nown.ciefq.R.drawable.mihaa_icon_go_to_black, composer, 0), "",
                        ComposeJava.autoMirrored(ComposeJava.size(ComposeJava.padding(modifier, 0.0F,
                        0.0F, Dimens.dp((float) 12.5), 0.0F, 11, null), Dimens.dp(14)), false, 1, null), null, null, 0.0F, null,
                        composer, 432, 120);
                // Closes the badge row node opened above.
                composer.endNode();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Unboxes the change mask and runs content with the given composer.
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
