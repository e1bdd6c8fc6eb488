/*
 * Renders a ban record list screen with Jetpack Compose. renderBanListScreen puts a box and column
 * around renderBackBar, a 4dp gap and a refreshList whose rows come from BanListContentRenderer,
 * which calls renderBanItem per entry, with renderEmptyRoom handed over as empty content. Each row
 * shows the user's avatar and nickname, the ban date, a CommonActionLogView filled by
 * bindBanTimeText, and an unban pill when canUnseal is TRUE; clicks go through the small action
 * classes to onClickUser or the unseal callback. Each composable opens a restart group, folds
 * argument changes into $dirty, skips or emits nodes, then registers a restart lambda that reruns
 * it with the force bit.
 */
package unnamed;

import android.util.TypedValue;
import android.view.Gravity;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.registery.beginner.CommonActionLogView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.text.font.FontWeight;

public final class BanListItemKt {
    /**
     * Built on the first getDateFormat call and then shared by every row. LazyKt.lazy without a
     * mode is synchronized, so concurrent first calls still create only one instance.
     */
    public static final Lazy dateFormat = LazyKt.lazy(BanListItemKt::createDateFormat);

    public static final void renderBanListScreen(FriendListState state, Function0<Unit> onBack, Function0<Unit> onRefresh,
            Function0<Unit> onLoadMore, Function1<? super Integer, Unit> onClickUser,
            Function3<? super Integer, ? super String, ? super Integer, Unit> onUnsealClick, Composer $composer, int $changed,
            int $default) {
        // Bit 0 of $changed is the force bit. Parameter i owns a three-bit field starting at bit 1
        // + 3*i: state uses bits 1-3, onBack 4-6, onRefresh 7-9, onLoadMore 10-12, onClickUser
        // 13-15 and onUnsealClick 16-18. The code writes 2, 4 or 6 into a field, shifted to its
        // position.
        int $dirty = $changed;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // This restart group must be closed by the endRestartGroup call at the end, which runs
        // whether the body is skipped or not.
        Composer $composer2 = $composer.startRestartGroup(-57689849);
        // A defaulted state gets 6 in its field, and the skip test below counts that as unchanged.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(state) ? 4 : 2) | $changed;
        }

        // A set bit in $default means the caller left that parameter out and the default is used.
        int backDefault = $default & 2;
        Function0 backAction;
        if (backDefault != 0) {
            // 0x30 puts the same value 6 into onBack's field when the default is used, so an
            // omitted argument does not block skipping.
            $dirty |= 0x30;
            backAction = onBack;
        } else if (($changed & 0x30) == 0) {
            backAction = onBack;
            // changedInstance compares by identity, so a caller that passes a fresh lambda on
            // every recomposition marks the field 32 and prevents skipping.
            $dirty |= $composer2.changedInstance(onBack) ? 32 : 16;
        } else {
            backAction = onBack;
        }

        int refreshDefault = $default & 4;
        Function0 refreshAction;
        if (refreshDefault != 0) {
            $dirty |= 0x180;
            refreshAction = onRefresh;
        } else if (($changed & 0x180) == 0) {
            refreshAction = onRefresh;
            $dirty |= $composer2.changedInstance(onRefresh) ? 256 : 128;
        } else {
            refreshAction = onRefresh;
        }

        int loadMoreDefault = $default & 8;
        Function0 loadMoreAction;
        if (loadMoreDefault != 0) {
            $dirty |= 0xc00;
            loadMoreAction = onLoadMore;
        } else if (($changed & 0xc00) == 0) {
            loadMoreAction = onLoadMore;
            $dirty |= $composer2.changedInstance(onLoadMore) ? 2048 : 1024;
        } else {
            loadMoreAction = onLoadMore;
        }

        int clickUserDefault = $default & 0x10;
        Function1 clickUserAction;
        if (clickUserDefault != 0) {
            $dirty |= 0x6000;
            clickUserAction = onClickUser;
        } else if (($changed & 0x6000) == 0) {
            clickUserAction = onClickUser;
            $dirty |= $composer2.changedInstance(onClickUser) ? 16384 : 8192;
        } else {
            clickUserAction = onClickUser;
        }

        int unsealDefault = $default & 0x20;
        Function3 unsealAction;
        if (unsealDefault != 0) {
            $dirty |= 0x30000;
            unsealAction = onUnsealClick;
        } else {
            unsealAction = onUnsealClick;
            if (($changed & 0x30000) == 0) {
                $dirty |= $composer2.changedInstance(onUnsealClick) ? 131072 : 65536;
            }
        }

        // 0x12493 selects bit 0 and the low bit of each of the six fields. 74898 (0x12492) needs
        // every low bit set, meaning a field value of 2 or 6, and the force bit clear. Example:
        // all six fields at 2 give exactly 0x12492, so the body is skipped if the composer allows
        // it.
        if (($dirty & 0x12493) == 74898 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            // Defaults are swapped in only after the skip test, so the change tracking above
            // compared the arguments the caller passed, not these substituted callbacks.
            if (backDefault != 0) {
                backAction = BanListItemKt::defaultOnBack;
            }
            refreshAction = refreshDefault != 0 ? BanListItemKt::defaultOnRefresh : refreshAction;
            loadMoreAction = loadMoreDefault != 0 ? BanListItemKt::defaultOnLoadMore : loadMoreAction;
            if (clickUserDefault != 0) {
                // The default lambdas unbox the Kotlin arguments and call the no-op helpers below,
                // which only return Unit.
                clickUserAction = userId -> defaultOnClickUser(((Number) userId).intValue());
            }
            if (unsealDefault != 0) {
                unsealAction = (userId, nick, index) -> defaultOnUnseal(((Number) userId).intValue(), (String) nick,
                        ((Number) index).intValue());
            }

            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier rootModifier = ComposeJava.background(
                    androidx.compose.foundation.layout.SizeKt.fillMaxSize(modifier, 1.0f), androidx.compose.ui.graphics.ColorKt.Color(4294375158L), null, 2,
                    null);
            androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
            // Top-start box whose measure policy does not propagate minimum constraints; its only
            // child is the column below.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            // The composite key hash identifies this position in the composition. It is written to
            // the node only when the node is new or the remembered hash differs.
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap boxLocals = $composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxMod = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, rootModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> boxFactory = node.getConstructor();
            // invalidApplier throws when this applier check fails, before any node is created.
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // startReusableNode must be balanced by an endNode. While inserting, a new node is
            // created from the factory; otherwise the existing node is reused.
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(boxFactory);
            } else {
                $composer2.useNode();
            }
            Composer boxUpdater = $composer2;
            // Receives the measure policy and the composition locals for the node, and returns the
            // Function2 that applyCompositeKeyHash uses just below.
            Function2 boxSetHash = MathUtils.applyMeasurePolicyAndLocals(node, boxUpdater, boxPolicy, boxUpdater, boxLocals);
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                MathUtils.applyCompositeKeyHash(boxKeyHash, boxUpdater, boxKeyHash, boxSetHash);
            }
            ComposeJava.set(boxUpdater, boxMod, node.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            Arrangement arrangement = Arrangement.INSTANCE;
            // The column is placed top-start inside the box, with no extra modifier.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), $composer2, 0);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap columnLocals = $composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnMod = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, modifier);
            Function0<ComposeUiNode> columnFactory = node.getConstructor();
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(columnFactory);
            } else {
                $composer2.useNode();
            }
            Composer columnUpdater = $composer2;
            Function2 columnSetHash = MathUtils.applyMeasurePolicyAndLocals(node, columnUpdater, columnPolicy, columnUpdater, columnLocals);
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                MathUtils.applyCompositeKeyHash(columnKeyHash, columnUpdater, columnKeyHash, columnSetHash);
            }
            ComposeJava.set(columnUpdater, columnMod, node.getSetModifier());
            androidx.compose.foundation.layout.ColumnScope columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // $dirty >> 3 & 0xe moves onBack's field from bits 4-6 into renderBackBar's first
            // field, so its change state carries over.
            renderBackBar(backAction, $composer2, $dirty >> 3 & 0xe);
            // Flag 6 marks the spacer's modifier as static.
            SpacerKt.Spacer(ComposeJava.height(modifier, Dimens.dp(4)), $composer2, 6);
            androidx.compose.ui.Modifier listModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
            // items is a SnapshotStateList, so reads of it inside refreshList are observed by the
            // snapshot system and changes trigger recomposition there.
            SnapshotStateList<BanListEntry> items = state.getItems();
            Arrangement.HorizontalOrVertical itemSpacing = ComposeJava.spacedBy(Dimens.dp(1));
            Function2<Composer, Integer, Unit> emptyContent = emptyRoomContent();
            // Row keys are built by banListKey from the position, ban time, uid and unseal flag.
            Function2 itemKey = (index, entry) -> banListKey(((Number) index).intValue(), (BanListEntry) entry);
            // rememberComposableLambda keeps one lambda instance across recompositions and updates
            // its block to this new renderer. The list therefore receives a stable Function5 that
            // still uses the current state and callbacks.
            kotlin.jvm.functions.Function5 itemContent = ComposableLambdaKt.rememberComposableLambda(186871177, true,
                    new BanListContentRenderer(state, clickUserAction, unsealAction), $composer2, 54);
            int shiftedDirty = $dirty << 3;
            // In the first flag word, ($dirty << 6) & 0x380 moves state's field into field 2,
            // state's position here. shiftedDirty & 0x1c00 and & 0xe000 move onRefresh and
            // onLoadMore into fields 3 and 4, and 0xd80006 marks the modifier, itemSpacing and
            // emptyContent as static. In the second word, 54 marks itemKey and itemContent static,
            // and 800 (bits 5, 8 and 9) flags the three null arguments as defaulted.
            RefreshListKt.refreshList(listModifier, items, state, refreshAction, loadMoreAction, null, itemSpacing,
                    emptyContent, null, null, itemKey, itemContent, $composer2,
                    $dirty << 6 & 0x380 | 0xd80006 | shiftedDirty & 0x1c00 | shiftedDirty & 0xe000, 54, 800);
            // The first endNode closes the column and the second closes the box, in the reverse
            // order of their startReusableNode calls.
            $composer2.endNode();
            $composer2.endNode();
        }

        // endRestartGroup returns null when there is no scope to restart, and then no restart
        // lambda is registered.
        ScopeUpdateScope recomposeScope = $composer2.endRestartGroup();
        if (recomposeScope != null) {
            // The restart lambda captures the resolved callbacks but still passes the original
            // $default, so defaulted parameters are substituted again on the next run.
            Function0 finalBack = backAction;
            Function0 finalRefresh = refreshAction;
            Function0 finalLoadMore = loadMoreAction;
            Function1 finalClickUser = clickUserAction;
            Function3 finalUnseal = unsealAction;
            recomposeScope.updateScope((restartComposer, force) -> restartBanListScreen(state, finalBack, finalRefresh,
                    finalLoadMore, finalClickUser, finalUnseal, $changed, $default, restartComposer, (int) force));
        }
    }

    /**
     * Default callbacks do nothing and return Unit, so leaving out an action turns that gesture
     * into a no-op.
     */
    private static final Unit defaultOnBack() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Unit.INSTANCE;
    }

    private static final Unit defaultOnRefresh() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Unit.INSTANCE;
    }

    private static final Unit defaultOnLoadMore() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Unit.INSTANCE;
    }

    private static final Unit defaultOnClickUser(int userId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Unit.INSTANCE;
    }

    private static final Unit defaultOnUnseal(int userId, String nick, int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point. It sets the force bit with $changed | 1, passes the result through
     * updateChangedFlags and calls renderBanListScreen again. With bit 0 set, the skip test there
     * cannot pass.
     */
    private static final Unit restartBanListScreen(FriendListState state, Function0 onBack, Function0 onRefresh,
            Function0 onLoadMore, Function1 onClickUser, Function3 onUnsealClick, int $changed, int $default, Composer $composer,
            int force) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        renderBanListScreen(state, onBack, onRefresh, onLoadMore, onClickUser, onUnsealClick, $composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Top bar with a back action. Only onBack is tracked, in bits 1-3 of $changed.
     */
    public static final void renderBackBar(Function0<Unit> onBack, Composer $composer, int $changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Composer $composer2 = $composer.startRestartGroup(327377913);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changedInstance(onBack) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }

        // ($dirty & 3) == 2 holds when onBack's field is 2 or 6 and the force bit is clear.
        if (($dirty & 3) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            $composer2.startReplaceGroup(-1650439442);
            // backChanged is 1 only when the field reads 4, meaning changedInstance saw a new
            // onBack. A static 6 keeps the cached click lambda.
            int backChanged = ($dirty & 0xe) == 4 ? 1 : 0;
            Object value$iv = $composer2.rememberedValue();
            if (backChanged != 0 || value$iv == Composer.Companion.getEmpty()) {
                // The cached Function0 goes through invokeOnBack, which calls onBack and returns
                // Unit.
                value$iv = (Function0) () -> invokeOnBack(onBack);
                $composer2.updateRememberedValue(value$iv);
            }
            Function0 clickAction = (Function0) value$iv;
            $composer2.endReplaceGroup();
            // Flags 390 mark the modifier and the title lambda (fields 0 and 2) as static. The
            // default mask 120 (bits 3-6) defaults the four trailing literal arguments, and
            // clickAction's field stays 0, so topBar compares it itself.
            TopBarKt.topBar(modifier, clickAction, backBarTitle(), null, 0.0F, 0, 0L, $composer2, 390, 120);
        }

        ScopeUpdateScope recomposeScope = $composer2.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((restartComposer, force) -> restartBackBar(onBack, $changed, restartComposer,
                    (int) force));
        }
    }

    /**
     * Public wrapper that runs invokeOnBack for the given action.
     */
    public static Unit invokeBackAction(Function0 onBack) {
        return invokeOnBack(onBack);
    }

    private static final Unit invokeOnBack(Function0 onBack) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        onBack.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Reruns renderBackBar with the force bit set, so the cached click lambda and the bar are
     * composed again.
     */
    private static final Unit restartBackBar(Function0 onBack, int $changed, Composer $composer, int force) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        renderBackBar(onBack, $composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Has no parameters, so it skips only when the caller passes $changed 0 and the composer
     * allows skipping. Any other value, such as the forced flags from restartEmptyRoom, runs the
     * body.
     */
    public static final void renderEmptyRoom(Composer $composer, int $changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Composer $composer2 = $composer.startRestartGroup(-1322759457);
        if ($changed == 0 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
            androidx.compose.ui.Alignment.Horizontal horizontal = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            // The column fills the width and centres its children horizontally; flag 48 marks the
            // alignment argument as static.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontal, $composer2, 48);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap columnLocals = $composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier fillMod = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, fillModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> columnFactory = node.getConstructor();
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(columnFactory);
            } else {
                $composer2.useNode();
            }
            Composer columnUpdater = $composer2;
            Function2 columnSetHash = MathUtils.applyMeasurePolicyAndLocals(node, columnUpdater, columnPolicy, columnUpdater, columnLocals);
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                MathUtils.applyCompositeKeyHash(columnKeyHash, columnUpdater, columnKeyHash, columnSetHash);
            }
            ComposeJava.set(columnUpdater, fillMod, node.getSetModifier());
            androidx.compose.foundation.layout.ColumnScope columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // A 157dp top gap, then the first message line and, 12dp lower, the second.
            SpacerKt.Spacer(ComposeJava.height(modifier, Dimens.dp(157)), $composer2, 6);
            String s1 = androidx.compose.ui.res.StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_kickout_room_empty1, $composer2, 0);
            TextAlign.Companion textAligns = TextAlign.Companion;
            Object align = ComposeJava.TEXT_ALIGN_CENTER;
            long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(18);
            long color = androidx.compose.ui.graphics.ColorKt.Color(4281545523L);
            FontWeight.Companion fontWeights = FontWeight.Companion;
            FontWeight fontWeight = fontWeights.getSemiBold();
            // Flag 48 marks the modifier static. Mask 65020 defaults every argument except the
            // text (0), modifier (1) and alignment (9); the style at position 16 lies beyond those
            // bits and is always passed.
            ComposeJava.Text(s1, modifier, 0L, 0L, null, null, null, 0L, null, align, 0L, 0, false, 0, 0, null,
                    ComposeJava.textStyle(color, fontSize, fontWeight, 0L), $composer2, 48, 0, 65020);
            SpacerKt.Spacer(ComposeJava.height(modifier, Dimens.dp(12)), $composer2, 6);
            String s2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_kickout_room_empty2, $composer2, 0);
            // The second line can be at most 200dp wide, whatever width the column offers.
            androidx.compose.ui.Modifier widthModifier = ComposeJava.requiredWidthIn(modifier, 0.0F, Dimens.dp(200), 1,
                    null);
            Object align2 = ComposeJava.TEXT_ALIGN_CENTER;
            long fontSize2 = androidx.compose.ui.unit.TextUnitKt.getSp(14);
            long color2 = androidx.compose.ui.graphics.ColorKt.Color(4281545523L);
            FontWeight fontWeight2 = fontWeights.getNormal();
            ComposeJava.Text(s2, widthModifier, 0L, 0L, null, null, null, 0L, null, align2, 0L, 0, false, 0, 0, null,
                    ComposeJava.textStyle(color2, fontSize2, fontWeight2, 0L), $composer2, 48, 0, 65020);
            // Closes the column opened by startReusableNode above.
            $composer2.endNode();
        }

        ScopeUpdateScope recomposeScope = $composer2.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((restartComposer, force) -> restartEmptyRoom($changed, restartComposer, (int) force));
        }
    }

    /**
     * The list's empty state, as the list's own composable lambda: renderEmptyRoom.
     */
    private static Function2<Composer, Integer, Unit> emptyRoomContent() {
        // The lambda is created with tracking off. (changed & 3) == 2 lets it skip when the caller
        // reports no change and the composer allows it; otherwise it calls renderEmptyRoom with 0,
        // which lets renderEmptyRoom skip on its own.
        return (Function2) ComposableLambdaKt.composableLambdaInstance(-1520839165, false,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        renderEmptyRoom(composer, 0);
                    }
                    return Unit.INSTANCE;
                });
    }

    /**
     * The back bar's title, as the bar's composable lambda: the kickout record list text.
     */
    private static Function2<Composer, Integer, Unit> backBarTitle() {
        // A stateless title lambda using the same skip test. Mask 131070 (bits 1-16) defaults
        // every Text argument except the string itself.
        return (Function2) ComposableLambdaKt.composableLambdaInstance(1693530426, false,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ComposeJava.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_kickout_record_list, composer, 0),
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                });
    }

    /**
     * Reruns renderEmptyRoom with the force bit set, so the skip test there does not pass.
     */
    private static final Unit restartEmptyRoom(int $changed, Composer $composer, int force) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        renderEmptyRoom($composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Row for one entry. item is field 0, isCurrentUserBanned field 1, onClickUser field 2 and
     * onUnsealClick field 3. item and the flag are compared with changed (equality), while the
     * callbacks are compared with changedInstance (identity).
     */
    public static final void renderBanItem(BanListEntry item, boolean isCurrentUserBanned,
            Function1<? super Integer, Unit> onClickUser, Function2<? super Integer, ? super String, Unit> onUnsealClick,
            Composer $composer, int $changed) {
        int $dirty = $changed;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Composer $composer2 = $composer.startRestartGroup(-1498410461);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(item) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer2.changed(isCurrentUserBanned) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer2.changedInstance(onClickUser) ? 256 : 128;
        }
        // $dirty1 adds onUnsealClick's field. All later change checks, including the one for the
        // view update lambda, read $dirty1.
        int $dirty1 = ($changed & 0xc00) == 0 ? $dirty | ($composer2.changedInstance(onUnsealClick) ? 2048 : 1024) : $dirty;
        // 0x493 selects the force bit and the low bit of fields 0-3. 1170 (0x492) means all four
        // fields read 2 or 6 and there is no forced recomposition.
        if (($dirty1 & 0x493) == 1170 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            // A full-width row, 75dp high, with a solid background.
            androidx.compose.ui.Modifier rowModifier = ComposeJava.background(
                    ComposeJava.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f), Dimens.dp(75)), androidx.compose.ui.graphics.ColorKt.Color(4294967295L), null, 2, null);
            androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
            androidx.compose.ui.Alignment.Vertical centerVertically = alignment.getCenterVertically();
            Arrangement arrangement = Arrangement.INSTANCE;
            // Children start at the left and are centred vertically; flag 48 marks the alignment
            // as static.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, $composer2, 48);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap rowLocals = $composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowMod = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, rowModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> rowFactory = node.getConstructor();
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(rowFactory);
            } else {
                $composer2.useNode();
            }
            Composer rowUpdater = $composer2;
            Function2 rowSetHash = MathUtils.applyMeasurePolicyAndLocals(node, rowUpdater, rowPolicy, rowUpdater, rowLocals);
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                MathUtils.applyCompositeKeyHash(rowKeyHash, rowUpdater, rowKeyHash, rowSetHash);
            }
            ComposeJava.set(rowUpdater, rowMod, node.getSetModifier());
            androidx.compose.foundation.layout.RowScope rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
            // 15dp is used both for the outer side spacers and for the unban pill's horizontal
            // padding.
            float horizontalPadding = 15;
            SpacerKt.Spacer(ComposeJava.width(modifier, Dimens.dp(horizontalPadding)), $composer2, 6);
            BanUserInfo avatarUser = item.getUser();
            String avatar;
            // A missing user or avatar gives an empty string, so RemoteImage is always handed a
            // non-null value.
            if (avatarUser == null || (avatar = avatarUser.getAvatar()) == null) {
                avatar = "";
            }
            // The 55dp circle clip comes first in the chain, followed by the composed click
            // modifier that reports the user's uid through NameClickAction.
            androidx.compose.ui.Modifier avatarModifier = androidx.compose.ui.draw.ClipKt.clip(ComposeJava.size(modifier, Dimens.dp(55)),
                    androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()).then(androidx.compose.ui.ComposedModifierKt.composed(modifier, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new Function3() {
                public final androidx.compose.ui.Modifier composeClickable(androidx.compose.ui.Modifier composedModifier,
                        Composer innerComposer, int innerChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // startComposed receives two group keys and returns the remembered slot value.
                    // The two endReplaceGroup calls below close those groups, so they must stay in
                    // step with it.
                    Object value$iv = ComposeOutlines.startComposed(composedModifier, "$this$composed", innerComposer, 777935203, 453290944);
                    // The interaction source is created once and remembered, so press state
                    // survives recompositions of this modifier.
                    if (value$iv == Composer.Companion.getEmpty()) {
                        value$iv = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                        innerComposer.updateRememberedValue(value$iv);
                    }
                    androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) value$iv;
                    innerComposer.endReplaceGroup();
                    // A new action is built each time the modifier is composed. It reads the uid
                    // from item only when the click happens.
                    NameClickAction action = new NameClickAction(onClickUser, item);
                    // The click is enabled, with no label and no role.
                    androidx.compose.ui.Modifier clickable = ComposeJava.clickable(composedModifier,
                            interactionSource, null, true, (String) null, (androidx.compose.ui.semantics.Role) null, action);
                    innerComposer.endReplaceGroup();
                    return clickable;
                }

                @Override
                public Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return composeClickable((androidx.compose.ui.Modifier) modifierArg, (Composer) composerArg,
                            ((Number) changedArg).intValue());
                }
            }));
            // Flags 0 and default mask 1020 (bits 2-9) leave only the URL and the modifier
            // explicit.
            RemoteImageKt.RemoteImage(avatar, avatarModifier, null, null, null, 0.0F, null, null, 0, 0, $composer2, 0,
                    1020);
            SpacerKt.Spacer(ComposeJava.width(modifier, Dimens.dp(8)), $composer2, 6);
            // weight 1 with fill true gives the text column all the width left after the avatar,
            // spacers and optional pill.
            androidx.compose.ui.Modifier columnModifier = rowScope.weight(modifier, 1.0F, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), $composer2, 0);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap columnLocals = $composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnMod = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, columnModifier);
            Function0<ComposeUiNode> columnFactory = node.getConstructor();
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(columnFactory);
            } else {
                $composer2.useNode();
            }
            Composer columnUpdater = $composer2;
            Function2 columnSetHash = MathUtils.applyMeasurePolicyAndLocals(node, columnUpdater, columnPolicy, columnUpdater, columnLocals);
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                MathUtils.applyCompositeKeyHash(columnKeyHash, columnUpdater, columnKeyHash, columnSetHash);
            }
            ComposeJava.set(columnUpdater, columnMod, node.getSetModifier());
            androidx.compose.foundation.layout.ColumnScope columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            BanUserInfo nameUser = item.getUser();
            String nickname;
            // A missing user or nickname shows an empty name rather than failing.
            if (nameUser == null || (nickname = nameUser.getNickname()) == null) {
                nickname = "";
            }
            // An 18dp-high name line. Its click goes through AvatarClickAction and also reports
            // the user's uid.
            androidx.compose.ui.Modifier nameModifier = ComposeJava.height(modifier, Dimens.dp(18))
                    .then(androidx.compose.ui.ComposedModifierKt.composed(modifier, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new Function3() {
                public final androidx.compose.ui.Modifier composeClickable(androidx.compose.ui.Modifier composedModifier,
                        Composer innerComposer, int innerChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    Object value$iv = ComposeOutlines.startComposed(composedModifier, "$this$composed", innerComposer, 777935203, 453290944);
                    if (value$iv == Composer.Companion.getEmpty()) {
                        value$iv = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                        innerComposer.updateRememberedValue(value$iv);
                    }
                    androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) value$iv;
                    innerComposer.endReplaceGroup();
                    AvatarClickAction action = new AvatarClickAction(onClickUser, item);
                    androidx.compose.ui.Modifier clickable = ComposeJava.clickable(composedModifier,
                            interactionSource, null, true, (String) null, (androidx.compose.ui.semantics.Role) null, action);
                    innerComposer.endReplaceGroup();
                    return clickable;
                }

                @Override
                public Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return composeClickable((androidx.compose.ui.Modifier) modifierArg, (Composer) composerArg,
                            ((Number) changedArg).intValue());
                }
            }));
            TextAlign.Companion textAligns = TextAlign.Companion;
            Object startAlign = ComposeJava.TEXT_ALIGN_CENTER;
            long nameFontSize = androidx.compose.ui.unit.TextUnitKt.getSp(15);
            long nameColor = androidx.compose.ui.graphics.ColorKt.Color(4281545523L);
            FontWeight.Companion fontWeights = FontWeight.Companion;
            FontWeight nameFontWeight = fontWeights.getSemiBold();
            androidx.compose.ui.text.TextStyle nameStyle = ComposeJava.textStyle(nameColor, nameFontSize, nameFontWeight, 0L);
            // The second flag word, 3072, marks the 1 at position 13 as static. Mask 56828 keeps
            // positions 0, 1, 9 and 13 explicit; the style at 16 lies beyond it.
            ComposeJava.Text(nickname, nameModifier, 0L, 0L, null, null, null, 0L, null, startAlign, 0L, 0, false, 1, 0,
                    null, nameStyle, $composer2, 0, 3072, 56828);
            SpacerKt.Spacer(ComposeJava.height(modifier, Dimens.dp(4)), $composer2, 6);
            // A null ban time becomes 0, which formats as the epoch start. The multiply happens in
            // long arithmetic, so 90 seconds become 90000 ms without int overflow.
            Long banTime;
            // Ban time is stored in seconds.
            String banDate = getDateFormat().format(new Date(((banTime = item.getBanTime()) != null
                    ? banTime.longValue() : 0L) * 1000L));
            Object dateAlign = ComposeJava.TEXT_ALIGN_CENTER;
            long dateFontSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
            // The same colour at 0.7 alpha. Mask 14 defaults the other three components, leaving
            // only the alpha explicit.
            long dateColor = ComposeJava.copy(androidx.compose.ui.graphics.ColorKt.Color(4281545523L), 0.7F, 0.0F, 0.0F, 0.0F, 14, null);
            FontWeight dateFontWeight = fontWeights.getMedium();
            ComposeJava.Text(banDate, modifier, 0L, 0L, null, null, null, 0L, null, dateAlign, 0L, 0, false, 0, 0, null,
                    ComposeJava.textStyle(dateColor, dateFontSize, dateFontWeight, 0L), $composer2, 48, 0,
                    65020);
            // The factory creates the CommonActionLogView; its text is then set by updateAction,
            // not by the factory.
            Function1 viewFactory = context -> createActionLogView((Context) context);
            // Wrap-content width centred horizontally, with a click that reports the operator's
            // uid through ExtraClickAction instead of the user's.
            androidx.compose.ui.Modifier banTimeModifier = androidx.compose.foundation.layout.SizeKt.wrapContentWidth(modifier, androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), false).then(androidx.compose.ui.ComposedModifierKt.composed(modifier, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new Function3() {
                public final androidx.compose.ui.Modifier composeClickable(androidx.compose.ui.Modifier composedModifier,
                        Composer innerComposer, int innerChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    Object value$iv = ComposeOutlines.startComposed(composedModifier, "$this$composed", innerComposer, 777935203, 453290944);
                    if (value$iv == Composer.Companion.getEmpty()) {
                        value$iv = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                        innerComposer.updateRememberedValue(value$iv);
                    }
                    androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) value$iv;
                    innerComposer.endReplaceGroup();
                    ExtraClickAction action = new ExtraClickAction(onClickUser, item);
                    androidx.compose.ui.Modifier clickable = ComposeJava.clickable(composedModifier,
                            interactionSource, null, true, (String) null, (androidx.compose.ui.semantics.Role) null, action);
                    innerComposer.endReplaceGroup();
                    return clickable;
                }

                @Override
                public Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return composeClickable((androidx.compose.ui.Modifier) modifierArg, (Composer) composerArg,
                            ((Number) changedArg).intValue());
                }
            }));
            $composer2.startReplaceGroup(-1914384962);
            // updateChanged is 1 when item's field reads 4 or isCurrentUserBanned's field reads
            // 32. The lambda does not capture the callbacks, so their changes do not rebuild it.
            int updateChanged = (($dirty1 & 0xe) == 4 ? 1 : 0) | (($dirty1 & 0x70) == 32 ? 1 : 0);
            Object value$iv3 = $composer2.rememberedValue();
            if (updateChanged != 0 || value$iv3 == Composer.Companion.getEmpty()) {
                value$iv3 = (Function1) view -> bindBanTimeText(item, isCurrentUserBanned, (CommonActionLogView) view);
                $composer2.updateRememberedValue(value$iv3);
            }
            Function1 updateAction = (Function1) value$iv3;
            $composer2.endReplaceGroup();
            // Flag 6 marks viewFactory as static, and default mask 0 means all three arguments are
            // passed explicitly.
            androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(viewFactory, banTimeModifier, updateAction, $composer2, 6, 0);
            // Closes the text column; the pill and the trailing spacer belong to the row.
            $composer2.endNode();
            // This replace group around the optional pill keeps the following slots aligned
            // whether or not the pill is emitted.
            $composer2.startReplaceGroup(-1373646083);
            // areEqual against Boolean.TRUE treats null and false alike, and neither shows a pill.
            if (Intrinsics.areEqual(item.getCanUnseal(), Boolean.TRUE)) {
                // The chain runs: 26dp height, a click that sends uid and nickname through
                // UnsealClickAction, a background with 16dp rounded corners, then 15dp horizontal
                // and 0 vertical padding inside it.
                androidx.compose.ui.Modifier unsealModifier = ComposeJava.padding(
                        ComposeJava.background(ComposeJava.height(modifier,
                        Dimens.dp(26)).then(androidx.compose.ui.ComposedModifierKt.composed(modifier, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new Function3() {
                    public final androidx.compose.ui.Modifier composeClickable(androidx.compose.ui.Modifier composedModifier,
                            Composer innerComposer, int innerChanged) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        Object value$iv = ComposeOutlines.startComposed(composedModifier, "$this$composed", innerComposer, 777935203,
                                453290944);
                        if (value$iv == Composer.Companion.getEmpty()) {
                            value$iv = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                            innerComposer.updateRememberedValue(value$iv);
                        }
                        androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) value$iv;
                        innerComposer.endReplaceGroup();
                        UnsealClickAction action = new UnsealClickAction(onUnsealClick, item);
                        androidx.compose.ui.Modifier clickable = ComposeJava.clickable(composedModifier,
                                interactionSource, null, true, (String) null, (androidx.compose.ui.semantics.Role) null, action);
                        innerComposer.endReplaceGroup();
                        return clickable;
                    }

                    @Override
                    public Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return composeClickable((androidx.compose.ui.Modifier) modifierArg, (Composer) composerArg,
                                ((Number) changedArg).intValue());
                    }
                })), androidx.compose.ui.graphics.ColorKt.Color(4289021951L), ComposeJava.roundedCornerShape(Dimens.dp(16))), Dimens.dp(horizontalPadding), 0.0F, 2, null);
                // Centres the label inside the pill.
                MeasurePolicy unsealPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false);
                int unsealKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
                CompositionLocalMap unsealLocals = $composer2.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier unsealMod = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, unsealModifier);
                Function0<ComposeUiNode> unsealFactory = node.getConstructor();
                if (!($composer2.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                $composer2.startReusableNode();
                if ($composer2.getInserting()) {
                    $composer2.createNode(unsealFactory);
                } else {
                    $composer2.useNode();
                }
                Composer unsealUpdater = $composer2;
                Function2 unsealSetHash = MathUtils.applyMeasurePolicyAndLocals(node, unsealUpdater, unsealPolicy, unsealUpdater, unsealLocals);
                if (unsealUpdater.getInserting() || !Intrinsics.areEqual(unsealUpdater.rememberedValue(), unsealKeyHash)) {
                    MathUtils.applyCompositeKeyHash(unsealKeyHash, unsealUpdater, unsealKeyHash, unsealSetHash);
                }
                ComposeJava.set(unsealUpdater, unsealMod, node.getSetModifier());
                androidx.compose.foundation.layout.BoxScopeInstance unsealScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                String unbanText = androidx.compose.ui.res.StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_un_ban, $composer2, 0);
                Object unbanAlign = ComposeJava.TEXT_ALIGN_CENTER;
                long unbanFontSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
                long unbanColor = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
                FontWeight unbanFontWeight = fontWeights.getSemiBold();
                // A 12sp semibold label; flag 48 marks the modifier as static.
                ComposeJava.Text(unbanText, modifier, 0L, 0L, null, null, null, 0L, null, unbanAlign, 0L, 0, false, 0, 0, null,
                        ComposeJava.textStyle(unbanColor, unbanFontSize, unbanFontWeight, 0L),
                        $composer2, 48, 0, 65020);
                // Closes the pill box. The trailing 15dp spacer and the row's endNode follow after
                // the group ends.
                $composer2.endNode();
            }
            $composer2.endReplaceGroup();
            SpacerKt.Spacer(ComposeJava.width(modifier, Dimens.dp(horizontalPadding)), $composer2, 6);
            $composer2.endNode();
        }

        // The restart lambda reruns renderBanItem with the same arguments and the force bit set.
        ScopeUpdateScope recomposeScope = $composer2.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((restartComposer, force) -> restartBanItem(item, isCurrentUserBanned, onClickUser,
                    onUnsealClick, $changed, restartComposer, (int) force));
        }
    }

    /**
     * Returns the shared formatter, creating it on first use.
     */
    private static final SimpleDateFormat getDateFormat() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (SimpleDateFormat) BanListItemKt.dateFormat.getValue();
    }

    private static final SimpleDateFormat createDateFormat() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The pattern and the locale tag come from StringDecoder when the formatter is first
        // built, and dateFormat caches the result.
        return new SimpleDateFormat(StringDecoder.decode("FgseV0MiOkNKB0ktLksCHw==="),
                new Locale(StringDecoder.decode("Chw==")));
    }

    /**
     * Row key made from the position, the ban time (or the index when absent), the uid (0 when the
     * user or uid is missing) and canUnseal. Example: index 3 with no ban time and no user gives
     * position 3, ban time 3 and uid 0. Because the position is part of the key, an entry that
     * moves gets a new key.
     */
    private static final Object banListKey(int index, BanListEntry item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Integer position = index;
        Number banTime = item.getBanTime();
        // Typing the variable as Number lets the Long ban time and the Integer index share it.
        if (banTime == null) {
            banTime = index;
        }
        BanUserInfo user = item.getUser();
        Integer uidValue;
        int uid;
        if (user != null && (uidValue = user.getUid()) != null) {
            uid = uidValue;
        } else {
            uid = 0;
        }
        return StringDecoder.format("AhsPTw8wVF8IUkQIDxkOEzgNXElFQ0MKAQQHLkxBQR1DAh4GTwI2RlJXWw===", position,
                banTime, uid, item.getCanUnseal());
    }

    /**
     * Reruns renderBanItem with the force bit set.
     */
    private static final Unit restartBanItem(BanListEntry item, boolean isCurrentUserBanned, Function1 onClickUser,
            Function2 onUnsealClick, int $changed, Composer $composer, int force) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        renderBanItem(item, isCurrentUserBanned, onClickUser, onUnsealClick, $composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The text is single-line and vertically centred (gravity 16 is Gravity.CENTER_VERTICAL), with
     * size 12 in unit 1 (TypedValue.COMPLEX_UNIT_DIP). Width is -2 (WRAP_CONTENT) and height is 25
     * passed through DensityUtils.dpToPx.
     */
    private static final CommonActionLogView createActionLogView(Context ctx) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CommonActionLogView view = new CommonActionLogView(ctx);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
        // Color.parseColor throws IllegalArgumentException for an unrecognised string, which would
        // make view creation fail.
        view.setTextColor(Color.parseColor(StringDecoder.decode("TDBUHV1cRF0d=")));
        view.setMaxLines(1);
        view.setSingleLine();
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setLayoutParams(new ViewGroup.LayoutParams(-2, (int) DensityUtils.dpToPx(Integer.valueOf(25))));
        return view;
    }

    /**
     * The AndroidView update callback. It builds a duration suffix, then either a plain prefix or
     * an HTML text with the operator's avatar swapped in, and sets the result on the view.
     */
    private static final Unit bindBanTimeText(BanListEntry item, boolean isCurrentUserBanned,
            CommonActionLogView view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Long duration = item.getBanDuration();
        long banSeconds;
        if (duration != null) {
            banSeconds = duration;
        } else {
            banSeconds = 0L;
        }
        String durationText;
        // Null or non-positive seconds give the forever text. Examples: 90000 s is at least 86400,
        // so the day count is 1 and the remaining 3600 s are dropped. 3599 s gives 59 minutes, and
        // 45 s gives an empty suffix.
        if (banSeconds <= 0L) {
            durationText = ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_forever);
        } else if (banSeconds >= 86400L) {
            // String.format uses the default locale, and integer division truncates the count
            // toward zero.
            durationText = String.format(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_day),
                    (int) (banSeconds / 86400L));
        } else if (banSeconds >= 60L) {
            durationText = String.format(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_minute),
                    (int) (banSeconds / 60L));
        } else {
            durationText = "";
        }
        // When the flag is false, the text is the prefix resource plus the duration, with no HTML
        // parsing and no avatar.
        if (!isCurrentUserBanned) {
            SpannableStringBuilder builder = new SpannableStringBuilder(
                    ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_kickout_ban_time));
            builder.append(durationText);
            view.setText(builder);
        } else {
            SpannableStringBuilder builder = SpannableStringBuilder.valueOf(
                    Html.fromHtml(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_kickout_be_ban_time)));
            // The spans are collected before the loop, so replacing text inside it does not change
            // which spans are visited.
            ImageSpan[] spans = builder.getSpans(0, builder.length(), ImageSpan.class);
            if (spans != null) {
                DisplayOptions.Builder options = new DisplayOptions.Builder();
                int iconSize = Dimens2.iconSize;
                // All replaced spans share one options builder, sized to Dimens2.iconSize on both
                // sides and cropped to a circle.
                options.size(iconSize, iconSize).circleCrop();
                Drawable placeholder = ContextCompat.getDrawable(SnsCapaAlbumExport.companion.getContext(),
                        org.nown.ciefq.R.drawable.mihaa_default_load_icon_logo);
                // Throws NullPointerException if the placeholder drawable cannot be loaded, before
                // any span is changed.
                Intrinsics.checkNotNull(placeholder);
                Iterator iterator = kotlin.jvm.internal.ArrayIteratorKt.iterator(spans);
                // Replace the matching image placeholder in the text with the operator's avatar.
                while (iterator.hasNext()) {
                    ImageSpan span = (ImageSpan) iterator.next();
                    // Start and end are read from the builder as it stands at this step of the
                    // loop, before this span's replacement.
                    int spanStart = builder.getSpanStart(span);
                    int spanEnd = builder.getSpanEnd(span);
                    // Only spans whose source matches the decoded marker, ignoring case, are
                    // replaced; all others stay as parsed.
                    if (kotlin.text.StringsKt.equals(StringDecoder.decode("DgQGWg8d="), span.getSource(), true)) {
                        BanUserInfo operator = item.getOperator();
                        String avatar;
                        // A missing operator or avatar passes an empty string to the avatar span,
                        // with the placeholder drawable alongside.
                        if (operator == null || (avatar = operator.getAvatar()) == null) {
                            avatar = "";
                        }
                        builder.replace(spanStart, spanEnd, ImageSpanFactory.avatarSpan(avatar, placeholder, options));
                        builder.removeSpan(span);
                    }
                }
            }
            // In both branches the duration is appended after the prefix text.
            builder.append(durationText);
            view.setText(builder);
        }
        return Unit.INSTANCE;
    }
}
