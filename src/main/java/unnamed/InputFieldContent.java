/*
 * Draws the body of the input dialog as a 310 dp column. The column holds a title row with a close
 * icon, a text field, a length counter aligned top end, and a full-width button. Edits go through
 * a remembered wrapper built from maxLength and onValueChange, and the button click goes through a
 * remembered wrapper built from onConfirm. Each wrapper is rebuilt only when its inputs change.
 * The field and counter both show value, so the caller must pass the updated value back in for the
 * text to change.
 */
package unnamed;

import androidx.compose.ui.unit.Dp;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposablesKt;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;

public final class InputFieldContent implements Function2 {
    /**
     * The text shown in the field and counted below it. Its length is read directly, so it must
     * not be null.
     */
    public final String value;
    /**
     * Upper length limit applied to edits and shown as the second number in the counter.
     */
    public final int maxLength;
    public final Function1<String, Unit> onValueChange;
    /**
     * Label of the full-width button at the bottom.
     */
    public final String confirmText;
    public final Function0<Unit> onConfirm;
    public final String title;
    public final Function0<Unit> onClose;
    /**
     * Text shown through SupportingTextContent in the field's placeholder slot.
     */
    public final String placeholder;

    public InputFieldContent(String value, int maxLength, Function1<? super String, Unit> onValueChange,
            String confirmText, Function0<Unit> onConfirm, String title, Function0<Unit> onClose, String placeholder) {
        this.value = value;
        this.maxLength = maxLength;
        this.onValueChange = (Function1<String, Unit>) onValueChange;
        this.confirmText = confirmText;
        this.onConfirm = onConfirm;
        this.title = title;
        this.onClose = onClose;
        this.placeholder = placeholder;
    }

    /**
     * Public bridges to the private lambdas; each one only forwards its arguments and returns the
     * result.
     */
    public static Unit access$invoke$lambda$0(int maxLength, Function1 onValueChange, String it) {
        return invoke$lambda$0(maxLength, onValueChange, it);
    }

    public static Unit access$invoke$lambda$2$lambda$1(Function0 action) {
        return invoke$lambda$2$lambda$1(action);
    }

    /**
     * For example, with maxLength 15, a 15-character string is forwarded and a 16-character one is
     * not. When a string is rejected, the caller is never told, so value stays at the previous
     * text.
     */
    private static final Unit invoke$lambda$0(int maxLength, Function1 onValueChange, String it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(onValueChange, "$onValueChange");
        Intrinsics.checkNotNullParameter(it, "it");
        // input longer than the limit is dropped
        if (it.length() <= maxLength) {
            onValueChange.invoke(it);
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the given action and returns Unit; a null action throws when invoked.
     */
    private static final Unit invoke$lambda$2$lambda$1(Function0 action) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        action.invoke();
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Draws unless changed & 3 equals 2 and the composer allows skipping, as in the other
        // content lambdas.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier sized = androidx.compose.foundation.layout.SizeKt.wrapContentHeight(
                    ComposeJava.width(companion, Dimens.dp(310)), androidx.compose.ui.Alignment.Companion.getCenterVertically(), false);
            MaterialTheme theme = MaterialTheme.INSTANCE;
            androidx.compose.ui.Modifier background = ComposeJava.background(sized,
                    ComposeJava.surfaceContainerHigh(theme.getColorScheme(composer, 0)), theme.getShapes(composer, 0).getLarge());
            // Top padding is 12 dp and bottom padding is 20 dp; the horizontal padding comes from
            // DialogDimens.
            float top = Dimens.dp(12);
            float bottom = Dimens.dp(20);
            androidx.compose.ui.Modifier padded = ComposeJava.padding(background,
                    DialogDimens.horizontalPadding(), top, DialogDimens.horizontalPadding(), bottom);
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Horizontal horizontal = alignment.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), horizontal, composer, 48);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt
                    .materializeModifier(composer, padded);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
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
            Function2 columnKeyHashSetter = MathUtils.applyMeasurePolicyAndLocals(node, columnUpdater, columnPolicy,
                    columnUpdater, columnLocals);
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                MathUtils.applyCompositeKeyHash(columnKeyHash, columnUpdater, columnKeyHash, columnKeyHashSetter);
            }
            ComposeJava.set(columnUpdater, columnModifier, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The 7.5 dp gap is used twice: under the title row and above the counter.
            float gap = (float) 7.5;
            // The title row is a full-width surface 32 dp tall. It hosts a ClearIconContent built
            // from title and onClose.
            ComposeJava.Surface(ComposeJava.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(
                    ComposeJava.padding(companion, 0.0F, 0.0F, 0.0F, Dimens.dp(gap), 7, null), 1.0f), Dimens.dp(32)),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1557725860, true,
                            new ClearIconContent(title, onClose), composer, 54), composer, 0);
            // Transparent containers and indicators leave the field's look to the background
            // modifier below. Only the cursor gets its own color.
            long focusedContainer = ComposeJava.transparent();
            long unfocusedContainer = ComposeJava.transparent();
            long disabledIndicator = ComposeJava.transparent();
            long unfocusedIndicator = ComposeJava.transparent();
            long focusedIndicator = ComposeJava.transparent();
            long errorIndicator = ComposeJava.transparent();
            androidx.compose.material3.TextFieldColors fieldColors = ComposeJava.textFieldColors(focusedContainer, unfocusedContainer,
                    AppColors.cursorColor(), focusedIndicator, unfocusedIndicator, disabledIndicator,
                    errorIndicator, composer, 0);
            TextStyle fieldStyle = ComposeJava.textStyleColor(theme.getTypography(composer, 0).getBodyMedium(),
                    ComposeJava.onSurface(theme.getColorScheme(composer, 0)));
            // The field fills the width and is at least 50 dp tall. It is drawn on a fixed color
            // with the theme's large shape.
            androidx.compose.ui.Modifier fieldModifier = ComposeJava.background(
                    ComposeJava.heightIn(androidx.compose.foundation.layout.SizeKt.wrapContentHeight(
                            androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), androidx.compose.ui.Alignment.Companion.getCenterVertically(), false), Dimens.dp(50), 0.0F, 2, null), ColorKt.Color(4294309369L),
                    theme.getShapes(composer, 0).getLarge());
            // The replace group keeps the remembered length limiter in a stable slot.
            composer.startReplaceGroup(1360443965);
            int limit = maxLength;
            boolean limitChanged = composer.changed(limit);
            Function1<String, Unit> valueChange = onValueChange;
            // A non-short-circuit | makes both changed() calls always run. Each call reads and
            // records its own slot, so skipping the second one would misalign the slots that
            // follow.
            boolean invalid = limitChanged | composer.changed(valueChange);
            Object remembered = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // The wrapper is rebuilt when the limit or the callback changed, or on the first pass.
            // Otherwise the stored instance is reused, and TextField sees the same object.
            if (invalid || remembered == composerCompanion.getEmpty()) {
                remembered = new ValueChangeLambda(limit, valueChange, 1);
                composer.updateRememberedValue(remembered);
            }
            Function1 limitedValueChange = (Function1) remembered;
            composer.endReplaceGroup();
            ComposableLambda placeholderContent = ComposableLambdaKt.rememberComposableLambda(869430588, true,
                    new SupportingTextContent(placeholder), composer, 54);
            String text;
            // counted keeps the text whose length the counter shows.
            String counted = text = value;
            androidx.compose.material3.TextFieldKt.TextField(text, limitedValueChange, fieldModifier, false, false, fieldStyle, null,
                    (Function2) placeholderContent, null, null, null, null, null, false, null, null, null, false, 0, 0,
                    null, null, fieldColors, composer, 12582912, 0, 0, 4194136);
            androidx.compose.ui.Modifier counterModifier = ComposeJava.padding(
                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), 0.0F, Dimens.dp(gap), 0.0F, 0.0F,
                    13, null);
            // The counter sits in a box aligned top end, so it hugs the right edge under the
            // field.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopEnd(), false);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt
                    .materializeModifier(composer, counterModifier);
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
            Function2 boxKeyHashSetter = MathUtils.applyMeasurePolicyAndLocals(node, boxUpdater, boxPolicy, boxUpdater,
                    boxLocals);
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                MathUtils.applyCompositeKeyHash(boxKeyHash, boxUpdater, boxKeyHash, boxKeyHashSetter);
            }
            ComposeJava.set(boxUpdater, boxModifier, node.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // The counter string resource is formatted with the text length and the limit. For
            // example, value "abc" with limit 15 gives the arguments 3 and 15.
            String counter = StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_num_num,
                    new Object[]{counted.length(), limit}, composer, 0);
            TextStyle counterStyle = theme.getTypography(composer, 0).getBodySmall();
            ComposeJava.Text(counter, null, ComposeJava.onSurfaceVariant(theme.getColorScheme(composer, 0)), 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, counterStyle, composer, 0, 0, 65530);
            // Closes the counter box; the column stays open.
            composer.endNode();
            float buttonTop = Dimens.dp(30);
            androidx.compose.ui.Modifier buttonModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(
                    ComposeJava.height(ComposeJava.padding(
                            companion, DialogDimens.horizontalPadding(), buttonTop, DialogDimens.horizontalPadding(),
                            0.0F, 8, null), Dimens.dp(44)), 1.0f);
            // The confirm click is remembered the same way as the limiter. It is rebuilt only when
            // onConfirm changes or on the first pass.
            composer.startReplaceGroup(1360515623);
            Function0<Unit> confirmAction = onConfirm;
            boolean actionChanged = composer.changed(confirmAction);
            Object rememberedAction = composer.rememberedValue();
            if (actionChanged || rememberedAction == composerCompanion.getEmpty()) {
                rememberedAction = new ActionLambda(confirmAction, 5);
                composer.updateRememberedValue(rememberedAction);
            }
            Function0 onClick = (Function0) rememberedAction;
            composer.endReplaceGroup();
            DialogButtons.primaryButton(confirmText, buttonModifier, 0L, null, 0L, onClick, composer, 0, 28);
            // Closes the outer column opened at the start of this method.
            composer.endNode();
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
