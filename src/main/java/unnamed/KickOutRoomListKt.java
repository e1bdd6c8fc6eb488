/*
 * Builds a selection panel in Compose. A rounded full-width box holds a column with a 73dp
 * ConstraintLayout header (centered title, close icon at top-end), a LazyColumn of rows and a
 * confirm button. kickOutRoomDialog remembers one MutableIntState starting at -1. Rows write their
 * index into it through SelectIndexAction and read it to pick their selected icon. The button's
 * KickOutConfirmAction reads it on tap and passes the chosen Pair's first element to onConfirm.
 * Both composables register restart lambdas that rerun them through kickOutRoomDialogWithDefaults
 * or kickOutRoomItemRestart and a private bridge.
 */
package unnamed;

import kotlin.Pair;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;
import androidx.constraintlayout.compose.Measurer;

public final class KickOutRoomListKt {

    /**
     * Each element of list gives its row a label (second) and gives onConfirm a value (first). In
     * defaults, bit 2 defaults onConfirm and bit 4 defaults onClose, and a defaulted callback
     * becomes null. So with defaults = 6 neither the close icon nor the confirm button reports
     * anything. changed carries the caller's per-parameter change bits.
     */
    public static final void kickOutRoomDialog(List<Pair<Long, String>> list, Function1<? super Long, Unit> onConfirm,
            Function0<Unit> onClose, Composer composer, int changed, int defaults) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(list, "list");
        Composer startRestartGroup = composer.startRestartGroup(-701270437);
        int dirty;
        // When bit 1 of defaults is set, the list's bits are forced to 6 without asking the
        // composer. Otherwise changedInstance compares by identity, so a new list object reads as
        // changed (4) even if its contents match.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changedInstance(list) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // onConfirm's dirty bits are 4-5: 0x30 when defaulted, otherwise 32 for a new instance and
        // 16 for the same one.
        int confirmDefault = defaults & 2;
        Function1 confirmAction;
        if (confirmDefault != 0) {
            dirty |= 0x30;
            confirmAction = onConfirm;
        } else if ((changed & 0x30) == 0) {
            confirmAction = onConfirm;
            dirty |= startRestartGroup.changedInstance(onConfirm) ? 32 : 16;
        } else {
            confirmAction = onConfirm;
        }
        // onClose uses bits 7-8 the same way: 0x180 when defaulted, otherwise 256 or 128.
        int closeDefault = defaults & 4;
        Function0<Unit> closeAction;
        if (closeDefault != 0) {
            dirty |= 0x180;
            closeAction = onClose;
        } else if ((changed & 0x180) == 0) {
            closeAction = onClose;
            dirty |= startRestartGroup.changedInstance(onClose) ? 256 : 128;
        } else {
            closeAction = onClose;
        }
        // Worked example: if list, onConfirm and onClose are all unchanged, the 0x93 mask gives 2
        // | 16 | 128 = 146. A defaulted parameter's 6, 0x30 or 0x180 masks to the same 2, 16 or
        // 128. Bit 0 is inside the mask, so a forced call never equals 146 and always runs the
        // body.
        if ((dirty & 0x93) == 146 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // Defaulted callbacks are replaced with null only on passes that run the body. The
            // restart lambda still captures the original arguments and defaults, so each rerun
            // defaults them again.
            if (confirmDefault != 0) {
                confirmAction = null;
            }
            if (closeDefault != 0) {
                closeAction = null;
            }
            // The selection state is remembered without keys. It keeps its value across
            // recompositions and list changes and is shared by every row and the confirm button.
            startRestartGroup.startReplaceGroup(1696066883);
            Object rememberedValue = startRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue == companion.getEmpty()) {
                // -1 means no row has been chosen yet
                rememberedValue = SnapshotIntStateKt.mutableIntStateOf(-1);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            MutableIntState selectIndex = (MutableIntState) rememberedValue;
            startRestartGroup.endReplaceGroup();
            androidx.compose.ui.Modifier.Companion companion2 = androidx.compose.ui.Modifier.Companion;
            // The box fills the width, wraps its content's height, and has a rounded background
            // with a 15dp corner radius.
            androidx.compose.ui.Modifier background = ComposeJava.background(androidx.compose.foundation.layout.SizeKt.wrapContentHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion2,1.0f), androidx.compose.ui.Alignment.Companion.getCenterVertically(), false), androidx.compose.ui.graphics.ColorKt.Color(4294967295L), ComposeJava.roundedCornerShape(Dimens.dp(15)));
            androidx.compose.ui.Alignment.Companion companion3 = androidx.compose.ui.Alignment.Companion;
            // Each layout node here follows the same steps. It computes the measure policy,
            // composite key hash, composition locals and materialized modifier. It opens a
            // reusable node, creating it on first insertion and reusing it afterwards. It then
            // applies the policy and locals, refreshes the key hash only when inserting or when
            // the remembered hash differs, and sets the modifier. A later endNode closes the node,
            // so opens and closes must stay balanced.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(companion3.getTopStart(), false);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap boxLocals = startRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(startRestartGroup, background);
            ComposeUiNode.Companion companion4 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> boxFactory = companion4.getConstructor();
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(boxFactory);
            } else {
                startRestartGroup.useNode();
            }
            Composer boxUpdater = startRestartGroup;
            Function2 boxHashSetter = MathUtils.applyMeasurePolicyAndLocals(companion4, boxUpdater, boxPolicy, boxUpdater, boxLocals);
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                MathUtils.applyCompositeKeyHash(boxKeyHash, boxUpdater, boxKeyHash, boxHashSetter);
            }
            ComposeJava.set(boxUpdater, boxModifier, companion4.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment = companion3.getCenterHorizontally();
            Arrangement arrangement = Arrangement.INSTANCE;
            // Children stack from the top and are centered horizontally: header, list, 28dp
            // spacer, button, 20dp spacer.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), horizontalAlignment, startRestartGroup, 48);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap columnLocals = startRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(startRestartGroup, companion2);
            Function0<ComposeUiNode> columnFactory = companion4.getConstructor();
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(columnFactory);
            } else {
                startRestartGroup.useNode();
            }
            Composer columnUpdater = startRestartGroup;
            Function2 columnHashSetter = MathUtils.applyMeasurePolicyAndLocals(companion4, columnUpdater, columnPolicy, columnUpdater, columnLocals);
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                MathUtils.applyCompositeKeyHash(columnKeyHash, columnUpdater, columnKeyHash, columnHashSetter);
            }
            ComposeJava.set(columnUpdater, columnModifier, companion4.getSetModifier());
            androidx.compose.foundation.layout.ColumnScope columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // The header is a full-width, 73dp-high ConstraintLayout built from remembered pieces:
            // a Measurer, a ConstraintLayoutScope, a Boolean tracker, a constraint set over that
            // scope, and a Unit requester.
            androidx.compose.ui.Modifier headerModifier = ComposeJava.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion2,1.0f), Dimens.dp(73));
            startRestartGroup.startReplaceGroup(-1003410150);
            startRestartGroup.startReplaceGroup(212064437);
            startRestartGroup.endReplaceGroup();
            Density density = startRestartGroup.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (rememberedValue2 == companion.getEmpty()) {
                // The Measurer takes the density read at first composition. Because it is
                // remembered without a key, later passes keep that instance.
                rememberedValue2 = new Measurer(density);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            Measurer measurer = (Measurer) rememberedValue2;
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            if (rememberedValue3 == companion.getEmpty()) {
                rememberedValue3 = new ConstraintLayoutScope();
                startRestartGroup.updateRememberedValue(rememberedValue3);
            }
            ConstraintLayoutScope layoutScope = (ConstraintLayoutScope) rememberedValue3;
            Object rememberedValue4 = startRestartGroup.rememberedValue();
            if (rememberedValue4 == companion.getEmpty()) {
                // Under structuralEqualityPolicy only a real flip of this Boolean notifies
                // readers. RemeasureTrigger always flips it, so every trigger counts.
                rememberedValue4 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                startRestartGroup.updateRememberedValue(rememberedValue4);
            }
            MutableState contentTracker = (MutableState) rememberedValue4;
            Object rememberedValue5 = startRestartGroup.rememberedValue();
            if (rememberedValue5 == companion.getEmpty()) {
                rememberedValue5 = new ConstraintSetForInlineDsl(layoutScope);
                startRestartGroup.updateRememberedValue(rememberedValue5);
            }
            ConstraintSetForInlineDsl constraintSet = (ConstraintSetForInlineDsl) rememberedValue5;
            Object rememberedValue6 = startRestartGroup.rememberedValue();
            if (rememberedValue6 == companion.getEmpty()) {
                // neverEqualPolicy treats every write as a change. Writing the same Unit on each
                // content pass therefore still invalidates measure, which reads this state.
                rememberedValue6 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Unit.INSTANCE, androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
                startRestartGroup.updateRememberedValue(rememberedValue6);
            }
            MutableState remeasureRequester = (MutableState) rememberedValue6;
            // The non-short-circuit | runs both comparisons on every pass, which keeps the
            // composer's remembered slots in the same order; || would skip the second check
            // whenever the first is true. 257 is the same optimization level that measure passes
            // to performMeasure.
            boolean policyChanged = startRestartGroup.changedInstance(measurer) | startRestartGroup.changed(257);
            Object rememberedValue7 = startRestartGroup.rememberedValue();
            if (policyChanged || rememberedValue7 == companion.getEmpty()) {
                // The measure policy is an anonymous JavaMeasurePolicy. Only measure is
                // customized; the four intrinsic methods call the interface's default versions.
                rememberedValue7 = new JavaMeasurePolicy() {
                    @Override
                    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int size) {
                        return JavaMeasurePolicy.super.maxIntrinsicHeight(scope, measurables, size);
                    }

                    @Override
                    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int size) {
                        return JavaMeasurePolicy.super.maxIntrinsicWidth(scope, measurables, size);
                    }

                    @Override
                    public final MeasureResult measure(MeasureScope measureScope, List<? extends Measurable> measurables, long constraints) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        // Reading the requester subscribes this measure to it, so each content
                        // pass that writes Unit forces a fresh measure.
                        remeasureRequester.getValue();
                        LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                        ConstraintSetForInlineDsl set = constraintSet;
                        int optimizationLevel = 257;
                        // intSizeWidth and intSizeHeight split the long result into the width and
                        // height given to layout. Placement is handed to ConstraintSetApplier with
                        // the same measurer and measurables.
                        long layoutSize = ComposeJava.performMeasure(measurer, constraints, layoutDirection, set, (List<Measurable>) measurables, optimizationLevel);
                        // Reading the tracker after measuring subscribes this measure to the flips
                        // made by RemeasureTrigger.
                        contentTracker.getValue();
                        return ComposeJava.layout(measureScope, ComposeJava.intSizeWidth(layoutSize), ComposeJava.intSizeHeight(layoutSize), null,
                                new ConstraintSetApplier(measurer, measurables), 4, null);
                    }

                    @Override
                    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int size) {
                        return JavaMeasurePolicy.super.minIntrinsicHeight(scope, measurables, size);
                    }

                    @Override
                    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int size) {
                        return JavaMeasurePolicy.super.minIntrinsicWidth(scope, measurables, size);
                    }
                };
                startRestartGroup.updateRememberedValue(rememberedValue7);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) rememberedValue7;
            Object rememberedValue8 = startRestartGroup.rememberedValue();
            if (rememberedValue8 == companion.getEmpty()) {
                // RemeasureTrigger is remembered once. It captures only contentTracker and
                // constraintSet, which are also remembered once.
                final class RemeasureTrigger extends Lambda implements Function0 {
                    public RemeasureTrigger() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        requestRemeasure();
                        return Unit.INSTANCE;
                    }

                    public final void requestRemeasure() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        MutableState tracker = contentTracker;
                        // Negating the current value always gives a different Boolean, so readers
                        // are notified. setKnownDirty(true) marks the constraint set dirty for the
                        // measure that follows.
                        tracker.setValue(!(Boolean) tracker.getValue());
                        constraintSet.setKnownDirty(true);
                    }
                }
                rememberedValue8 = new RemeasureTrigger();
                startRestartGroup.updateRememberedValue(rememberedValue8);
            }
            Function0 remeasureTrigger = (Function0) rememberedValue8;
            boolean measurerChanged = startRestartGroup.changedInstance(measurer);
            Object rememberedValue9 = startRestartGroup.rememberedValue();
            if (measurerChanged || rememberedValue9 == companion.getEmpty()) {
                // Rebuilt when the measurer instance changes. It attaches that measurer to the
                // header's semantics as its design info provider.
                final class DesignInfoProvider extends Lambda implements Function1 {
                    public DesignInfoProvider() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object receiver) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        invoke((SemanticsPropertyReceiver) receiver);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(SemanticsPropertyReceiver semantics) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        androidx.constraintlayout.compose.ToolingUtilsKt.setDesignInfoProvider(semantics, measurer);
                    }
                }
                rememberedValue9 = new DesignInfoProvider();
                startRestartGroup.updateRememberedValue(rememberedValue9);
            }
            // The false argument means the header does not merge its descendants' semantics.
            androidx.compose.ui.Modifier layoutModifier = androidx.compose.ui.semantics.SemanticsModifierKt.semantics(headerModifier, false, (Function1) rememberedValue9);
            Function0 onCloseClick = closeAction;
            // Header content: declares the title and close icon against two refs, and schedules
            // RemeasureTrigger when the scope's helpers change.
            final class LayoutContent extends Lambda implements Function2 {
                public LayoutContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // (changed2 & 3) == 2 means nothing is forced and no input changed. If the
                    // composer is also skipping, the whole header content is skipped.
                    if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(1200550679, changed2, -1,
                                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)");
                        }
                        // This write runs before the children are declared, so every rerun of the
                        // header content queues a new measure.
                        remeasureRequester.setValue(Unit.INSTANCE);
                        ConstraintLayoutScope scope = layoutScope;
                        // The helpers hash is read before reset and compared after the children
                        // are declared. Only a difference runs RemeasureTrigger, as a SideEffect
                        // after this composition is applied.
                        int helpersHash = scope.getHelpersHashCode();
                        // reset clears the scope's state from the previous pass before createRefs
                        // hands out the two references.
                        scope.reset();
                        composer2.startReplaceGroup(1835737914);
                        ConstraintLayoutScope.ConstrainedLayoutReferences refs = scope.createRefs();
                        ConstrainedLayoutReference titleRef = refs.component1();
                        ConstrainedLayoutReference closeRef = refs.component2();
                        androidx.compose.ui.Modifier.Companion companion5 = androidx.compose.ui.Modifier.Companion;
                        // TitleConstraintBlock centers the title; its text comes from a string
                        // resource at 18sp.
                        androidx.compose.ui.Modifier titleModifier = scope.constrainAs(companion5, titleRef, TitleConstraintBlock.INSTANCE);
                        String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_kickout_room, composer2, 0);
                        long titleSize = androidx.compose.ui.unit.TextUnitKt.getSp(18);
                        long titleColor = androidx.compose.ui.graphics.ColorKt.Color(4281545523L);
                        ComposeJava.Text(title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ComposeJava.textStyle(titleColor, titleSize, null, 0L), composer2, 0, 0, 65532);
                        // ButtonConstraintBlock places the close icon. Its click goes through
                        // CloseClickableModifier and ClickCallback, so a null onClose leaves the icon
                        // inert.
                        androidx.compose.ui.Modifier closeModifier = ComposeJava.size(ComposeJava.padding(scope.constrainAs(companion5,
                                closeRef, ButtonConstraintBlock.INSTANCE), Dimens.dp(8))
                                .then(androidx.compose.ui.ComposedModifierKt.composed(companion5, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new CloseClickableModifier(true, null, null, onCloseClick))),
                                Dimens.dp(20));
                        // The icon has no content description.
                        androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(org.nown.ciefq.R.drawable.mihaa_kick_out_close, composer2, 0), null, closeModifier, null, null,
                                0.0F, null, composer2, 48, 120);
                        composer2.endReplaceGroup();
                        if (scope.getHelpersHashCode() != helpersHash) {
                            androidx.compose.runtime.EffectsKt.SideEffect(remeasureTrigger, composer2, 6);
                        }
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd();
                        }
                    }
                }
            }
            // rememberComposableLambda keeps one content lambda across recompositions. The layout
            // uses the semantics modifier and the remembered measure policy.
            androidx.compose.ui.layout.LayoutKt.MultiMeasureLayout(layoutModifier, (Function2) ComposableLambdaKt.rememberComposableLambda(1200550679, true, new LayoutContent(), startRestartGroup, 54), measurePolicy,
                    startRestartGroup, 48, 0);
            // Closes the replace group opened before the header's remembered pieces.
            startRestartGroup.endReplaceGroup();
            // Rows in the LazyColumn are spaced 12dp apart.
            Arrangement.HorizontalOrVertical itemSpacing = ComposeJava.spacedBy(Dimens.dp(12));
            startRestartGroup.startReplaceGroup(-972141816);
            // The list builder is rebuilt only when a different list instance arrives; selectIndex
            // is the same remembered holder each time.
            boolean listChanged = startRestartGroup.changedInstance(list);
            Object rememberedValue10 = startRestartGroup.rememberedValue();
            if (listChanged || rememberedValue10 == companion.getEmpty()) {
                rememberedValue10 = (Function1) scope -> addKickOutItems(list, selectIndex, (androidx.compose.foundation.lazy.LazyListScope) scope);
                startRestartGroup.updateRememberedValue(rememberedValue10);
            }
            Function1 listContent = (Function1) rememberedValue10;
            startRestartGroup.endReplaceGroup();
            androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(null, null, null, false, itemSpacing, null, null, false, listContent, startRestartGroup, 24576, 239);
            SpacerKt.Spacer(ComposeJava.height(companion2, Dimens.dp(28)), startRestartGroup, 6);
            // The button is 180 by 44dp with a 22dp corner radius, half its height, so both ends
            // are fully rounded.
            androidx.compose.ui.Modifier buttonBackground = ComposeJava.background(ComposeJava.height(ComposeJava.width(companion2,
                    Dimens.dp(180)), Dimens.dp(44)), androidx.compose.ui.graphics.ColorKt.Color(4289021951L), ComposeJava.roundedCornerShape(Dimens.dp(22)));
            Function1 confirmClick = confirmAction;
            // A new KickOutConfirmAction is built on each composition of this modifier. It holds the
            // list from this pass, the shared selection holder and confirmAction.
            androidx.compose.ui.Modifier then = buttonBackground.then(androidx.compose.ui.ComposedModifierKt.composed(companion2, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new Function3() {
                public final androidx.compose.ui.Modifier applyClickable(androidx.compose.ui.Modifier modifier, Composer composer2, int changed2) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // The MutableInteractionSource is remembered inside the composed modifier, so
                    // press state survives recomposition of the button.
                    Object rememberedValue11 = ComposeOutlines.startComposed(modifier, "$this$composed", composer2, 777935203, 453290944);
                    if (rememberedValue11 == Composer.Companion.getEmpty()) {
                        rememberedValue11 = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                        composer2.updateRememberedValue(rememberedValue11);
                    }
                    androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) rememberedValue11;
                    composer2.endReplaceGroup();
                    KickOutConfirmAction itemClickAction = new KickOutConfirmAction(confirmClick, list, selectIndex);
                    // clickable is enabled, with no indication, no label and no role.
                    androidx.compose.ui.Modifier clickable = ComposeJava.clickable(modifier, interactionSource, null, true,
                            (String) null, (androidx.compose.ui.semantics.Role) null, itemClickAction);
                    composer2.endReplaceGroup();
                    return clickable;
                }

                @Override
                public Object invoke(Object modifier, Object composerArg, Object changedArg) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return applyClickable((androidx.compose.ui.Modifier) modifier, (Composer) composerArg, ((Number) changedArg).intValue());
                }
            }));
            // The button's box centers its single child, the OK text at 16sp.
            MeasurePolicy buttonPolicy = BoxKt.maybeCachedBoxMeasurePolicy(companion3.getCenter(), false);
            int buttonKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap buttonLocals = startRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier buttonModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(startRestartGroup, then);
            Function0<ComposeUiNode> buttonFactory = companion4.getConstructor();
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(buttonFactory);
            } else {
                startRestartGroup.useNode();
            }
            Composer buttonUpdater = startRestartGroup;
            Function2 buttonHashSetter = MathUtils.applyMeasurePolicyAndLocals(companion4, buttonUpdater, buttonPolicy, buttonUpdater, buttonLocals);
            if (buttonUpdater.getInserting() || !Intrinsics.areEqual(buttonUpdater.rememberedValue(), buttonKeyHash)) {
                MathUtils.applyCompositeKeyHash(buttonKeyHash, buttonUpdater, buttonKeyHash, buttonHashSetter);
            }
            ComposeJava.set(buttonUpdater, buttonModifier, companion4.getSetModifier());
            String okText = androidx.compose.ui.res.StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_ok, startRestartGroup, 0);
            long okSize = androidx.compose.ui.unit.TextUnitKt.getSp(16);
            long okColor = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
            ComposeJava.Text(okText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ComposeJava.textStyle(okColor, okSize, null, 0L), startRestartGroup, 0, 0, 65534);
            // The three endNode calls close the button box, then the column, then the outer box,
            // in reverse of the order they were opened.
            startRestartGroup.endNode();
            SpacerKt.Spacer(ComposeJava.height(companion2, Dimens.dp(20)), startRestartGroup, 6);
            startRestartGroup.endNode();
            startRestartGroup.endNode();
        }
        // endRestartGroup returns null when this group cannot be invalidated on its own. Otherwise
        // the lambda reruns just this composable with the original arguments, changed and
        // defaults.
        ScopeUpdateScope scopeUpdater = startRestartGroup.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.updateScope((c, force) -> kickOutRoomDialogWithDefaults(list, onConfirm, onClose, changed, defaults, c, force));
        }
    }

    /**
     * Reads through getIntValue, so a read during composition subscribes the caller to later
     * writes.
     */
    private static final int readSelectIndex(MutableIntState selectIndex) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return selectIndex.getIntValue();
    }

    /**
     * Writes through setIntValue, which invalidates any composition that read the value.
     */
    private static final void writeSelectIndex(MutableIntState selectIndex, int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        selectIndex.setIntValue(index);
    }

    /**
     * Public write entry used by SelectIndexAction.
     */
    public static final void setSelectedIndex(MutableIntState selectIndex, int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        writeSelectIndex(selectIndex, index);
    }

    /**
     * changed | 1 sets bit 0, which is inside the 0x93 skip mask, so the rerun cannot match 146
     * and always runs its body. defaults are passed on unchanged.
     */
    private static final Unit kickOutRoomDialogBridge(List list, Function1 onConfirm, Function0 onClose, int changed, int defaults,
            Composer composer, int force) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(list, "$list");
        kickOutRoomDialog(list, onConfirm, onClose, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Entry point called by the restart lambda registered at the end of kickOutRoomDialog.
     */
    public static Unit kickOutRoomDialogWithDefaults(List list, Function1 onConfirm, Function0 onClose, int changed, int defaults,
            Composer composer, int force) {
        return kickOutRoomDialogBridge(list, onConfirm, onClose, changed, defaults, composer, force);
    }

    /**
     * Registers list.size() rows with no key, so rows are identified by position. ItemGetter
     * supplies the content type and ItemsIndexedContent composes each row. An empty list registers
     * no rows.
     */
    private static final Unit populateLazyList(List list, MutableIntState selectIndex, androidx.compose.foundation.lazy.LazyListScope scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(list, "$list");
        Intrinsics.checkNotNullParameter(selectIndex, "$selectIndex$delegate");
        Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
        scope.items(list.size(), null, new ItemGetter(list), (Function4) ComposableLambdaKt.composableLambdaInstance(-1091073711, true, new ItemsIndexedContent(list, selectIndex)));
        return Unit.INSTANCE;
    }

    /**
     * Entry point for the list builder remembered in kickOutRoomDialog.
     */
    public static Unit addKickOutItems(List list, MutableIntState selectIndex, androidx.compose.foundation.lazy.LazyListScope scope) {
        return populateLazyList(list, selectIndex, scope);
    }

    /**
     * Draws one row: a 24dp icon, a 20dp gap, the Pair's second as a label taking the remaining
     * width, and a 24dp icon chosen by selected. Tapping anywhere on the row runs onSelected.
     */
    public static final void kickOutRoomItem(Pair<Long, String> item, boolean selected, Function0<Unit> onSelected, Composer composer,
            int changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(onSelected, "onSelected");
        Composer startRestartGroup = composer.startRestartGroup(299978706);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= startRestartGroup.changed(selected) ? 32 : 16;
        }
        // Bits 1-2, 4-5 and 7-8 track item, selected and onSelected. With all three unchanged the
        // masked value is 2 | 16 | 128 = 146, and the row is skipped while the composer is
        // skipping. item is compared with changed, onSelected with changedInstance.
        if ((((changed & 0x180) == 0 ? dirty | (startRestartGroup.changedInstance(onSelected) ? 256 : 128) : dirty) & 0x93) == 146
                && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // The row fills the width with a 29dp padding, then adds a clickable whose interaction
            // source is remembered and whose ForwardClickAction is rebuilt on each composition.
            androidx.compose.ui.Modifier rowModifier = ComposeJava.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion,1.0f), Dimens.dp(29), 0.0F, 2, null).then(androidx.compose.ui.ComposedModifierKt.composed(companion, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new Function3() {
                public final androidx.compose.ui.Modifier applyClickable(androidx.compose.ui.Modifier modifier, Composer composer2, int changed2) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    Object rememberedValue = ComposeOutlines.startComposed(modifier, "$this$composed", composer2, 777935203, 453290944);
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) rememberedValue;
                    composer2.endReplaceGroup();
                    ForwardClickAction forwardClickAction = new ForwardClickAction(onSelected);
                    androidx.compose.ui.Modifier clickable = ComposeJava.clickable(modifier, interactionSource, null, true,
                            (String) null, (androidx.compose.ui.semantics.Role) null, forwardClickAction);
                    composer2.endReplaceGroup();
                    return clickable;
                }

                @Override
                public Object invoke(Object modifier, Object composerArg, Object changedArg) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return applyClickable((androidx.compose.ui.Modifier) modifier, (Composer) composerArg, ((Number) changedArg).intValue());
                }
            }));
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // Children run from the start and are centered vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, startRestartGroup, 48);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap rowLocals = startRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(startRestartGroup, rowModifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> rowFactory = companion2.getConstructor();
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(rowFactory);
            } else {
                startRestartGroup.useNode();
            }
            Composer rowUpdater = startRestartGroup;
            Function2 rowHashSetter = MathUtils.applyMeasurePolicyAndLocals(companion2, rowUpdater, rowPolicy, rowUpdater, rowLocals);
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                MathUtils.applyCompositeKeyHash(rowKeyHash, rowUpdater, rowKeyHash, rowHashSetter);
            }
            ComposeJava.set(rowUpdater, materialized, companion2.getSetModifier());
            androidx.compose.foundation.layout.RowScope rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
            Painter timeIcon = androidx.compose.ui.res.PainterResources_androidKt.painterResource(org.nown.ciefq.R.drawable.mihaa_room_kick_out_time, startRestartGroup, 0);
            float f = 24;
            androidx.compose.foundation.ImageKt.Image(timeIcon, null, ComposeJava.size(companion, Dimens.dp(f)), null, null, 0.0F, null,
                    startRestartGroup, 432, 120);
            SpacerKt.Spacer(ComposeJava.width(companion, Dimens.dp(20)), startRestartGroup, 6);
            // weight 1 with fill set to true gives the label all the space left after the fixed
            // icons and spacer, which pushes the selection icon to the end.
            androidx.compose.ui.Modifier textModifier = rowScope.weight(companion, 1.0F, true);
            // Only the Pair's second is shown; its first is not used in the row.
            String label = item.getSecond();
            long textSize = androidx.compose.ui.unit.TextUnitKt.getSp(14);
            long textColor = androidx.compose.ui.graphics.ColorKt.Color(4281545523L);
            ComposeJava.Text(label, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ComposeJava.textStyle(textColor, textSize, null, 0L), startRestartGroup, 0, 0, 65532);
            // The trailing drawable switches on selected; this is the only part of the row that
            // depends on it.
            androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(selected ? org.nown.ciefq.R.drawable.mihaa_room_kick_out_selected
                    : org.nown.ciefq.R.drawable.mihaa_room_kick_out_unselect, startRestartGroup, 0), null,
                    ComposeJava.size(companion, Dimens.dp(f)), null, null, 0.0F, null, startRestartGroup,
                    432, 120);
            startRestartGroup.endNode();
        }
        // Registers a rerun through kickOutRoomItemRestart with the original arguments.
        ScopeUpdateScope scopeUpdater = startRestartGroup.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.updateScope((c, force) -> kickOutRoomItemRestart(item, selected, onSelected, changed, c, force));
        }
    }

    /**
     * Works like the dialog's bridge: setting bit 0 of changed keeps the rerun from matching 146
     * and skipping.
     */
    private static final Unit kickOutRoomItemBridge(Pair item, boolean selected, Function0 onSelected, int changed, Composer composer,
            int force) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(onSelected, "$onSelected");
        kickOutRoomItem(item, selected, onSelected, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Entry point called by the row's restart lambda.
     */
    public static Unit kickOutRoomItemRestart(Pair item, boolean selected, Function0 onSelected, int changed, Composer composer,
            int force) {
        return kickOutRoomItemBridge(item, selected, onSelected, changed, composer, force);
    }

    /**
     * KickOutConfirmAction and ItemsIndexedContent read the selection through this.
     */
    public static final int getSelectedIndex(MutableIntState selectIndex) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return readSelectIndex(selectIndex);
    }
}
