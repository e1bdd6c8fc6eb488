/*
 * Draws the medal name editing screen as a Compose column inside the given padding. It shows an
 * optional name input dialog and a notice row while a name is pending. Rows follow for the medal
 * badge, the medal name and the remaining edit count, then a rules box. State comes from an
 * ExportDestinationViewModel taken from the current ViewModelStoreOwner. Its loading flag decides
 * whether the dialog shows, and the icon wired through EditClickModifier sets it. Each layout node
 * opened with startReusableNode is closed with endNode in nesting order.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.ComposablesKt;
import android.widget.TextView;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Reflection;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.viewinterop.AndroidViewBindingKt;

/**
 * Stateless singleton: per-screen state lives in the view model and in the composer's remembered
 * slots, so one INSTANCE serves every composition.
 */
public final class MedalEditorScreen implements Function3 {
    public static final MedalEditorScreen INSTANCE = new MedalEditorScreen();

    /**
     * Static forwarders give the private lambda bodies package-visible names. closeInput and
     * resetInput have the same effect: loading off and input cleared.
     */
    public static Unit closeInput(ExportDestinationViewModel viewModel, ObjectRef inputText) {
        return Content$lambda$6$lambda$2$lambda$1(viewModel, inputText);
    }

    public static Unit resetInput(ExportDestinationViewModel viewModel, ObjectRef inputText) {
        return Content$lambda$6$lambda$5$lambda$4(viewModel, inputText);
    }

    /**
     * The forwarded call takes inputText first and the view model second, the reverse of the other
     * helpers.
     */
    public static Unit submitInput(ExportDestinationViewModel viewModel, ObjectRef inputText) {
        return Content$lambda$6$lambda$1(inputText, viewModel);
    }

    /**
     * Pushes the medal name and background onto an inflated TextItemBinding.
     */
    public static Unit bindMedalView(MihaaMedalInfo medalInfo, TextItemBinding binding) {
        return Content$lambda$6$lambda$5$lambda$3(medalInfo, binding);
    }

    public static Unit changeInput(ExportDestinationViewModel viewModel, String text) {
        return Content$lambda$6$lambda$2$lambda$0(viewModel, text);
    }

    /**
     * changed carries Compose's change bits from the caller. The body either skips or emits the
     * full column tree, opening and closing every node and group in pairs.
     */
    public final void Content(androidx.compose.foundation.layout.PaddingValues innerPadding, Composer composer, int changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int dirty;
        Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
        // When the caller gave no info on innerPadding (bits masked by 6 are zero), the composer
        // is asked: 4 marks it changed, 2 marks it the same.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(innerPadding) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Nothing changed and skipping is allowed
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        // The column takes the scaffold padding, full width and height, then 8dp top padding; mask
        // 13 (binary 1101) marks start, end and bottom as defaults, so only top is applied.
        androidx.compose.ui.Modifier columnModifier = ComposeJava.padding(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, innerPadding), 1.0f), 1.0f), 0.0f, Dimens.dp(8), 0.0f, 0.0f, 13, null);
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Vertical verticalArrangement = arrangement.getTop();
        Alignment.Companion alignments = Alignment.Companion;
        // Top arrangement with start alignment: children stack from the top, aligned to the start
        // edge.
        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignments.getStart(), composer, 0);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier composed = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
        Function0<ComposeUiNode> factory = nodeFactory.getConstructor();
        // A node may only be emitted through a Compose Applier; invalidApplier throws otherwise.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition the node is created; on later passes the existing node is reused,
        // so its state is kept.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Function2 updater = MathUtils.applyMeasurePolicyAndLocals(nodeFactory, composer, policy, composer, localMap);
        // The composite key hash is written only on insert or when it differs from the remembered
        // one, which avoids redundant node updates.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
            MathUtils.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, updater);
        }
        ComposeJava.set(composer, composed, nodeFactory.getSetModifier());
        ColumnScopeInstance scope = ColumnScopeInstance.INSTANCE;
        // The view model lookup sits in its own replaceable group, closed right after the lookup.
        composer.startReplaceableGroup(1729797275);
        androidx.lifecycle.ViewModelStoreOwner viewModelStoreOwner2 = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
        // Without an owner in the composition there is nowhere to keep the view model, so this
        // fails at once.
        if (viewModelStoreOwner2 == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        // Owners with a default factory supply their creation extras; any other owner falls back
        // to empty extras.
        CreationExtras extras = viewModelStoreOwner2 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) viewModelStoreOwner2).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        // Looked up by class in the owner's store, so recompositions under the same owner get the
        // same instance.
        BaseViewModel2 baseViewModel = (BaseViewModel2) androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(ExportDestinationViewModel.class), viewModelStoreOwner2, null, null, extras, composer, 0, 0);
        composer.endReplaceableGroup();
        ExportDestinationViewModel viewModel = (ExportDestinationViewModel) baseViewModel;
        final MihaaMedalInfo medalInfo = viewModel.getMedalInfo();
        boolean loading = viewModel.getLoading();
        // A mutable reference holds the dialog text so the callbacks built below share one value;
        // it is reset from the view model's name on each composition.
        final ObjectRef inputText = new ObjectRef<>();
        inputText.element = viewModel.getVipName();
        composer.startReplaceGroup(309422013);
        Composer.Companion companion = Composer.Companion;
        // Name input dialog
        if (loading) {
            String mihaa_medal_name = StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_medal_name, composer, 0);
            String mihaa_kroom_medal_name_input = StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_kroom_medal_name_input, composer, 0);
            String mihaa_input_medal_name = (String) inputText.element;
            String mihaa_submit = StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_submit, composer, 0);
            // The same maximum length appears in the rules text at the bottom of the screen.
            int vipNameMaxLen = medalInfo.getVipNameMaxLen();
            // These callbacks, and the third one passed to the dialog, capture the same viewModel
            // and the same inputText reference.
            InputAction onClose = new InputAction(viewModel, inputText);
            InputAction onSubmit = new InputAction(viewModel, inputText, 1);
            composer.startReplaceGroup(309433946);
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object value = composer.rememberedValue();
            // The text-change callback is rebuilt only when the view model instance changes or the
            // slot is empty; otherwise the remembered one is reused.
            if (viewModelChanged || value == companion.getEmpty()) {
                value = new IntCallback(viewModel, 11);
                composer.updateRememberedValue(value);
            }
            Function1 function1 = (Function1) value;
            composer.endReplaceGroup();
            ConfirmDialogs.MihaaInputField(mihaa_medal_name, mihaa_input_medal_name, mihaa_kroom_medal_name_input, mihaa_submit, vipNameMaxLen, onClose, onSubmit, function1, new InputAction(viewModel, inputText, 2), composer, 0, 0);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(309462762);
        String vipName2 = medalInfo.getVipName();
        // Notice row, shown while a name is set
        if (vipName2 != null && vipName2.length() != 0) {
            // The notice is at least 30dp tall; mask 2 leaves the maximum height at its default.
            androidx.compose.ui.Modifier noticeHeight = ComposeJava.heightIn(androidx.compose.foundation.layout.SizeKt.wrapContentHeight(modifierCompanion, androidx.compose.ui.Alignment.Companion.getCenterVertically(), false), Dimens.dp(30), 0.0f, 2, null);
            MaterialTheme theme = MaterialTheme.INSTANCE;
            // The background is the primary color at 10% alpha; mask 14 keeps the red, green and
            // blue channels of the original color.
            androidx.compose.ui.Modifier noticeBackground = ComposeJava.background(noticeHeight, ComposeJava.copy(ComposeJava.primary(theme.getColorScheme(composer, 0)), 0.1f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null);
            float paddingStart = ScreenPadding.getHorizontal();
            float paddingEnd = ScreenPadding.getHorizontal();
            float noticePadding = 5;
            // 5dp vertical padding inside the tinted area, screen horizontal padding on both
            // sides, then full width.
            androidx.compose.ui.Modifier noticeModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(ComposeJava.padding(noticeBackground, paddingStart, Dimens.dp(noticePadding), paddingEnd, Dimens.dp(noticePadding)), 1.0f);
            Alignment.Vertical noticeAlignment = alignments.getCenterVertically();
            MeasurePolicy noticePolicy = RowKt.rowMeasurePolicy(arrangement.getCenter(), noticeAlignment, composer, 54);
            int noticeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap noticeLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier noticeComposed = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, noticeModifier);
            Function0<ComposeUiNode> noticeFactory = nodeFactory.getConstructor();
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(noticeFactory);
            } else {
                composer.useNode();
            }
            Function2 noticeUpdater = MathUtils.applyMeasurePolicyAndLocals(nodeFactory, composer, noticePolicy, composer, noticeLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), noticeKeyHash)) {
                MathUtils.applyCompositeKeyHash(noticeKeyHash, composer, noticeKeyHash, noticeUpdater);
            }
            ComposeJava.set(composer, noticeComposed, nodeFactory.getSetModifier());
            RowScopeInstance noticeRowScope = RowScopeInstance.INSTANCE;
            String vipName3 = medalInfo.getVipName();
            // A null name is formatted as an empty string, so the format argument is never null
            // even if the value changed since the check above.
            ComposeJava.Text(StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_membership_revising, new Object[]{vipName3 == null ? "" : vipName3}, composer, 0), null, ComposeJava.primary(theme.getColorScheme(composer, 0)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.secondaryStyle(theme.getTypography(composer, 0)), composer, 0, 0, 65530);
            // Closes the row node opened above. Every composer.startReusableNode() needs a matching endNode().
            composer.endNode();
        }
        composer.endReplaceGroup();
        // Shared 52dp height for the badge, name and edit count rows.
        float rowHeight = 52;
        // Mask 10 marks top and bottom as defaults, so only the horizontal screen padding is
        // applied on both sides.
        androidx.compose.ui.Modifier medalRowModifier = ComposeJava.padding(ComposeJava.height(modifierCompanion, Dimens.dp(rowHeight)), ScreenPadding.getHorizontal(), 0.0f, ScreenPadding.getHorizontal(), 0.0f, 10, null);
        Alignment.Vertical medalRowAlignment = alignments.getCenterVertically();
        MeasurePolicy medalRowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), medalRowAlignment, composer, 48);
        int medalRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap medalRowLocals = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier medalRowComposed = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, medalRowModifier);
        Function0<ComposeUiNode> medalRowFactory = nodeFactory.getConstructor();
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(medalRowFactory);
        } else {
            composer.useNode();
        }
        Function2 medalRowUpdater = MathUtils.applyMeasurePolicyAndLocals(nodeFactory, composer, medalRowPolicy, composer, medalRowLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), medalRowKeyHash)) {
            MathUtils.applyCompositeKeyHash(medalRowKeyHash, composer, medalRowKeyHash, medalRowUpdater);
        }
        ComposeJava.set(composer, medalRowComposed, nodeFactory.getSetModifier());
        RowScopeInstance medalRowScope = RowScopeInstance.INSTANCE;
        String mihaa_kroom_membership_medal = StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_kroom_membership_medal, composer, 0);
        MaterialTheme theme = MaterialTheme.INSTANCE;
        ComposeJava.Text(mihaa_kroom_membership_medal, null, ComposeJava.onSurfaceVariant(theme.getColorScheme(composer, 0)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.primaryStyle(theme.getTypography(composer, 0)), composer, 0, 0, 65530);
        // The badge view is 15dp high and centered horizontally within its wrapped width.
        androidx.compose.ui.Modifier medalViewModifier = androidx.compose.foundation.layout.SizeKt.wrapContentWidth(ComposeJava.height(modifierCompanion, Dimens.dp(15)), androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), false);
        BindingInflater bindingInflater = BindingInflater.INSTANCE;
        // The binding callback is remembered and rebuilt only when the medalInfo instance changes
        // or the slot is empty.
        composer.startReplaceGroup(-228296169);
        boolean medalInfoChanged = composer.changedInstance(medalInfo);
        Object value2 = composer.rememberedValue();
        if (medalInfoChanged || value2 == companion.getEmpty()) {
            value2 = new IntCallback(medalInfo, 12);
            composer.updateRememberedValue(value2);
        }
        Function1 function12 = (Function1) value2;
        composer.endReplaceGroup();
        // Inflates the badge layout through BindingInflater and applies the remembered callback to
        // the binding.
        AndroidViewBindingKt.AndroidViewBinding(bindingInflater, medalViewModifier, function12, composer, 48, 0);
        // Closes the badge row node.
        composer.endNode();
        androidx.compose.ui.Modifier nameRowModifier = ComposeJava.padding(ComposeJava.height(modifierCompanion, Dimens.dp(rowHeight)), ScreenPadding.getHorizontal(), 0.0f, ScreenPadding.getHorizontal(), 0.0f, 10, null);
        Alignment.Vertical nameRowAlignment = alignments.getCenterVertically();
        MeasurePolicy nameRowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), nameRowAlignment, composer, 48);
        int nameRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap nameRowLocals = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier nameRowComposed = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, nameRowModifier);
        Function0<ComposeUiNode> nameRowFactory = nodeFactory.getConstructor();
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nameRowFactory);
        } else {
            composer.useNode();
        }
        Function2 nameRowUpdater = MathUtils.applyMeasurePolicyAndLocals(nodeFactory, composer, nameRowPolicy, composer, nameRowLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), nameRowKeyHash)) {
            MathUtils.applyCompositeKeyHash(nameRowKeyHash, composer, nameRowKeyHash, nameRowUpdater);
        }
        ComposeJava.set(composer, nameRowComposed, nodeFactory.getSetModifier());
        ComposeJava.Text(StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_kroom_membership_medal_name, composer, 0), null, ComposeJava.onSurfaceVariant(theme.getColorScheme(composer, 0)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.primaryStyle(theme.getTypography(composer, 0)), composer, 0, 0, 65530);
        VipMedalInfo vipMedalInfo = medalInfo.getVipMedalInfo();
        String medalName;
        // Falls back to an empty string when there is no medal info or it has no name.
        if (vipMedalInfo == null || (medalName = vipMedalInfo.getVipName()) == null) {
            medalName = "";
        }
        long nameColor = ComposeJava.onSurface(theme.getColorScheme(composer, 0));
        TextStyle nameStyle = TypographyStyles.primaryStyle(theme.getTypography(composer, 0));
        int overflow = ComposeJava.ELLIPSIS;
        // The name is capped at 200dp wide and cut with an ellipsis; mask 1 leaves the minimum
        // width at its default.
        ComposeJava.Text(medalName, ComposeJava.widthIn(modifierCompanion, 0.0f, Dimens.dp(200), 1, null), nameColor, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 0, 0, null, nameStyle, composer, 48, 48, 63480);
        composer.startReplaceGroup(-228256770);
        String vipName5 = medalInfo.getVipName();
        // Edit icon, only while no name is set
        if (vipName5 == null || vipName5.length() == 0) {
            // 16dp icon with a 10dp start gap (mask 14 leaves the other sides at defaults); clicks
            // go through EditClickModifier with enabled true and no label or role.
            ImageKt.Image(PainterResources_androidKt.painterResource(org.nown.ciefq.R.drawable.mihaa_icon_edit, composer, 0), "", ComposeJava.size(ComposeJava.padding(modifierCompanion, Dimens.dp(10), 0.0f, 0.0f, 0.0f, 14, null), Dimens.dp(16)).then(androidx.compose.ui.ComposedModifierKt.composed(modifierCompanion, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new EditClickModifier(true, null, null, medalInfo, viewModel))), null, null, 0.0f, null, composer, 48, 120);
        }
        composer.endReplaceGroup();
        // Closes the name row node.
        composer.endNode();
        androidx.compose.ui.Modifier timesRowModifier = ComposeJava.padding(ComposeJava.height(modifierCompanion, Dimens.dp(rowHeight)), ScreenPadding.getHorizontal(), 0.0f, ScreenPadding.getHorizontal(), 0.0f, 10, null);
        Alignment.Vertical timesRowAlignment = alignments.getCenterVertically();
        MeasurePolicy timesRowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), timesRowAlignment, composer, 48);
        int timesRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap timesRowLocals = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier timesRowComposed = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, timesRowModifier);
        Function0<ComposeUiNode> timesRowFactory = nodeFactory.getConstructor();
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(timesRowFactory);
        } else {
            composer.useNode();
        }
        Function2 timesRowUpdater = MathUtils.applyMeasurePolicyAndLocals(nodeFactory, composer, timesRowPolicy, composer, timesRowLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), timesRowKeyHash)) {
            MathUtils.applyCompositeKeyHash(timesRowKeyHash, composer, timesRowKeyHash, timesRowUpdater);
        }
        ComposeJava.set(composer, timesRowComposed, nodeFactory.getSetModifier());
        ComposeJava.Text(StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_remaining_editable_times, composer, 0), null, ComposeJava.onSurfaceVariant(theme.getColorScheme(composer, 0)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.primaryStyle(theme.getTypography(composer, 0)), composer, 0, 0, 65530);
        // The remaining edit count is shown as a plain decimal, for example 3 becomes "3".
        ComposeJava.Text(String.valueOf(medalInfo.getEditNum()), null, ComposeJava.onSurface(theme.getColorScheme(composer, 0)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.primaryStyle(theme.getTypography(composer, 0)), composer, 0, 0, 65530);
        composer.endNode();
        // Used both as the top margin above the rules box and as its inner padding.
        float rulesPadding = 10;
        float topPadding = Dimens.dp(rulesPadding);
        // The rules box gets horizontal screen padding and a 10dp top margin outside, with mask 8
        // leaving bottom at its default. Inside that sit a 10% onSurfaceVariant background in the
        // theme's large shape and 10dp inner padding.
        androidx.compose.ui.Modifier rulesBoxModifier = ComposeJava.padding(androidx.compose.foundation.layout.SizeKt.wrapContentHeight(ComposeJava.background(ComposeJava.padding(modifierCompanion, ScreenPadding.getHorizontal(), topPadding, ScreenPadding.getHorizontal(), 0.0f, 8, null), ComposeJava.copy(ComposeJava.onSurfaceVariant(theme.getColorScheme(composer, 0)), 0.1f, 0.0f, 0.0f, 0.0f, 14, null), theme.getShapes(composer, 0).getLarge()), androidx.compose.ui.Alignment.Companion.getCenterVertically(), false), Dimens.dp(rulesPadding));
        MeasurePolicy rulesBoxPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignments.getStart(), composer, 0);
        int rulesBoxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap rulesBoxLocals = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier rulesBoxComposed = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rulesBoxModifier);
        Function0<ComposeUiNode> rulesBoxFactory = nodeFactory.getConstructor();
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(rulesBoxFactory);
        } else {
            composer.useNode();
        }
        Function2 rulesBoxUpdater = MathUtils.applyMeasurePolicyAndLocals(nodeFactory, composer, rulesBoxPolicy, composer, rulesBoxLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rulesBoxKeyHash)) {
            MathUtils.applyCompositeKeyHash(rulesBoxKeyHash, composer, rulesBoxKeyHash, rulesBoxUpdater);
        }
        ComposeJava.set(composer, rulesBoxComposed, nodeFactory.getSetModifier());
        ComposeJava.Text(StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_medal_name_modification_rules, composer, 0), null, ComposeJava.onSurfaceVariant(theme.getColorScheme(composer, 0)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.primaryStyle(theme.getTypography(composer, 0)), composer, 0, 0, 65530);
        androidx.compose.ui.Modifier rulesModifier = ComposeJava.padding(modifierCompanion, 0.0f, Dimens.dp(5), 0.0f, 0.0f, 13, null);
        // The description is formatted with the maximum name length, the same limit passed to the
        // input dialog.
        ComposeJava.Text(StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_medal_name_modification_rules_desc, new Object[]{medalInfo.getVipNameMaxLen()}, composer, 0), rulesModifier, ComposeJava.onSurface(theme.getColorScheme(composer, 0)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.primaryStyle(theme.getTypography(composer, 0)), composer, 48, 0, 65528);
        // The first endNode closes the rules box; the second closes the outer column opened at the
        // top.
        composer.endNode();
        composer.endNode();
    }

    /**
     * Close action: loading off, which hides the dialog on the next composition, and the shared
     * input emptied.
     */
    private static final Unit Content$lambda$6$lambda$2$lambda$1(ExportDestinationViewModel exportDestinationViewModel, ObjectRef objectRef) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(exportDestinationViewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(objectRef, "$inputText");
        exportDestinationViewModel.setLoading(false);
        objectRef.element = "";
        return Unit.INSTANCE;
    }

    /**
     * Writes each edited text straight to the view model's name; an empty string is passed
     * through, while a null fails the check.
     */
    private static final Unit Content$lambda$6$lambda$2$lambda$0(ExportDestinationViewModel exportDestinationViewModel, String it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(exportDestinationViewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        exportDestinationViewModel.setVipName(it);
        return Unit.INSTANCE;
    }

    /**
     * The secondary TextView gets the medal name, and UserBadgeUtils binds the background image to
     * it. Without medal info, the text is set to null and a null image is passed.
     */
    private static final Unit Content$lambda$6$lambda$5$lambda$3(MihaaMedalInfo mihaaMedalInfo, TextItemBinding AndroidViewBinding) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(mihaaMedalInfo, "$medalInfo");
        Intrinsics.checkNotNullParameter(AndroidViewBinding, "$this$AndroidViewBinding");
        TextView textView = AndroidViewBinding.secondary;
        VipMedalInfo vipMedalInfo = mihaaMedalInfo.getVipMedalInfo();
        textView.setText(vipMedalInfo != null ? vipMedalInfo.getVipName() : null);
        VipMedalInfo vipMedalInfo2 = mihaaMedalInfo.getVipMedalInfo();
        UserBadgeUtils.bindView(vipMedalInfo2 != null ? vipMedalInfo2.getBgImage() : null, AndroidViewBinding.secondary);
        return Unit.INSTANCE;
    }

    /**
     * Same effect as the close action: loading off and input emptied.
     */
    private static final Unit Content$lambda$6$lambda$5$lambda$4(ExportDestinationViewModel exportDestinationViewModel, ObjectRef objectRef) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(exportDestinationViewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(objectRef, "$inputText");
        exportDestinationViewModel.setLoading(false);
        objectRef.element = "";
        return Unit.INSTANCE;
    }

    /**
     * Submit action: a null or empty input shows a toast and leaves loading as it is. Otherwise
     * editVipName is called, and loading is not changed here either.
     */
    private static final Unit Content$lambda$6$lambda$1(ObjectRef objectRef, ExportDestinationViewModel exportDestinationViewModel) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(objectRef, "$inputText");
        Intrinsics.checkNotNullParameter(exportDestinationViewModel, "$viewModel");
        CharSequence charSequence = (CharSequence) objectRef.element;
        if (charSequence == null || charSequence.length() == 0) {
            ToastUtil2.show(SnsCapaAlbumExport.Companion.getInstance(), org.nown.ciefq.R.string.mihaa_word_empty);
        } else {
            exportDestinationViewModel.editVipName();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Content((androidx.compose.foundation.layout.PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
