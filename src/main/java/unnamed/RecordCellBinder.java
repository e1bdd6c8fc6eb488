/*
 * Renders one medal record row in a lazy list. renderItem emits a 70dp clickable row holding a
 * circular avatar, a weighted column with name and caption text and, when the item has VIP medal
 * info, an inflated TextItemBinding badge. bindCell fills a TextItemBinding with the VIP name and
 * a bubble background. A null item gives a row with no avatar URL, empty texts, no badge and a
 * click that does nothing.
 */
package unnamed;

import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowKt;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.viewinterop.AndroidViewBindingKt;

public final class RecordCellBinder implements Function5 {
    public static final RecordCellBinder INSTANCE = new RecordCellBinder();

    public static Unit bind(VipMedalInfo vipMedalInfo, TextItemBinding textItemBinding) {
        return bindCell(vipMedalInfo, textItemBinding);
    }

    /**
     * Both arguments are null-checked first. The VIP name is then set on the secondary view, and
     * its background image is shown behind it with the four Dimens2 paddings passed in left, top,
     * right, bottom order.
     */
    static final Unit bindCell(VipMedalInfo vipMedalInfo, TextItemBinding textItemBinding) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(vipMedalInfo, "$data");
        Intrinsics.checkNotNullParameter(textItemBinding, "$this$AndroidViewBinding");
        textItemBinding.secondary.setText(vipMedalInfo.getVipName());
        String bgImage = vipMedalInfo.getBgImage();
        int i = Dimens2.PADDING_LEFT;
        int i2 = Dimens2.PADDING_TOP;
        int i3 = Dimens2.PADDING_RIGHT;
        int i4 = Dimens2.PADDING_BOTTOM;
        BubbleImages.showResourceBubble(bgImage, textItemBinding.secondary, i, i2, i3, i4);
        return Unit.INSTANCE;
    }

    /**
     * The row is emitted by hand as a layout node: its measure policy, composition locals and
     * modifier are applied between startReusableNode and the matching endNode at the end.
     */
    public final void renderItem(LazyItemScope lazyItemScope, int i, MedalInfoData medalInfoData, Composer composer, int i2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$itemsIndexed");
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        // Height and click handling are chained before the row is created. ClickableModifier is
        // enabled with no label or role and hands the item to its click handler.
        androidx.compose.ui.Modifier rowModifier = ComposeJava.height(companion, Dimens.dp(70))
                .then(androidx.compose.ui.ComposedModifierKt.composed(companion, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new ClickableModifier(true, null, null, medalInfoData)));
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Vertical centerVertically = alignment.getCenterVertically();
        Arrangement arrangement = Arrangement.INSTANCE;
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, composer, 48);
        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> factory = nodeCompanion.getConstructor();
        // A node can be emitted only when the composer's applier is an Applier. Otherwise
        // invalidApplier is reached.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // While inserting, a fresh node is built from the factory. On recomposition, the existing
        // node is reused.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Function2 setUpNode = MathUtils.applyMeasurePolicyAndLocals(nodeCompanion, composer, rowPolicy, composer, rowLocals);
        // The composite key hash is written only on insert or when the remembered value differs
        // from the current hash.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
            MathUtils.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setUpNode);
        }
        ComposeJava.set(composer, rowMaterialized, nodeCompanion.getSetModifier());
        RowScope rowScope = RowScopeInstance.INSTANCE;
        // A null item passes a null URL to RemoteImage. The avatar is 50dp, clipped to the theme's
        // circle shape and given a 1dp border in the same shape.
        String url = medalInfoData != null ? medalInfoData.getPicUrl() : null;
        androidx.compose.ui.Modifier avatarModifier = ComposeJava.size(companion, Dimens.dp(50));
        AppTheme theme = AppTheme.INSTANCE;
        RemoteImageKt.RemoteImage(url, ComposeJava.border(androidx.compose.ui.draw.ClipKt.clip(avatarModifier, theme.getShapes(composer, 0).getCircle()), Dimens.dp(1),
                AppColors.getBorderColor(), theme.getShapes(composer, 0).getCircle()), "", null, null, 0.0F, null, null,
                0, 0, composer, 384, 1016);
        // Weight 1 with fill true lets the column take the width left after the avatar and any
        // badge, inside 8dp padding.
        androidx.compose.ui.Modifier columnModifier = rowScope.weight(ComposeJava.padding(companion, Dimens.dp(8)), 1.0F, true);
        // The column node goes through the same create-or-reuse and key-hash steps as the row.
        MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composer, 0);
        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
        Function0<ComposeUiNode> columnFactory = nodeCompanion.getConstructor();
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(columnFactory);
        } else {
            composer.useNode();
        }
        Function2 setUpColumnNode = MathUtils.applyMeasurePolicyAndLocals(nodeCompanion, composer, columnPolicy, composer, columnLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
            MathUtils.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setUpColumnNode);
        }
        ComposeJava.set(composer, columnMaterialized, nodeCompanion.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        String str;
        // A missing item or name falls back to an empty string, so Text always receives non-null
        // text.
        if (medalInfoData == null || (str = medalInfoData.getRname()) == null) {
            str = "";
        }
        TextStyle primaryStyle = theme.getTypography(composer, 0).bodyStyle();
        long color = theme.getColors(composer, 0).getTextPrimary();
        FontWeight fontWeight = FontWeight.Companion.getBold();
        TextOverflow.Companion overflow = TextOverflow.Companion;
        // The name uses the theme body style, bold weight and primary text color, and is passed
        // ComposeJava.ELLIPSIS.
        ComposeJava.Text(str, null, color, 0L, null, fontWeight, null, 0L, null, null, 0L, ComposeJava.ELLIPSIS, false, 1, 0, null, primaryStyle, composer, 196608, 3120,
                55258);
        String str2;
        if (medalInfoData == null || (str2 = medalInfoData.getCaption()) == null) {
            str2 = "";
        }
        TextStyle secondaryStyle = theme.getTypography(composer, 0).getCaption();
        long secondaryColor = theme.getColors(composer, 0).getTextSecondary();
        int ellipsis = ComposeJava.ELLIPSIS;
        // The caption uses the caption style and the secondary color. The padding call sets only
        // the second of its four values, giving a 4dp gap and leaving the others at zero.
        ComposeJava.Text(str2, ComposeJava.padding(companion, 0.0F, Dimens.dp(4), 0.0F, 0.0F, 13, null), secondaryColor, 0L, null, null,
                null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, secondaryStyle, composer, 48, 3120, 55288);
        // Closes the column, so the badge below becomes the row's next child after the column.
        composer.endNode();
        VipMedalInfo vipMedalInfo;
        if (medalInfoData != null) {
            vipMedalInfo = medalInfoData.getVipMedalInfo();
        } else {
            vipMedalInfo = null;
        }
        // This replace group wraps the conditional badge, so the composer keeps the same group
        // structure whether or not the badge is emitted.
        composer.startReplaceGroup(1100819288);
        if (vipMedalInfo != null) {
            androidx.compose.ui.Modifier bindingModifier = androidx.compose.foundation.layout.SizeKt.wrapContentWidth(ComposeJava.height(companion,
                    Dimens.dp(15)), androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), false);
            InflateBindingFunction inflateBinding = InflateBindingFunction.INSTANCE;
            composer.startReplaceGroup(-473794066);
            // changedInstance compares by identity, so a new update callback is remembered only
            // when a different VipMedalInfo instance arrives.
            boolean changed = composer.changedInstance(vipMedalInfo);
            Object reference = composer.rememberedValue();
            if (changed || reference == Composer.Companion.getEmpty()) {
                reference = new IntCallback(vipMedalInfo, 13);
                composer.updateRememberedValue(reference);
            }
            Function1 update = (Function1) reference;
            composer.endReplaceGroup();
            // The badge is 15dp tall, with its width wrapped to content and centered horizontally,
            // and is inflated through InflateBindingFunction.
            AndroidViewBindingKt.AndroidViewBinding(inflateBinding, bindingModifier, update, composer, 48, 0);
        }
        composer.endReplaceGroup();
        // Closes the row node opened at the start.
        composer.endNode();
    }

    @Override
    public Object invoke(Object lazyItemScope, Object num, Object medalInfoData, Object composer, Object changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Both numeric arguments are unboxed, so a null index or null change flags throw.
        renderItem((LazyItemScope) lazyItemScope, ((Number) num).intValue(), (MedalInfoData) medalInfoData, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
