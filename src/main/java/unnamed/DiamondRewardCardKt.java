/*
 * Builds a Jetpack Compose diamond reward card by emitting layout nodes directly through a
 * Composer, and routes three click targets to a GameDialogActions object. DiamondRewardContent is
 * the composable body. It folds the caller's change flags into a dirty mask and skips all work
 * when every argument reports unchanged. Otherwise it builds a nested Box/Row/Column tree and then
 * registers a restart lambda. The public entry DiamondRewardCard and that restart lambda both
 * re-enter the body through updateDiamondRewardContent. The three private invoke methods each call
 * one GameDialogActions method and do nothing when the actions object is null. Every number shown
 * comes from SelectionState.getInfo() and its first rank user, falling back to zero or a null
 * avatar URL when either is absent.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.ImageKt;
import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Has only static members and no fields. Everything the card shows is read from the SelectionState
 * argument during composition, so no state survives between calls except what the Composer
 * remembers.
 */
public final class DiamondRewardCardKt {
    /**
     * Forwards to invokeClaimCallback, so this path ends in onRulesRequested on the actions
     * object. With a null actions object it does nothing and still returns Unit.
     */
    public static Unit onClaimClick(GameDialogActions callbacks) {
        return invokeClaimCallback(callbacks);
    }

    /**
     * Forwards to invokeRankCallback, so this path ends in onOpenActivity. Null callbacks make it
     * a no-op.
     */
    public static Unit onExchangeClick(GameDialogActions callbacks) {
        return invokeRankCallback(callbacks);
    }

    /**
     * Has the same parameter shape as the restart lambda and goes through
     * updateDiamondRewardContent, which sets the low change bit before re-entering the body. The
     * force argument is accepted here but never read.
     */
    public static Unit DiamondRewardCard(androidx.compose.ui.Modifier modifier, SelectionState state, GameDialogActions callbacks, int changed, int defaults, Composer composer, int force) {
        return updateDiamondRewardContent(modifier, state, callbacks, changed, defaults, composer, force);
    }

    /**
     * Forwards to invokeExchangeCallback, so this path ends in onCopyRequested. Nothing happens
     * when callbacks is null.
     */
    public static Unit onRankClick(GameDialogActions callbacks) {
        return invokeExchangeCallback(callbacks);
    }

    /**
     * $changed packs change bits per parameter: modifier in 0x6, state in 0x30, callbacks in
     * 0x180, and 0x200 asks for callbacks to be compared by identity. In $default, bits 1, 2 and 4
     * mark modifier, state and callbacks as omitted by the caller. An omitted modifier becomes
     * Modifier.Companion and omitted callbacks become null, which every click handler tolerates.
     */
    public static final void DiamondRewardContent(androidx.compose.ui.Modifier modifier, SelectionState state, GameDialogActions callbacks, Composer $composer, int $changed, int $default) {
        GameDialogActions callbacks2 = callbacks;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Opens the restart group that endRestartGroup closes at the end of the method. The skip
        // branch and the build branch both fall through to that close, so the group stays balanced
        // either way.
        Composer $composer2 = $composer.startRestartGroup(-1870572810);
        int modifierDefault = $default & 1;
        androidx.compose.ui.Modifier modifier2;
        int $dirty;
        // When the modifier is defaulted it is marked 6 (static). When the caller left its bits
        // unset, composer.changed chooses 4 (changed) or 2 (same). Otherwise the caller's bits are
        // kept as given.
        if (modifierDefault != 0) {
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 6) == 0) {
            modifier2 = modifier;
            $dirty = ($composer2.changed(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
            $dirty = $changed;
        }
        // State uses the same scheme one group higher: 0x30 when defaulted, else 32 if changed and
        // 16 if same. Unlike the other two parameters, the state argument itself is never replaced
        // when its default bit is set.
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= $composer2.changed(state) ? 32 : 16;
        }
        int callbacksDefault = $default & 4;
        if (callbacksDefault != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            // For callbacks, bit 0x200 in $changed selects changedInstance (identity) over changed
            // (equality). The outcome sets 256 for a different object and 128 for an equal one.
            $dirty |= (($changed & 0x200) == 0 ? $composer2.changed(callbacks) : $composer2.changedInstance(callbacks)) ? 256 : 128;
        }
        // The mask 0x93 keeps bit 0 (force) plus the low "same" bit of each group (2, 16 and 128).
        // Example: a defaulted modifier (6), unchanged state (16) and unchanged callbacks (128)
        // give 0x96, and 0x96 & 0x93 = 146, so the call skips. If state changed, 32 replaces 16,
        // the result is 130, and the tree is rebuilt.
        if (($dirty & 0x93) == 146 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            // Defaults are resolved only after the skip decision, so a skipped call never touches
            // them. The restart lambda at the end captures these resolved locals.
            if (modifierDefault != 0) {
                modifier2 = androidx.compose.ui.Modifier.Companion;
            }
            if (callbacksDefault != 0) {
                callbacks2 = null;
            }
            // Every layout node below repeats the same inlined node setup: create or reuse, then apply policy, locals, key hash and modifier.
            Alignment.Companion alignment = Alignment.Companion;
            // The root Box aligns its children at top start and carries the caller's modifier. Its
            // node stays open until the very last endNode, so every node emitted in this branch
            // lies inside it.
            MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int rootKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap rootLocals = $composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rootMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, modifier2);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> rootFactory = node.getConstructor();
            // Layout nodes may only be emitted under a UI applier. invalidApplier reports the
            // misuse instead of letting nodes attach to the wrong tree; the same guard precedes
            // every node below.
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            // On first composition a fresh node is built from the factory; on recomposition the
            // existing node is reused. The policy, locals and modifier setters that follow
            // therefore run in both cases.
            if ($composer2.getInserting()) {
                $composer2.createNode(rootFactory);
            } else {
                $composer2.useNode();
            }
            Composer rootUpdater = $composer2;
            Function2 rootSetKeyHash = MathUtils.applyMeasurePolicyAndLocals(node, rootUpdater, rootPolicy, rootUpdater, rootLocals);
            // The key-hash setter runs only for a new node or when the remembered hash differs, so
            // an unchanged position costs no update.
            if (rootUpdater.getInserting() || !Intrinsics.areEqual(rootUpdater.rememberedValue(), rootKeyHash)) {
                MathUtils.applyCompositeKeyHash(rootKeyHash, rootUpdater, rootKeyHash, rootSetKeyHash);
            }
            ComposeJava.set(rootUpdater, rootMaterialized, node.getSetModifier());
            androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // The background painter is sized by matchParentSize. It takes the root box's size,
            // which the Row beside it produces, instead of adding to it. FillBounds stretches the
            // drawable without keeping its aspect ratio.
            androidx.compose.ui.graphics.painter.Painter backgroundPainter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.mihaa_diamond_bg, $composer2, 0);
            androidx.compose.ui.Modifier.Companion modifiers = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier backgroundModifier = boxScope.matchParentSize(modifiers);
            androidx.compose.ui.layout.ContentScale.Companion scales = androidx.compose.ui.layout.ContentScale.Companion;
            ImageKt.Image(backgroundPainter, null, backgroundModifier, null, scales.getFillBounds(), 0.0F, null, $composer2, 24624, 104);
            Alignment.Vertical rowAlignment = alignment.getCenterVertically();
            Arrangement arrangement = Arrangement.INSTANCE;
            // The outer Row centers its two children vertically. The info box comes first and the
            // rank column second.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), rowAlignment, $composer2, 48);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap rowLocals = $composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, modifiers);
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
            Function2 rowSetKeyHash = MathUtils.applyMeasurePolicyAndLocals(node, rowUpdater, rowPolicy, rowUpdater, rowLocals);
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                MathUtils.applyCompositeKeyHash(rowKeyHash, rowUpdater, rowKeyHash, rowSetKeyHash);
            }
            ComposeJava.set(rowUpdater, rowMaterialized, node.getSetModifier());
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // weight 1 with fill false lets the info box use the width left after the rank column
            // is measured, without forcing it to take all of that width. The 20dp value pads
            // around its content.
            androidx.compose.ui.Modifier infoBoxModifier = ComposeJava.padding(rowScope.weight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifiers,1.0f), 1.0F, false), Dimens.dp(20), 0.0F, 2, null);
            MeasurePolicy infoBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false);
            int infoBoxKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap infoBoxLocals = $composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier infoBoxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, infoBoxModifier);
            Function0<ComposeUiNode> infoBoxFactory = node.getConstructor();
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(infoBoxFactory);
            } else {
                $composer2.useNode();
            }
            Composer infoBoxUpdater = $composer2;
            Function2 infoBoxSetKeyHash = MathUtils.applyMeasurePolicyAndLocals(node, infoBoxUpdater, infoBoxPolicy, infoBoxUpdater, infoBoxLocals);
            if (infoBoxUpdater.getInserting() || !Intrinsics.areEqual(infoBoxUpdater.rememberedValue(), infoBoxKeyHash)) {
                MathUtils.applyCompositeKeyHash(infoBoxKeyHash, infoBoxUpdater, infoBoxKeyHash, infoBoxSetKeyHash);
            }
            ComposeJava.set(infoBoxUpdater, infoBoxMaterialized, node.getSetModifier());
            Alignment.Horizontal columnAlignment = alignment.getCenterHorizontally();
            // The info column stacks the title row, the amount row and the exchange button from
            // the top, each centered horizontally.
            MeasurePolicy infoColumnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), columnAlignment, $composer2, 48);
            int infoColumnKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap infoColumnLocals = $composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier infoColumnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, modifiers);
            Function0<ComposeUiNode> infoColumnFactory = node.getConstructor();
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(infoColumnFactory);
            } else {
                $composer2.useNode();
            }
            Composer infoColumnUpdater = $composer2;
            Function2 infoColumnSetKeyHash = MathUtils.applyMeasurePolicyAndLocals(node, infoColumnUpdater, infoColumnPolicy, infoColumnUpdater, infoColumnLocals);
            if (infoColumnUpdater.getInserting() || !Intrinsics.areEqual(infoColumnUpdater.rememberedValue(), infoColumnKeyHash)) {
                MathUtils.applyCompositeKeyHash(infoColumnKeyHash, infoColumnUpdater, infoColumnKeyHash, infoColumnSetKeyHash);
            }
            ComposeJava.set(infoColumnUpdater, infoColumnMaterialized, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            float spacing5 = 5;
            // Read as a default mask over (start, top, end, bottom), 13 = 1 + 4 + 8 defaults
            // start, end and bottom. Only the 5dp top value applies.
            androidx.compose.ui.Modifier titleRowModifier = ComposeJava.padding(modifiers, 0.0F, Dimens.dp(spacing5), 0.0F, 0.0F, 13,
                    null);
            Alignment.Vertical titleAlignment = alignment.getCenterVertically();
            MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), titleAlignment, $composer2, 48);
            int titleRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap titleRowLocals = $composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier titleRowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, titleRowModifier);
            Function0<ComposeUiNode> titleRowFactory = node.getConstructor();
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(titleRowFactory);
            } else {
                $composer2.useNode();
            }
            Composer titleRowUpdater = $composer2;
            Function2 titleRowSetKeyHash = MathUtils.applyMeasurePolicyAndLocals(node, titleRowUpdater, titleRowPolicy, titleRowUpdater, titleRowLocals);
            if (titleRowUpdater.getInserting() || !Intrinsics.areEqual(titleRowUpdater.rememberedValue(), titleRowKeyHash)) {
                MathUtils.applyCompositeKeyHash(titleRowKeyHash, titleRowUpdater, titleRowKeyHash, titleRowSetKeyHash);
            }
            ComposeJava.set(titleRowUpdater, titleRowMaterialized, node.getSetModifier());
            String titleText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mihaa_play_game_win_diamond, $composer2, 0);
            androidx.compose.ui.text.TextStyle titleStyle = ComposeJava.textStyle(ColorResourcesKt.colorResource(R.color.mihaa_color_ffe60d, $composer2, 0), TextUnitKt.getSp(14), null, 0L);
            long titleMaxSize = TextUnitKt.getSp(14);
            // The middle entry reuses titleMaxSize, so the auto-size bound and the 14sp style size
            // stay equal. Change both together.
            long[] titleAutoSize = new long[]{TextUnitKt.getSp(10), titleMaxSize, TextUnitKt.getSp(1)};
            // The title takes weight 1 inside its row, so the 14dp question icon after it keeps
            // its size and the text gets the remaining width.
            ComposeJavaKt.autoSizeText(titleText, rowScope.weight(modifiers, 1.0F, false), titleStyle, null, 0, false, 1, 0, null, titleAutoSize, $composer2, 1572864, 440);
            androidx.compose.ui.Modifier questionModifier = ComposeJava.size(ComposeJava.padding(modifiers,
                    Dimens.dp(6), 0.0F, 0.0F, 0.0F, 14, null), Dimens.dp(14));
            // A replace group wraps the remembered click lambda for the question icon. The
            // exchange and rank targets repeat the pattern under their own keys, each holding one
            // lambda in its own slot.
            $composer2.startReplaceGroup(2038503639);
            // callbacksDirty keeps bits 0x380 of $dirty. A value of 256 means the equality check
            // found different callbacks. The second condition covers callers that set 0x200 and
            // ask for identity comparison.
            int callbacksDirty = $dirty & 0x380;
            int questionInvalid = callbacksDirty != 256 && (($dirty & 0x200) == 0 || !$composer2.changedInstance(callbacks2)) ? 0 : 1;
            Object questionClick = $composer2.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // The lambda is rebuilt only on first composition (empty slot) or when callbacks
            // changed. Otherwise the stored lambda is reused, so the clickable modifier built from
            // it stays equal across recompositions.
            if (questionInvalid != 0 || questionClick == composerCompanion.getEmpty()) {
                // Index 0 identifies this target to the lambda. The exchange and rank targets pass
                // 1 and 2 with the same callbacks object.
                questionClick = new CallbackClickLambda(callbacks2, 0);
                $composer2.updateRememberedValue(questionClick);
            }
            Function0 questionAction = (Function0) questionClick;
            $composer2.endReplaceGroup();
            androidx.compose.ui.Modifier questionClickable = ComposeJava.clickable(questionModifier, false, null, null, questionAction, 7, null);
            // The question icon is 14dp square with 6dp of leading space. Clicks on it call the
            // lambda remembered above.
            ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.mihaa_diamond_question, $composer2, 0), null, questionClickable, null, null, 0.0F, null, $composer2, 48, 120);
            // Closes the title row. The amount row opened next is its sibling inside the info
            // column.
            $composer2.endNode();
            float spacing10 = 10;
            // The same mask 13 applies here, so the amount row gets only a 10dp top gap.
            androidx.compose.ui.Modifier amountRowModifier = ComposeJava.padding(modifiers, 0.0F, Dimens.dp(spacing10), 0.0F, 0.0F, 13,
                    null);
            Alignment.Vertical amountAlignment = alignment.getCenterVertically();
            MeasurePolicy amountRowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), amountAlignment, $composer2, 48);
            int amountRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap amountRowLocals = $composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier amountRowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, amountRowModifier);
            Function0<ComposeUiNode> amountRowFactory = node.getConstructor();
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(amountRowFactory);
            } else {
                $composer2.useNode();
            }
            Composer amountRowUpdater = $composer2;
            Function2 amountRowSetKeyHash = MathUtils.applyMeasurePolicyAndLocals(node, amountRowUpdater, amountRowPolicy, amountRowUpdater, amountRowLocals);
            if (amountRowUpdater.getInserting() || !Intrinsics.areEqual(amountRowUpdater.rememberedValue(), amountRowKeyHash)) {
                MathUtils.applyCompositeKeyHash(amountRowKeyHash, amountRowUpdater, amountRowKeyHash, amountRowSetKeyHash);
            }
            ComposeJava.set(amountRowUpdater, amountRowMaterialized, node.getSetModifier());
            float spacing2 = 2;
            androidx.compose.ui.Modifier diamondIconTop = ComposeJava.padding(modifiers, 0.0F, Dimens.dp(spacing2), 0.0F, 0.0F, 13,
                    null);
            float spacing8 = 8;
            // Mask 11 = 1 + 2 + 8 keeps only the end value. Together with the 2dp top padding
            // above, the 17dp diamond icon gets 8dp of space before the amount text.
            androidx.compose.ui.Modifier diamondIconModifier = ComposeJava.size(ComposeJava.padding(diamondIconTop,
                    0.0F, 0.0F, Dimens.dp(spacing8), 0.0F, 11, null), Dimens.dp(17));
            ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.mihaa_diamond, $composer2, 0), null, diamondIconModifier, null, null, 0.0F, null, $composer2, 432, 120);
            // Info may be null. In that case the amount falls back to 0 before formatting, so this
            // text always receives a number.
            UnionResourceItemInfo info = state.getInfo();
            // Holds the first rank user's diamond count for the text drawn much later. It stays 0
            // unless the state info and its first rank user are both present.
            long topDiamonds = 0L;
            String diamondText = UserBadgeUtils.formatCount(info != null ? info.getGemstones() : 0L);
            long diamondColor = ColorResourcesKt.colorResource(R.color.mihaa_color_ffe60d, $composer2, 0);
            long diamondSize = TextUnitKt.getSp(20);
            androidx.compose.ui.text.font.FontWeight.Companion fontWeights = androidx.compose.ui.text.font.FontWeight.Companion;
            ComposeJava.Text(diamondText, null, diamondColor, diamondSize, null, fontWeights.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 199680, 0,
                    131026);
            // Closes the amount row.
            $composer2.endNode();
            // Mask 5 defaults start and end, giving 8dp above and below the 24dp-high exchange
            // button.
            androidx.compose.ui.Modifier exchangePadding = ComposeJava.padding(modifiers, 0.0F, Dimens.dp(spacing8), 0.0F, Dimens.dp(spacing8),
                    5, null);
            float spacing24 = 24;
            androidx.compose.ui.Modifier exchangeHeight = ComposeJava.height(exchangePadding, Dimens.dp(spacing24));
            $composer2.startReplaceGroup(-352241676);
            int exchangeInvalid = callbacksDirty != 256 && (($dirty & 0x200) == 0 || !$composer2.changedInstance(callbacks2)) ? 0 : 1;
            Object exchangeClick = $composer2.rememberedValue();
            if (exchangeInvalid != 0 || exchangeClick == composerCompanion.getEmpty()) {
                exchangeClick = new CallbackClickLambda(callbacks2, 1);
                $composer2.updateRememberedValue(exchangeClick);
            }
            Function0 exchangeAction = (Function0) exchangeClick;
            $composer2.endReplaceGroup();
            // The clickable sits on the exchange box's own modifier, so the whole button area,
            // background image and label, triggers lambda index 1.
            androidx.compose.ui.Modifier exchangeClickable = ComposeJava.clickable(exchangeHeight, false, null, null, exchangeAction, 7, null);
            MeasurePolicy exchangeBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false);
            int exchangeBoxKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap exchangeBoxLocals = $composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier exchangeBoxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, exchangeClickable);
            Function0<ComposeUiNode> exchangeBoxFactory = node.getConstructor();
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(exchangeBoxFactory);
            } else {
                $composer2.useNode();
            }
            Composer exchangeBoxUpdater = $composer2;
            Function2 exchangeBoxSetKeyHash = MathUtils.applyMeasurePolicyAndLocals(node, exchangeBoxUpdater, exchangeBoxPolicy, exchangeBoxUpdater, exchangeBoxLocals);
            if (exchangeBoxUpdater.getInserting() || !Intrinsics.areEqual(exchangeBoxUpdater.rememberedValue(), exchangeBoxKeyHash)) {
                MathUtils.applyCompositeKeyHash(exchangeBoxKeyHash, exchangeBoxUpdater, exchangeBoxKeyHash, exchangeBoxSetKeyHash);
            }
            ComposeJava.set(exchangeBoxUpdater, exchangeBoxMaterialized, node.getSetModifier());
            androidx.compose.ui.graphics.painter.Painter buttonPainter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.mihaa_diamond_button, $composer2, 0);
            androidx.compose.ui.layout.ContentScale buttonScale = scales.getFillBounds();
            // The button image uses matchParentSize, so the box's size comes from the padded
            // label, and the image stretches behind it.
            ImageKt.Image(buttonPainter, null, boxScope.matchParentSize(modifiers), null, buttonScale, 0.0F, null, $composer2, 24624, 104);
            String exchangeText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mihaa_exchange_gold, $composer2, 0);
            androidx.compose.ui.text.TextStyle exchangeStyle = ComposeJava.textStyle(ColorResourcesKt.colorResource(R.color.mihaa_color_ffe60d, $composer2, 0), TextUnitKt.getSp(12), fontWeights.getBold(), 0L);
            long exchangeMaxSize = TextUnitKt.getSp(12);
            long[] exchangeAutoSize = new long[]{TextUnitKt.getSp(8), exchangeMaxSize, TextUnitKt.getSp(1)};
            // The 26dp value pads around the label and so sets the button's width. The auto-size
            // array runs from 8sp up to the 12sp style size.
            ComposeJavaKt.autoSizeText(exchangeText, ComposeJava.padding(modifiers, Dimens.dp(26), 0.0F, 2, null), exchangeStyle, null, 0, false, 1, 0,
                    null, exchangeAutoSize, $composer2, 1572912, 440);
            // Together with the next two calls, this closes the exchange box, then the info
            // column, then the info box. The rank column opened after them is the outer row's
            // second child.
            $composer2.endNode();
            $composer2.endNode();
            $composer2.endNode();
            float rankEndPadding = Dimens.dp(spacing8);
            // Mask 1 defaults only the start value, leaving 10dp top, 8dp end and 10dp bottom.
            androidx.compose.ui.Modifier rankColumnModifier = ComposeJava.padding(modifiers, 0.0F, Dimens.dp(spacing10), rankEndPadding, Dimens.dp(spacing10), 1,
                    null);
            Alignment.Horizontal rankAlignment = alignment.getCenterHorizontally();
            MeasurePolicy rankColumnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), rankAlignment, $composer2, 48);
            int rankColumnKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap rankColumnLocals = $composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rankColumnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, rankColumnModifier);
            Function0<ComposeUiNode> rankColumnFactory = node.getConstructor();
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(rankColumnFactory);
            } else {
                $composer2.useNode();
            }
            Composer rankColumnUpdater = $composer2;
            Function2 rankColumnSetKeyHash = MathUtils.applyMeasurePolicyAndLocals(node, rankColumnUpdater, rankColumnPolicy, rankColumnUpdater, rankColumnLocals);
            if (rankColumnUpdater.getInserting() || !Intrinsics.areEqual(rankColumnUpdater.rememberedValue(), rankColumnKeyHash)) {
                MathUtils.applyCompositeKeyHash(rankColumnKeyHash, rankColumnUpdater, rankColumnKeyHash, rankColumnSetKeyHash);
            }
            ComposeJava.set(rankColumnUpdater, rankColumnMaterialized, node.getSetModifier());
            String rankText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mihaa_diamond_rank, $composer2, 0);
            androidx.compose.ui.text.TextStyle rankStyle = ComposeJava.textStyle(ColorResourcesKt.colorResource(R.color.mihaa_color_ffe60d, $composer2, 0), TextUnitKt.getSp(14), null, 0L);
            long rankMaxSize = TextUnitKt.getSp(14);
            // Unlike the other auto-size texts, no modifier is passed for the rank title. It uses
            // the same 10sp to 14sp bounds as the card title.
            ComposeJavaKt.autoSizeText(rankText, null, rankStyle, null, 0, false, 1, 0, null, new long[]{TextUnitKt.getSp(10), rankMaxSize, TextUnitKt.getSp(1)}, $composer2, 1572864, 442);
            // A 5dp gap separates the rank title from the rank box below it.
            SpacerKt.Spacer(ComposeJava.height(modifiers, Dimens.dp(spacing5)), $composer2, 6);
            // The rounded 8dp background covers the whole rank box. Its clickable comes next, so
            // any click inside the box, including the label and the trophy row, reaches lambda
            // index 2.
            androidx.compose.ui.Modifier rankBackground = ComposeJava.background(modifiers, ColorKt.Color(4284551424L), ComposeJava.roundedCornerShape(Dimens.dp(spacing8)));
            $composer2.startReplaceGroup(2028753381);
            int rankInvalid = callbacksDirty != 256 && (($dirty & 0x200) == 0 || !$composer2.changedInstance(callbacks2)) ? 0 : 1;
            Object rankClick = $composer2.rememberedValue();
            if (rankInvalid != 0 || rankClick == composerCompanion.getEmpty()) {
                rankClick = new CallbackClickLambda(callbacks2, 2);
                $composer2.updateRememberedValue(rankClick);
            }
            Function0 rankAction = (Function0) rankClick;
            $composer2.endReplaceGroup();
            androidx.compose.ui.Modifier rankClickable = ComposeJava.clickable(rankBackground, false, null, null, rankAction, 7, null);
            // The rank box aligns its children at top start, so the label band and the top row
            // both begin at its top-left corner and overlap. The trophy's 24dp top padding places
            // it below the 18dp label band.
            MeasurePolicy rankBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int rankBoxKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap rankBoxLocals = $composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rankBoxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, rankClickable);
            Function0<ComposeUiNode> rankBoxFactory = node.getConstructor();
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(rankBoxFactory);
            } else {
                $composer2.useNode();
            }
            Composer rankBoxUpdater = $composer2;
            Function2 rankBoxSetKeyHash = MathUtils.applyMeasurePolicyAndLocals(node, rankBoxUpdater, rankBoxPolicy, rankBoxUpdater, rankBoxLocals);
            if (rankBoxUpdater.getInserting() || !Intrinsics.areEqual(rankBoxUpdater.rememberedValue(), rankBoxKeyHash)) {
                MathUtils.applyCompositeKeyHash(rankBoxKeyHash, rankBoxUpdater, rankBoxKeyHash, rankBoxSetKeyHash);
            }
            ComposeJava.set(rankBoxUpdater, rankBoxMaterialized, node.getSetModifier());
            // The label band is 18dp high, filled with a two-color horizontal gradient in a shape
            // whose corners are passed as 8, 0, 8, 0 dp. The background comes before the padding,
            // so the gradient also covers the 5dp padding around the text.
            androidx.compose.ui.Modifier labelModifier = ComposeJava.padding(androidx.compose.foundation.BackgroundKt.background(ComposeJava.height(modifiers,
                    Dimens.dp(18)),
                    ComposeJava.horizontalGradient(CollectionsKt.listOf(ComposeJava.boxColor(ColorKt.Color(4294948683L)), ComposeJava.boxColor(ColorKt.Color(4294917440L)))), ComposeJava.roundedCornerShape(Dimens.dp(spacing8), 0.0F, Dimens.dp(spacing8), 0.0F, 10, null), 1.0f), Dimens.dp(spacing5), 0.0F, 2,
                    null);
            MeasurePolicy labelBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false);
            int labelBoxKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap labelBoxLocals = $composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier labelBoxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, labelModifier);
            Function0<ComposeUiNode> labelBoxFactory = node.getConstructor();
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(labelBoxFactory);
            } else {
                $composer2.useNode();
            }
            Composer labelBoxUpdater = $composer2;
            Function2 labelBoxSetKeyHash = MathUtils.applyMeasurePolicyAndLocals(node, labelBoxUpdater, labelBoxPolicy, labelBoxUpdater, labelBoxLocals);
            if (labelBoxUpdater.getInserting() || !Intrinsics.areEqual(labelBoxUpdater.rememberedValue(), labelBoxKeyHash)) {
                MathUtils.applyCompositeKeyHash(labelBoxKeyHash, labelBoxUpdater, labelBoxKeyHash, labelBoxSetKeyHash);
            }
            ComposeJava.set(labelBoxUpdater, labelBoxMaterialized, node.getSetModifier());
            ComposeJava.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mihaa_diamond_last_top1, $composer2, 0), null, ColorKt.Color(4294967295L), TextUnitKt.getSp(9), null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, $composer2, 3456, 0, 131058);
            // Closes the label box. The top row opened next is its sibling inside the rank box.
            $composer2.endNode();
            MeasurePolicy topRowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(), $composer2, 0);
            int topRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap topRowLocals = $composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier topRowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, modifiers);
            Function0<ComposeUiNode> topRowFactory = node.getConstructor();
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(topRowFactory);
            } else {
                $composer2.useNode();
            }
            Composer topRowUpdater = $composer2;
            Function2 topRowSetKeyHash = MathUtils.applyMeasurePolicyAndLocals(node, topRowUpdater, topRowPolicy, topRowUpdater, topRowLocals);
            if (topRowUpdater.getInserting() || !Intrinsics.areEqual(topRowUpdater.rememberedValue(), topRowKeyHash)) {
                MathUtils.applyCompositeKeyHash(topRowKeyHash, topRowUpdater, topRowKeyHash, topRowSetKeyHash);
            }
            ComposeJava.set(topRowUpdater, topRowMaterialized, node.getSetModifier());
            float trophyTop = Dimens.dp(spacing24);
            float spacing12 = 12;
            // Mask 4 defaults only the end value: 12dp start, 24dp top and 7dp bottom around the
            // trophy.
            androidx.compose.ui.Modifier trophyPadding = ComposeJava.padding(modifiers, Dimens.dp(spacing12), trophyTop, 0.0F, Dimens.dp(7), 4,
                    null);
            float size30 = 30;
            // After its padding the trophy is 30dp wide and 34dp tall. The fixed 32dp spacer that
            // follows sets the gap before the avatar column.
            androidx.compose.ui.Modifier trophyModifier = ComposeJava.size(trophyPadding, Dimens.dp(size30), Dimens.dp(34));
            ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.mihaa_diamond_trophy, $composer2, 0), null, trophyModifier, null, null, 0.0F, null, $composer2, 48, 120);
            SpacerKt.Spacer(ComposeJava.width(modifiers, Dimens.dp(32)), $composer2, 6);
            androidx.compose.ui.Modifier avatarColumnModifier = ComposeJava.padding(modifiers, 0.0F, Dimens.dp(spacing2), Dimens.dp(spacing8), 0.0F,
                    9, null);
            Alignment.Horizontal avatarAlignment = alignment.getCenterHorizontally();
            MeasurePolicy avatarColumnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), avatarAlignment, $composer2, 48);
            int avatarColumnKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap avatarColumnLocals = $composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier avatarColumnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, avatarColumnModifier);
            Function0<ComposeUiNode> avatarColumnFactory = node.getConstructor();
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(avatarColumnFactory);
            } else {
                $composer2.useNode();
            }
            Composer avatarColumnUpdater = $composer2;
            Function2 avatarColumnSetKeyHash = MathUtils.applyMeasurePolicyAndLocals(node, avatarColumnUpdater, avatarColumnPolicy, avatarColumnUpdater, avatarColumnLocals);
            if (avatarColumnUpdater.getInserting() || !Intrinsics.areEqual(avatarColumnUpdater.rememberedValue(), avatarColumnKeyHash)) {
                MathUtils.applyCompositeKeyHash(avatarColumnKeyHash, avatarColumnUpdater, avatarColumnKeyHash, avatarColumnSetKeyHash);
            }
            ComposeJava.set(avatarColumnUpdater, avatarColumnMaterialized, node.getSetModifier());
            // The avatar box centers both children. The 30dp circular avatar comes first and the
            // 42dp frame second, so the frame draws on top and extends 6dp past the avatar on each
            // side ((42 - 30) / 2).
            MeasurePolicy avatarBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false);
            int avatarBoxKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap avatarBoxLocals = $composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier avatarBoxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, modifiers);
            Function0<ComposeUiNode> avatarBoxFactory = node.getConstructor();
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(avatarBoxFactory);
            } else {
                $composer2.useNode();
            }
            Composer avatarBoxUpdater = $composer2;
            Function2 avatarBoxSetKeyHash = MathUtils.applyMeasurePolicyAndLocals(node, avatarBoxUpdater, avatarBoxPolicy, avatarBoxUpdater, avatarBoxLocals);
            if (avatarBoxUpdater.getInserting() || !Intrinsics.areEqual(avatarBoxUpdater.rememberedValue(), avatarBoxKeyHash)) {
                MathUtils.applyCompositeKeyHash(avatarBoxKeyHash, avatarBoxUpdater, avatarBoxKeyHash, avatarBoxSetKeyHash);
            }
            ComposeJava.set(avatarBoxUpdater, avatarBoxMaterialized, node.getSetModifier());
            UnionResourceItemInfo topInfo = state.getInfo();
            RankUser topUser;
            String avatarUrl;
            // avatarUrl is null when the info or its first rank user is missing. RemoteImage
            // receives that null as is.
            if (topInfo != null && (topUser = topInfo.getFirstRankUser()) != null) {
                avatarUrl = topUser.getAvatarUrl();
            } else {
                avatarUrl = null;
            }
            RemoteImageKt.RemoteImage(avatarUrl, androidx.compose.ui.draw.ClipKt.clip(ComposeJava.size(modifiers, Dimens.dp(size30)), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), null, null, null, 0.0F,
                    null, null, 0, 0, $composer2, 384, 1016);
            androidx.compose.ui.Modifier frameModifier = ComposeJava.size(modifiers, Dimens.dp(42));
            ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.mihaa_diamond_rank_avatar_frame, $composer2, 0), null, frameModifier, null, null, 0.0F, null, $composer2,
                    432, 120);
            // Closes the avatar box. The amount row below it is the next child of the avatar
            // column.
            $composer2.endNode();
            float spacing3 = 3;
            androidx.compose.ui.Modifier topAmountRowModifier = ComposeJava.padding(modifiers, 0.0F, Dimens.dp(spacing3), 0.0F, 0.0F, 13,
                    null);
            Alignment.Vertical topAmountAlignment = alignment.getCenterVertically();
            MeasurePolicy topAmountRowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), topAmountAlignment, $composer2, 48);
            int topAmountRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap topAmountRowLocals = $composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier topAmountRowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, topAmountRowModifier);
            Function0<ComposeUiNode> topAmountRowFactory = node.getConstructor();
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(topAmountRowFactory);
            } else {
                $composer2.useNode();
            }
            Composer topAmountRowUpdater = $composer2;
            Function2 topAmountRowSetKeyHash = MathUtils.applyMeasurePolicyAndLocals(node, topAmountRowUpdater, topAmountRowPolicy, topAmountRowUpdater, topAmountRowLocals);
            if (topAmountRowUpdater.getInserting() || !Intrinsics.areEqual(topAmountRowUpdater.rememberedValue(), topAmountRowKeyHash)) {
                MathUtils.applyCompositeKeyHash(topAmountRowKeyHash, topAmountRowUpdater, topAmountRowKeyHash, topAmountRowSetKeyHash);
            }
            ComposeJava.set(topAmountRowUpdater, topAmountRowMaterialized, node.getSetModifier());
            // Mask 11 keeps only the 3dp end gap between the 12dp diamond and the count text.
            androidx.compose.ui.Modifier smallDiamondModifier = ComposeJava.size(ComposeJava.padding(modifiers,
                    0.0F, 0.0F, Dimens.dp(spacing3), 0.0F, 11, null), Dimens.dp(spacing12));
            ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.mihaa_diamond, $composer2, 0), null, smallDiamondModifier, null, null, 0.0F, null, $composer2, 432, 120);
            UnionResourceItemInfo amountInfo = state.getInfo();
            // The first rank user is read again through state.getInfo() rather than through
            // topUser above. Both reads follow the same null checks.
            if (amountInfo != null) {
                RankUser amountUser = amountInfo.getFirstRankUser();
                if (amountUser != null) {
                    topDiamonds = amountUser.getDiamondCount();
                }
            }
            // Example: when no info is present, topDiamonds stays 0 and formatCount receives 0.
            String topDiamondText = UserBadgeUtils.formatCount(topDiamonds);
            ComposeJava.Text(topDiamondText, null, ColorResourcesKt.colorResource(R.color.mihaa_color_ffe60d, $composer2, 0), TextUnitKt.getSp(9), null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, $composer2, 3072, 0, 131058);
            // Together with the six calls after it, this closes the open nodes innermost first:
            // top amount row, avatar column, top row, rank box, rank column, outer row, root box.
            // Each call pairs with a startReusableNode above, so adding or removing a node means
            // adjusting this count.
            $composer2.endNode();
            $composer2.endNode();
            $composer2.endNode();
            $composer2.endNode();
            $composer2.endNode();
            $composer2.endNode();
            $composer2.endNode();
        }
        // Lets the runtime re-run this content with the same arguments on recomposition.
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        // endRestartGroup returns null when nothing needs a restart. In that case no lambda is
        // registered.
        if (scope != null) {
            androidx.compose.ui.Modifier restartModifier = modifier2;
            GameDialogActions restartCallbacks = callbacks2;
            // The lambda replays the caller's original $changed and $default, not $dirty, so
            // defaults are resolved again on every restart. modifier2 and callbacks2 are copied
            // into finals because a Java lambda can only capture effectively final locals.
            scope.updateScope((nextComposer, force) -> updateDiamondRewardContent(restartModifier, state, restartCallbacks, $changed, $default, nextComposer, force));
        }
    }

    /**
     * Reached from onClaimClick. It calls onRulesRequested only when callbacks is non-null, so a
     * card composed with defaulted callbacks ignores the click.
     */
    private static final Unit invokeClaimCallback(GameDialogActions callbacks) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (callbacks != null) {
            callbacks.onRulesRequested();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Reached from onRankClick. It calls onCopyRequested, with the same null guard.
     */
    private static final Unit invokeExchangeCallback(GameDialogActions callbacks) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (callbacks != null) {
            callbacks.onCopyRequested();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Reached from onExchangeClick. It calls onOpenActivity, with the same null guard.
     */
    private static final Unit invokeRankCallback(GameDialogActions callbacks) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (callbacks != null) {
            callbacks.onOpenActivity();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Shared by the public entry and the restart lambda. ORing 1 into changed sets bit 0, the bit
     * the 0x93 skip test reads, before updateChangedFlags converts the flags for the callee. The
     * defaults mask passes through unchanged.
     */
    private static final Unit updateDiamondRewardContent(androidx.compose.ui.Modifier modifier, SelectionState state, GameDialogActions callbacks, int changed, int defaults, Composer composer, int force) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DiamondRewardContent(modifier, state, callbacks, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
