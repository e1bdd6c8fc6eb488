/*
 * Builds the Compose UI for a custom-gift sheet and an empty-state placeholder, and forwards one
 * more screen renderer to CustomGiftCenterComposables. GiftCustomSection draws a rounded panel
 * with a header image, a header row and a pull-refresh list of the view model's cards. Each card
 * goes to CustomGiftCenterComposables.renderGiftCardList together with the four item callbacks.
 * EmptyStateView centres an image and a message in the space it is given. Both composables follow
 * the same sequence: open a restart group, skip when nothing changed, emit nested layout nodes in
 * matched start and end pairs, then register a restart lambda that calls back in with the force
 * bit set. The private static methods at the end hold lambda bodies and their public access
 * bridges.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.material3.TextKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.semantics.Role;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.State;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.MutableLongState;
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
import kotlin.jvm.functions.Function5;
import java.util.List;
import androidx.compose.foundation.layout.SpacerKt;

/**
 * Holds top-level composables as static methods and declares no fields, so every call depends only
 * on its arguments and the composer.
 */
public final class GiftCustomScreenKt {
   /**
    * CustomGiftCenterComposables.renderCustomGiftCenterState in its compiled form (composer, changed and default
    * flags), for Kotlin code that holds the composer itself (HorizontalPagerContent).
    */
   public static final void renderCustomGiftCenterState(GiftCardsViewModel state, Function0 onRefresh, Function0 onLoadMore,
         Function1 onItemClick, Function1 onItemDetail, Function1 onItemSubmit, Function1 onItemPrimary, Function0 onAction,
         Composer $composer, int $changed, int $default) {
      // Every argument is passed through as given, including the composer and both flag ints, so
      // the callee's skip and default handling sees the caller's own flags.
      CustomGiftCenterComposables.INSTANCE.renderCustomGiftCenterState(state, onRefresh, onLoadMore, onItemClick, onItemDetail,
            onItemSubmit, onItemPrimary, onAction, $composer, $changed, $default);
   }

   /**
    * Draws a full-size box that holds a full-size column, which is centred both ways, with a 271
    * by 167 dp image above a centred 14 sp message taken from string resources. The function has
    * no inputs besides the composer, so $changed is 0 unless a restart sets the force bit.
    */
   public static final void EmptyStateView(Composer $composer, int $changed) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // The group opened here must be closed by endRestartGroup on both the skip branch and the
      // draw branch, or later groups in the slot table get out of step.
      Composer composer = $composer.startRestartGroup(-964888759);
      // A zero $changed means the caller sent no force bit, so a skipping composer can keep the
      // previous output instead of emitting the nodes again.
      if ($changed == 0 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Modifier.Companion modifierCompanion = Modifier.Companion;
         Modifier boxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(modifierCompanion, 1.0f);
         Alignment.Companion alignment = Alignment.Companion;
         // Box policy for top-start content alignment, with propagateMinConstraints false, so
         // children are not forced up to the box's minimum size.
         MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
         // The composite key hash identifies this position in the composition; it is written onto
         // the node below when the node is new or the hash has moved.
         int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
         // materializeModifier resolves any composed modifiers against this composer before the
         // result is set on the node.
         Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxSize);
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0<ComposeUiNode> boxFactory = node.getConstructor();
         // Nodes can only be created through an applier; invalidApplier throws when the composer's
         // applier fails this check.
         if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         // A new node is created only while inserting; on recomposition useNode reuses the
         // existing node, and only its properties are refreshed by the setters that follow.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(boxFactory);
         } else {
            composer.useNode();
         }

         Composer boxUpdater = composer;
         // Sets the measure policy and composition locals on the current node and returns the
         // setter that the key-hash step below uses.
         Function2 setBoxKeyHash = MathUtils.applyMeasurePolicyAndLocals(node, boxUpdater, boxPolicy, boxUpdater, boxLocals);
         // The hash is rewritten only for a new node or when the remembered hash differs, so a
         // reused node in the same position skips the write.
         if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
            MathUtils.applyCompositeKeyHash(boxKeyHash, boxUpdater, boxKeyHash, setBoxKeyHash);
         }

         ComposeJava.set(boxUpdater, boxModifier, node.getSetModifier());
         androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
         Modifier columnSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(modifierCompanion, 1.0f);
         Alignment.Horizontal centerHorizontally = alignment.getCenterHorizontally();
         // Arrangement.center stacks the children in the vertical middle, and centerHorizontally
         // centres each child across the width. The flag value 54 is 6 + 48, the static marker in
         // the slots of the first and second arguments.
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), centerHorizontally, composer, 54);
         int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
         Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnSize);
         Function0<ComposeUiNode> columnFactory = node.getConstructor();
         if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         // The column node is opened inside the still-open box node, which makes it the box's
         // child; the two endNode calls further down close them in reverse order.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(columnFactory);
         } else {
            composer.useNode();
         }

         Composer columnUpdater = composer;
         Function2 setColumnKeyHash = MathUtils.applyMeasurePolicyAndLocals(node, columnUpdater, columnPolicy, columnUpdater, columnLocals);
         if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            MathUtils.applyCompositeKeyHash(columnKeyHash, columnUpdater, columnKeyHash, setColumnKeyHash);
         }

         ComposeJava.set(columnUpdater, columnModifier, node.getSetModifier());
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         // The empty content description gives the image no spoken label. Read as a defaults mask,
         // 120 has bits 3 to 6 set, which matches the alignment, scale, alpha and colour-filter
         // arguments passed as null or zero. The 432 is 48 + 384, which marks the description and
         // the modifier slots as static.
         ImageKt.Image(PainterResources_androidKt.painterResource(org.nown.ciefq.R.drawable.mihaa_gift_custom_bg_dic, composer, 0), "",
               ComposeJava.size(modifierCompanion, Dimens.dp(271), Dimens.dp(167)), null, null, 0.0F, null, composer,
               432, 120);
         String emptyText = StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_txt_gift_custom_no_data, composer, 0);
         long textSize = TextUnitKt.getSp(14);
         long textColor = ColorKt.Color(3003121663L);
         FontWeight textWeight = FontWeight.Companion.getNormal();
         // Colour, size and weight are combined into one TextStyle that is passed last. The
         // separate colour and size arguments of Text are left at 0 so that the style supplies
         // them.
         TextStyle textStyle = ComposeJava.textStyle(textColor, textSize, textWeight, 0L);
         // In the defaults mask 65020, every bit from 2 to 15 is set except bit 9, so only the
         // text, the modifier and the centre alignment in position 9 count as given.
         ComposeJava.Text(emptyText, modifierCompanion, 0L, 0L, null, null, null, 0L, null, ComposeJava.TEXT_ALIGN_CENTER, 0L, 0, false, 0, 0, null, textStyle, composer, 48,
               0, 65020);
         // The first endNode closes the column and the second closes the box, matching the two
         // startReusableNode calls.
         composer.endNode();
         composer.endNode();
      }

      // endRestartGroup returns a scope only when this group can be recomposed on its own; when it
      // returns null, no restart lambda is needed.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart object receives the original $changed so that a restart can send the
         // caller's flags back in. EmptyStateView$lambda$21$lambda$20 below shows the re-entry
         // call, which adds bit 0.
         scope.updateScope(new RestartLambdaGroup($changed, 4));
      }

   }

   /**
    * $changed uses three bits per parameter for the nine parameters: state in bits 1 to 3, onClick
    * in bits 4 to 6, and so on up to onItemDismiss in bits 25 to 27. Bit 0 is the force bit.
    * $changed1 holds one bit per parameter, from bit 0 for state to bit 8 for onItemDismiss, and a
    * set bit means the caller left that argument out.
    */
   public static final void GiftCustomSection(final GiftCardsViewModel state, final Function0<Unit> onClick, final Function0<Unit> onRetry, final Function0<Unit> onDismiss, final Function0<Unit> onLongClick, Function1<? super Integer, Unit> onItemSelect, Function1<? super GiftItem, Unit> onItemChange, Function1<? super GiftItem, Unit> onItemRemove, Function1<? super GiftItem, Unit> onItemDismiss, Composer $composer, final int $changed, final int $changed1) {
      int $dirty = $changed;
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // A null state throws here, before any group is opened, so the slot table is never left with
      // an unclosed group.
      Intrinsics.checkNotNullParameter(state, "state");
      Composer composer = $composer.startRestartGroup(-1637510037);
      // Change flags per parameter: defaulted, changed or unchanged
      if (($changed1 & 1) != 0) {
         // An omitted parameter gets 6 in its slot, the static marker, so it can never stop the
         // function from skipping.
         $dirty = $changed | 6;
      } else if (($changed & 6) == 0) {
         // The composer is asked only when the caller left the slot at 0, meaning unknown.
         // changed(state) compares state with the value stored last time and writes 4 (different)
         // or 2 (same) into bits 1 to 3.
         $dirty = (composer.changed(state) ? 4 : 2) | $changed;
      }

      int defaultOnClick = $changed1 & 2;
      Function0 clickAction;
      if (defaultOnClick != 0) {
         // 0x30 is the static marker 6 shifted left by 3 into onClick's slot. Each later callback
         // uses the same scheme: value v in slot i is written as v << 3i.
         $dirty |= 0x30;
         clickAction = onClick;
      } else {
         clickAction = onClick;
         if (($changed & 0x30) == 0) {
            // changedInstance compares the lambda by identity, so a caller that builds a new
            // lambda on every recomposition marks this slot as different each time. 32 and 16 are
            // 4 and 2 shifted into slot 1.
            $dirty |= composer.changedInstance(onClick) ? 32 : 16;
         }
      }

      int defaultOnRetry = 4 & $changed1;
      Function0 retryAction;
      if (defaultOnRetry != 0) {
         $dirty |= 0x180;
         retryAction = onRetry;
      } else if (($changed & 0x180) == 0) {
         retryAction = onRetry;
         // 256 and 128 are 4 and 2 shifted left by 6 into slot 2.
         $dirty |= composer.changedInstance(onRetry) ? 256 : 128;
      } else {
         retryAction = onRetry;
      }

      int defaultOnDismiss = $changed1 & 8;
      Function0 dismissAction;
      if (defaultOnDismiss != 0) {
         $dirty |= 0xc00;
         dismissAction = onDismiss;
      } else if (($changed & 0xc00) == 0) {
         dismissAction = onDismiss;
         $dirty |= composer.changedInstance(onDismiss) ? 2048 : 1024;
      } else {
         dismissAction = onDismiss;
      }

      int defaultOnLongClick = $changed1 & 0x10;
      Function0 longClickAction;
      if (defaultOnLongClick != 0) {
         $dirty |= 0x6000;
         longClickAction = onLongClick;
      } else if (($changed & 0x6000) == 0) {
         longClickAction = onLongClick;
         $dirty |= composer.changedInstance(onLongClick) ? 16384 : 8192;
      } else {
         longClickAction = onLongClick;
      }

      int defaultOnItemSelect = 0x20 & $changed1;
      if (defaultOnItemSelect != 0) {
         $dirty |= 0x30000;
      } else if (($changed & 0x30000) == 0) {
         $dirty |= composer.changedInstance(onItemSelect) ? 131072 : 65536;
      }

      int defaultOnItemChange = $changed1 & 0x40;
      if (defaultOnItemChange != 0) {
         $dirty |= 0x180000;
      } else if (($changed & 0x180000) == 0) {
         $dirty |= composer.changedInstance(onItemChange) ? 1048576 : 524288;
      }

      int defaultOnItemRemove = 0x80 & $changed1;
      Function1 itemRemoveAction;
      if (defaultOnItemRemove != 0) {
         $dirty |= 0xc00000;
         itemRemoveAction = onItemRemove;
      } else {
         itemRemoveAction = onItemRemove;
         if (($changed & 0xc00000) == 0) {
            $dirty |= composer.changedInstance(onItemRemove) ? 8388608 : 4194304;
         }
      }

      int defaultOnItemDismiss = 0x100 & $changed1;
      if (defaultOnItemDismiss != 0) {
         $dirty |= 0x6000000;
      } else if (($changed & 0x6000000) == 0) {
         $dirty |= composer.changedInstance(onItemDismiss) ? 67108864 : 33554432;
      }

      Function1 itemSelectAction;
      Function1 itemChangeAction;
      Function1 itemDismissAction;
      // 0x2492493 selects bit 0 and the lowest bit of each of the nine slots, and the target value
      // is the same with bit 0 clear. The call skips only when no force was requested and every
      // slot holds 2 (same) or 6 (static). For example, if onClick changed, its slot holds 4
      // (0x20), bit 4 is clear, and the section is drawn.
      if (($dirty & 0x2492493) == 38347922 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         // No default objects are built on the skip path, so the restart lambda below receives the
         // arguments as the caller passed them, together with the unchanged $changed1, which makes
         // a restart fill in the defaults again.
         itemSelectAction = onItemSelect;
         itemChangeAction = onItemChange;
         itemDismissAction = onItemDismiss;
      } else {
         // Omitted callbacks fall back to their defaults
         if (defaultOnClick != 0) {
            // A new default object is made on every call that is not skipped. Its slot was already
            // marked static, so passing this new instance on does not count as a change for
            // PullRefreshList.
            clickAction = new ActionLambdaGroup(29);
         }

         if (defaultOnRetry != 0) {
            retryAction = new CallbackLambdaGroup(0);
         }

         if (defaultOnDismiss != 0) {
            dismissAction = new CallbackLambdaGroup(1);
         }

         if (defaultOnLongClick != 0) {
            longClickAction = new CallbackLambdaGroup(2);
         }

         if (defaultOnItemSelect != 0) {
            itemSelectAction = new ItemCallbackLambdaGroup(15);
         } else {
            itemSelectAction = onItemSelect;
         }

         if (defaultOnItemChange != 0) {
            itemChangeAction = new ItemCallbackLambdaGroup(16);
         } else {
            itemChangeAction = onItemChange;
         }

         if (defaultOnItemRemove != 0) {
            itemRemoveAction = new ItemCallbackLambdaGroup(17);
         }

         if (defaultOnItemDismiss != 0) {
            itemDismissAction = new ItemCallbackLambdaGroup(18);
         } else {
            itemDismissAction = onItemDismiss;
         }

         Modifier modifierCompanion = Modifier.Companion;
         // The panel fills the width and has a fixed height of 500 dp. The background shape rounds
         // only the top two corners by 20 dp, and the zero bottom radii leave the lower edge
         // square.
         Modifier sheetSize = ComposeJava.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion,1.0f), Dimens.dp(500));
         long sheetColor = ColorKt.Color(4281998342L);
         float cornerRadius = 20;
         Modifier sheetModifier = ComposeJava.background(sheetSize, sheetColor,
               ComposeJava.roundedCornerShape(Dimens.dp(cornerRadius), Dimens.dp(cornerRadius), 0.0F, 0.0F, 12, null));
         Alignment.Companion alignment = Alignment.Companion;
         // The box's children are drawn in order, so the header image below lies underneath the
         // column that is emitted after it.
         MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
         int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
         Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, sheetModifier);
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0<ComposeUiNode> boxFactory = node.getConstructor();
         if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(boxFactory);
         } else {
            composer.useNode();
         }

         Composer boxUpdater = composer;
         Function2 setBoxKeyHash = MathUtils.applyMeasurePolicyAndLocals(node, boxUpdater, boxPolicy, boxUpdater, boxLocals);
         if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
            MathUtils.applyCompositeKeyHash(boxKeyHash, boxUpdater, boxKeyHash, setBoxKeyHash);
         }

         ComposeJava.set(boxUpdater, boxModifier, node.getSetModifier());
         androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
         // aspectRatio sets the height to width divided by 3.2608695, so on a sheet 360 dp wide
         // the image is about 110 dp tall.
         ImageKt.Image(PainterResources_androidKt.painterResource(org.nown.ciefq.R.drawable.mihaa_gift_custom_top_radius_bg, composer, 0), "",
               androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f),
               3.2608695F, false), null, null, 0.0F, null, composer, 432, 120);
         Modifier columnSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(modifierCompanion, 1.0f);
         Arrangement arrangement = Arrangement.INSTANCE;
         // SpaceBetween pushes the header row to the top and the list to the bottom of the
         // column's full height, and the children are aligned to the start edge.
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getSpaceBetween(), alignment.getStart(), composer, 0);
         int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
         Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnSize);
         Function0<ComposeUiNode> columnFactory = node.getConstructor();
         if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(columnFactory);
         } else {
            composer.useNode();
         }

         Composer columnUpdater = composer;
         Function2 setColumnKeyHash = MathUtils.applyMeasurePolicyAndLocals(node, columnUpdater, columnPolicy, columnUpdater, columnLocals);
         if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            MathUtils.applyCompositeKeyHash(columnKeyHash, columnUpdater, columnKeyHash, setColumnKeyHash);
         }

         ComposeJava.set(columnUpdater, columnModifier, node.getSetModifier());
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         // The same 8 dp value is used for the header's top padding and for the gap between list
         // items.
         float spacing = 8;
         // Header row: title, "more" link and info icon
         Modifier rowSize = ComposeJava.padding(ComposeJava.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(ComposeJava.padding(modifierCompanion,
               0.0F, Dimens.dp(spacing), 0.0F, 0.0F, 13, null), 1.0f), Dimens.dp(54)), Dimens.dp(15), 0.0F, 2, null);
         Alignment.Vertical centerVertically = alignment.getCenterVertically();
         // SpaceAround has no effect here, because the weighted title below takes up all the width
         // that the link, spacer and icon leave.
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getSpaceAround(), centerVertically, composer, 48);
         int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
         Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowSize);
         Function0<ComposeUiNode> rowFactory = node.getConstructor();
         if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(rowFactory);
         } else {
            composer.useNode();
         }

         Composer rowUpdater = composer;
         Function2 setRowKeyHash = MathUtils.applyMeasurePolicyAndLocals(node, rowUpdater, rowPolicy, rowUpdater, rowLocals);
         if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
            MathUtils.applyCompositeKeyHash(rowKeyHash, rowUpdater, rowKeyHash, setRowKeyHash);
         }

         ComposeJava.set(rowUpdater, rowModifier, node.getSetModifier());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         String title = StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_txt_gift_custom2, composer, 0);
         // weight 1 with fill true makes the title take every dp the row has left, which pushes
         // the link and icon to the end edge.
         Modifier titleModifier = rowScope.weight(modifierCompanion, 1.0F, true);
         long titleSize = TextUnitKt.getSp(15);
         long titleColor = ColorKt.Color(4294967295L);
         FontWeight.Companion fontWeights = FontWeight.Companion;
         FontWeight titleWeight = fontWeights.getSemiBold();
         ComposeJava.Text(title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
               ComposeJava.textStyle(titleColor, titleSize, titleWeight, 0L), composer, 0, 0, 65532);
         String moreCard = StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_custom_gift_more_card, composer, 0);
         // The underlined link calls the onLongClick argument, not onClick; it reads
         // longClickAction only after any default has been filled in.
         Function0 moreCardClick = longClickAction;
         // composed delays building the click modifier until it is applied to the Text, so the
         // remember calls inside run in that Text's own place in the composition.
         Modifier moreCardModifier = modifierCompanion.then(androidx.compose.ui.ComposedModifierKt.composed(modifierCompanion, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new Function3() {
            public static final long access$lastClickTime(MutableLongState lastClickTime) {
               RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
               return lastClickTime(lastClickTime);
            }

            public static final void access$setLastClickTime(MutableLongState lastClickTime, long value) {
               RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
               setLastClickTime(lastClickTime, value);
            }

            // The saved last-click time is read and written only through this pair and its access
            // wrappers, which the debounced click can call from outside this object.
            private static final long lastClickTime(MutableLongState lastClickTime) {
               RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
               return lastClickTime.getLongValue();
            }

            private static final void setLastClickTime(MutableLongState lastClickTime, long value) {
               RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
               lastClickTime.setLongValue(value);
            }

            // Each element that uses this modifier keeps its own saved click time and interaction
            // source, then makes itself clickable through a DebouncedClick that forwards to the
            // link action.
            public final Modifier composeModifier(Modifier $this$composed, Composer $composer, int $changed) {
               RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
               Intrinsics.checkNotNullParameter($this$composed, "$this$composed");
               // The replace groups keep the remembered slots in fixed positions, so the saved
               // time and the interaction source come back in the same order on each
               // recomposition.
               $composer.startReplaceGroup(835239655);
               // rememberSaveable with no keys keeps the holder across recompositions and across
               // saved-instance-state restoration. ZeroDurationSupplier supplies the first holder.
               MutableLongState lastClickTime = RememberSaveableKt.<MutableLongState>rememberSaveable(new Object[0], null, null, ZeroDurationSupplier.INSTANCE, $composer, 3072, 6);
               $composer.startReplaceGroup(-169363034);
               Object remembered = $composer.rememberedValue();
               // The interaction source is created only when the slot still holds Composer.Empty,
               // then stored and reused, so press state is not lost on recomposition.
               if (remembered == Composer.Companion.getEmpty()) {
                  remembered = InteractionSourceKt.MutableInteractionSource();
                  $composer.updateRememberedValue(remembered);
               }

               MutableInteractionSource interactionSource = (MutableInteractionSource)remembered;
               $composer.endReplaceGroup();
               // DebouncedClick receives a window of 500, the saved time holder and the action it
               // forwards to.
               DebouncedClick onDebouncedClick = new DebouncedClick(500L, lastClickTime, moreCardClick);
               // The null indication gives no visual press feedback; the click is enabled and has
               // no label and no role.
               Modifier clickable = ComposeJava.clickable($this$composed, interactionSource, null, true, (String)null,
                     (Role)null, onDebouncedClick);
               $composer.endReplaceGroup();
               return clickable;
            }

            @Override
            public Object invoke(Object p1, Object p2, Object p3) {
               RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
               // The untyped Function3 arguments are unpacked in order: the modifier being
               // extended, the composer and the flags.
               return composeModifier((Modifier)p1, (Composer)p2, ((Number)p3).intValue());
            }
         }));
         long moreCardSize = TextUnitKt.getSp(13);
         long moreCardColor = ColorKt.Color(4294967295L);
         FontWeight moreCardWeight = fontWeights.getNormal();
         TextStyle moreCardStyle = ComposeJava.textStyle(moreCardColor, moreCardSize, moreCardWeight, 0L);
         ComposeJava.Text(moreCard, moreCardModifier, 0L, 0L, null, null, null, 0L, TextDecoration.Companion.getUnderline(), null, 0L, 0, false, 0, 0, null, moreCardStyle, composer, 100663296,
               0, 65276);
         // The 10 dp spacer keeps the underlined link apart from the info icon.
         SpacerKt.Spacer(ComposeJava.width(modifierCompanion, Dimens.dp(10)), composer, 6);
         // The 24 dp info icon calls the onDismiss argument, after any default has been filled in.
         Function0 aboutClick = dismissAction;
         ImageKt.Image(PainterResources_androidKt.painterResource(org.nown.ciefq.R.drawable.mihaa_gift_custom_about, composer, 0), "",
               ComposeJava.size(modifierCompanion, Dimens.dp(24))
               .then(androidx.compose.ui.ComposedModifierKt.composed(modifierCompanion, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new Function3() {
            public static final long access$lastClickTime(MutableLongState lastClickTime) {
               RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
               return lastClickTime(lastClickTime);
            }

            public static final void access$setLastClickTime(MutableLongState lastClickTime, long value) {
               RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
               setLastClickTime(lastClickTime, value);
            }

            private static final long lastClickTime(MutableLongState lastClickTime) {
               RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
               return lastClickTime.getLongValue();
            }

            private static final void setLastClickTime(MutableLongState lastClickTime, long value) {
               RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
               lastClickTime.setLongValue(value);
            }

            // This works the same way as the link's modifier but calls aboutClick. Because each
            // element remembers its own time, a click on the link does not hold back a click on
            // the icon.
            public final Modifier composeModifier(Modifier $this$composed, Composer $composer, int $changed) {
               RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
               Intrinsics.checkNotNullParameter($this$composed, "$this$composed");
               $composer.startReplaceGroup(835239655);
               MutableLongState lastClickTime = RememberSaveableKt.<MutableLongState>rememberSaveable(new Object[0], null, null, ZeroDurationSupplier.INSTANCE, $composer, 3072, 6);
               $composer.startReplaceGroup(-169363034);
               Object remembered = $composer.rememberedValue();
               if (remembered == Composer.Companion.getEmpty()) {
                  remembered = InteractionSourceKt.MutableInteractionSource();
                  $composer.updateRememberedValue(remembered);
               }

               MutableInteractionSource interactionSource = (MutableInteractionSource)remembered;
               $composer.endReplaceGroup();
               DebouncedClick onDebouncedClick = new DebouncedClick(500L, lastClickTime, aboutClick);
               Modifier clickable = ComposeJava.clickable($this$composed, interactionSource, null, true, (String)null,
                     (Role)null, onDebouncedClick);
               $composer.endReplaceGroup();
               return clickable;
            }

            @Override
            public Object invoke(Object p1, Object p2, Object p3) {
               RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
               return composeModifier((Modifier)p1, (Composer)p2, ((Number)p3).intValue());
            }
         })), null, null, 0.0F, null, composer, 48, 120);
         // This endNode closes only the header row, so the list that follows becomes the column's
         // second child.
         composer.endNode();
         // The column gives a child that is not weighted whatever height remains, so the list
         // fills the space below the 54 dp header.
         Modifier listModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(modifierCompanion, 1.0f);
         // The cards list is handed over as the items, and state itself is passed as well as the
         // third argument.
         List<GiftItem> items = state.getCards();
         Arrangement.HorizontalOrVertical itemSpacing = ComposeJava.spacedBy(Dimens.dp(spacing));
         GiftCustomComposableSingletons singletons = GiftCustomComposableSingletons.INSTANCE;
         // The loading, empty and error slots come from a shared singleton, so each call passes
         // the same lambda instances.
         Function2<Composer, Integer, Unit> loadingContent = singletons.loadingContent();
         Function2<Composer, Integer, Unit> emptyContent = singletons.emptyContent();
         Function2<Composer, Integer, Unit> errorContent = singletons.errorContent();
         // These locals hold the callbacks after defaults were filled in, and the item lambda
         // captures them.
         Function1 onSelect = itemSelectAction;
         Function1 onChange = itemChangeAction;
         Function1 onRemove = itemRemoveAction;
         Function1 onDismissItem = itemDismissAction;
         // rememberComposableLambda stores this lambda in the composition under the given key and
         // swaps in the new body on each pass, so callers keep one stable instance.
         ComposableLambda itemLambda = ComposableLambdaKt.rememberComposableLambda(1825879422, true, new Function5() {
            public final void content(int $noName_0, GiftItem item, int $noName_2, Composer $composer, int $changed) {
               RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
               Intrinsics.checkNotNullParameter(item, "item");
               // Only the item is compared; its slot is bits 4 to 6, and 32 means different while
               // 16 means same.
               if (($changed & 0x30) == 0) {
                  $changed |= $composer.changed(item) ? 32 : 16;
               }

               // 0x411 selects bit 0, bit 4 and bit 10. The lambda skips when the force bit is
               // clear and both of the other bits are set. For example, 0x410 skips, while 0x420
               // (item different) renders the card again.
               if (($changed & 0x411) == 1040 && $composer.getSkipping()) {
                  $composer.skipToGroupEnd();
               } else {
                  // The item's slot is moved from bits 4 to 6 down to bits 1 to 3, the
                  // first-argument slot of renderGiftCardList. For example, 32 >> 3 = 4, which
                  // still means different; the callbacks get no bits, so the callee compares them
                  // itself.
                  int itemChanged = $changed >> 3 & 0xe;
                  CustomGiftCenterComposables.INSTANCE.renderGiftCardList(item, onSelect, onChange, onRemove, onDismissItem, $composer, itemChanged, 0);
               }
            }

            @Override
            public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
               RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
               content(((Number)p1).intValue(), (GiftItem)p2, ((Number)p3).intValue(), (Composer)p4, ((Number)p5).intValue());
               return Unit.INSTANCE;
            }
         }, composer, 54);
         // Shifting left by 6 moves the state, onClick and onRetry slots (bits 1 to 9) to bits 7
         // to 15. Those are the slots of PullRefreshList's third, fourth and fifth arguments, and
         // the masks 0x380, 0x1c00 and 0xe000 pick out each one. The constant part supplies the
         // flags for the remaining arguments.
         int shiftedDirty = $dirty << 6;
         PullRefreshListKt.PullRefreshList(listModifier, items, state, clickAction, retryAction, null, itemSpacing, loadingContent, emptyContent, errorContent, null, (Function5) itemLambda, composer,
               shiftedDirty & 0x380 | 0x36d80006 | shiftedDirty & 0x1c00 | shiftedDirty & 0xe000, 48, 1056);
         // These two calls close the column and then the box, which leaves only the restart group
         // open.
         composer.endNode();
         composer.endNode();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart lambda captures the callbacks after defaults were filled in, plus both flag
         // ints unchanged, so slots marked in $changed1 are rebuilt again on restart.
         Function0 restartOnClick = clickAction;
         Function0 restartOnRetry = retryAction;
         Function0 restartOnDismiss = dismissAction;
         Function0 restartOnLongClick = longClickAction;
         Function1 restartOnItemSelect = itemSelectAction;
         Function1 restartOnItemChange = itemChangeAction;
         Function1 restartOnItemRemove = itemRemoveAction;
         Function1 restartOnItemDismiss = itemDismissAction;
         scope.updateScope((restartComposer, force) -> GiftCustomSection$lambda$18$lambda$17(state, restartOnClick, restartOnRetry, restartOnDismiss, restartOnLongClick,
               restartOnItemSelect, restartOnItemChange, restartOnItemRemove, restartOnItemDismiss, $changed, $changed1, restartComposer, (int)force));
      }

   }

   /**
    * Returns Unit and does nothing else; other classes reach it through the public access bridge
    * below.
    */
   private static final Unit GiftCustomSection$lambda$2$lambda$1() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return Unit.INSTANCE;
   }

   private static final Unit GiftCustomSection$lambda$4$lambda$3() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return Unit.INSTANCE;
   }

   private static final Unit GiftCustomSection$lambda$6$lambda$5() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return Unit.INSTANCE;
   }

   private static final Unit GiftCustomSection$lambda$8$lambda$7() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return Unit.INSTANCE;
   }

   /**
    * Ignores the index it receives and returns Unit.
    */
   private static final Unit GiftCustomSection$lambda$10$lambda$9(int it) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return Unit.INSTANCE;
   }

   /**
    * Checks only that the item is not null, then returns Unit.
    */
   private static final Unit GiftCustomSection$lambda$12$lambda$11(GiftItem it) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Intrinsics.checkNotNullParameter(it, "it");
      return Unit.INSTANCE;
   }

   private static final Unit GiftCustomSection$lambda$14$lambda$13(GiftItem it) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Intrinsics.checkNotNullParameter(it, "it");
      return Unit.INSTANCE;
   }

   private static final Unit GiftCustomSection$lambda$16$lambda$15(GiftItem it) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Intrinsics.checkNotNullParameter(it, "it");
      return Unit.INSTANCE;
   }

   /**
    * Restarts the section with the captured arguments, setting bit 0 through updateChangedFlags,
    * so the skip check fails and the section is drawn again. $changed1 is passed through
    * unchanged.
    */
   private static final Unit GiftCustomSection$lambda$18$lambda$17(GiftCardsViewModel $state, Function0 $onClick, Function0 $onRetry, Function0 $onDismiss, Function0 $onLongClick, Function1 $onItemSelect, Function1 $onItemChange, Function1 $onItemRemove, Function1 $onItemDismiss, int $$changed, int $$changed1, Composer $composer, int $force) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Intrinsics.checkNotNullParameter($state, "$state");
      GiftCustomSection($state, $onClick, $onRetry, $onDismiss, $onLongClick, $onItemSelect, $onItemChange, $onItemRemove, $onItemDismiss, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$changed1);
      return Unit.INSTANCE;
   }

   /**
    * Runs EmptyStateView again with bit 0 added to the original flags, so the restarted call never
    * skips.
    */
   private static final Unit EmptyStateView$lambda$21$lambda$20(int $$changed, Composer $composer, int $force) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      EmptyStateView($composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * These public static bridges give code outside this class access to the private lambda bodies
    * above.
    */
   public static Unit access$GiftCustomSection$lambda$8$lambda$7() {
      return GiftCustomSection$lambda$8$lambda$7();
   }

   public static Unit access$GiftCustomSection$lambda$16$lambda$15(GiftItem it) {
      return GiftCustomSection$lambda$16$lambda$15(it);
   }

   public static Unit access$EmptyStateView$lambda$21$lambda$20(int $$changed, Composer $composer, int $force) {
      return EmptyStateView$lambda$21$lambda$20($$changed, $composer, $force);
   }

   public static Unit access$GiftCustomSection$lambda$4$lambda$3() {
      return GiftCustomSection$lambda$4$lambda$3();
   }

   public static Unit access$GiftCustomSection$lambda$14$lambda$13(GiftItem it) {
      return GiftCustomSection$lambda$14$lambda$13(it);
   }

   public static Unit access$GiftCustomSection$lambda$10$lambda$9(int it) {
      return GiftCustomSection$lambda$10$lambda$9(it);
   }

   public static Unit access$GiftCustomSection$lambda$12$lambda$11(GiftItem it) {
      return GiftCustomSection$lambda$12$lambda$11(it);
   }

   public static Unit access$GiftCustomSection$lambda$2$lambda$1() {
      return GiftCustomSection$lambda$2$lambda$1();
   }

   public static Unit access$GiftCustomSection$lambda$6$lambda$5() {
      return GiftCustomSection$lambda$6$lambda$5();
   }
}
