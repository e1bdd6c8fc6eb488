/*
 * Renders a profile-style page in Jetpack Compose. drawRecordHistory lays out one column: a
 * settings icon, a user header (drawUserStats), a three-column count row (drawUserCounts with
 * drawRelationItem), and, unless uiState.isHidden() is true, a gift-bag banner (drawGiftBag), two
 * action tiles (drawProfileActions) and three cards; a settings card and a spacer always follow.
 * Each public composable opens a restart group, folds its parameters into a changed-bit mask,
 * skips its body when nothing changed, and then registers one of the small restart classes at the
 * end so Compose can recompose it alone. Page data comes from one FeedItem read from
 * uiState.getRoomInfo(), and taps reach the single onClick handler through DebouncedClick
 * modifiers given 500 ms and the ForwardClickLambda wrappers. drawUserTags and drawNumberText are
 * standalone rows, and two lazily built arrays of resource ids are exposed through getDrawableIds
 * and getTitleIds.
 */
package unnamed;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.text.font.FontWeight;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.compose.ui.layout.Measurable;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.Measurer;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.material3.TextKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import kotlin.text.StringsKt;
import androidx.compose.ui.semantics.Role;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import android.content.Context;

import androidx.compose.ui.Modifier;

import java.util.List;

import org.nown.app.R;

import subarea.filepath.axis.deadline.QOfflineMapView;
import subarea.filepath.frames.recoginition.fitsize.WealthLevelView;
import subarea.filepath.frames.recoginition.fitsize.F364673View;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;
import androidx.constraintlayout.compose.ToolingUtilsKt;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.graphics.painter.Painter;

public final class RecordHistoryCellKt2 {
    /**
     * Built with LazyKt.lazy, which synchronizes the first computation by default:
     * IdArrayInitializer(3) calls buildDrawableIds once, and every later getValue returns that
     * same array instance.
     */
    public static final Lazy drawableIdsLazy = LazyKt.lazy(new IdArrayInitializer(3));
    /**
     * Same scheme as drawableIdsLazy, but IdArrayInitializer(4) takes the other branch of its
     * selector test, so the array comes from buildTitleIds and is cached for the process lifetime.
     */
    public static final Lazy titleIdsLazy = LazyKt.lazy(new IdArrayInitializer(4));

    /**
     * Restart body for drawRecordHistory, reached from UserHeaderRestart with selector 1 and from
     * the public showUiState bridge. It sets bit 0 (changed | 1) before updateChangedFlags. Bit 0
     * is inside drawRecordHistory's skip mask 0x93 with an expected value of 0, so the re-entered
     * call cannot take the skip path. The force argument is accepted but not read.
     */
    private static final Unit drawRecordHistory$lambda$43(Modifier modifier, UserSyncViewModel.ViewState uiState, Function1 onClick, int changed, int defaults, Composer composer, int force) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(uiState, "$uiState");
        drawRecordHistory(modifier, uiState, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Takes a string and drops it: after rejecting a null argument it returns Unit and does
     * nothing else. showIgnoredText exposes it for callers that need a no-op Function1 body.
     */
    private static final Unit drawRecordHistory$lambda$29$lambda$24$lambda$23(String it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Draws one 50 dp full-width row on a mihaa_white background: a 28 dp icon, the title tvStr,
     * and an end group chosen by tagType, all placed by an inline ConstraintLayout. In changed and
     * flags each parameter owns three bits starting at bit 1: iconRes 1-3, tvStr 4-6, userInfo
     * 7-9, onClick 10-12, subText 13-15, tagType 16-18. In a slot, 4 means changed, 2 unchanged,
     * and 6 means fixed by a default. The bits 1, 2, 4, 8, 0x10 and 0x20 of defaults mark the
     * parameters the caller left out.
     */
    public static final void drawUserTags(int iconRes, String tvStr, FeedItem userInfo, Function0<Unit> onClick, String subText, int tagType, Composer composer, int changed, int defaults) {
        int flags = changed;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(tvStr, "tvStr");
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartComposer = composer.startRestartGroup(1921973606);
        // A defaulted parameter gets 6 in its slot without asking the composer. A slot the caller
        // already filled is kept as is. Only a zero slot is resolved here through
        // restartComposer.changed.
        if ((defaults & 1) != 0) {
            flags = changed | 6;
        } else if ((changed & 6) == 0) {
            flags = (restartComposer.changed(iconRes) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            flags |= 0x30;
        } else if ((changed & 0x30) == 0) {
            flags |= restartComposer.changed(tvStr) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            flags |= 0x180;
        } else if ((changed & 0x180) == 0) {
            // userInfo and onClick go through changedInstance, which compares by reference, while
            // the other parameters go through changed, which compares by equality. A new FeedItem
            // object with equal contents therefore still marks the userInfo slot as changed.
            flags |= restartComposer.changedInstance(userInfo) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            flags |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            flags |= restartComposer.changedInstance(onClick) ? 2048 : 1024;
        }
        int subTextDefault = defaults & 0x10;
        // subTextValue holds subText in all three branches. The "" default is applied only inside
        // the non-skipped body below, so a skipped pass leaves it alone.
        String subTextValue;
        if (subTextDefault != 0) {
            flags |= 0x6000;
            subTextValue = subText;
        } else if ((changed & 0x6000) == 0) {
            subTextValue = subText;
            flags |= restartComposer.changed(subText) ? 16384 : 8192;
        } else {
            subTextValue = subText;
        }
        int tagTypeDefault = defaults & 0x20;
        if (tagTypeDefault != 0) {
            flags |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            flags |= restartComposer.changed(tagType) ? 131072 : 65536;
        }
        // A copy of flags that is never reassigned, so the local content class below can capture
        // it, since Java only captures effectively final locals.
        int dirty = flags;
        // 0x12493 selects bit 0 and the lowest bit of each of the six slots. The body is skipped
        // only when the masked value equals 0x12492 (74898), meaning every slot holds 2 or 6 and
        // bit 0 is clear, and when the composer also allows skipping. Example: if only tvStr
        // changed, its slot holds 4 (value 32), bit 4 is clear, the masked value is 0x12482, and
        // the body runs.
        if ((0x12493 & dirty) == 74898 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Defaults are resolved only after the skip decision. A missing subText becomes the
            // empty string. A missing tagType becomes 0, which matches none of the 1-4 branches
            // below and leaves only the trailing arrow in the end group.
            if (subTextDefault != 0) {
                subTextValue = "";
            }
            if (tagTypeDefault != 0) {
                tagType = 0;
            }
            Modifier.Companion companion = Modifier.Companion;
            // Height 50 dp and full width come first, then the composed clickable, so the click
            // area is the full sized row. ComposeJava.background then wraps that whole chain with
            // the mihaa_white color.
            Modifier rowModifier = ComposeJava.background(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(ComposeJava.height(companion,
                    Dimens.dp(50)), 1.0f).then(androidx.compose.ui.ComposedModifierKt.composed(companion, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new Function3() {
                // These four helpers read and write the long held by the saved last-click state;
                // each access$ method only forwards to its private counterpart.
                public static final long access$getLastClickTime(MutableLongState lastClickTime) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return getLastClickTime(lastClickTime);
                }

                public static final void access$setLastClickTime(MutableLongState lastClickTime, long time) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    setLastClickTime(lastClickTime, time);
                }

                private static final long getLastClickTime(MutableLongState lastClickTime) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return lastClickTime.getLongValue();
                }

                private static final void setLastClickTime(MutableLongState lastClickTime, long time) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    lastClickTime.setLongValue(time);
                }

                // Runs on each composition of this modifier. It keeps a saved last-click time and
                // one MutableInteractionSource in the modifier's own slots, then wraps the
                // receiver in a clickable whose handler is a DebouncedClick built from 500 ms,
                // that time and onClick. Composed modifiers hold their state per layout node, so
                // two rows built from this chain do not share a last-click time.
                public final Modifier invoke(Modifier receiver, Composer composed, int composedChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    Intrinsics.checkNotNullParameter(receiver, "$this$composed");
                    composed.startReplaceableGroup(835239655);
                    // rememberSaveable with no input keys returns the same MutableLongState on
                    // every recomposition and can restore it after saved-state recreation.
                    // ZeroDurationSupplier provides the first value.
                    MutableLongState lastClickTime = RememberSaveableKt.<MutableLongState>rememberSaveable(new Object[0], null, null, ZeroDurationSupplier.INSTANCE, composed, 3072, 6);
                    composed.startReplaceableGroup(-169363034);
                    // The interaction source is created only when its slot still holds
                    // Composer.Empty, so press and hover interactions keep one source across
                    // recompositions.
                    Object interactionValue = composed.rememberedValue();
                    if (interactionValue == Composer.Companion.getEmpty()) {
                        interactionValue = InteractionSourceKt.MutableInteractionSource();
                        composed.updateRememberedValue(interactionValue);
                    }
                    MutableInteractionSource interactionSource = (MutableInteractionSource) interactionValue;
                    composed.endReplaceableGroup();
                    // A new DebouncedClick object is built on each pass, but it closes over the
                    // one remembered lastClickTime, so the stored time carries over from pass to
                    // pass.
                    DebouncedClick click = new DebouncedClick(500L, lastClickTime, onClick);
                    Modifier clickable = ComposeJava.clickable(receiver, interactionSource, null, true, (String) null,
                            (Role) null, click);
                    // Closes group 835239655 opened at the top of invoke. Any new early return in
                    // this method still needs this call, or the group nesting goes out of balance.
                    composed.endReplaceableGroup();
                    return clickable;
                }

                @Override
                public Object invoke(Object receiver, Object composed, Object composedChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // Bridge for the untyped Function3 interface: it casts the receiver and
                    // composer and unboxes the flags through Number.intValue before calling the
                    // typed invoke.
                    return invoke((Modifier) receiver, (Composer) composed, ((Number) composedChanged).intValue());
                }
            })), ColorResources_androidKt.colorResource(R.color.mihaa_white, restartComposer, 0), null, 2, null);
            // Opens the group that holds the whole inline ConstraintLayout. The group 212064437
            // right after it is started and ended at once and holds nothing.
            restartComposer.startReplaceableGroup(-1003410150);
            restartComposer.startReplaceableGroup(212064437);
            restartComposer.endReplaceableGroup();
            // Density is read from LocalDensity on every pass. The Measurer below is built only
            // while its slot is empty, so it keeps the density seen at first composition.
            Density density = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            Object measurerValue = restartComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (measurerValue == composerCompanion.getEmpty()) {
                measurerValue = new Measurer(density);
                restartComposer.updateRememberedValue(measurerValue);
            }
            Measurer measurer = (Measurer) measurerValue;
            // One ConstraintLayoutScope is kept for the life of the row. The content lambda calls
            // reset on it and declares all references again on every run.
            Object scopeValue = restartComposer.rememberedValue();
            if (scopeValue == composerCompanion.getEmpty()) {
                scopeValue = new ConstraintLayoutScope();
                restartComposer.updateRememberedValue(scopeValue);
            }
            ConstraintLayoutScope scope = (ConstraintLayoutScope) scopeValue;
            // A Boolean used only as a remeasure trigger. The measure policy reads it and
            // UserTagInvalidate flips it, so each flip from false to true or back invalidates the
            // last measure. Structural equality is enough because every flip changes the value.
            Object remeasureValue = restartComposer.rememberedValue();
            if (remeasureValue == composerCompanion.getEmpty()) {
                remeasureValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                restartComposer.updateRememberedValue(remeasureValue);
            }
            MutableState remeasureRequesterState = (MutableState) remeasureValue;
            // The constraint set is bound to the remembered scope, so the constraints declared
            // during composition are the ones the measure policy solves.
            Object constraintSetValue = restartComposer.rememberedValue();
            if (constraintSetValue == composerCompanion.getEmpty()) {
                constraintSetValue = new ConstraintSetForInlineDsl(scope);
                restartComposer.updateRememberedValue(constraintSetValue);
            }
            ConstraintSetForInlineDsl constraintSet = (ConstraintSetForInlineDsl) constraintSetValue;
            // neverEqualPolicy makes every write count as a change, even writing Unit over Unit.
            // The content lambda writes it on each run and the measure policy reads it, so every
            // recomposition of the content also forces a new measure.
            Object contentTrackerValue = restartComposer.rememberedValue();
            if (contentTrackerValue == composerCompanion.getEmpty()) {
                contentTrackerValue = SnapshotStateKt.mutableStateOf(Unit.INSTANCE, SnapshotStateKt.neverEqualPolicy());
                restartComposer.updateRememberedValue(contentTrackerValue);
            }
            MutableState contentTracker = (MutableState) contentTrackerValue;
            // changed(257) stores the constant optimization level in the slot table. Because the
            // value never varies, the policy is rebuilt only on first composition or when a
            // different Measurer instance shows up.
            boolean policyInvalid = restartComposer.changedInstance(measurer) | restartComposer.changed(257);
            Object policyValue = restartComposer.rememberedValue();
            if (policyInvalid || policyValue == composerCompanion.getEmpty()) {
                // Measures the children through the remembered Measurer and constraint set. The
                // four intrinsic methods defer to JavaMeasurePolicy's default implementations.
                policyValue = new JavaMeasurePolicy() {
                    @Override
                    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicScope, List list, int size) {
                        return JavaMeasurePolicy.super.maxIntrinsicHeight(intrinsicScope, list, size);
                    }

                    @Override
                    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicScope, List list, int size) {
                        return JavaMeasurePolicy.super.maxIntrinsicWidth(intrinsicScope, list, size);
                    }

                    @Override
                    public final MeasureResult measure(MeasureScope measureScope, List<? extends Measurable> measurables, long constraints) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        contentTracker.getValue();
                        LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                        ConstraintSetForInlineDsl inlineSet = constraintSet;
                        // Must stay equal to the 257 passed to changed() above. That key only
                        // decides when the policy is rebuilt; this value is what the Measurer
                        // actually gets.
                        int optimizationLevel = 257;
                        long layoutSize = ComposeJava.performMeasure(measurer, constraints, layoutDirection, inlineSet, measurables, optimizationLevel);
                        remeasureRequesterState.getValue();
                        return ComposeJava.layout(measureScope, ComposeJava.intSizeWidth(layoutSize), ComposeJava.intSizeHeight(layoutSize), null, new PlacementBlock(measurer, measurables), 4, null);
                    }

                    @Override
                    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicScope, List list, int size) {
                        return JavaMeasurePolicy.super.minIntrinsicHeight(intrinsicScope, list, size);
                    }

                    @Override
                    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicScope, List list, int size) {
                        return JavaMeasurePolicy.super.minIntrinsicWidth(intrinsicScope, list, size);
                    }
                };
                restartComposer.updateRememberedValue(policyValue);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) policyValue;
            Object invalidateValue = restartComposer.rememberedValue();
            if (invalidateValue == composerCompanion.getEmpty()) {
                // Remembered once per row. invalidate() flips the remeasure Boolean and marks the
                // constraint set as known dirty, so the next measure solves the constraints again
                // instead of reusing the old result.
                final class UserTagInvalidate extends Lambda implements Function0 {
                    public UserTagInvalidate() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        invalidate();
                        return Unit.INSTANCE;
                    }

                    public final void invalidate() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        MutableState state = remeasureRequesterState;
                        state.setValue(!(Boolean) state.getValue());
                        constraintSet.setKnownDirty(true);
                    }
                }
                invalidateValue = new UserTagInvalidate();
                restartComposer.updateRememberedValue(invalidateValue);
            }
            Function0 invalidate = (Function0) invalidateValue;
            boolean measurerChanged = restartComposer.changedInstance(measurer);
            Object semanticsValue = restartComposer.rememberedValue();
            // Puts the Measurer into the semantics tree as design-info provider for tooling. The
            // block is rebuilt only when the Measurer instance changes, and mergeDescendants is
            // false.
            if (measurerChanged || semanticsValue == composerCompanion.getEmpty()) {
                final class UserTagSemantics extends Lambda implements Function1 {
                    public UserTagSemantics() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object receiver) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        invoke((SemanticsPropertyReceiver) receiver);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(SemanticsPropertyReceiver receiver) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        ToolingUtilsKt.setDesignInfoProvider(receiver, measurer);
                    }
                }
                semanticsValue = new UserTagSemantics();
                restartComposer.updateRememberedValue(semanticsValue);
            }
            Modifier semanticsModifier = SemanticsModifierKt.semantics(rowModifier, false, (Function1) semanticsValue);
            // Local copies for the local class below. tagType and subTextValue are reassigned
            // earlier, so Java cannot capture them directly.
            int type = tagType;
            String text = subTextValue;
            // Content of the ConstraintLayout. It declares the three references, emits the icon,
            // the title and the end row, and compares the helper hash before and after to decide
            // whether the layout must be invalidated.
            final class UserTagContent extends Lambda implements Function2 {
                public UserTagContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object contentComposer, Object contentChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    invoke((Composer) contentComposer, ((Number) contentChanged).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer content, int contentChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // (contentChanged & 3) == 2 means bit 0 is clear (no forced pass) and bit 1 is
                    // set (the content's inputs are unchanged). Only in that case, and when the
                    // composer allows skipping, is the content skipped.
                    if ((contentChanged & 3) == 2 && content.getSkipping()) {
                        content.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1200550679, contentChanged, -1,
                                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)");
                        }
                        // The tracker write comes first so that any run of this content
                        // invalidates the following measure. The helper hash is read before reset,
                        // so it can be compared once all children have been declared again.
                        contentTracker.setValue(Unit.INSTANCE);
                        ConstraintLayoutScope layoutScope = scope;
                        int helpersHashCode = layoutScope.getHelpersHashCode();
                        layoutScope.reset();
                        content.startReplaceableGroup(-1107527649);
                        // createRefs yields three references, used in this order: icon, title, end
                        // group.
                        ConstraintLayoutScope.ConstrainedLayoutReferences refs = layoutScope.createRefs();
                        ConstrainedLayoutReference iconRef = refs.component1();
                        ConstrainedLayoutReference titleRef = refs.component2();
                        ConstrainedLayoutReference endRef = refs.component3();
                        int tagsDirty = dirty;
                        // tagsDirty & 0xe keeps iconRes's slot (bits 1-3) and passes it as
                        // painterResource's first-slot bits, so painterResource learns whether the
                        // resource id changed.
                        Painter iconPainter = PainterResources_androidKt.painterResource(iconRes, content, tagsDirty & 0xe);
                        // The icon's content description is the string that StringDecoder.decode
                        // returns.
                        String iconDescription = StringDecoder.decode("Ahc4TQ8dEzFHFwwI=");
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // The icon is 28 dp square and positioned by CenterConstraints.
                        ImageKt.Image(iconPainter, iconDescription, layoutScope.constrainAs(ComposeJava.size(modifierCompanion, Dimens.dp(28)), iconRef, CenterConstraints.INSTANCE), null,
                                null, 0.0F, null, content, 0, 120);
                        content.startReplaceableGroup(-1698279833);
                        // AnchorBetweenConstraints is rebuilt only when the icon or end reference
                        // differs from the last pass, so the remembered Function1 stays the same
                        // object otherwise.
                        boolean refsChanged = content.changed(iconRef) | content.changed(endRef);
                        Object titleConstraintsValue = content.rememberedValue();
                        Composer.Companion contentCompanion = Composer.Companion;
                        if (refsChanged || titleConstraintsValue == contentCompanion.getEmpty()) {
                            titleConstraintsValue = new AnchorBetweenConstraints(iconRef, endRef);
                            content.updateRememberedValue(titleConstraintsValue);
                        }
                        Function1 titleConstraints = (Function1) titleConstraintsValue;
                        content.endReplaceableGroup();
                        Modifier titleModifier = layoutScope.constrainAs(modifierCompanion, titleRef, titleConstraints);
                        // The title is drawn at 15 sp in the mihaa_primary_container color, with
                        // no font weight set and 0L for the last style argument.
                        TextStyle titleStyle = ComposeJava.textStyle(ColorResources_androidKt.colorResource(R.color.mihaa_primary_container, content, 0), TextUnitKt.getSp(15), null, 0L);
                        // tagsDirty >> 3 & 0xe moves tvStr's slot (bits 4-6) down to bits 1-3,
                        // which is Text's first slot. Example: a changed tvStr puts 32 in dirty;
                        // 32 >> 3 = 4 and 4 & 0xe = 4, which Text reads as changed.
                        ComposeJava.Text(tvStr, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, content,
                                tagsDirty >> 3 & 0xe, 0, 65532);
                        content.startReplaceableGroup(-1698264522);
                        boolean titleRefChanged = content.changed(titleRef);
                        Object endConstraintsValue = content.rememberedValue();
                        if (titleRefChanged || endConstraintsValue == contentCompanion.getEmpty()) {
                            // The end group is anchored only to the title's reference, and its
                            // constraints are rebuilt when that reference changes.
                            endConstraintsValue = new AnchorStartConstraints(titleRef);
                            content.updateRememberedValue(endConstraintsValue);
                        }
                        Function1 endConstraints = (Function1) endConstraintsValue;
                        content.endReplaceableGroup();
                        Modifier endModifier = layoutScope.constrainAs(modifierCompanion, endRef, endConstraints);
                        // The end group is a Row with start arrangement and top alignment. The
                        // new-tip image below overrides the alignment for itself through
                        // rowScope.align.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), content, 0);
                        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(content, 0);
                        CompositionLocalMap localMap = content.getCurrentCompositionLocalMap();
                        Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(content, endModifier);
                        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                        Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
                        // Node setup, repeated for every layout in this file. The applier must be
                        // an Applier, otherwise invalidApplier reports the error. A new node is
                        // created while inserting, and the existing one is reused on
                        // recomposition.
                        if (!(content.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        content.startReusableNode();
                        if (content.getInserting()) {
                            content.createNode(constructor);
                        } else {
                            content.useNode();
                        }
                        // applyMeasurePolicyAndLocals sets the row's measure policy and
                        // composition locals on the node and returns the key-hash setter. The
                        // composite key hash is written only on insertion or when it differs from
                        // the remembered value.
                        Function2 setKeyHash = MathUtils.applyMeasurePolicyAndLocals(nodeCompanion, content, rowPolicy, content, localMap);
                        if (content.getInserting() || !Intrinsics.areEqual(content.rememberedValue(), keyHash)) {
                            MathUtils.applyCompositeKeyHash(keyHash, content, keyHash, setKeyHash);
                        }
                        ComposeJava.set(content, materialized, nodeCompanion.getSetModifier());
                        RowScope rowScope = RowScopeInstance.INSTANCE;
                        content.startReplaceableGroup(1235257332);
                        int currentType = type;
                        FeedItem profile = userInfo;
                        ConstraintLayoutBaseScope baseScope;
                        // Types 3 and 4 add leading content inside the end row. Every other value,
                        // including 0, 1, 2 and negative numbers, adds nothing in this block.
                        if (currentType != 3 && currentType != 4) {
                            baseScope = layoutScope;
                        } else if (currentType == 3) {
                            content.startReplaceableGroup(-361658620);
                            List<String> iconUrls = profile.iconUrls;
                            if (iconUrls != null) {
                                // At most three icons are shown. Example: five URLs give count 3
                                // and subList(0, 3); two URLs give count 2. A null list draws
                                // nothing, and an empty list gives a zero-length loop.
                                int count = iconUrls.size() < 3 ? profile.iconUrls.size() : 3;
                                List<String> shownUrls = profile.iconUrls.subList(0, count);
                                int size = shownUrls.size();
                                for (int i = 0; i < size; i++) {
                                    // Each remote icon is 21 dp square with 3 dp of end padding.
                                    // In the padding call, mask 11 leaves start, top and bottom at
                                    // their defaults.
                                    RemoteImageKt.RemoteImage(shownUrls.get(i),
                                            ComposeJava.size(ComposeJava.padding(Modifier.Companion,
                                            0.0F, 0.0F, Dimens.dp(3), 0.0F, 11, null), Dimens.dp(21)), null, null, null, 0.0F,
                                            null, null, 0, 0, content, 48, 1020);
                                }
                            }
                            baseScope = layoutScope;
                            content.endReplaceableGroup();
                        } else {
                            baseScope = layoutScope;
                            content.startReplaceableGroup(-360987873);
                            // Type 4 shows one fixed 24 dp invitation-code box icon with no
                            // content description.
                            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.mihaa_icon_invitation_code_box_24, content, 0), null,
                                    ComposeJava.size(modifierCompanion, Dimens.dp(24)), null, null, 0.0F, null,
                                    content, 432, 120);
                            content.endReplaceableGroup();
                        }
                        content.endReplaceableGroup();
                        content.startReplaceableGroup(1235291282);
                        // Types 1 and 2 show subText at 13 sp. Type 1 also puts the new-tip image
                        // before it when profile.hasNewTip is true; that image is vertically
                        // centred with 5 dp end padding.
                        if (currentType == 1 || currentType == 2) {
                            content.startReplaceableGroup(1235292875);
                            if (currentType == 1 && profile.hasNewTip) {
                                ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.mihaa_me_page_new_tip, content, 0), null,
                                        rowScope.align(ComposeJava.padding(Modifier.Companion, 0.0F,
                                        0.0F, Dimens.dp(5), 0.0F, 11, null), Alignment.Companion.getCenterVertically()), null, null, 0.0F, null, content, 48,
                                        120);
                            }
                            content.endReplaceableGroup();
                            TextStyle subTextStyle = ComposeJava.textStyle(ColorResources_androidKt.colorResource(R.color.mihaa_color_cc333333, content, 0), TextUnitKt.getSp(13), null, 0L);
                            // tagsDirty >> 12 & 0xe moves subText's slot (bits 13-15) to bits 1-3.
                            // Example: an unchanged subText sets 8192 (bit 13); 8192 >> 12 = 2,
                            // which Text reads as unchanged.
                            ComposeJava.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subTextStyle, content,
                                    tagsDirty >> 12 & 0xe, 0, 65534);
                        }
                        content.endReplaceableGroup();
                        // The gray "more" icon closes the end row for every tagType. It is 17 dp,
                        // has 8 dp start and 13 dp end padding, and is mirrored by autoMirror.
                        ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.mihaa_icon_more_gray, content, 0), null,
                                GiftCenterModifiersKt.autoMirror(ComposeJava.size(ComposeJava.padding(Modifier.Companion,
                                Dimens.dp(8), 0.0F, Dimens.dp(13), 0.0F, 10, null), Dimens.dp(17))), null, null,
                                0.0F, null, content, 432, 120);
                        content.endNode();
                        content.endReplaceableGroup();
                        // If declaring children changed the scope's helper hash, invalidate runs
                        // as a SideEffect after this composition commits. That flips the remeasure
                        // state and marks the set dirty, so the new helpers are measured.
                        if (baseScope.getHelpersHashCode() != helpersHashCode) {
                            EffectsKt.SideEffect(invalidate, content, 6);
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }
            // Hosts the content under a remembered composable lambda keyed 1200550679. The measure
            // policy built above lays out every child from the constraint set.
            LayoutKt.MultiMeasureLayout(semanticsModifier, (Function2) ComposableLambdaKt.rememberComposableLambda(1200550679, true, new UserTagContent(), restartComposer, 54), measurePolicy, restartComposer, 48, 0);
            restartComposer.endReplaceableGroup();
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            // The restart block captures the resolved subText and tagType. Because defaults is
            // passed along unchanged, a restarted call resolves them to "" and 0 again when they
            // were defaulted.
            String finalSubText = subTextValue;
            int finalTagType = tagType;
            updateScope.updateScope((scopeComposer, force) -> drawUserTags$restart(iconRes, tvStr, userInfo, onClick, finalSubText, finalTagType, changed, defaults, scopeComposer, (int) force));
        }
    }

    /**
     * Restart body used by the lambda registered in drawUserTags. It re-enters with the original
     * defaults and with bit 0 of changed set, which rules out the skip path.
     */
    private static final Unit drawUserTags$restart(int iconRes, String tvStr, FeedItem userInfo, Function0 onClick, String subText, int tagType, int changed, int defaults, Composer composer, int force) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(tvStr, "$tvStr");
        Intrinsics.checkNotNullParameter(userInfo, "$userInfo");
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        drawUserTags(iconRes, tvStr, userInfo, onClick, subText, tagType, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws a string as a row of digit images, one per character, with layout direction forced to
     * left-to-right. Slots: number uses bits 1-3 and modifier bits 4-6; bit 2 of defaults marks a
     * missing modifier.
     */
    public static final void drawNumberText(String number, Modifier modifier, Composer composer, int changed, int defaults) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(number, "number");
        Composer restartComposer = composer.startRestartGroup(-1938090534);
        int flags;
        if ((defaults & 1) != 0) {
            flags = changed | 6;
        } else if ((changed & 6) == 0) {
            flags = (restartComposer.changed(number) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            flags |= 0x30;
        } else if ((changed & 0x30) == 0) {
            flags |= restartComposer.changed(modifier) ? 32 : 16;
        }
        // Mask 0x13 covers bit 0 and the low bit of both slots, and the expected value 18 (0x12)
        // means both are unchanged or defaulted. Example: a changed number puts 4 in its slot, bit
        // 1 is clear, the masked value is 0x10, and the row is drawn again.
        if ((flags & 0x13) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // A missing modifier becomes Modifier.Companion only in the non-skipped branch. The
            // restart block below therefore receives the resolved value.
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            Modifier rowModifier = modifier;
            // LocalLayoutDirection is set to Ltr for the content, so the digit images run left to
            // right even under a right-to-left locale.
            CompositionLocalKt.CompositionLocalProvider(CompositionLocalsKt.getLocalLayoutDirection().provides(LayoutDirection.Ltr), (Function2) ComposableLambdaKt.rememberComposableLambda(1288112410, true, new Function2() {
                public final void invoke(Composer content, int contentChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // The reverse of the usual skip test: the row is built unless bit 0 is clear,
                    // bit 1 is set and the composer is skipping, and only that case falls through
                    // to skipToGroupEnd.
                    if ((contentChanged & 3) != 2 || !content.getSkipping()) {
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), content, 0);
                        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(content, 0);
                        CompositionLocalMap localMap = content.getCurrentCompositionLocalMap();
                        Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(content, rowModifier);
                        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                        Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
                        if (!(content.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        content.startReusableNode();
                        if (content.getInserting()) {
                            content.createNode(constructor);
                        } else {
                            content.useNode();
                        }
                        Function2 setKeyHash = MathUtils.applyMeasurePolicyAndLocals(nodeCompanion, content, rowPolicy, content, localMap);
                        if (content.getInserting() || !Intrinsics.areEqual(content.rememberedValue(), keyHash)) {
                            MathUtils.applyCompositeKeyHash(keyHash, content, keyHash, setKeyHash);
                        }
                        ComposeJava.set(content, materialized, nodeCompanion.getSetModifier());
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        content.startReplaceableGroup(-1734647125);
                        // One image per character, left to right. Example: "305" draws the icons
                        // returned for '3', '0' and '5'. An empty string leaves an empty row.
                        // Every char, digit or not, goes through wealthLevelIconForDigit.
                        int index = 0;
                        while (true) {
                            CharSequence digits = number;
                            if (index >= digits.length()) {
                                break;
                            }
                            // Each image fills the row's available height. Its content description
                            // is the string StringDecoder.decode returns.
                            ImageKt.Image(PainterResources_androidKt.painterResource(UserBadgeUtils.wealthLevelIconForDigit(digits.charAt(index)), content, 0), StringDecoder.decode("GBcGQhoHVwBbDkkGDhAd="),
                                    androidx.compose.foundation.layout.SizeKt.fillMaxHeight(Modifier.Companion, 1.0f),
                                    null, null, 0.0F, null, content, 384, 120);
                            index++;
                        }
                        content.endReplaceableGroup();
                        content.endNode();
                        // Returns right after the node is closed, so skipToGroupEnd below runs
                        // only on the skip path.
                        return;
                    }
                    content.skipToGroupEnd();
                }

                @Override
                public Object invoke(Object contentComposer, Object contentChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    invoke((Composer) contentComposer, ((Number) contentChanged).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, 56);
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            // NumberTextRestart keeps number, the possibly resolved modifier, and the original
            // changed and defaults for a later recomposition of this scope.
            updateScope.updateScope(new NumberTextRestart(number, modifier, changed, defaults));
        }
    }

    /**
     * Restart body shared by NumberTextRestart and showNumberText. It sets bit 0 of changed to
     * force the body, and it does not read the force argument.
     */
    private static final Unit drawNumberText$lambda$11(String number, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(number, "$number");
        drawNumberText(number, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Layout order: an outer row holds the avatar view and a column. The column holds a name row
     * (nickname, optional flag) and an info row (profile view, optional badge, clickable level
     * view). Each AndroidView's factory and update lambdas are remembered per userInfo instance. A
     * new FeedItem object therefore rebuilds them even when its fields are equal to the old
     * one's.
     */
    public static final void drawUserStats(Modifier modifier, FeedItem userInfo, Function1<? super String, Unit> onClick, Composer composer, int changed, int defaults) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartComposer = composer.startRestartGroup(508950016);
        // Slots: modifier bits 1-3, userInfo bits 4-6, onClick bits 7-9. Bit 1 of defaults marks a
        // missing modifier.
        int modifierDefault = defaults & 1;
        int flags;
        Modifier rowModifier;
        if (modifierDefault != 0) {
            flags = changed | 6;
            rowModifier = modifier;
        } else if ((changed & 6) == 0) {
            rowModifier = modifier;
            flags = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            rowModifier = modifier;
            flags = changed;
        }
        if ((defaults & 2) != 0) {
            flags |= 0x30;
        } else if ((changed & 0x30) == 0) {
            // userInfo and onClick are compared by reference. A new FeedItem or a new lambda
            // instance recomposes the header even when its contents are equal.
            flags |= restartComposer.changedInstance(userInfo) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            flags |= 0x180;
        } else if ((changed & 0x180) == 0) {
            flags |= restartComposer.changedInstance(onClick) ? 256 : 128;
        }
        // 0x93 covers bit 0 and the low bit of each of the three slots. The body is skipped only
        // at 146 (0x92), meaning no forced pass and no changed parameter.
        if ((flags & 0x93) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                rowModifier = Modifier.Companion;
            }
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical centerVertically = alignment.getCenterVertically();
            Arrangement arrangement = Arrangement.INSTANCE;
            // The outer row centres its children vertically and packs them from the start.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, restartComposer, 48);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap rowLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(restartComposer, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> rowConstructor = nodeCompanion.getConstructor();
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(rowConstructor);
            } else {
                restartComposer.useNode();
            }
            Function2 rowSetKeyHash = MathUtils.applyMeasurePolicyAndLocals(nodeCompanion, restartComposer, rowPolicy, restartComposer, rowLocals);
            if (restartComposer.getInserting() || !Intrinsics.areEqual(restartComposer.rememberedValue(), rowKeyHash)) {
                MathUtils.applyCompositeKeyHash(rowKeyHash, restartComposer, rowKeyHash, rowSetKeyHash);
            }
            ComposeJava.set(restartComposer, rowMaterialized, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            // The avatar is 75 dp square with 32 dp start padding. Padding mask 14 leaves top, end
            // and bottom at their defaults.
            Modifier avatarModifier = ComposeJava.size(ComposeJava.padding(companion,
                    Dimens.dp(32), 0.0F, 0.0F, 0.0F, 14, null), Dimens.dp(75));
            restartComposer.startReplaceableGroup(-1312120775);
            boolean avatarFactoryChanged = restartComposer.changedInstance(userInfo);
            Object avatarFactoryValue = restartComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (avatarFactoryChanged || avatarFactoryValue == composerCompanion.getEmpty()) {
                avatarFactoryValue = new UserStatsViewLambdas(userInfo, 0);
                restartComposer.updateRememberedValue(avatarFactoryValue);
            }
            Function1 avatarFactory = (Function1) avatarFactoryValue;
            restartComposer.endReplaceableGroup();
            restartComposer.startReplaceableGroup(-1312112651);
            boolean avatarUpdateChanged = restartComposer.changedInstance(userInfo);
            Object avatarUpdateValue = restartComposer.rememberedValue();
            if (avatarUpdateChanged || avatarUpdateValue == composerCompanion.getEmpty()) {
                avatarUpdateValue = new UserStatsViewLambdas(userInfo, 1);
                restartComposer.updateRememberedValue(avatarUpdateValue);
            }
            Function1 avatarUpdate = (Function1) avatarUpdateValue;
            restartComposer.endReplaceableGroup();
            AndroidView_androidKt.AndroidView(avatarFactory, avatarModifier, avatarUpdate, restartComposer, 48, 0);
            // columnPadding (18) is also the name text's maximum height and the flag's maximum
            // width, so changing it changes all three.
            float columnPadding = 18;
            Modifier columnModifier = ComposeJava.padding(companion, Dimens.dp(columnPadding), 0.0F, 0.0F, 0.0F, 14,
                    null);
            // The column centres its two rows vertically and aligns them to the start.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getCenter(), alignment.getStart(), restartComposer, 6);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap columnLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(restartComposer, columnModifier);
            Function0<ComposeUiNode> columnConstructor = nodeCompanion.getConstructor();
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(columnConstructor);
            } else {
                restartComposer.useNode();
            }
            Function2 columnSetKeyHash = MathUtils.applyMeasurePolicyAndLocals(nodeCompanion, restartComposer, columnPolicy, restartComposer, columnLocals);
            if (restartComposer.getInserting() || !Intrinsics.areEqual(restartComposer.rememberedValue(), columnKeyHash)) {
                MathUtils.applyCompositeKeyHash(columnKeyHash, restartComposer, columnKeyHash, columnSetKeyHash);
            }
            ComposeJava.set(restartComposer, columnMaterialized, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Alignment.Vertical nameRowAlignment = alignment.getCenterVertically();
            MeasurePolicy nameRowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), nameRowAlignment, restartComposer, 48);
            int nameRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap nameRowLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier nameRowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(restartComposer, companion);
            Function0<ComposeUiNode> nameRowConstructor = nodeCompanion.getConstructor();
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nameRowConstructor);
            } else {
                restartComposer.useNode();
            }
            Function2 nameRowSetKeyHash = MathUtils.applyMeasurePolicyAndLocals(nodeCompanion, restartComposer, nameRowPolicy, restartComposer, nameRowLocals);
            if (restartComposer.getInserting() || !Intrinsics.areEqual(restartComposer.rememberedValue(), nameRowKeyHash)) {
                MathUtils.applyCompositeKeyHash(nameRowKeyHash, restartComposer, nameRowKeyHash, nameRowSetKeyHash);
            }
            ComposeJava.set(restartComposer, nameRowMaterialized, nodeCompanion.getSetModifier());
            // A null or blank nickname becomes the empty string. Example: "  " is blank, so it is
            // set to null and then to "". "Ann" passes through unchanged.
            String nickname = userInfo.getNickname();
            if (nickname != null) {
                if (StringsKt.isBlank(nickname)) {
                    nickname = null;
                }
                if (nickname == null) {
                    nickname = "";
                }
            } else {
                nickname = "";
            }
            // The name may be at most 18 dp high (the min of 0 is passed, and mask 1 keeps the min
            // at its default).
            Modifier nameModifier = ComposeJava.heightIn(companion, 0.0F, Dimens.dp(columnPadding), 1, null);
            long nameSize = TextUnitKt.getSp(16);
            FontWeight nameWeight = FontWeight.Companion.getBold();
            long nameColor = ColorResources_androidKt.colorResource(R.color.mihaa_black, restartComposer, 0);
            TextStyle nameStyle = ComposeJava.textStyle(nameColor, nameSize, nameWeight, 0L);
            // The nickname gets 16 sp bold mihaa_black text, ComposeJava.ELLIPSIS as overflow and
            // a line count of 1.
            ComposeJava.Text(nickname, nameModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, ComposeJava.ELLIPSIS, false, 1, 0, null, nameStyle, restartComposer, 0, 3120,
                    55292);
            restartComposer.startReplaceableGroup(1084048355);
            // The flag is drawn only when nationalFlag is neither null nor empty and starts with
            // the prefix StringDecoder.decode returns; the match is case-sensitive because of the
            // false argument.
            if (!ResourceUtils.isNullOrEmpty(userInfo.nationalFlag)) {
                String nationalFlag = userInfo.nationalFlag;
                Intrinsics.checkNotNullExpressionValue(nationalFlag, "nationalFlag");
                if (kotlin.text.StringsKt.startsWith(nationalFlag, StringDecoder.decode("BwYTXg==="), false)) {
                    // The flag image is 14 dp high, 16 to 18 dp wide, cropped to fit, and padded
                    // 7.5 dp from the nickname.
                    RemoteImageKt.RemoteImage(userInfo.nationalFlag,
                            ComposeJava.widthIn(ComposeJava.height(ComposeJava.padding(companion,
                            Dimens.dp((float) 7.5), 0.0F, 0.0F, 0.0F, 14, null), Dimens.dp(14)), Dimens.dp(16), Dimens.dp(columnPadding)), null,
                            null, ContentScale.Companion.getCrop(), 0.0F, null, null, 0, 0, restartComposer, 905994288, 236);
                }
            }
            restartComposer.endReplaceableGroup();
            // Closes the name row. The spacer and the info row that follow belong to the column.
            restartComposer.endNode();
            // spacing (8) serves as both the spacer height and the level view's start padding.
            float spacing = 8;
            androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeJava.height(Modifier.Companion, Dimens.dp(spacing)), restartComposer, 0);
            Alignment.Vertical infoRowAlignment = alignment.getCenterVertically();
            MeasurePolicy infoRowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), infoRowAlignment, restartComposer, 48);
            int infoRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap infoRowLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier infoRowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(restartComposer, companion);
            Function0<ComposeUiNode> infoRowConstructor = nodeCompanion.getConstructor();
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(infoRowConstructor);
            } else {
                restartComposer.useNode();
            }
            Function2 infoRowSetKeyHash = MathUtils.applyMeasurePolicyAndLocals(nodeCompanion, restartComposer, infoRowPolicy, restartComposer, infoRowLocals);
            if (restartComposer.getInserting() || !Intrinsics.areEqual(restartComposer.rememberedValue(), infoRowKeyHash)) {
                MathUtils.applyCompositeKeyHash(infoRowKeyHash, restartComposer, infoRowKeyHash, infoRowSetKeyHash);
            }
            ComposeJava.set(restartComposer, infoRowMaterialized, nodeCompanion.getSetModifier());
            restartComposer.startReplaceableGroup(1084072626);
            boolean profileFactoryChanged = restartComposer.changedInstance(userInfo);
            Object profileFactoryValue = restartComposer.rememberedValue();
            if (profileFactoryChanged || profileFactoryValue == composerCompanion.getEmpty()) {
                profileFactoryValue = new UserStatsViewLambdas(userInfo, 2);
                restartComposer.updateRememberedValue(profileFactoryValue);
            }
            Function1 profileFactory = (Function1) profileFactoryValue;
            restartComposer.endReplaceableGroup();
            restartComposer.startReplaceableGroup(1084078785);
            boolean profileUpdateChanged = restartComposer.changedInstance(userInfo);
            Object profileUpdateValue = restartComposer.rememberedValue();
            if (profileUpdateChanged || profileUpdateValue == composerCompanion.getEmpty()) {
                profileUpdateValue = new UserStatsViewLambdas(userInfo, 3);
                restartComposer.updateRememberedValue(profileUpdateValue);
            }
            Function1 profileUpdate = (Function1) profileUpdateValue;
            restartComposer.endReplaceableGroup();
            // The profile view has no modifier, so it takes its own measured size inside the info
            // row.
            AndroidView_androidKt.AndroidView(profileFactory, null, profileUpdate, restartComposer, 0, 2);
            restartComposer.startReplaceableGroup(1084083006);
            // A badge is drawn only for credits above 0. Example: credits 0 shows nothing; credits
            // 5 shows getHallIcon(5), 16 dp high with 5 dp start padding and cropped.
            int badgeLevel = userInfo.credits;
            if (badgeLevel > 0) {
                Painter badgePainter = PainterResources_androidKt.painterResource(UserBadgeUtils.getHallIcon(badgeLevel), restartComposer, 0);
                Modifier badgeModifier = ComposeJava.height(ComposeJava.padding(companion,
                        Dimens.dp(5), 0.0F, 0.0F, 0.0F, 14, null), Dimens.dp(16));
                ContentScale crop = ContentScale.Companion.getCrop();
                ImageKt.Image(badgePainter, StringDecoder.decode("Ahc4Rg8DGzFBBTYDBxwK="), badgeModifier, null, crop, 0.0F, null, restartComposer, 24960, 104);
            }
            restartComposer.endReplaceableGroup();
            // The level view gets 8 dp start padding and a clickable tagged with
            // StringConstants.spaceStageItem, so a tap on it sends that id to onClick.
            Modifier levelModifier = ComposeJava.padding(companion, Dimens.dp(spacing), 0.0F, 0.0F, 0.0F, 14,
                    null).then(androidx.compose.ui.ComposedModifierKt.composed(companion, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new Function3() {
                public static final long access$getLastClickTime(MutableLongState lastClickTime) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return getLastClickTime(lastClickTime);
                }

                public static final void access$setLastClickTime(MutableLongState lastClickTime, long time) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    setLastClickTime(lastClickTime, time);
                }

                private static final long getLastClickTime(MutableLongState lastClickTime) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return lastClickTime.getLongValue();
                }

                private static final void setLastClickTime(MutableLongState lastClickTime, long time) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    lastClickTime.setLongValue(time);
                }

                public final Modifier invoke(Modifier receiver, Composer composed, int composedChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    Intrinsics.checkNotNullParameter(receiver, "$this$composed");
                    composed.startReplaceableGroup(835239655);
                    MutableLongState lastClickTime = RememberSaveableKt.<MutableLongState>rememberSaveable(new Object[0], null, null, ZeroDurationSupplier.INSTANCE, composed, 3072, 6);
                    composed.startReplaceableGroup(-169363034);
                    Object interactionValue = composed.rememberedValue();
                    if (interactionValue == Composer.Companion.getEmpty()) {
                        interactionValue = InteractionSourceKt.MutableInteractionSource();
                        composed.updateRememberedValue(interactionValue);
                    }
                    MutableInteractionSource interactionSource = (MutableInteractionSource) interactionValue;
                    composed.endReplaceableGroup();
                    DebouncedClick click = new DebouncedClick(500L, lastClickTime, onClick, StringConstants.spaceStageItem);
                    Modifier clickable = ComposeJava.clickable(receiver, interactionSource, null, true, (String) null,
                            (Role) null, click);
                    composed.endReplaceableGroup();
                    return clickable;
                }

                @Override
                public Object invoke(Object receiver, Object composed, Object composedChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return invoke((Modifier) receiver, (Composer) composed, ((Number) composedChanged).intValue());
                }
            }));
            restartComposer.startReplaceableGroup(1084107652);
            boolean levelFactoryChanged = restartComposer.changedInstance(userInfo);
            Object levelFactoryValue = restartComposer.rememberedValue();
            if (levelFactoryChanged || levelFactoryValue == composerCompanion.getEmpty()) {
                levelFactoryValue = new UserStatsViewLambdas(userInfo, 4);
                restartComposer.updateRememberedValue(levelFactoryValue);
            }
            Function1 levelFactory = (Function1) levelFactoryValue;
            restartComposer.endReplaceableGroup();
            restartComposer.startReplaceableGroup(1084114375);
            boolean levelUpdateChanged = restartComposer.changedInstance(userInfo);
            Object levelUpdateValue = restartComposer.rememberedValue();
            if (levelUpdateChanged || levelUpdateValue == composerCompanion.getEmpty()) {
                levelUpdateValue = new UserStatsViewLambdas(userInfo, 5);
                restartComposer.updateRememberedValue(levelUpdateValue);
            }
            Function1 levelUpdate = (Function1) levelUpdateValue;
            restartComposer.endReplaceableGroup();
            // Closes the info row, the column and the outer row, in the reverse of the order they
            // were opened.
            AndroidView_androidKt.AndroidView(levelFactory, levelModifier, levelUpdate, restartComposer, 0, 0);
            restartComposer.endNode();
            restartComposer.endNode();
            restartComposer.endNode();
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            // The restart block takes selector 0 so it calls drawUserStats again, with rowModifier
            // already resolved from the default.
            updateScope.updateScope(new UserHeaderRestart(changed, rowModifier, defaults, userInfo, 0, onClick));
        }
    }

    /**
     * Factory for the avatar view. It loads userInfo.avatarUrl, then loadMap gets alias (null
     * becomes "") and tagline.
     */
    private static final QOfflineMapView createOfflineMapView$lambda$14(FeedItem userInfo, Context context) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(userInfo, "$userInfo");
        Intrinsics.checkNotNullParameter(context, "context");
        QOfflineMapView view = new QOfflineMapView(context);
        view.loadImage(userInfo.avatarUrl);
        String mapUrl = userInfo.alias;
        // A null alias is passed as the empty string; tagline is passed as it is.
        view.loadMap(mapUrl == null ? "" : mapUrl, userInfo.tagline);
        return view;
    }

    /**
     * Update block for the avatar view. It repeats the factory's binding on the existing view
     * instead of creating a new one.
     */
    private static final Unit createOfflineMapView$lambda$15(FeedItem userInfo, QOfflineMapView view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(userInfo, "$userInfo");
        Intrinsics.checkNotNullParameter(view, "view");
        view.loadImage(userInfo.avatarUrl);
        String mapUrl = userInfo.alias;
        view.loadMap(mapUrl == null ? "" : mapUrl, userInfo.tagline);
        return Unit.INSTANCE;
    }

    /**
     * Factory for the profile view. It builds the view with only a context and binds userInfo
     * through bindRecord$default.
     */
    private static final F364673View createUserProfileView$lambda$16(FeedItem userInfo, Context context) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(userInfo, "$userInfo");
        Intrinsics.checkNotNullParameter(context, "context");
        F364673View view = new F364673View(context, null, 0, 6, null);
        // Under Kotlin's $default convention, mask 2 selects the declared default for bindRecord's
        // boolean parameter, so the false passed here is not the value used.
        F364673View.bindRecord$default(view, userInfo, false, 2, null);
        return view;
    }

    /**
     * Update block for the profile view. It binds the same userInfo again on the existing view.
     */
    private static final Unit createUserProfileView$lambda$17(FeedItem userInfo, F364673View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(userInfo, "$userInfo");
        Intrinsics.checkNotNullParameter(view, "view");
        F364673View.bindRecord$default(view, userInfo, false, 2, null);
        return Unit.INSTANCE;
    }

    /**
     * Factory for the level view. It creates a WealthLevelView and binds userInfo.points.
     */
    private static final WealthLevelView createPrecisionView$lambda$3(FeedItem userInfo, Context context) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(userInfo, "$userInfo");
        Intrinsics.checkNotNullParameter(context, "context");
        WealthLevelView view = new WealthLevelView(context, null, 0, 6, null);
        view.bindLevel(userInfo.points);
        return view;
    }

    /**
     * Update block for the level view. It binds userInfo.points again on the existing view.
     */
    private static final Unit updatePrecisionView$lambda$4(FeedItem userInfo, WealthLevelView view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(userInfo, "$userInfo");
        Intrinsics.checkNotNullParameter(view, "view");
        view.bindLevel(userInfo.points);
        return Unit.INSTANCE;
    }

    /**
     * Restart body for drawUserStats, reached through showUserStats. It sets bit 0 of changed and
     * keeps the original defaults.
     */
    private static final Unit drawUserStats$restart(Modifier modifier, FeedItem userInfo, Function1 onClick, int changed, int defaults, Composer composer, int force) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(userInfo, "$userInfo");
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        drawUserStats(modifier, userInfo, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws three equal-width columns for following, followers and charm value, separated by two
     * 0.5 dp x 20 dp dividers. There is no defaults parameter, so every argument is required and
     * modifier is checked for null.
     */
    public static final void drawUserCounts(Modifier modifier, FeedItem userInfo, Function1<? super String, Unit> onClick, Composer composer, int changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartComposer = composer.startRestartGroup(-1156292405);
        int flags;
        if ((changed & 6) == 0) {
            flags = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= restartComposer.changedInstance(userInfo) ? 32 : 16;
        }
        // The onClick slot is folded into the skip test in one expression. The body is skipped
        // only when all three slots are unchanged (0x93 masked equals 146) and the composer allows
        // skipping.
        if ((((changed & 0x180) == 0 ? flags | (restartComposer.changedInstance(onClick) ? 256 : 128) : flags) & 0x93) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, restartComposer, 48);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(restartComposer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Function2 setKeyHash = MathUtils.applyMeasurePolicyAndLocals(nodeCompanion, restartComposer, rowPolicy, restartComposer, localMap);
            if (restartComposer.getInserting() || !Intrinsics.areEqual(restartComposer.rememberedValue(), keyHash)) {
                MathUtils.applyCompositeKeyHash(keyHash, restartComposer, keyHash, setKeyHash);
            }
            ComposeJava.set(restartComposer, materialized, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            // weight 1 with fill set to true gives each of the three columns an equal share of the
            // width left after the dividers.
            Modifier focusModifier = rowScope.weight(companion, 1.0F, true)
                    .then(androidx.compose.ui.ComposedModifierKt.composed(companion, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new Function3() {
                public static final long access$getLastClickTime(MutableLongState lastClickTime) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return getLastClickTime(lastClickTime);
                }

                public static final void access$setLastClickTime(MutableLongState lastClickTime, long time) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    setLastClickTime(lastClickTime, time);
                }

                private static final long getLastClickTime(MutableLongState lastClickTime) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return lastClickTime.getLongValue();
                }

                private static final void setLastClickTime(MutableLongState lastClickTime, long time) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    lastClickTime.setLongValue(time);
                }

                public final Modifier invoke(Modifier receiver, Composer composed, int composedChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    Intrinsics.checkNotNullParameter(receiver, "$this$composed");
                    composed.startReplaceableGroup(835239655);
                    MutableLongState lastClickTime = RememberSaveableKt.<MutableLongState>rememberSaveable(new Object[0], null, null, ZeroDurationSupplier.INSTANCE, composed, 3072, 6);
                    composed.startReplaceableGroup(-169363034);
                    Object interactionValue = composed.rememberedValue();
                    if (interactionValue == Composer.Companion.getEmpty()) {
                        interactionValue = InteractionSourceKt.MutableInteractionSource();
                        composed.updateRememberedValue(interactionValue);
                    }
                    MutableInteractionSource interactionSource = (MutableInteractionSource) interactionValue;
                    composed.endReplaceableGroup();
                    // A tap on the first column sends StringConstants.phoneSearchFirstItem to
                    // onClick.
                    DebouncedClick click = new DebouncedClick(500L, lastClickTime, onClick, StringConstants.phoneSearchFirstItem);
                    Modifier clickable = ComposeJava.clickable(receiver, interactionSource, null, true, (String) null,
                            (Role) null, click);
                    composed.endReplaceableGroup();
                    return clickable;
                }

                @Override
                public Object invoke(Object receiver, Object composed, Object composedChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return invoke((Modifier) receiver, (Composer) composed, ((Number) composedChanged).intValue());
                }
            }));
            String focusTitle = StringResources_androidKt.stringResource(R.string.mihaa_focus, restartComposer, 0);
            Object focusCount = userInfo.following;
            // A null following count is shown as "0". Otherwise its String.valueOf form is shown,
            // for example 1200 becomes "1200" with no grouping.
            drawRelationItem(focusModifier, focusTitle, "" + String.valueOf(focusCount == null ? Integer.valueOf(0) : focusCount), restartComposer, 0);
            // Both dividers are 0.5 dp wide and 20 dp high and use mihaa_color_99dadae5.
            float dividerWidth = (float) 0.5;
            Modifier dividerModifier = ComposeJava.width(companion, Dimens.dp(dividerWidth));
            float dividerHeight = 20;
            ComposeJava.verticalDivider(ComposeJava.height(dividerModifier, Dimens.dp(dividerHeight)), 0.0F,
                    ColorResources_androidKt.colorResource(R.color.mihaa_color_99dadae5, restartComposer, 0), restartComposer, 6, 2);
            Modifier fansModifier = rowScope.weight(companion, 1.0F, true)
                    .then(androidx.compose.ui.ComposedModifierKt.composed(companion, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new Function3() {
                public static final long access$getLastClickTime(MutableLongState lastClickTime) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return getLastClickTime(lastClickTime);
                }

                public static final void access$setLastClickTime(MutableLongState lastClickTime, long time) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    setLastClickTime(lastClickTime, time);
                }

                private static final long getLastClickTime(MutableLongState lastClickTime) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return lastClickTime.getLongValue();
                }

                private static final void setLastClickTime(MutableLongState lastClickTime, long time) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    lastClickTime.setLongValue(time);
                }

                public final Modifier invoke(Modifier receiver, Composer composed, int composedChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    Intrinsics.checkNotNullParameter(receiver, "$this$composed");
                    composed.startReplaceableGroup(835239655);
                    MutableLongState lastClickTime = RememberSaveableKt.<MutableLongState>rememberSaveable(new Object[0], null, null, ZeroDurationSupplier.INSTANCE, composed, 3072, 6);
                    composed.startReplaceableGroup(-169363034);
                    Object interactionValue = composed.rememberedValue();
                    if (interactionValue == Composer.Companion.getEmpty()) {
                        interactionValue = InteractionSourceKt.MutableInteractionSource();
                        composed.updateRememberedValue(interactionValue);
                    }
                    MutableInteractionSource interactionSource = (MutableInteractionSource) interactionValue;
                    composed.endReplaceableGroup();
                    // A tap on the second column sends StringConstants.phoneSearchSecondItem to
                    // onClick.
                    DebouncedClick click = new DebouncedClick(500L, lastClickTime, onClick, StringConstants.phoneSearchSecondItem);
                    Modifier clickable = ComposeJava.clickable(receiver, interactionSource, null, true, (String) null,
                            (Role) null, click);
                    composed.endReplaceableGroup();
                    return clickable;
                }

                @Override
                public Object invoke(Object receiver, Object composed, Object composedChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return invoke((Modifier) receiver, (Composer) composed, ((Number) composedChanged).intValue());
                }
            }));
            String fansTitle = StringResources_androidKt.stringResource(R.string.mihaa_fans, restartComposer, 0);
            Object fansCount = userInfo.followers;
            // A null followers count is shown as "0", the same rule as the first column.
            drawRelationItem(fansModifier, fansTitle, "" + String.valueOf(fansCount == null ? Integer.valueOf(0) : fansCount), restartComposer, 0);
            ComposeJava.verticalDivider(ComposeJava.height(ComposeJava.width(companion, Dimens.dp(dividerWidth)),
                    Dimens.dp(dividerHeight)), 0.0F, ColorResources_androidKt.colorResource(R.color.mihaa_color_99dadae5, restartComposer, 0), restartComposer, 6, 2);
            // The third column has no clickable. Its number comes from UserBadgeUtils.formatCount,
            // unlike the raw String.valueOf used for the first two.
            drawRelationItem(rowScope.weight(companion, 1.0F, true), StringResources_androidKt.stringResource(R.string.mihaa_charm_value, restartComposer, 0),
                    UserBadgeUtils.formatCount(userInfo.getCharmValue()), restartComposer, 0);
            restartComposer.endNode();
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            // The restart block takes selector 1 so it calls drawUserCounts again.
            updateScope.updateScope(new ActionRowRestart(modifier, userInfo, onClick, changed, 1));
        }
    }

    /**
     * Restart body for drawUserCounts, reached through showUserCounts. It sets bit 0 of changed to
     * force the body.
     */
    private static final Unit drawUserCounts$restart(Modifier modifier, FeedItem userInfo, Function1 onClick, int changed, Composer composer, int force) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        Intrinsics.checkNotNullParameter(userInfo, "$userInfo");
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        drawUserCounts(modifier, userInfo, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws a centred column with the number on top (20 sp bold) and the title below (12 sp with 6
     * dp top padding). Slots: modifier bits 1-3, relationTitle bits 4-6, relationNum bits 7-9.
     */
    public static final void drawRelationItem(Modifier modifier, String relationTitle, String relationNum, Composer composer, int changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(relationTitle, "relationTitle");
        Intrinsics.checkNotNullParameter(relationNum, "relationNum");
        Composer restartComposer = composer.startRestartGroup(130675032);
        int flags;
        if ((changed & 6) == 0) {
            flags = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= restartComposer.changed(relationTitle) ? 32 : 16;
        }
        // dirty keeps the computed slots so they can be forwarded to the two Text calls.
        int dirty = (changed & 0x180) == 0 ? flags | (restartComposer.changed(relationNum) ? 256 : 128) : flags;
        if ((dirty & 0x93) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // wrapContentHeight centres the column vertically in whatever height the caller's
            // modifier gives it, and unbounded is false.
            Modifier columnModifier = androidx.compose.foundation.layout.SizeKt.wrapContentHeight(modifier, androidx.compose.ui.Alignment.Companion.getCenterVertically(), false);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, restartComposer, 48);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(restartComposer, columnModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Function2 setKeyHash = MathUtils.applyMeasurePolicyAndLocals(nodeCompanion, restartComposer, columnPolicy, restartComposer, localMap);
            if (restartComposer.getInserting() || !Intrinsics.areEqual(restartComposer.rememberedValue(), keyHash)) {
                MathUtils.applyCompositeKeyHash(keyHash, restartComposer, keyHash, setKeyHash);
            }
            ComposeJava.set(restartComposer, materialized, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            TextStyle numberStyle = ComposeJava.textStyle(ColorResources_androidKt.colorResource(R.color.mihaa_color_202226, restartComposer, 0), TextUnitKt.getSp(20), FontWeight.Companion.getBold(), 0L);
            // dirty >> 6 & 0xe moves relationNum's slot (bits 7-9) into Text's first slot.
            // Example: an unchanged number puts 128 in dirty; 128 >> 6 = 2, which reads as
            // unchanged.
            ComposeJava.Text(relationNum, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, numberStyle, restartComposer, dirty >> 6 & 0xe,
                    0, 65534);
            TextStyle titleStyle = ComposeJava.textStyle(ColorResources_androidKt.colorResource(R.color.mihaa_color_802f2f2f, restartComposer, 0), TextUnitKt.getSp(12), null, 0L);
            Modifier titleModifier = ComposeJava.padding(Modifier.Companion, 0.0F, Dimens.dp(6),
                    0.0F, 0.0F, 13, null);
            // relationTitle's slot (bits 4-6) moves to bits 1-3. OR-ing 0x30 fills Text's second
            // slot (the modifier) with 6, the same value the defaults branches use for a parameter
            // fixed by a default.
            ComposeJava.Text(relationTitle, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, restartComposer,
                    dirty >> 3 & 0xe | 0x30, 0, 65532);
            restartComposer.endNode();
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            // The restart block keeps the title and number strings, so a restarted call shows the
            // same texts.
            updateScope.updateScope(new RelationItemRestart(modifier, relationTitle, relationNum, changed));
        }
    }

    /**
     * Restart body for drawRelationItem, reached through showRelationItem. It sets bit 0 of
     * changed to force the body.
     */
    private static final Unit drawRelationItem$restart(Modifier modifier, String relationTitle, String relationNum, int changed, Composer composer, int force) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        Intrinsics.checkNotNullParameter(relationTitle, "$relationTitle");
        Intrinsics.checkNotNullParameter(relationNum, "$relationNum");
        drawRelationItem(modifier, relationTitle, relationNum, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Returns a new seven-entry array of drawable ids on each call. buildTitleIds also returns
     * seven entries.
     */
    private static final int[] buildDrawableIds() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new int[]{R.drawable.mihaa_first_recharge,
                R.drawable.mihaa_wallet_entry_make_friends_gift,
                R.drawable.mihaa_wallet_entry_party_gift,
                R.drawable.mihaa_wallet_entry_gold_gift,
                R.drawable.mihaa_wallet_entry_lucky_gift,
                R.drawable.mihaa_wallet_entry_upgrade_gift, R.drawable.mihaa_rebate_scale};
    }

    /**
     * Returns a new seven-entry array of string ids on each call, the same length as
     * buildDrawableIds.
     */
    private static final int[] buildTitleIds() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new int[]{R.string.mihaa_first_recharge_title,
                R.string.mihaa_wallet_entry_make_friends_gift,
                R.string.mihaa_wallet_entry_party_gift, R.string.mihaa_game_reward,
                R.string.mihaa_wallet_entry_lucky_gift,
                R.string.mihaa_wallet_entry_upgrade_gift, R.string.mihaa_rebate_scale};
    }

    /**
     * Draws a clickable banner: a background image, a wallet image at the top end, and a 29 dp
     * nested ConstraintLayout whose content gets giftBagStatus, primaryCount and secondaryCount.
     * Slots: onClick bits 1-3, giftBagStatus bits 4-6, primaryCount bits 7-9, secondaryCount bits
     * 10-12.
     */
    public static final void drawGiftBag(Function1<? super String, Unit> onClick, CountdownRecord giftBagStatus, int primaryCount, int secondaryCount, Composer composer, int changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(giftBagStatus, "giftBagStatus");
        Composer restartComposer = composer.startRestartGroup(190639688);
        int flags;
        if ((changed & 6) == 0) {
            flags = (restartComposer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= restartComposer.changedInstance(giftBagStatus) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= restartComposer.changed(primaryCount) ? 256 : 128;
        }
        // 0x493 covers bit 0 and the low bit of each of the four slots. The banner is skipped only
        // when the masked value is 1170 (0x492) and the composer allows skipping.
        if ((((changed & 0xc00) == 0 ? flags | (restartComposer.changed(secondaryCount) ? 2048 : 1024) : flags) & 0x493) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // The banner has 5.5 dp top padding and 7.5 dp on each side, and mask 8 leaves the
            // bottom at its default.
            float topPadding = Dimens.dp((float) 5.5);
            float horizontalPadding = (float) 7.5;
            Modifier bagModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(ComposeJava.padding(companion,
                    Dimens.dp(horizontalPadding), topPadding, Dimens.dp(horizontalPadding), 0.0F, 8, null), 1.0f)
                    .then(androidx.compose.ui.ComposedModifierKt.composed(companion, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new Function3() {
                public static final long access$getLastClickTime(MutableLongState lastClickTime) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return getLastClickTime(lastClickTime);
                }

                public static final void access$setLastClickTime(MutableLongState lastClickTime, long time) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    setLastClickTime(lastClickTime, time);
                }

                private static final long getLastClickTime(MutableLongState lastClickTime) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return lastClickTime.getLongValue();
                }

                private static final void setLastClickTime(MutableLongState lastClickTime, long time) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    lastClickTime.setLongValue(time);
                }

                public final Modifier invoke(Modifier receiver, Composer composed, int composedChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    Intrinsics.checkNotNullParameter(receiver, "$this$composed");
                    composed.startReplaceableGroup(835239655);
                    MutableLongState lastClickTime = RememberSaveableKt.<MutableLongState>rememberSaveable(new Object[0], null, null, ZeroDurationSupplier.INSTANCE, composed, 3072, 6);
                    composed.startReplaceableGroup(-169363034);
                    Object interactionValue = composed.rememberedValue();
                    if (interactionValue == Composer.Companion.getEmpty()) {
                        interactionValue = InteractionSourceKt.MutableInteractionSource();
                        composed.updateRememberedValue(interactionValue);
                    }
                    MutableInteractionSource interactionSource = (MutableInteractionSource) interactionValue;
                    composed.endReplaceableGroup();
                    // A tap anywhere on the banner sends StringConstants.tokenItem to onClick.
                    DebouncedClick click = new DebouncedClick(500L, lastClickTime, onClick, StringConstants.tokenItem);
                    Modifier clickable = ComposeJava.clickable(receiver, interactionSource, null, true, (String) null,
                            (Role) null, click);
                    composed.endReplaceableGroup();
                    return clickable;
                }

                @Override
                public Object invoke(Object receiver, Object composed, Object composedChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return invoke((Modifier) receiver, (Composer) composed, ((Number) composedChanged).intValue());
                }
            }));
            // This inline ConstraintLayout uses the same remembered pieces as the one in
            // drawUserTags: Measurer, scope, remeasure flag, inline constraint set and content
            // tracker.
            restartComposer.startReplaceableGroup(-1003410150);
            restartComposer.startReplaceableGroup(212064437);
            restartComposer.endReplaceableGroup();
            Density density = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            Object measurerValue = restartComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (measurerValue == composerCompanion.getEmpty()) {
                measurerValue = new Measurer(density);
                restartComposer.updateRememberedValue(measurerValue);
            }
            Measurer measurer = (Measurer) measurerValue;
            Object scopeValue = restartComposer.rememberedValue();
            if (scopeValue == composerCompanion.getEmpty()) {
                scopeValue = new ConstraintLayoutScope();
                restartComposer.updateRememberedValue(scopeValue);
            }
            ConstraintLayoutScope scope = (ConstraintLayoutScope) scopeValue;
            Object remeasureValue = restartComposer.rememberedValue();
            if (remeasureValue == composerCompanion.getEmpty()) {
                remeasureValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                restartComposer.updateRememberedValue(remeasureValue);
            }
            MutableState remeasureRequesterState = (MutableState) remeasureValue;
            Object constraintSetValue = restartComposer.rememberedValue();
            if (constraintSetValue == composerCompanion.getEmpty()) {
                constraintSetValue = new ConstraintSetForInlineDsl(scope);
                restartComposer.updateRememberedValue(constraintSetValue);
            }
            ConstraintSetForInlineDsl constraintSet = (ConstraintSetForInlineDsl) constraintSetValue;
            Object contentTrackerValue = restartComposer.rememberedValue();
            if (contentTrackerValue == composerCompanion.getEmpty()) {
                contentTrackerValue = SnapshotStateKt.mutableStateOf(Unit.INSTANCE, SnapshotStateKt.neverEqualPolicy());
                restartComposer.updateRememberedValue(contentTrackerValue);
            }
            MutableState contentTracker = (MutableState) contentTrackerValue;
            // The outer policy is rebuilt only on first composition or when the Measurer instance
            // changes, because the 257 key never varies.
            boolean policyInvalid = restartComposer.changedInstance(measurer) | restartComposer.changed(257);
            Object policyValue = restartComposer.rememberedValue();
            if (policyInvalid || policyValue == composerCompanion.getEmpty()) {
                policyValue = new JavaMeasurePolicy() {
                    @Override
                    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicScope, List list, int size) {
                        return JavaMeasurePolicy.super.maxIntrinsicHeight(intrinsicScope, list, size);
                    }

                    @Override
                    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicScope, List list, int size) {
                        return JavaMeasurePolicy.super.maxIntrinsicWidth(intrinsicScope, list, size);
                    }

                    // Reads contentTracker before and remeasureRequesterState after
                    // performMeasure, so content runs and invalidation flips both lead to a new
                    // measure.
                    @Override
                    public final MeasureResult measure(MeasureScope measureScope, List<? extends Measurable> measurables, long constraints) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        contentTracker.getValue();
                        LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                        ConstraintSetForInlineDsl inlineSet = constraintSet;
                        int optimizationLevel = 257;
                        long layoutSize = ComposeJava.performMeasure(measurer, constraints, layoutDirection, inlineSet, measurables, optimizationLevel);
                        remeasureRequesterState.getValue();
                        return ComposeJava.layout(measureScope, ComposeJava.intSizeWidth(layoutSize), ComposeJava.intSizeHeight(layoutSize), null, new PlacementBlock(measurer, measurables), 4, null);
                    }

                    @Override
                    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicScope, List list, int size) {
                        return JavaMeasurePolicy.super.minIntrinsicHeight(intrinsicScope, list, size);
                    }

                    @Override
                    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicScope, List list, int size) {
                        return JavaMeasurePolicy.super.minIntrinsicWidth(intrinsicScope, list, size);
                    }
                };
                restartComposer.updateRememberedValue(policyValue);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) policyValue;
            Object invalidateValue = restartComposer.rememberedValue();
            if (invalidateValue == composerCompanion.getEmpty()) {
                // Remembered once. Calling it flips the outer remeasure flag and marks the outer
                // constraint set dirty.
                final class GiftBagInvalidate extends Lambda implements Function0 {
                    public GiftBagInvalidate() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        invalidate();
                        return Unit.INSTANCE;
                    }

                    public final void invalidate() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        MutableState state = remeasureRequesterState;
                        state.setValue(!(Boolean) state.getValue());
                        constraintSet.setKnownDirty(true);
                    }
                }
                invalidateValue = new GiftBagInvalidate();
                restartComposer.updateRememberedValue(invalidateValue);
            }
            Function0 invalidate = (Function0) invalidateValue;
            boolean measurerChanged = restartComposer.changedInstance(measurer);
            Object semanticsValue = restartComposer.rememberedValue();
            if (measurerChanged || semanticsValue == composerCompanion.getEmpty()) {
                // Attaches the outer Measurer as design-info provider and is rebuilt only when
                // that Measurer changes.
                final class GiftBagSemantics extends Lambda implements Function1 {
                    public GiftBagSemantics() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object receiver) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        invoke((SemanticsPropertyReceiver) receiver);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(SemanticsPropertyReceiver receiver) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        ToolingUtilsKt.setDesignInfoProvider(receiver, measurer);
                    }
                }
                semanticsValue = new GiftBagSemantics();
                restartComposer.updateRememberedValue(semanticsValue);
            }
            // Content of the outer layout. It declares three references (background, wallet,
            // entries), then builds the nested entries layout inside the entries reference.
            final class GiftBagContent extends Lambda implements Function2 {
                public GiftBagContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object contentComposer, Object contentChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    invoke((Composer) contentComposer, ((Number) contentChanged).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer content, int contentChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    if ((contentChanged & 3) == 2 && content.getSkipping()) {
                        content.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1200550679, contentChanged, -1,
                                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)");
                        }
                        // The same Unit instance is written to the outer tracker and used to seed
                        // the nested tracker below.
                        Unit unit = Unit.INSTANCE;
                        contentTracker.setValue(unit);
                        ConstraintLayoutScope layoutScope = scope;
                        int helpersHashCode = layoutScope.getHelpersHashCode();
                        layoutScope.reset();
                        content.startReplaceableGroup(-1579508122);
                        ConstraintLayoutScope.ConstrainedLayoutReferences refs = layoutScope.createRefs();
                        ConstrainedLayoutReference backgroundRef = refs.component1();
                        ConstrainedLayoutReference walletRef = refs.component2();
                        ConstrainedLayoutReference entriesRef = refs.component3();
                        Painter backgroundPainter = PainterResources_androidKt.painterResource(R.drawable.mihaa_me_wallet_bg, content, 0);
                        String backgroundDescription = StringDecoder.decode("Ahc4WQ8DGwtaPAsC=");
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // The background fills its reference through FullSizeConstraints and keeps
                        // a 3.75 width-to-height ratio. Example: a banner 360 dp wide gets a 96 dp
                        // high background.
                        ImageKt.Image(backgroundPainter, backgroundDescription,
                                androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(layoutScope.constrainAs(modifierCompanion, backgroundRef, FullSizeConstraints.INSTANCE), 3.75F, false),
                                null, null, 0.0F, null, content, 0, 120);
                        Painter walletPainter = PainterResources_androidKt.painterResource(R.drawable.mihaa_me_wallet, content, 0);
                        String walletDescription = StringDecoder.decode("Ahc4WQ8DGwtaPB0MEh0K=");
                        ContentScale inside = ContentScale.Companion.getInside();
                        // The wallet image is 110.5 x 35.5 dp, drawn with ContentScale.Inside and
                        // placed by TopEndMarginConstraints.
                        ImageKt.Image(walletPainter, walletDescription,
                                layoutScope.constrainAs(ComposeJava.size(modifierCompanion, Dimens.dp((float) 110.5),
                                Dimens.dp((float) 35.5)), walletRef, TopEndMarginConstraints.INSTANCE), null, inside, 0.0F, null, content, 24576, 104);
                        // The entries area is 29 dp high and placed by BottomStartConstraints. It
                        // then becomes the root of a second ConstraintLayout.
                        Modifier entriesModifier = layoutScope.constrainAs(ComposeJava.height(modifierCompanion, Dimens.dp(29)), entriesRef,
                                BottomStartConstraints.INSTANCE);
                        // The nested layout repeats the outer remembering pattern with its own
                        // Measurer, scope, flag, set and tracker, all kept in the content
                        // composer's slots.
                        content.startReplaceableGroup(-1003410150);
                        content.startReplaceableGroup(212064437);
                        content.endReplaceableGroup();
                        Density entriesDensity = content.consume(CompositionLocalsKt.getLocalDensity());
                        Object entriesMeasurerValue = content.rememberedValue();
                        Composer.Companion contentCompanion = Composer.Companion;
                        if (entriesMeasurerValue == contentCompanion.getEmpty()) {
                            entriesMeasurerValue = new Measurer(entriesDensity);
                            content.updateRememberedValue(entriesMeasurerValue);
                        }
                        Measurer entriesMeasurer = (Measurer) entriesMeasurerValue;
                        Object entriesScopeValue = content.rememberedValue();
                        if (entriesScopeValue == contentCompanion.getEmpty()) {
                            entriesScopeValue = new ConstraintLayoutScope();
                            content.updateRememberedValue(entriesScopeValue);
                        }
                        ConstraintLayoutScope entriesScope = (ConstraintLayoutScope) entriesScopeValue;
                        Object entriesRemeasureValue = content.rememberedValue();
                        if (entriesRemeasureValue == contentCompanion.getEmpty()) {
                            entriesRemeasureValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                            content.updateRememberedValue(entriesRemeasureValue);
                        }
                        MutableState entriesRemeasureState = (MutableState) entriesRemeasureValue;
                        Object entriesSetValue = content.rememberedValue();
                        if (entriesSetValue == contentCompanion.getEmpty()) {
                            entriesSetValue = new ConstraintSetForInlineDsl(entriesScope);
                            content.updateRememberedValue(entriesSetValue);
                        }
                        ConstraintSetForInlineDsl entriesSet = (ConstraintSetForInlineDsl) entriesSetValue;
                        Object entriesTrackerValue = content.rememberedValue();
                        if (entriesTrackerValue == contentCompanion.getEmpty()) {
                            entriesTrackerValue = SnapshotStateKt.mutableStateOf(unit, SnapshotStateKt.neverEqualPolicy());
                            content.updateRememberedValue(entriesTrackerValue);
                        }
                        MutableState entriesTracker = (MutableState) entriesTrackerValue;
                        // As with the outer policy, changed(257) is constant, so only a new
                        // entries Measurer instance or an empty slot rebuilds the nested policy.
                        boolean entriesPolicyInvalid = content.changedInstance(entriesMeasurer) | content.changed(257);
                        Object entriesPolicyValue = content.rememberedValue();
                        if (entriesPolicyInvalid || entriesPolicyValue == contentCompanion.getEmpty()) {
                            // BoxMeasurePolicy, ToggleStateAction and SemanticsBlock receive the
                            // same objects the outer layout wires into its own measure policy,
                            // invalidate block and semantics block.
                            entriesPolicyValue = new BoxMeasurePolicy(entriesTracker, entriesMeasurer, entriesSet, 257, entriesRemeasureState);
                            content.updateRememberedValue(entriesPolicyValue);
                        }
                        MeasurePolicy entriesPolicy = (MeasurePolicy) entriesPolicyValue;
                        Object entriesInvalidateValue = content.rememberedValue();
                        if (entriesInvalidateValue == contentCompanion.getEmpty()) {
                            entriesInvalidateValue = new ToggleStateAction(entriesRemeasureState, entriesSet);
                            content.updateRememberedValue(entriesInvalidateValue);
                        }
                        Function0 entriesInvalidate = (Function0) entriesInvalidateValue;
                        boolean entriesMeasurerChanged = content.changedInstance(entriesMeasurer);
                        Object entriesSemanticsValue = content.rememberedValue();
                        if (entriesMeasurerChanged || entriesSemanticsValue == contentCompanion.getEmpty()) {
                            entriesSemanticsValue = new SemanticsBlock(entriesMeasurer);
                            content.updateRememberedValue(entriesSemanticsValue);
                        }
                        Modifier entriesSemanticsModifier = SemanticsModifierKt.semantics(entriesModifier, false, (Function1) entriesSemanticsValue);
                        // Copies the parameters into locals, matching the capture pattern the
                        // local classes in this file use.
                        int primary = primaryCount;
                        int secondary = secondaryCount;
                        CountdownRecord status = giftBagStatus;
                        // ConstraintLayoutContent gets the nested tracker, scope and invalidate
                        // block plus giftBagStatus and both counts, and is remembered under key
                        // 1200550679.
                        LayoutKt.MultiMeasureLayout(entriesSemanticsModifier, (Function2) ComposableLambdaKt.rememberComposableLambda(1200550679, true, new ConstraintLayoutContent(entriesTracker, entriesScope, entriesInvalidate, status, primary, secondary), content, 54), entriesPolicy, content,
                                48, 0);
                        content.endReplaceableGroup();
                        content.endReplaceableGroup();
                        // The outer helper hash is compared only after the nested layout is fully
                        // emitted. A difference schedules the outer invalidate as a SideEffect.
                        if (layoutScope.getHelpersHashCode() != helpersHashCode) {
                            EffectsKt.SideEffect(invalidate, content, 6);
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }
            // The semantics block is applied on top of bagModifier, so the banner's padding, width
            // and clickable stay in place.
            LayoutKt.MultiMeasureLayout(SemanticsModifierKt.semantics(bagModifier, false, (Function1) semanticsValue), (Function2) ComposableLambdaKt.rememberComposableLambda(1200550679, true, new GiftBagContent(), restartComposer, 54), measurePolicy, restartComposer, 48, 0);
            restartComposer.endReplaceableGroup();
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            // GiftBagRestart keeps all four parameters and the original changed flags for a later
            // recomposition.
            updateScope.updateScope(new GiftBagRestart(onClick, giftBagStatus, primaryCount, secondaryCount, changed));
        }
    }

    /**
     * Restart body shared by GiftBagRestart and showGiftBag. It sets bit 0 of changed, and the
     * force argument is not read.
     */
    private static final Unit drawGiftBag$lambda$87(Function1 onClick, CountdownRecord giftBagStatus, int primaryCount, int secondaryCount, int changed, Composer composer, int force) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        Intrinsics.checkNotNullParameter(giftBagStatus, "$giftBagStatus");
        drawGiftBag(onClick, giftBagStatus, primaryCount, secondaryCount, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Places two 175 x 66 dp tiles with an inline ConstraintLayout: the first at the top start,
     * the second by BottomCenterConstraints. Each tile is itself a nested ConstraintLayout built
     * from userInfo. Slots: modifier bits 1-3, userInfo bits 4-6, onClick bits 7-9.
     */
    public static final void drawProfileActions(Modifier modifier, FeedItem userInfo, Function1<? super String, Unit> onClick, Composer composer, int changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartComposer = composer.startRestartGroup(1260965396);
        int flags;
        if ((changed & 6) == 0) {
            flags = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= restartComposer.changedInstance(userInfo) ? 32 : 16;
        }
        // Skipped only when no slot reports a change (0x93 masked equals 146) and the composer
        // allows skipping.
        if ((((changed & 0x180) == 0 ? flags | (restartComposer.changedInstance(onClick) ? 256 : 128) : flags) & 0x93) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Same inline ConstraintLayout setup as in drawUserTags and drawGiftBag. The caller's
            // modifier is used as the root without further sizing.
            restartComposer.startReplaceableGroup(-1003410150);
            restartComposer.startReplaceableGroup(212064437);
            restartComposer.endReplaceableGroup();
            Density density = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            Object measurerValue = restartComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (measurerValue == composerCompanion.getEmpty()) {
                measurerValue = new Measurer(density);
                restartComposer.updateRememberedValue(measurerValue);
            }
            Measurer measurer = (Measurer) measurerValue;
            Object scopeValue = restartComposer.rememberedValue();
            if (scopeValue == composerCompanion.getEmpty()) {
                scopeValue = new ConstraintLayoutScope();
                restartComposer.updateRememberedValue(scopeValue);
            }
            ConstraintLayoutScope scope = (ConstraintLayoutScope) scopeValue;
            Object remeasureValue = restartComposer.rememberedValue();
            if (remeasureValue == composerCompanion.getEmpty()) {
                remeasureValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                restartComposer.updateRememberedValue(remeasureValue);
            }
            MutableState remeasureRequesterState = (MutableState) remeasureValue;
            Object constraintSetValue = restartComposer.rememberedValue();
            if (constraintSetValue == composerCompanion.getEmpty()) {
                constraintSetValue = new ConstraintSetForInlineDsl(scope);
                restartComposer.updateRememberedValue(constraintSetValue);
            }
            ConstraintSetForInlineDsl constraintSet = (ConstraintSetForInlineDsl) constraintSetValue;
            Object contentTrackerValue = restartComposer.rememberedValue();
            if (contentTrackerValue == composerCompanion.getEmpty()) {
                contentTrackerValue = SnapshotStateKt.mutableStateOf(Unit.INSTANCE, SnapshotStateKt.neverEqualPolicy());
                restartComposer.updateRememberedValue(contentTrackerValue);
            }
            MutableState contentTracker = (MutableState) contentTrackerValue;
            // The 257 key is constant, so the policy is rebuilt only on first composition or when
            // the Measurer instance changes.
            boolean policyInvalid = restartComposer.changedInstance(measurer) | restartComposer.changed(257);
            Object policyValue = restartComposer.rememberedValue();
            if (policyInvalid || policyValue == composerCompanion.getEmpty()) {
                MeasurePolicy policy = new JavaMeasurePolicy() {
                    @Override
                    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicScope, List list, int size) {
                        return JavaMeasurePolicy.super.maxIntrinsicHeight(intrinsicScope, list, size);
                    }

                    @Override
                    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicScope, List list, int size) {
                        return JavaMeasurePolicy.super.maxIntrinsicWidth(intrinsicScope, list, size);
                    }

                    @Override
                    public final MeasureResult measure(MeasureScope measureScope, List<? extends Measurable> measurables, long constraints) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        contentTracker.getValue();
                        LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                        ConstraintSetForInlineDsl inlineSet = constraintSet;
                        int optimizationLevel = 257;
                        long layoutSize = ComposeJava.performMeasure(measurer, constraints, layoutDirection, inlineSet, measurables, optimizationLevel);
                        remeasureRequesterState.getValue();
                        return ComposeJava.layout(measureScope, ComposeJava.intSizeWidth(layoutSize), ComposeJava.intSizeHeight(layoutSize), null, new PlacementBlock(measurer, measurables), 4, null);
                    }

                    @Override
                    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicScope, List list, int size) {
                        return JavaMeasurePolicy.super.minIntrinsicHeight(intrinsicScope, list, size);
                    }

                    @Override
                    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicScope, List list, int size) {
                        return JavaMeasurePolicy.super.minIntrinsicWidth(intrinsicScope, list, size);
                    }
                };
                // The new policy is stored in the slot and also assigned to policyValue, so the
                // cast below sees the fresh object on this same pass.
                restartComposer.updateRememberedValue(policy);
                policyValue = policy;
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) policyValue;
            Object invalidateValue = restartComposer.rememberedValue();
            if (invalidateValue == composerCompanion.getEmpty()) {
                // Remembered once. Calling it flips the root remeasure flag and marks the root
                // constraint set dirty.
                final class ProfileActionsInvalidate extends Lambda implements Function0 {
                    public ProfileActionsInvalidate() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        invalidate();
                        return Unit.INSTANCE;
                    }

                    public final void invalidate() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        MutableState state = remeasureRequesterState;
                        state.setValue(!(Boolean) state.getValue());
                        constraintSet.setKnownDirty(true);
                    }
                }
                invalidateValue = new ProfileActionsInvalidate();
                restartComposer.updateRememberedValue(invalidateValue);
            }
            Function0 invalidate = (Function0) invalidateValue;
            boolean measurerChanged = restartComposer.changedInstance(measurer);
            Object semanticsValue = restartComposer.rememberedValue();
            if (measurerChanged || semanticsValue == composerCompanion.getEmpty()) {
                final class ProfileActionsSemantics extends Lambda implements Function1 {
                    public ProfileActionsSemantics() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object receiver) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        invoke((SemanticsPropertyReceiver) receiver);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(SemanticsPropertyReceiver receiver) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        ToolingUtilsKt.setDesignInfoProvider(receiver, measurer);
                    }
                }
                semanticsValue = new ProfileActionsSemantics();
                restartComposer.updateRememberedValue(semanticsValue);
            }
            // Content of the root layout. It declares two references and builds one nested tile
            // layout for each.
            final class ProfileActionsContent extends Lambda implements Function2 {
                public ProfileActionsContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object contentComposer, Object contentChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    invoke((Composer) contentComposer, ((Number) contentChanged).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer content, int contentChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    if ((contentChanged & 3) == 2 && content.getSkipping()) {
                        content.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1200550679, contentChanged, -1,
                                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)");
                        }
                        Unit unit = Unit.INSTANCE;
                        contentTracker.setValue(unit);
                        ConstraintLayoutScope layoutScope = scope;
                        int helpersHashCode = layoutScope.getHelpersHashCode();
                        layoutScope.reset();
                        content.startReplaceableGroup(-122443055);
                        ConstraintLayoutScope.ConstrainedLayoutReferences refs = layoutScope.createRefs();
                        ConstrainedLayoutReference firstRef = refs.component1();
                        ConstrainedLayoutReference secondRef = refs.component2();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // Both tiles share 175 dp x 66 dp; the second tile reads actionWidth and
                        // actionHeight again instead of reusing widthDp.
                        float actionWidth = 175;
                        float widthDp = Dimens.dp(actionWidth);
                        float actionHeight = 66;
                        // The first tile's click handling comes from DebouncedClickModifier, built
                        // with 500 ms and onClick, and is applied after the size so it covers the
                        // whole tile.
                        Modifier firstModifier = layoutScope.constrainAs(ComposeJava.size(modifierCompanion, widthDp, Dimens.dp(actionHeight))
                                .then(androidx.compose.ui.ComposedModifierKt.composed(modifierCompanion, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new DebouncedClickModifier(true, null, null, 500L, onClick))),
                                firstRef, TopStartConstraints.INSTANCE);
                        // Each tile repeats the nested layout pattern with its own remembered
                        // Measurer, scope, flag, set and tracker, in this composer's slots.
                        content.startReplaceableGroup(-1003410150);
                        content.startReplaceableGroup(212064437);
                        content.endReplaceableGroup();
                        Density firstDensity = content.consume(CompositionLocalsKt.getLocalDensity());
                        Object firstMeasurerValue = content.rememberedValue();
                        Composer.Companion contentCompanion = Composer.Companion;
                        if (firstMeasurerValue == contentCompanion.getEmpty()) {
                            firstMeasurerValue = new Measurer(firstDensity);
                            content.updateRememberedValue(firstMeasurerValue);
                        }
                        Measurer firstMeasurer = (Measurer) firstMeasurerValue;
                        Object firstScopeValue = content.rememberedValue();
                        if (firstScopeValue == contentCompanion.getEmpty()) {
                            firstScopeValue = new ConstraintLayoutScope();
                            content.updateRememberedValue(firstScopeValue);
                        }
                        ConstraintLayoutScope firstScope = (ConstraintLayoutScope) firstScopeValue;
                        Object firstRemeasureValue = content.rememberedValue();
                        if (firstRemeasureValue == contentCompanion.getEmpty()) {
                            firstRemeasureValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                            content.updateRememberedValue(firstRemeasureValue);
                        }
                        MutableState firstRemeasureState = (MutableState) firstRemeasureValue;
                        Object firstSetValue = content.rememberedValue();
                        if (firstSetValue == contentCompanion.getEmpty()) {
                            firstSetValue = new ConstraintSetForInlineDsl(firstScope);
                            content.updateRememberedValue(firstSetValue);
                        }
                        ConstraintSetForInlineDsl firstSet = (ConstraintSetForInlineDsl) firstSetValue;
                        Object firstTrackerValue = content.rememberedValue();
                        if (firstTrackerValue == contentCompanion.getEmpty()) {
                            firstTrackerValue = SnapshotStateKt.mutableStateOf(unit, SnapshotStateKt.neverEqualPolicy());
                            content.updateRememberedValue(firstTrackerValue);
                        }
                        MutableState firstTracker = (MutableState) firstTrackerValue;
                        boolean firstPolicyInvalid = content.changedInstance(firstMeasurer) | content.changed(257);
                        Object firstPolicyValue = content.rememberedValue();
                        if (firstPolicyInvalid || firstPolicyValue == contentCompanion.getEmpty()) {
                            firstPolicyValue = new BoxMeasurePolicy(firstTracker, firstMeasurer, firstSet, 257, firstRemeasureState);
                            content.updateRememberedValue(firstPolicyValue);
                        }
                        MeasurePolicy firstPolicy = (MeasurePolicy) firstPolicyValue;
                        Object firstInvalidateValue = content.rememberedValue();
                        if (firstInvalidateValue == contentCompanion.getEmpty()) {
                            firstInvalidateValue = new ToggleStateAction(firstRemeasureState, firstSet);
                            content.updateRememberedValue(firstInvalidateValue);
                        }
                        Function0 firstInvalidate = (Function0) firstInvalidateValue;
                        boolean firstMeasurerChanged = content.changedInstance(firstMeasurer);
                        Object firstSemanticsValue = content.rememberedValue();
                        if (firstMeasurerChanged || firstSemanticsValue == contentCompanion.getEmpty()) {
                            firstSemanticsValue = new SemanticsBlock(firstMeasurer);
                            content.updateRememberedValue(firstSemanticsValue);
                        }
                        // FirstActionContent captures userInfo directly, so a new FeedItem
                        // reaches the tile through the remembered lambda's updated block.
                        LayoutKt.MultiMeasureLayout(SemanticsModifierKt.semantics(firstModifier, false, (Function1) firstSemanticsValue),
                                (Function2) ComposableLambdaKt.rememberComposableLambda(1200550679, true, new WealthCardContent(firstTracker, firstScope, firstInvalidate, userInfo), content, 54), firstPolicy, content, 48,
                                0);
                        content.endReplaceableGroup();
                        // The second tile uses DebouncedNavModifier in the same position and with
                        // the same arguments the first tile's modifier gets.
                        Modifier secondModifier = layoutScope.constrainAs(ComposeJava.size(modifierCompanion, Dimens.dp(actionWidth),
                                Dimens.dp(actionHeight))
                                .then(androidx.compose.ui.ComposedModifierKt.composed(modifierCompanion, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new DebouncedNavModifier(true, null, null, 500L, onClick))),
                                secondRef, BottomCenterConstraints.INSTANCE);
                        content.startReplaceableGroup(-1003410150);
                        content.startReplaceableGroup(212064437);
                        content.endReplaceableGroup();
                        Density secondDensity = content.consume(CompositionLocalsKt.getLocalDensity());
                        Object secondMeasurerValue = content.rememberedValue();
                        if (secondMeasurerValue == contentCompanion.getEmpty()) {
                            secondMeasurerValue = new Measurer(secondDensity);
                            content.updateRememberedValue(secondMeasurerValue);
                        }
                        Measurer secondMeasurer = (Measurer) secondMeasurerValue;
                        Object secondScopeValue = content.rememberedValue();
                        if (secondScopeValue == contentCompanion.getEmpty()) {
                            secondScopeValue = new ConstraintLayoutScope();
                            content.updateRememberedValue(secondScopeValue);
                        }
                        ConstraintLayoutScope secondScope = (ConstraintLayoutScope) secondScopeValue;
                        Object secondRemeasureValue = content.rememberedValue();
                        if (secondRemeasureValue == contentCompanion.getEmpty()) {
                            secondRemeasureValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                            content.updateRememberedValue(secondRemeasureValue);
                        }
                        MutableState secondRemeasureState = (MutableState) secondRemeasureValue;
                        Object secondSetValue = content.rememberedValue();
                        if (secondSetValue == contentCompanion.getEmpty()) {
                            secondSetValue = new ConstraintSetForInlineDsl(secondScope);
                            content.updateRememberedValue(secondSetValue);
                        }
                        ConstraintSetForInlineDsl secondSet = (ConstraintSetForInlineDsl) secondSetValue;
                        Object secondTrackerValue = content.rememberedValue();
                        if (secondTrackerValue == contentCompanion.getEmpty()) {
                            secondTrackerValue = SnapshotStateKt.mutableStateOf(unit, SnapshotStateKt.neverEqualPolicy());
                            content.updateRememberedValue(secondTrackerValue);
                        }
                        MutableState secondTracker = (MutableState) secondTrackerValue;
                        boolean secondPolicyInvalid = content.changedInstance(secondMeasurer) | content.changed(257);
                        Object secondPolicyValue = content.rememberedValue();
                        if (secondPolicyInvalid || secondPolicyValue == contentCompanion.getEmpty()) {
                            secondPolicyValue = new BoxMeasurePolicy(secondTracker, secondMeasurer, secondSet, 257, secondRemeasureState);
                            content.updateRememberedValue(secondPolicyValue);
                        }
                        MeasurePolicy secondPolicy = (MeasurePolicy) secondPolicyValue;
                        Object secondInvalidateValue = content.rememberedValue();
                        if (secondInvalidateValue == contentCompanion.getEmpty()) {
                            secondInvalidateValue = new ToggleStateAction(secondRemeasureState, secondSet);
                            content.updateRememberedValue(secondInvalidateValue);
                        }
                        Function0 secondInvalidate = (Function0) secondInvalidateValue;
                        boolean secondMeasurerChanged = content.changedInstance(secondMeasurer);
                        Object secondSemanticsValue = content.rememberedValue();
                        if (secondMeasurerChanged || secondSemanticsValue == contentCompanion.getEmpty()) {
                            secondSemanticsValue = new SemanticsBlock(secondMeasurer);
                            content.updateRememberedValue(secondSemanticsValue);
                        }
                        // NobleCardContent gets the second tile's tracker, scope and invalidate
                        // block plus userInfo, and is remembered under key 1200550679.
                        LayoutKt.MultiMeasureLayout(SemanticsModifierKt.semantics(secondModifier, false, (Function1) secondSemanticsValue),
                                (Function2) ComposableLambdaKt.rememberComposableLambda(1200550679, true, new NobleCardContent(secondTracker, secondScope, secondInvalidate, userInfo), content, 54), secondPolicy, content, 48, 0);
                        content.endReplaceableGroup();
                        content.endReplaceableGroup();
                        // The root helper hash is compared only after both tiles are emitted.
                        if (layoutScope.getHelpersHashCode() != helpersHashCode) {
                            EffectsKt.SideEffect(invalidate, content, 6);
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }
            LayoutKt.MultiMeasureLayout(SemanticsModifierKt.semantics(modifier, false, (Function1) semanticsValue), (Function2) ComposableLambdaKt.rememberComposableLambda(1200550679, true, new ProfileActionsContent(), restartComposer, 54), measurePolicy, restartComposer, 48,
                    0);
            restartComposer.endReplaceableGroup();
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            // The restart block takes selector 0 so it calls drawProfileActions again.
            updateScope.updateScope(new ActionRowRestart(modifier, userInfo, onClick, changed, 0));
        }
    }

    /**
     * Restart body for drawProfileActions, reached through showProfileActions. It sets bit 0 of
     * changed.
     */
    private static final Unit drawProfileActions$restart(Modifier modifier, FeedItem userInfo, Function1 onClick, int changed, Composer composer, int force) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        Intrinsics.checkNotNullParameter(userInfo, "$userInfo");
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        drawProfileActions(modifier, userInfo, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Returns the cached array from drawableIdsLazy. Every caller gets the same instance, so a
     * write into it is seen by all later callers; listDrawableIds builds a separate copy instead.
     */
    public static final int[] getDrawableIds() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return lazyDrawableIds();
    }

    /**
     * Returns the cached array from titleIdsLazy; the same sharing rule as getDrawableIds applies.
     */
    public static final int[] getTitleIds() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return lazyTitleIds();
    }

    /**
     * Public bridge to forwardCountsClick, which passes id on to onClick after a null check.
     */
    public static Unit dispatchCountsClick(Function1 onClick, String id) {
        return forwardCountsClick(onClick, id);
    }

    /**
     * The cast assumes the lazy holds an int[], which IdArrayInitializer with selector 3 provides.
     */
    private static final int[] lazyDrawableIds() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (int[]) drawableIdsLazy.getValue();
    }

    /**
     * Public bridge to the level view factory. Each call creates a new WealthLevelView bound to
     * userInfo.points.
     */
    public static WealthLevelView createPrecisionView(FeedItem userInfo, Context context) {
        return createPrecisionView$lambda$3(userInfo, context);
    }

    /**
     * The cast assumes the lazy holds an int[], which IdArrayInitializer with selector 4 provides.
     */
    private static final int[] lazyTitleIds() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (int[]) titleIdsLazy.getValue();
    }

    /**
     * Public bridge to the drawRecordHistory restart body.
     */
    public static Unit showUiState(Modifier modifier, UserSyncViewModel.ViewState uiState, Function1 onClick, int changed, int defaults, Composer composer, int force) {
        return drawRecordHistory$lambda$43(modifier, uiState, onClick, changed, defaults, composer, force);
    }

    /**
     * Public bridge to the drawGiftBag restart body.
     */
    public static Unit showGiftBag(Function1 onClick, CountdownRecord giftBagStatus, int primaryCount, int secondaryCount, int changed, Composer composer, int force) {
        return drawGiftBag$lambda$87(onClick, giftBagStatus, primaryCount, secondaryCount, changed, composer, force);
    }

    public static Unit showUserCounts(Modifier modifier, FeedItem userInfo, Function1 onClick, int changed, Composer composer, int force) {
        return drawUserCounts$restart(modifier, userInfo, onClick, changed, composer, force);
    }

    /**
     * Takes modifier before number, unlike drawNumberText$lambda$11, and swaps them back when
     * calling it.
     */
    public static Unit showNumberText(Modifier modifier, String number, int changed, int defaults, Composer composer, int force) {
        return drawNumberText$lambda$11(number, modifier, changed, defaults, composer, force);
    }

    /**
     * Builds a new array on each call, separate from the cached one that getDrawableIds returns.
     */
    public static int[] listDrawableIds() {
        return buildDrawableIds();
    }

    public static Unit dispatchActionsClick(Function1 onClick, String id) {
        return forwardActionsClick(onClick, id);
    }

    public static QOfflineMapView createOfflineMapView(FeedItem userInfo, Context context) {
        return createOfflineMapView$lambda$14(userInfo, context);
    }

    public static F364673View createUserProfileView(FeedItem userInfo, Context context) {
        return createUserProfileView$lambda$16(userInfo, context);
    }

    public static Unit updateUserProfileView(FeedItem userInfo, F364673View view) {
        return createUserProfileView$lambda$17(userInfo, view);
    }

    public static Unit updatePrecisionView(FeedItem userInfo, WealthLevelView view) {
        return updatePrecisionView$lambda$4(userInfo, view);
    }

    /**
     * Builds a new array on each call, separate from the cached one that getTitleIds returns.
     */
    public static int[] listTitleIds() {
        return buildTitleIds();
    }

    public static Unit showUserStats(Modifier modifier, FeedItem userInfo, Function1 onClick, int changed, int defaults, Composer composer, int force) {
        return drawUserStats$restart(modifier, userInfo, onClick, changed, defaults, composer, force);
    }

    public static Unit showRelationItem(Modifier modifier, String relationTitle, String relationNum, int changed, Composer composer, int force) {
        return drawRelationItem$restart(modifier, relationTitle, relationNum, changed, composer, force);
    }

    public static Unit dispatchGiftBagClick(Function1 onClick, String id) {
        return forwardGiftBagClick(onClick, id);
    }

    public static Unit showProfileActions(Modifier modifier, FeedItem userInfo, Function1 onClick, int changed, Composer composer, int force) {
        return drawProfileActions$restart(modifier, userInfo, onClick, changed, composer, force);
    }

    public static Unit dispatchStatsClick(Function1 onClick, String id) {
        return forwardStatsClick(onClick, id);
    }

    public static Unit showIgnoredText(String it) {
        return drawRecordHistory$lambda$29$lambda$24$lambda$23(it);
    }

    public static Unit updateOfflineMap(FeedItem userInfo, QOfflineMapView view) {
        return createOfflineMapView$lambda$15(userInfo, view);
    }

    /**
     * The page composable. Slots: modifier bits 1-3, uiState bits 4-6, onClick bits 7-9. Bits 1
     * and 4 of defaults mark a missing modifier and a missing onClick. The skip test needs all
     * three slots unchanged (0x93 masked equals 146).
     */
    public static final void drawRecordHistory(Modifier modifier, UserSyncViewModel.ViewState uiState, Function1<? super String, Unit> onClick, Composer composer, int changed, int defaults) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(uiState, "uiState");
        Composer restartComposer = composer.startRestartGroup(-1463827297);
        int modifierDefault = defaults & 1;
        int flags;
        Modifier columnModifier;
        if (modifierDefault != 0) {
            flags = changed | 6;
            columnModifier = modifier;
        } else if ((changed & 6) == 0) {
            columnModifier = modifier;
            flags = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            columnModifier = modifier;
            flags = changed;
        }
        if ((defaults & 2) != 0) {
            flags |= 0x30;
        } else if ((changed & 0x30) == 0) {
            // uiState goes through changed, which compares by equality, while onClick goes through
            // changedInstance, which compares by reference.
            flags |= restartComposer.changed(uiState) ? 32 : 16;
        }
        int onClickDefault = defaults & 4;
        Function1 onClickValue;
        if (onClickDefault != 0) {
            flags |= 0x180;
            onClickValue = onClick;
        } else if ((changed & 0x180) == 0) {
            onClickValue = onClick;
            flags |= restartComposer.changedInstance(onClick) ? 256 : 128;
        } else {
            onClickValue = onClick;
        }
        if ((flags & 0x93) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                columnModifier = Modifier.Companion;
            }
            // A missing onClick becomes a new ActionDispatcher(0). It is created on each
            // non-skipped pass while the default is in use.
            if (onClickDefault != 0) {
                onClickValue = new ActionDispatcher(0);
            }
            // Reading getRoomInfo().getValue() during composition subscribes the page to that
            // state, so a new FeedItem recomposes it.
            FeedItem userInfo = uiState.getRoomInfo().getValue();
            restartComposer.startReplaceableGroup(-2042279556);
            Object switchValue = restartComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // A remembered false Boolean. It is passed to BubbleInfoStateCoroutine and to
            // MemberCardContent, so both share the same state object.
            if (switchValue == composerCompanion.getEmpty()) {
                switchValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                restartComposer.updateRememberedValue(switchValue);
            }
            MutableState switchState = (MutableState) switchValue;
            restartComposer.endReplaceableGroup();
            restartComposer.startReplaceableGroup(-2042277391);
            // The settings icon id is held in a remembered int state that starts at
            // R.drawable.mihaa_set_up. A write to it from anywhere it is shared redraws the icon.
            Object settingsIconValue = restartComposer.rememberedValue();
            if (settingsIconValue == composerCompanion.getEmpty()) {
                settingsIconValue = SnapshotIntStateKt.mutableIntStateOf(R.drawable.mihaa_set_up);
                restartComposer.updateRememberedValue(settingsIconValue);
            }
            MutableIntState settingsIcon = (MutableIntState) settingsIconValue;
            restartComposer.endReplaceableGroup();
            // With Unit as key, LaunchedEffect starts the remembered coroutine once when the page
            // enters composition and does not restart it on recomposition.
            Unit effectKey = Unit.INSTANCE;
            restartComposer.startReplaceableGroup(-2042274239);
            Object effectValue = restartComposer.rememberedValue();
            if (effectValue == composerCompanion.getEmpty()) {
                effectValue = new BubbleInfoStateCoroutine(settingsIcon, switchState, null);
                restartComposer.updateRememberedValue(effectValue);
            }
            Function2 effect = (Function2) effectValue;
            restartComposer.endReplaceableGroup();
            EffectsKt.LaunchedEffect(effectKey, effect, restartComposer, 6);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            // The page column stacks its children from the top and aligns them to the start; the
            // settings icon overrides this for itself with align(End).
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, alignment.getStart(), restartComposer, 0);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(restartComposer, columnModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Function2 setKeyHash = MathUtils.applyMeasurePolicyAndLocals(nodeCompanion, restartComposer, columnPolicy, restartComposer, localMap);
            if (restartComposer.getInserting() || !Intrinsics.areEqual(restartComposer.rememberedValue(), keyHash)) {
                MathUtils.applyCompositeKeyHash(keyHash, restartComposer, keyHash, setKeyHash);
            }
            ComposeJava.set(restartComposer, materialized, nodeCompanion.getSetModifier());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            Modifier settingsAligned = columnScope.align(companion, alignment.getEnd());
            float verticalPadding = 10;
            // The icon is 24 dp square with 10 dp top and bottom padding and 15 dp end padding.
            // Mask 1 leaves the start padding at its default.
            Modifier settingsPadded = ComposeJava.size(ComposeJava.padding(settingsAligned,
                    0.0F, Dimens.dp(verticalPadding), Dimens.dp(15), Dimens.dp(verticalPadding), 1, null), Dimens.dp(24));
            // A final copy of the resolved handler, so the anonymous modifier and the card content
            // classes can capture it.
            Function1 clickHandler = onClickValue;
            Modifier settingsModifier = settingsPadded.then(androidx.compose.ui.ComposedModifierKt.composed(companion, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new Function3() {
                public static final long access$getLastClickTime(MutableLongState lastClickTime) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return getLastClickTime(lastClickTime);
                }

                public static final void access$setLastClickTime(MutableLongState lastClickTime, long time) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    setLastClickTime(lastClickTime, time);
                }

                private static final long getLastClickTime(MutableLongState lastClickTime) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return lastClickTime.getLongValue();
                }

                private static final void setLastClickTime(MutableLongState lastClickTime, long time) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    lastClickTime.setLongValue(time);
                }

                public final Modifier invoke(Modifier receiver, Composer composed, int composedChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    Intrinsics.checkNotNullParameter(receiver, "$this$composed");
                    composed.startReplaceableGroup(835239655);
                    MutableLongState lastClickTime = RememberSaveableKt.<MutableLongState>rememberSaveable(new Object[0], null, null, ZeroDurationSupplier.INSTANCE, composed, 3072, 6);
                    composed.startReplaceableGroup(-169363034);
                    Object interactionValue = composed.rememberedValue();
                    if (interactionValue == Composer.Companion.getEmpty()) {
                        interactionValue = InteractionSourceKt.MutableInteractionSource();
                        composed.updateRememberedValue(interactionValue);
                    }
                    MutableInteractionSource interactionSource = (MutableInteractionSource) interactionValue;
                    composed.endReplaceableGroup();
                    // A tap on the settings icon sends StringConstants.ugcReportItem to the
                    // handler.
                    DebouncedClick click = new DebouncedClick(500L, lastClickTime, clickHandler, StringConstants.ugcReportItem);
                    Modifier clickable = ComposeJava.clickable(receiver, interactionSource, null, true, (String) null,
                            (Role) null, click);
                    composed.endReplaceableGroup();
                    return clickable;
                }

                @Override
                public Object invoke(Object receiver, Object composed, Object composedChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return invoke((Modifier) receiver, (Composer) composed, ((Number) composedChanged).intValue());
                }
            }));
            Painter settingsPainter = PainterResources_androidKt.painterResource(settingsIcon.getIntValue(), restartComposer, 0);
            String settingsDescription = StringDecoder.decode("Ahc4XQcIGQ===");
            ContentScale fit = ContentScale.Companion.getFit();
            ImageKt.Image(settingsPainter, settingsDescription, settingsModifier, null, fit, 0.0F, null, restartComposer, 24576, 104);
            // The header's bottom padding depends on uiState.isHidden(): 26 dp when hidden, 0 dp
            // otherwise. Mask 7 leaves start, top and end at their defaults. A tap on the header
            // sends StringConstants.searchBarItem.
            Modifier headerModifier = ComposeJava.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion,1.0f), 0.0F, 0.0F, 0.0F,
                    uiState.isHidden().getValue().booleanValue() ? Dimens.dp(26) : Dimens.dp(0), 7, null)
                    .then(androidx.compose.ui.ComposedModifierKt.composed(companion, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new Function3() {
                public static final long access$getLastClickTime(MutableLongState lastClickTime) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return getLastClickTime(lastClickTime);
                }

                public static final void access$setLastClickTime(MutableLongState lastClickTime, long time) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    setLastClickTime(lastClickTime, time);
                }

                private static final long getLastClickTime(MutableLongState lastClickTime) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return lastClickTime.getLongValue();
                }

                private static final void setLastClickTime(MutableLongState lastClickTime, long time) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    lastClickTime.setLongValue(time);
                }

                public final Modifier invoke(Modifier receiver, Composer composed, int composedChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    Intrinsics.checkNotNullParameter(receiver, "$this$composed");
                    composed.startReplaceableGroup(835239655);
                    MutableLongState lastClickTime = RememberSaveableKt.<MutableLongState>rememberSaveable(new Object[0], null, null, ZeroDurationSupplier.INSTANCE, composed, 3072, 6);
                    composed.startReplaceableGroup(-169363034);
                    Object interactionValue = composed.rememberedValue();
                    if (interactionValue == Composer.Companion.getEmpty()) {
                        interactionValue = InteractionSourceKt.MutableInteractionSource();
                        composed.updateRememberedValue(interactionValue);
                    }
                    MutableInteractionSource interactionSource = (MutableInteractionSource) interactionValue;
                    composed.endReplaceableGroup();
                    DebouncedClick click = new DebouncedClick(500L, lastClickTime, clickHandler, StringConstants.searchBarItem);
                    Modifier clickable = ComposeJava.clickable(receiver, interactionSource, null, true, (String) null,
                            (Role) null, click);
                    composed.endReplaceableGroup();
                    return clickable;
                }

                @Override
                public Object invoke(Object receiver, Object composed, Object composedChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return invoke((Modifier) receiver, (Composer) composed, ((Number) composedChanged).intValue());
                }
            }));
            restartComposer.startReplaceableGroup(-448530206);
            // onClickFlags is the onClick slot, bits 7-9. Only the value 256 (slot 4, changed)
            // rebuilds the forwarders. Example: a defaulted onClick sets 0x180 (384), so each
            // forwarder is kept from its first creation.
            int onClickFlags = flags & 0x380;
            int statsClickChanged = onClickFlags == 256 ? 1 : 0;
            Object statsClickValue = restartComposer.rememberedValue();
            if (statsClickChanged != 0 || statsClickValue == composerCompanion.getEmpty()) {
                statsClickValue = new ForwardClickLambda(clickHandler, 0);
                restartComposer.updateRememberedValue(statsClickValue);
            }
            Function1 statsClick = (Function1) statsClickValue;
            restartComposer.endReplaceableGroup();
            // The header gets changed 0 and defaults 0, so drawUserStats works out every slot
            // itself.
            drawUserStats(headerModifier, userInfo, statsClick, restartComposer, 0, 0);
            float countsHorizontal = 12;
            float countsStart = Dimens.dp(countsHorizontal);
            float countsEnd = Dimens.dp(countsHorizontal);
            // The count row is 66.67 dp high and full width, with 12 dp side padding and 18 dp top
            // padding.
            Modifier countsModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(ComposeJava.height(ComposeJava.padding(companion,
                    countsStart, Dimens.dp(18), countsEnd, 0.0F, 8, null), Dimens.dp((float) 66.67)), 1.0f);
            restartComposer.startReplaceableGroup(-448521758);
            int countsClickChanged = onClickFlags == 256 ? 1 : 0;
            Object countsClickValue = restartComposer.rememberedValue();
            if (countsClickChanged != 0 || countsClickValue == composerCompanion.getEmpty()) {
                countsClickValue = new ForwardClickLambda(clickHandler, 1);
                restartComposer.updateRememberedValue(countsClickValue);
            }
            Function1 countsClick = (Function1) countsClickValue;
            restartComposer.endReplaceableGroup();
            drawUserCounts(countsModifier, userInfo, countsClick, restartComposer, 0);
            restartComposer.startReplaceableGroup(-448514618);
            // Everything from the gift bag through the three cards appears only while isHidden()
            // is false. The settings card below is drawn in both cases.
            if (!uiState.isHidden().getValue()) {
                restartComposer.startReplaceableGroup(-448517246);
                int giftBagClickChanged = onClickFlags == 256 ? 1 : 0;
                Object giftBagClickValue = restartComposer.rememberedValue();
                if (giftBagClickChanged != 0 || giftBagClickValue == composerCompanion.getEmpty()) {
                    giftBagClickValue = new ForwardClickLambda(clickHandler, 2);
                    restartComposer.updateRememberedValue(giftBagClickValue);
                }
                Function1 giftBagClick = (Function1) giftBagClickValue;
                restartComposer.endReplaceableGroup();
                // The banner's status is uiState.getPrimaryCounter(); its first count is
                // getSecondaryCounter() and its second count is getUserInfo(), read as an int
                // state.
                drawGiftBag(giftBagClick, uiState.getPrimaryCounter().getValue(), uiState.getSecondaryCounter().getIntValue(), uiState.getUserInfo().getIntValue(), restartComposer, 0);
                float actionsTop = Dimens.dp(7);
                float actionsHorizontal = 11;
                // The action tiles row is full width, with 11 dp side padding and 7 dp top
                // padding.
                Modifier actionsModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(ComposeJava.padding(companion,
                        Dimens.dp(actionsHorizontal), actionsTop, Dimens.dp(actionsHorizontal), 0.0F, 8, null), 1.0f);
                restartComposer.startReplaceableGroup(-448503710);
                int actionsClickChanged = onClickFlags == 256 ? 1 : 0;
                Object actionsClickValue = restartComposer.rememberedValue();
                if (actionsClickChanged != 0 || actionsClickValue == composerCompanion.getEmpty()) {
                    actionsClickValue = new ForwardClickLambda(clickHandler, 3);
                    restartComposer.updateRememberedValue(actionsClickValue);
                }
                Function1 actionsClick = (Function1) actionsClickValue;
                restartComposer.endReplaceableGroup();
                drawProfileActions(actionsModifier, userInfo, actionsClick, restartComposer, 0);
                float firstCardTop = Dimens.dp(verticalPadding);
                float cardHorizontal = 13;
                float firstCardStart = Dimens.dp(cardHorizontal);
                float firstCardEnd = Dimens.dp(cardHorizontal);
                float cardBottom = 8;
                // The first card has 10 dp top padding, 13 dp sides and 8 dp bottom. The two cards
                // after it keep the top padding at its default (mask 2).
                Modifier firstCardModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(ComposeJava.padding(companion,
                        firstCardStart, firstCardTop, firstCardEnd, Dimens.dp(cardBottom)), 1.0f);
                MaterialTheme theme = MaterialTheme.INSTANCE;
                // MemberCardContent receives the shared switchState together with userInfo, the
                // handler and uiState, so the card reads the same Boolean the effect was given.
                androidx.compose.material3.CardKt.Card(firstCardModifier, theme.getShapes(restartComposer, 0).getMedium(), null, null, null,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(-1052494596, true, new MemberCardContent(switchState, userInfo, clickHandler, uiState), restartComposer, 54), restartComposer, 196608, 28);
                androidx.compose.material3.CardKt.Card(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(ComposeJava.padding(companion, Dimens.dp(cardHorizontal),
                        0.0F, Dimens.dp(cardHorizontal), Dimens.dp(cardBottom), 2, null), 1.0f), theme.getShapes(restartComposer, 0).getMedium(), null, null, null,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(-1699769435, true, new ProfileShortcutsCard(userInfo, clickHandler), restartComposer, 54), restartComposer, 196614, 28);
                androidx.compose.material3.CardKt.Card(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(ComposeJava.padding(companion, Dimens.dp(cardHorizontal),
                        0.0F, Dimens.dp(cardHorizontal), Dimens.dp(cardBottom), 2, null), 1.0f), theme.getShapes(restartComposer, 0).getMedium(), null, null, null,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(1558081284, true, new FamilyShortcutsCard(userInfo, clickHandler), restartComposer, 54), restartComposer, 196614, 28);
            }
            restartComposer.endReplaceableGroup();
            float bottomCardHorizontal = 13;
            // The settings card is drawn whether or not the page is hidden and receives uiState,
            // userInfo and the handler.
            androidx.compose.material3.CardKt.Card(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(ComposeJava.padding(companion, Dimens.dp(bottomCardHorizontal), 0.0F,
                    Dimens.dp(bottomCardHorizontal), Dimens.dp(8), 2, null), 1.0f), MaterialTheme.INSTANCE.getShapes(restartComposer, 0).getMedium(), null, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(1921520567, true, new SettingsCardContent(uiState, userInfo, clickHandler), restartComposer, 54), restartComposer, 196614, 28);
            // A fixed 30 dp spacer ends the column.
            androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeJava.height(Modifier.Companion, Dimens.dp(30)), restartComposer, 0);
            restartComposer.endNode();
            // The restart block receives the handler actually used. With the defaults bit still
            // set, the restarted call builds a new ActionDispatcher(0) in its place anyway.
            onClickValue = clickHandler;
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            // Selector 1 makes UserHeaderRestart call drawRecordHistory again, with the resolved
            // column modifier.
            updateScope.updateScope(new UserHeaderRestart(changed, columnModifier, defaults, uiState, 1, onClickValue));
        }
    }

    /**
     * Forwards a header click id to onClick. A null id throws before onClick is reached.
     */
    private static final Unit forwardStatsClick(Function1 onClick, String id) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(id, "id");
        onClick.invoke(id);
        return Unit.INSTANCE;
    }

    /**
     * Forwards a count-row click id to onClick, with the same null check as the header forwarder.
     */
    private static final Unit forwardCountsClick(Function1 onClick, String id) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(id, "id");
        onClick.invoke(id);
        return Unit.INSTANCE;
    }

    /**
     * Forwards a gift-bag click id to onClick, with the same null check.
     */
    private static final Unit forwardGiftBagClick(Function1 onClick, String id) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(id, "id");
        onClick.invoke(id);
        return Unit.INSTANCE;
    }

    /**
     * Forwards an action-tile click id to onClick, with the same null check.
     */
    private static final Unit forwardActionsClick(Function1 onClick, String id) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(id, "id");
        onClick.invoke(id);
        return Unit.INSTANCE;
    }


    /**
     * Restart blocks (ScopeUpdateScope.updateScope) of the composables above: each composes its function again with
     * the original changed flags and the force bit set.
     */
    static final class NumberTextRestart implements Function2 {
        final String number;
        final Modifier modifier;
        final int changed;
        final int defaults;

        NumberTextRestart(String number, Modifier modifier, int changed, int defaults) {
            this.number = number;
            this.modifier = modifier;
            this.changed = changed;
            this.defaults = defaults;
        }

        @Override
        public Object invoke(Object composer, Object force) {
            // The boxed force value is unboxed and passed along, but drawNumberText$lambda$11 does
            // not read it.
            return drawNumberText$lambda$11(this.number, this.modifier, this.changed, this.defaults, (Composer) composer, ((Number) force).intValue());
        }
    }

    /** Selector 0 restarts drawUserStats, 1 drawRecordHistory. */
    static final class UserHeaderRestart implements Function2 {
        final int changed;
        final Modifier modifier;
        final int defaults;
        /**
         * Typed as Object so one class serves both restarts. invoke casts it to FeedItem for
         * selector 0 and to ViewState otherwise, so a mismatched state throws ClassCastException.
         */
        final Object state;
        final int selector;
        final Function1 onClick;

        UserHeaderRestart(int changed, Modifier modifier, int defaults, Object state, int selector, Function1 onClick) {
            this.changed = changed;
            this.modifier = modifier;
            this.defaults = defaults;
            this.state = state;
            this.selector = selector;
            this.onClick = onClick;
        }

        @Override
        public Object invoke(Object composer, Object force) {
            // The selector 0 path applies updateChangedFlags(changed | 1) here. The other path
            // leaves that to drawRecordHistory$lambda$43.
            if (this.selector == 0) {
                drawUserStats(this.modifier, (FeedItem) this.state, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            return drawRecordHistory$lambda$43(this.modifier, (UserSyncViewModel.ViewState) this.state, this.onClick, this.changed, this.defaults, (Composer) composer, ((Number) force).intValue());
        }
    }

    /** Selector 0 restarts drawProfileActions, 1 drawUserCounts. */
    static final class ActionRowRestart implements Function2 {
        final Modifier modifier;
        final FeedItem userInfo;
        final Function1 onClick;
        final int changed;
        final int selector;

        ActionRowRestart(Modifier modifier, FeedItem userInfo, Function1 onClick, int changed, int selector) {
            this.modifier = modifier;
            this.userInfo = userInfo;
            this.onClick = onClick;
            this.changed = changed;
            this.selector = selector;
        }

        @Override
        public Object invoke(Object composer, Object force) {
            // The forced flags are computed once, before the selector test, and used by both
            // branches.
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            if (this.selector == 0) {
                drawProfileActions(this.modifier, this.userInfo, this.onClick, (Composer) composer, flags);
            } else {
                drawUserCounts(this.modifier, this.userInfo, this.onClick, (Composer) composer, flags);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Restart block for drawRelationItem: it keeps the modifier, both strings and the original
     * changed flags, and re-enters with bit 0 set.
     */
    static final class RelationItemRestart implements Function2 {
        final Modifier modifier;
        final String relationTitle;
        final String relationNum;
        final int changed;

        RelationItemRestart(Modifier modifier, String relationTitle, String relationNum, int changed) {
            this.modifier = modifier;
            this.relationTitle = relationTitle;
            this.relationNum = relationNum;
            this.changed = changed;
        }

        @Override
        public Object invoke(Object composer, Object force) {
            drawRelationItem(this.modifier, this.relationTitle, this.relationNum, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
        }
    }

    /**
     * Restart block for drawGiftBag: it keeps the handler, the status, both counts and the
     * original changed flags.
     */
    static final class GiftBagRestart implements Function2 {
        final Function1 onClick;
        final CountdownRecord giftBagStatus;
        final int primaryCount;
        final int secondaryCount;
        final int changed;

        GiftBagRestart(Function1 onClick, CountdownRecord giftBagStatus, int primaryCount, int secondaryCount, int changed) {
            this.onClick = onClick;
            this.giftBagStatus = giftBagStatus;
            this.primaryCount = primaryCount;
            this.secondaryCount = secondaryCount;
            this.changed = changed;
        }

        @Override
        public Object invoke(Object composer, Object force) {
            // force is forwarded, but drawGiftBag$lambda$87 does not read it.
            return drawGiftBag$lambda$87(this.onClick, this.giftBagStatus, this.primaryCount, this.secondaryCount, this.changed, (Composer) composer, ((Number) force).intValue());
        }
    }


    /** The remembered click forwarders of drawRecordHistory: 0 stats, 1 counts, 2 gift bag, 3 actions. */
    static final class ForwardClickLambda implements Function1 {
        final Function1 onClick;
        final int selector;

        ForwardClickLambda(Function1 onClick, int selector) {
            this.onClick = onClick;
            this.selector = selector;
        }

        @Override
        public Object invoke(Object id) {
            // Any selector other than 0, 1 or 2 takes the actions path. Each path casts the
            // argument to String and rejects null.
            switch (this.selector) {
                case 0:
                    return forwardStatsClick(this.onClick, (String) id);
                case 1:
                    return forwardCountsClick(this.onClick, (String) id);
                case 2:
                    return forwardGiftBagClick(this.onClick, (String) id);
                default:
                    return forwardActionsClick(this.onClick, (String) id);
            }
        }
    }

    /**
     * The AndroidView factory (Context -> view) and update (view -> Unit) blocks of drawUserStats: 0/1 the avatar
     * (QOfflineMapView), 2/3 the profile (F364673View), 4/5 the level (WealthLevelView).
     */
    static final class UserStatsViewLambdas implements Function1 {
        final FeedItem userInfo;
        final int selector;

        UserStatsViewLambdas(FeedItem userInfo, int selector) {
            this.userInfo = userInfo;
            this.selector = selector;
        }

        @Override
        public Object invoke(Object arg) {
            // Even selectors receive a Context and return a new view. Odd selectors receive the
            // matching view type and return Unit. Any selector above 4 takes the level update
            // path.
            switch (this.selector) {
                case 0:
                    return createOfflineMapView$lambda$14(this.userInfo, (Context) arg);
                case 1:
                    return createOfflineMapView$lambda$15(this.userInfo, (QOfflineMapView) arg);
                case 2:
                    return createUserProfileView$lambda$16(this.userInfo, (Context) arg);
                case 3:
                    return createUserProfileView$lambda$17(this.userInfo, (F364673View) arg);
                case 4:
                    return createPrecisionView$lambda$3(this.userInfo, (Context) arg);
                default:
                    return updatePrecisionView$lambda$4(this.userInfo, (WealthLevelView) arg);
            }
        }
    }


    /** The lazy initializers of drawableIdsLazy (3) and titleIdsLazy (4). */
    static final class IdArrayInitializer implements Function0 {
        final int selector;

        IdArrayInitializer(int selector) {
            this.selector = selector;
        }

        @Override
        public Object invoke() {
            // Any selector other than 3 builds the title array, so selector 4 and every other
            // value give the same result.
            return this.selector == 3 ? buildDrawableIds() : buildTitleIds();
        }
    }
}
