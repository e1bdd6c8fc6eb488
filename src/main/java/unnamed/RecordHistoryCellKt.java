/*
 * Builds a screen that lists custom items in a refreshable grid. stateScreen draws a full-screen
 * box holding a header image and, over it, a column with backButton's title bar, a spacer and a
 * grid whose cells come from recordItem. Each recordItem cell is a 167 by 222 dp constraint layout
 * wired up from a remembered Measurer, ConstraintLayoutScope and constraint set. It holds a
 * background, a remote thumbnail, a type label and a name-and-expiry column, and passes its item
 * to the click callback when tapped. The three composables share one protocol: they read
 * per-argument change bits from $changed, skip when nothing changed, and register a restart lambda
 * that re-calls them with the same arguments.
 */
package unnamed;

import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.constraintlayout.compose.Measurer;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.core.graphics.ColorUtils;
import androidx.compose.ui.text.font.FontWeight;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.semantics.Role;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import java.util.List;

import org.nown.ciefq.R;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function5;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.foundation.layout.BoxKt;

/**
 * Holds only static members. The access$ methods at the top forward to the private lambda bodies
 * further down so that other classes can invoke them.
 */
public final class RecordHistoryCellKt {
    /**
     * Each bridge takes exactly the arguments of the private body it forwards to and returns its
     * Unit result. Changing a body's signature means changing its bridge as well.
     */
    public static Unit access$stateScreen$lambda$9$lambda$8$lambda$7(CelebrityCustomItem it) {
        return stateScreen$lambda$9$lambda$8$lambda$7(it);
    }

    public static Unit access$backButton$lambda$2(Function0 onBack) {
        return backButton$lambda$2(onBack);
    }

    public static Unit access$recordItem$lambda$0(CelebrityCustomItem custom) {
        return recordItem$lambda$0(custom);
    }

    /**
     * Passes the restart arguments through unchanged; the body sets the force bit before calling
     * recordItem again.
     */
    public static Unit access$recordItem$lambda$1(CelebrityCustomItem $data, Function1 $event, int $changed, int $default,
            Composer $composer, int $force) {
        return recordItem$lambda$1($data, $event, $changed, $default, $composer, $force);
    }

    public static Unit access$stateScreen$lambda$9$lambda$6$lambda$4$lambda$5() {
        return stateScreen$lambda$9$lambda$6$lambda$4$lambda$5();
    }

    public static Unit access$stateScreen$lambda$9$lambda$6$lambda$4() {
        return stateScreen$lambda$9$lambda$6$lambda$4();
    }

    public static Unit access$backButton$lambda$3(Function0 onBack, int $changed, Composer $composer, int $force) {
        return backButton$lambda$3(onBack, $changed, $composer, $force);
    }

    /**
     * Forwards all stateScreen restart arguments, including $default, so that omitted callbacks
     * are recognised again on the re-call.
     */
    public static Unit access$stateScreen$lambda$10(StateViewModel $state, Function0 $onBack, Function0 $onRefresh,
            Function0 $onLoadMore, Function1 $onItemClick, int $changed, int $default, Composer $composer, int $force) {
        return stateScreen$lambda$10($state, $onBack, $onRefresh, $onLoadMore, $onItemClick, $changed, $default,
                $composer, $force);
    }

    public static Unit access$stateScreen$lambda$9$lambda$6() {
        return stateScreen$lambda$9$lambda$6();
    }

    /**
     * Composes one grid cell for data; onClick receives data when the cell is tapped. $changed
     * carries per-argument change bits from the caller. Bit 2 of $default marks onClick as
     * omitted, in which case a default handler is substituted. data must be non-null.
     */
    public static final void recordItem(CelebrityCustomItem data, Function1<? super CelebrityCustomItem, Unit> onClick,
            Composer composer, int $changed, int $default) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(data, "data");
        // Opens the restart group that endRestartGroup closes at the end. Both calls must stay
        // paired on every path, including the skip branch.
        Composer $composer2 = composer.startRestartGroup(-485089014);
        int $dirty;
        // Builds $dirty, which holds data's change state in bits 1-3. If data is defaulted it
        // counts as static (6). If the caller gave no information (bits 1-2 clear), the composer
        // compares the instance, giving 4 for changed and 2 for unchanged. Otherwise the caller's
        // bits are kept as they are.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.changedInstance(data) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Does the same for onClick in the next three-bit slot: 0x30 marks it static when
        // defaulted, 32 means changed and 16 unchanged.
        int clickDefault = $default & 2;
        Function1 onClick2;
        if (clickDefault != 0) {
            $dirty |= 0x30;
            onClick2 = onClick;
        } else if (($changed & 0x30) == 0) {
            onClick2 = onClick;
            $dirty |= $composer2.changedInstance(onClick) ? 32 : 16;
        } else {
            onClick2 = onClick;
        }
        // Skips only when data reads unchanged (bit 1), onClick reads unchanged (bit 4) and bit 0,
        // the force bit, is clear; masking with 0x13 and comparing to 18 tests all three at once.
        // Example: $dirty 0x12 with a skipping composer skips. 0x14, where data changed, gives
        // 0x10 after masking, so the cell recomposes.
        if (($dirty & 0x13) == 18 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            // The default handler is created only here, after the skip check, so a skipped cell
            // never allocates one.
            if (clickDefault != 0) {
                onClick2 = new ActionDispatcher(23);
            }
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            final Function1 clickHandler = onClick2;
            // Fixes the cell at 167 by 222 dp and adds a composed clickable. composed defers
            // building the click modifier until it is materialised inside a composition, where the
            // interaction source can be remembered.
            androidx.compose.ui.Modifier modifier = ComposeJava.size(companion, Dimens.dp(167), Dimens.dp(222))
                    .then(androidx.compose.ui.ComposedModifierKt.composed(companion, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new Function3() {
                // Remembers one MutableInteractionSource per materialised modifier: it is created
                // on the first pass and reused from the slot afterwards. The modifier is then
                // wrapped in a clickable whose action is an ItemClickAction, which calls the
                // captured handler with data.
                public final androidx.compose.ui.Modifier composeModifier(androidx.compose.ui.Modifier modifier2, Composer $composer,
                        int changed) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    Object nextSlot = ComposeOutlines.startComposed(modifier2, "$this$composed", $composer,
                            777935203, 453290944);
                    if (nextSlot == Composer.Companion.getEmpty()) {
                        nextSlot = FactoryKt.create();
                        $composer.updateRememberedValue(nextSlot);
                    }
                    MutableInteractionSource topicPostLayout = (MutableInteractionSource) nextSlot;
                    $composer.endReplaceGroup();
                    ItemClickAction clickAction = new ItemClickAction(clickHandler, data);
                    androidx.compose.ui.Modifier modifierClickable = ComposeJava.clickable(modifier2, topicPostLayout,
                            null, true, (String) null, (Role) null, clickAction);
                    $composer.endReplaceGroup();
                    return modifierClickable;
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return composeModifier((androidx.compose.ui.Modifier) obj, (Composer) obj2, ((Number) obj3).intValue());
                }
            }));
            // The setup below reads remembered slots in a fixed order: Measurer, scope, remeasure
            // flag, constraint set, content tracker, measure policy, helpers callback, semantics
            // block. Remembered values are matched to calls by position, so this order must stay
            // the same on every composition.
            $composer2.startReplaceGroup(-1003410150);
            $composer2.startReplaceGroup(212064437);
            $composer2.endReplaceGroup();
            // The Measurer is built with the density read at first composition and then kept. It
            // is only recreated if its slot is empty.
            Density density = $composer2.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            Object it = $composer2.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (it == composerCompanion.getEmpty()) {
                it = new Measurer(density);
                $composer2.updateRememberedValue(it);
            }
            final Measurer measurer = (Measurer) it;
            Object it2 = $composer2.rememberedValue();
            if (it2 == composerCompanion.getEmpty()) {
                it2 = new ConstraintLayoutScope();
                $composer2.updateRememberedValue(it2);
            }
            final ConstraintLayoutScope layoutScope = (ConstraintLayoutScope) it2;
            Object it3 = $composer2.rememberedValue();
            if (it3 == composerCompanion.getEmpty()) {
                // remeasureFlag starts as false. Its value means nothing beyond being toggled by
                // the helpers callback and read after solving, so each toggle forces a new measure
                // pass.
                it3 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer2.updateRememberedValue(it3);
            }
            final MutableState remeasureFlag = (MutableState) it3;
            Object it4 = $composer2.rememberedValue();
            if (it4 == composerCompanion.getEmpty()) {
                // The constraint set is bound to layoutScope, so the constraints recorded by
                // constrainAs during the content lambda are the ones performMeasure solves.
                it4 = new ConstraintSetForInlineDsl(layoutScope);
                $composer2.updateRememberedValue(it4);
            }
            final ConstraintSetForInlineDsl constraintSet = (ConstraintSetForInlineDsl) it4;
            Object it5 = $composer2.rememberedValue();
            if (it5 == composerCompanion.getEmpty()) {
                // contentTracker uses neverEqualPolicy, so writing Unit again still counts as a
                // change. The content lambda writes it on every run and the measure policy reads
                // it, which ties each content pass to a remeasure.
                it5 = SnapshotStateKt.mutableStateOf(Unit.INSTANCE, SnapshotStateKt.neverEqualPolicy());
                $composer2.updateRememberedValue(it5);
            }
            final MutableState contentTracker = (MutableState) it5;
            // Rebuilds the policy when the measurer instance changes. The constant passed to
            // changed is the same one used as optimizationLevel and stays equal, so after the
            // first pass only the measurer triggers a rebuild.
            boolean invalid = $composer2.changedInstance(measurer) | $composer2.changed(257);
            Object it6 = $composer2.rememberedValue();
            if (invalid || it6 == composerCompanion.getEmpty()) {
                // The intrinsic-size methods fall through to the interface defaults; only measure
                // is customised.
                it6 = new JavaMeasurePolicy() {
                    @Override
                    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, List list, int width) {
                        return JavaMeasurePolicy.super.maxIntrinsicHeight(scope, list, width);
                    }

                    @Override
                    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, List list, int height) {
                        return JavaMeasurePolicy.super.maxIntrinsicWidth(scope, list, height);
                    }

                    // Reads contentTracker first, so snapshot observation re-runs this measure
                    // after the content recomposes. It then has the Measurer solve the constraint
                    // set for the incoming constraints and layout direction. Reading remeasureFlag
                    // afterwards subscribes to helper changes. Placement is deferred to
                    // MeasurePlaceBlock, which places these same measurables from the Measurer's
                    // solution.
                    @Override
                    public final MeasureResult measure(MeasureScope scope, List<? extends Measurable> measurables,
                            long constraints) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        contentTracker.getValue();
                        LayoutDirection layoutDirection = scope.getLayoutDirection();
                        ConstraintSetForInlineDsl currentSet = constraintSet;
                        int optimizationLevel = 257;
                        // The solved width and height come back packed in one long. intSizeWidth
                        // and intSizeHeight split them for the layout call.
                        long size = ComposeJava.performMeasure(measurer, constraints, layoutDirection, currentSet, measurables,
                                optimizationLevel);
                        remeasureFlag.getValue();
                        return ComposeJava.layout(scope, ComposeJava.intSizeWidth(size), ComposeJava.intSizeHeight(size),
                                null, new MeasurePlaceBlock(measurer, measurables), 4, null);
                    }

                    @Override
                    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, List list, int width) {
                        return JavaMeasurePolicy.super.minIntrinsicHeight(scope, list, width);
                    }

                    @Override
                    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, List list, int height) {
                        return JavaMeasurePolicy.super.minIntrinsicWidth(scope, list, height);
                    }
                };
                $composer2.updateRememberedValue(it6);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) it6;
            Object it7 = $composer2.rememberedValue();
            // Created once and never rebuilt, since it only captures remembered objects
            // (remeasureFlag and constraintSet) whose slots are themselves filled only once.
            if (it7 == composerCompanion.getEmpty()) {
                // Flips the remeasure flag and marks the inline constraints dirty when helpers change.
                final class ToggleExpandAction extends Lambda implements Function0 {
                    public ToggleExpandAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        onInvoke();
                        return Unit.INSTANCE;
                    }

                    /**
                     * Example: a flag reading false becomes true, and the next toggle sets it back
                     * to false. Either direction is a state change, which is all the measure
                     * policy's read needs. The constraint set is also marked dirty so the next
                     * measure does not treat it as unchanged.
                     */
                    public final void onInvoke() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        MutableState flag = remeasureFlag;
                        flag.setValue(!(Boolean) flag.getValue());
                        constraintSet.setKnownDirty(true);
                    }
                }
                it7 = new ToggleExpandAction();
                $composer2.updateRememberedValue(it7);
            }
            final Function0 onHelpersChanged = (Function0) it7;
            // Rebuilds the semantics block whenever the measurer instance changes, so the
            // design-info provider always refers to the Measurer in use.
            boolean measurerChanged = $composer2.changedInstance(measurer);
            Object it8 = $composer2.rememberedValue();
            if (measurerChanged || it8 == composerCompanion.getEmpty()) {
                final class SemanticsAction extends Lambda implements Function1 {
                    public SemanticsAction() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object obj) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        invoke((SemanticsPropertyReceiver) obj);
                        return Unit.INSTANCE;
                    }

                    /**
                     * Registers the Measurer as the design-info provider on the layout's
                     * semantics.
                     */
                    public final void invoke(SemanticsPropertyReceiver receiver) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        androidx.constraintlayout.compose.ToolingUtilsKt.setDesignInfoProvider(receiver, measurer);
                    }
                }
                it8 = new SemanticsAction();
                $composer2.updateRememberedValue(it8);
            }
            // Emits the cell's children into the constraint layout. Each run marks contentTracker,
            // clears the scope and recreates four references. It then constrains and emits the
            // background, thumbnail, label box and info column. Finally it compares the helpers
            // hash taken before reset with the one after, and schedules the helpers callback when
            // they differ.
            final class ContentComposable extends Lambda implements Function2 {
                public ContentComposable() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer, int changed) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // Skips only when bit 1 reports unchanged parameters and the force bit is
                    // clear, that is when (changed & 3) == 2.
                    if ((changed & 3) == 2 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1200550679, changed, -1,
                                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)");
                        }
                        // Written before anything else, so the measure policy that reads it is
                        // invalidated on every content pass.
                        contentTracker.setValue(Unit.INSTANCE);
                        ConstraintLayoutScope scope = layoutScope;
                        // Captured before reset so that a change in helpers between passes can be
                        // detected once all children are constrained.
                        int helpersHashCode = scope.getHelpersHashCode();
                        scope.reset();
                        $composer.startReplaceGroup(-2115473419);
                        // The four references, in order: background, thumbnail, label box and info
                        // column.
                        ConstraintLayoutScope.ConstrainedLayoutReferences refs = scope.createRefs();
                        ConstrainedLayoutReference backgroundRef = refs.component1();
                        ConstrainedLayoutReference imageRef = refs.component2();
                        ConstrainedLayoutReference labelRef = refs.component3();
                        ConstrainedLayoutReference infoRef = refs.component4();
                        Painter background = PainterResources_androidKt.painterResource(R.drawable.mihaa_celebrity_item_bg, $composer, 0);
                        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                        // The background uses LabelConstraintBlock (start, top and bottom pinned
                        // to the parent) and the full 167 by 222 dp cell size, so it covers the
                        // whole cell.
                        ImageKt.Image(background, "",
                                ComposeJava.size(scope.constrainAs(modifierCompanion, backgroundRef,
                                        LabelConstraintBlock.INSTANCE), Dimens.dp(167), Dimens.dp(222)),
                                null, null, 0.0F, null, $composer, 48, 120);
                        CelebrityCustomItem item = data;
                        String imageUrl = item.getThumbnail();
                        String empty = "";
                        // A missing thumbnail becomes an empty string, so RemoteImage always
                        // receives a non-null source. The 90 dp image is placed by
                        // SubtitleConstraintBlock, 42 dp from the start and between the parent's
                        // top and bottom.
                        String imageSource = imageUrl == null ? "" : imageUrl;
                        RemoteImageKt.RemoteImage(imageSource, ComposeJava.size(scope.constrainAs(
                                modifierCompanion, imageRef, SubtitleConstraintBlock.INSTANCE), Dimens.dp(90)), "",
                                null, null, 0.0F, null, null, 0, 0, $composer, 384, 1016);
                        // The label box takes 62 dp as its minimum width and is exactly 18.5 dp
                        // high. BadgeConstraintBlock places it 19 dp from the start and 2 dp above
                        // the bottom.
                        androidx.compose.ui.Modifier labelModifier = ComposeJava.height(
                                ComposeJava.widthIn(scope.constrainAs(modifierCompanion, labelRef,
                                        BadgeConstraintBlock.INSTANCE), Dimens.dp(62), 0.0F, 2, null),
                                Dimens.dp((float) 18.5));
                        Alignment.Companion alignment = Alignment.Companion;
                        // Emits the box node step by step. It gets a top-start measure policy, the
                        // current composite key hash, the composition locals and the materialised
                        // modifier. createNode runs only while inserting; otherwise the existing
                        // node is reused. The startReusableNode here is closed by the endNode
                        // after the label text.
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
                        int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                        CompositionLocalMap boxLocals = $composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, labelModifier);
                        ComposeUiNode.Companion node = ComposeUiNode.Companion;
                        Function0<ComposeUiNode> boxFactory = node.getConstructor();
                        if (!($composer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer.startReusableNode();
                        if ($composer.getInserting()) {
                            $composer.createNode(boxFactory);
                        } else {
                            $composer.useNode();
                        }
                        Composer boxUpdater = $composer;
                        Function2 setBoxKeyHash = MathUtils.applyMeasurePolicyAndLocals(node, boxUpdater, boxPolicy,
                                boxUpdater, boxLocals);
                        // Writes the key hash only on insertion or when the stored value differs,
                        // which avoids redundant node updates.
                        if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                            MathUtils.applyCompositeKeyHash(boxKeyHash, boxUpdater, boxKeyHash, setBoxKeyHash);
                        }
                        ComposeJava.set(boxUpdater, boxMaterialized, node.getSetModifier());
                        BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                        // Chooses the label text from the card type. TYPE_GIFT gives the gift
                        // string and TYPE_MEDAL the medal string. TYPE_PROP splits further on
                        // getCustomType: 1 gives vehicle, 2 gives headwear, anything else an empty
                        // label. Any other card type also gives an empty label. For instance, a
                        // prop item with custom type 2 shows the headwear string. Each branch
                        // opens and closes its own replace group, so switching type between passes
                        // swaps groups cleanly.
                        int type = item.getCardType();
                        GiftStatus categories = GiftStatus.INSTANCE;
                        String label;
                        if (type == GiftStatus.TYPE_GIFT) {
                            label = ComposeOutlines.replaceGroupString($composer, -604012975,
                                    R.string.mihaa_celebrity_custom_label_gift, $composer, 0);
                        } else if (type == GiftStatus.TYPE_PROP) {
                            $composer.startReplaceGroup(-1544415270);
                            int subType = item.getCustomType();
                            if (subType != 1) {
                                if (subType != 2) {
                                    $composer.startReplaceGroup(-1544135900);
                                    $composer.endReplaceGroup();
                                    label = "";
                                } else {
                                    label = ComposeOutlines.replaceGroupString($composer, -604003051,
                                            R.string.mihaa_celebrity_custom_label_headwear, $composer, 0);
                                }
                            } else {
                                label = ComposeOutlines.replaceGroupString($composer, -604005868,
                                        R.string.mihaa_celebrity_custom_label_vehicle, $composer, 0);
                            }
                            $composer.endReplaceGroup();
                        } else if (type == GiftStatus.TYPE_MEDAL) {
                            label = ComposeOutlines.replaceGroupString($composer, -603997006,
                                    R.string.mihaa_celebrity_custom_label_medal, $composer, 0);
                        } else {
                            $composer.startReplaceGroup(-1543959324);
                            $composer.endReplaceGroup();
                            label = "";
                        }
                        // The label background is stretched with FillBounds over the whole box
                        // through matchParentSize, so it follows the box's size rather than its
                        // own intrinsic size.
                        ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.mihaa_celebrity_item_label, $composer, 0),
                                "", boxScope.matchParentSize(modifierCompanion), null,
                                ContentScale.Companion.getFillBounds(), 0.0F, null, $composer, 24624, 104);
                        // The text sits at the box's centre-start with 10 dp padding, in bold 10
                        // sp, ellipsised and given 1 as its line limit.
                        androidx.compose.ui.Modifier labelTextModifier = ComposeJava.padding(
                                boxScope.align(modifierCompanion, alignment.getCenterStart()), Dimens.dp(10), 0.0F, 2, null);
                        TextAlign.Companion textAlign = TextAlign.Companion;
                        Object labelAlign = ComposeJava.TEXT_ALIGN_CENTER;
                        long labelSize = TextUnitKt.getSp(10);
                        long labelColor = androidx.compose.ui.graphics.ColorKt.Color(4294961308L);
                        FontWeight.Companion fontWeight = FontWeight.Companion;
                        FontWeight bold = fontWeight.getBold();
                        TextStyle labelStyle = ComposeJava.textStyle(labelColor, labelSize, bold, 0L);
                        TextOverflow.Companion overflow = TextOverflow.Companion;
                        int labelOverflow = ComposeJava.ELLIPSIS;
                        ComposeJava.Text(label, labelTextModifier, 0L, 0L, null, null, null, 0L, null,
                                labelAlign, 0L, labelOverflow, false, 1, 0, null, labelStyle, $composer,
                                0, 3120, 54780);
                        // Closes the label box node opened above.
                        $composer.endNode();
                        // CaptionConstraintBlock captures imageRef, so it is remembered per
                        // imageRef and rebuilt only when the composer reports that imageRef
                        // changed.
                        $composer.startReplaceGroup(70386452);
                        boolean refChanged = $composer.changed(imageRef);
                        Object captionBlock = $composer.rememberedValue();
                        if (refChanged || captionBlock == Composer.Companion.getEmpty()) {
                            captionBlock = new CaptionConstraintBlock(imageRef);
                            $composer.updateRememberedValue(captionBlock);
                        }
                        Function1 captionConstraints = (Function1) captionBlock;
                        $composer.endReplaceGroup();
                        // The info column is placed by CaptionConstraintBlock: 19 dp after the
                        // thumbnail's end, 23 dp before the parent's end, and between the parent's
                        // top and bottom. It is padded by 28 dp.
                        androidx.compose.ui.Modifier infoModifier = ComposeJava.padding(
                                scope.constrainAs(modifierCompanion, infoRef, captionConstraints), Dimens.dp(28), 0.0F, 2,
                                null);
                        // The column centres its children vertically as a group and aligns them to
                        // the start. The title and expiry rows override the start alignment with
                        // full width and horizontal centring.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(),
                                alignment.getStart(), $composer, 6);
                        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                        CompositionLocalMap columnLocals = $composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, infoModifier);
                        Function0<ComposeUiNode> columnFactory = node.getConstructor();
                        if (!($composer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer.startReusableNode();
                        if ($composer.getInserting()) {
                            $composer.createNode(columnFactory);
                        } else {
                            $composer.useNode();
                        }
                        Composer columnUpdater = $composer;
                        Function2 setColumnKeyHash = MathUtils.applyMeasurePolicyAndLocals(node, columnUpdater, columnPolicy,
                                columnUpdater, columnLocals);
                        if (columnUpdater.getInserting()
                                || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                            MathUtils.applyCompositeKeyHash(columnKeyHash, columnUpdater, columnKeyHash, setColumnKeyHash);
                        }
                        ComposeJava.set(columnUpdater, columnMaterialized, node.getSetModifier());
                        ColumnScope columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                        // A null name shows as an empty title. The title is centred, medium 11 sp
                        // on a 15 sp line height, with up to 2 lines and then an ellipsis.
                        String name = item.getName();
                        String title = name != null ? name : empty;
                        ColumnScopeInstance column = ColumnScopeInstance.INSTANCE;
                        androidx.compose.ui.Modifier titleModifier = column.align(
                                androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f),
                                alignment.getCenterHorizontally());
                        Object titleAlign = ComposeJava.TEXT_ALIGN_CENTER;
                        long titleSize = TextUnitKt.getSp(11);
                        long titleColor = androidx.compose.ui.graphics.ColorKt.Color(4287037953L);
                        FontWeight medium = fontWeight.getMedium();
                        long lineHeight = TextUnitKt.getSp(15);
                        TextStyle titleStyle = ComposeJava.textStyle(titleColor, titleSize, medium, lineHeight);
                        int titleOverflow = ComposeJava.ELLIPSIS;
                        Object titleAlignBox = titleAlign;
                        ConstraintLayoutScope helperScope = scope;
                        ComposeJava.Text(title, titleModifier, 0L, 0L, null, null, null, 0L, null, titleAlignBox, 0L,
                                titleOverflow, false, 2, 0, null, titleStyle, $composer, 0, 3120, 54780);
                        // A null expireDays counts as 0, so only a positive count selects the days
                        // string. For example, 3 formats mihaa_celebrity_custom_expire_days with
                        // 3, while null, 0 or -1 show the plain expire string.
                        Long expireDays = item.getExpireDays();
                        long noDays = 0L;
                        boolean hasExpiry = (expireDays != null ? expireDays.longValue() : 0L) > 0L;
                        String expireText;
                        if (hasExpiry) {
                            $composer.startReplaceGroup(-1542082055);
                            Long days = item.getExpireDays();
                            expireText = StringResources_androidKt.stringResource(R.string.mihaa_celebrity_custom_expire_days,
                                    new Object[]{days != null ? days.longValue() : noDays}, $composer, 0);
                            $composer.endReplaceGroup();
                        } else {
                            expireText = ComposeOutlines.replaceGroupString($composer, -1541966859,
                                    R.string.mihaa_celebrity_custom_expire, $composer, 0);
                        }
                        // The expiry row adds 3 dp of top padding and is centred at full width.
                        androidx.compose.ui.Modifier expireModifier = column.align(ComposeJava.padding(
                                androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.0F,
                                Dimens.dp(3), 0.0F, 0.0F, 13, null), alignment.getCenterHorizontally());
                        Object expireAlign = ComposeJava.TEXT_ALIGN_CENTER;
                        long expireSize = TextUnitKt.getSp(9);
                        // Positive counts use a solid colour. Otherwise a base colour is copied
                        // with alpha 0.5, which dims the text.
                        long expireColor = hasExpiry ? androidx.compose.ui.graphics.ColorKt.Color(4292804608L)
                                : ComposeJava.copy(androidx.compose.ui.graphics.ColorKt.Color(4281282351L), 0.5F, 0.0F, 0.0F, 0.0F, 14, null);
                        FontWeight normal = fontWeight.getNormal();
                        TextStyle expireStyle = ComposeJava.textStyle(expireColor, expireSize, normal, 0L);
                        int expireOverflow = ComposeJava.ELLIPSIS;
                        ComposeJava.Text(expireText, expireModifier, 0L, 0L, null, null, null, 0L, null,
                                expireAlign, 0L, expireOverflow, false, 1, 0, null, expireStyle,
                                $composer, 0, 3120, 54780);
                        // Closes the column node. The following endReplaceGroup closes the group
                        // opened before the references were created.
                        $composer.endNode();
                        $composer.endReplaceGroup();
                        // If the constraints added or removed helpers during this pass, the hash
                        // differs from the one taken before reset. onHelpersChanged then runs
                        // after the composition is applied, toggling remeasureFlag so that measure
                        // runs again.
                        if (helperScope.getHelpersHashCode() != helpersHashCode) {
                            EffectsKt.SideEffect(onHelpersChanged, $composer, 6);
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }
            // Combines the sized, clickable cell modifier with the semantics block, the remembered
            // content lambda and the measure policy. MultiMeasureLayout lets a child be measured
            // more than once within one pass, which the constraint solver may need.
            androidx.compose.ui.layout.LayoutKt.MultiMeasureLayout(androidx.compose.ui.semantics.SemanticsModifierKt.semantics(modifier, false, (Function1) it8),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1200550679, true, new ContentComposable(),
                            $composer2, 54),
                    measurePolicy, $composer2, 48, 0);
            $composer2.endReplaceGroup();
        }
        // endRestartGroup returns null when the group needs no restart. Otherwise, recomposition
        // calls TwoArgDispatch with the same data, the possibly substituted handler and the
        // original flags.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TwoArgDispatch(data, onClick2, $changed, $default));
        }
    }

    /**
     * Checks that the item is non-null and returns Unit without any other effect.
     */
    private static final Unit recordItem$lambda$0(CelebrityCustomItem custom) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(custom, "it");
        return Unit.INSTANCE;
    }

    /**
     * Restart body: passes $changed with bit 0, the force bit, set through updateChangedFlags, so
     * the re-call cannot skip. $default is passed unchanged.
     */
    private static final Unit recordItem$lambda$1(CelebrityCustomItem $data, Function1 $event, int $changed, int $default,
            Composer $composer, int $force) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter($data, "$data");
        recordItem($data, $event, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Draws the title bar with an unspecified tint, the more icon and the shared title lambda, and
     * routes its click action to onBack through a remembered wrapper. onBack's change bits follow
     * the same scheme as in recordItem: 4 means changed, 2 unchanged.
     */
    public static final void backButton(Function0<Unit> onBack, Composer composer, int $changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Composer $composer2 = composer.startRestartGroup(-666823709);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changedInstance(onBack) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Skips when onBack reads unchanged (2) and the force bit is clear.
        if (($dirty & 3) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            long tint = ComposeJava.unspecified();
            $composer2.startReplaceGroup(-1363732633);
            // Rebuilds the wrapper only on first composition or when onBack's bits equal 4
            // (changed). With 6 (static) or 2 (unchanged), the remembered wrapper is kept.
            boolean invalid = ($dirty & 0xe) == 4;
            Object it = $composer2.rememberedValue();
            if (invalid || it == Composer.Companion.getEmpty()) {
                it = new IndexedThunk(onBack, 1);
                $composer2.updateRememberedValue(it);
            }
            Function0 itemClick = (Function0) it;
            $composer2.endReplaceGroup();
            ComposeJava.titleBar(modifier, itemClick, RecordHistoryCellComposables.INSTANCE.getTitleLambda(), null,
                    0.0F, R.drawable.mihaa_white_icon_more_70, tint, $composer2, 1573254, 24);
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Restarts through CallbackThunk with the original $changed and onBack.
            endRestartGroup.updateScope(new CallbackThunk($changed, 1, onBack));
        }
    }

    /**
     * Calls onBack once; onBack must be non-null.
     */
    private static final Unit backButton$lambda$2(Function0 onBack) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(onBack, "$onBack");
        onBack.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Restart body: sets the force bit so that backButton does not skip on the re-call.
     */
    private static final Unit backButton$lambda$3(Function0 onBack, int $changed, Composer $composer, int $force) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(onBack, "$onBack");
        backButton(onBack, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Composes the whole screen for state. Bits in $default mark omitted arguments: 1 for state, 2
     * onBack, 4 onRefresh, 8 onLoadMore, 16 onItemClick. Each omitted callback is replaced by a
     * default handler.
     */
    public static final void stateScreen(StateViewModel state, Function0<Unit> onBack, Function0<Unit> onRefresh,
            Function0<Unit> onLoadMore, Function1<? super CelebrityCustomItem, Unit> onItemClick, Composer composer,
            int $changed, int $default) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(state, "state");
        Composer $composer2 = composer.startRestartGroup(-777594817);
        int $dirty;
        // Each argument takes three bits of $dirty starting at bit 1: state 0x6, onBack 0x30,
        // onRefresh 0x180, onLoadMore 0xc00, onItemClick 0x6000. A defaulted argument is marked
        // static. Otherwise the composer sets that slot's changed or unchanged value (4/2, 32/16,
        // 256/128, 2048/1024, 16384/8192). state is compared with changed, by equality, while the
        // callbacks use changedInstance, by identity.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(state) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        int backDefault = $default & 2;
        Function0 onBack2;
        if (backDefault != 0) {
            $dirty |= 0x30;
            onBack2 = onBack;
        } else if (($changed & 0x30) == 0) {
            onBack2 = onBack;
            $dirty |= $composer2.changedInstance(onBack) ? 32 : 16;
        } else {
            onBack2 = onBack;
        }
        int refreshDefault = $default & 4;
        Function0 onRefresh2;
        if (refreshDefault != 0) {
            $dirty |= 0x180;
            onRefresh2 = onRefresh;
        } else if (($changed & 0x180) == 0) {
            onRefresh2 = onRefresh;
            $dirty |= $composer2.changedInstance(onRefresh) ? 256 : 128;
        } else {
            onRefresh2 = onRefresh;
        }
        int loadMoreDefault = $default & 8;
        Function0 onLoadMore2;
        if (loadMoreDefault != 0) {
            $dirty |= 0xc00;
            onLoadMore2 = onLoadMore;
        } else if (($changed & 0xc00) == 0) {
            onLoadMore2 = onLoadMore;
            $dirty |= $composer2.changedInstance(onLoadMore) ? 2048 : 1024;
        } else {
            onLoadMore2 = onLoadMore;
        }
        int itemClickDefault = $default & 0x10;
        Function1 onItemClick2;
        if (itemClickDefault != 0) {
            $dirty |= 0x6000;
            onItemClick2 = onItemClick;
        } else if (($changed & 0x6000) == 0) {
            onItemClick2 = onItemClick;
            $dirty |= $composer2.changedInstance(onItemClick) ? 16384 : 8192;
        } else {
            onItemClick2 = onItemClick;
        }
        // 0x2493 selects the unchanged bit of each of the five slots plus the force bit. 9362 is
        // all five unchanged bits with force clear, so the screen skips only when every argument
        // is unchanged or static.
        if (($dirty & 0x2493) == 9362 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            // Defaults are substituted only after the skip check, so a skipped screen allocates
            // none of them.
            if (backDefault != 0) {
                onBack2 = new ThunkDispatcher(13);
            }
            if (refreshDefault != 0) {
                onRefresh2 = new ThunkDispatcher(14);
            }
            if (loadMoreDefault != 0) {
                onLoadMore2 = new ThunkDispatcher(15);
            }
            if (itemClickDefault != 0) {
                onItemClick2 = new ActionDispatcher(22);
            }
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // The root box fills the screen and paints its background before applying system-bar
            // padding. The colour therefore extends under the bars while the content stays inside
            // them.
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.systemBarsPadding(ComposeJava.background(
                    androidx.compose.foundation.layout.SizeKt.fillMaxSize(companion, 1.0f), androidx.compose.ui.graphics.ColorKt.Color(4281998342L),
                    null, 2, null));
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap boxLocals = $composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, modifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> boxFactory = node.getConstructor();
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(boxFactory);
            } else {
                $composer2.useNode();
            }
            Composer boxUpdater = $composer2;
            Function2 setBoxKeyHash = MathUtils.applyMeasurePolicyAndLocals(node, boxUpdater, boxPolicy, boxUpdater, boxLocals);
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                MathUtils.applyCompositeKeyHash(boxKeyHash, boxUpdater, boxKeyHash, setBoxKeyHash);
            }
            ComposeJava.set(boxUpdater, boxMaterialized, node.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // The header image spans the full width at an aspect ratio of 2.7777777, width over
            // height; a 360 dp wide screen gives about 129.6 dp of height. The column is a later
            // child of the same top-start box, so it is drawn over the image rather than below it.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.mihaa_custom_center_top_bg, $composer2, 0), "",
                    androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f),
                            2.7777777F, false),
                    null, null, 0.0F, null, $composer2, 432, 120);
            // The column fills the width with 15 dp of padding and stacks its children from the
            // top.
            androidx.compose.ui.Modifier columnModifier = ComposeJava.padding(
                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), Dimens.dp(15), 0.0F, 2, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(),
                    $composer2, 0);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap columnLocals = $composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, columnModifier);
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
            Function2 setColumnKeyHash = MathUtils.applyMeasurePolicyAndLocals(node, columnUpdater, columnPolicy, columnUpdater,
                    columnLocals);
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                MathUtils.applyCompositeKeyHash(columnKeyHash, columnUpdater, columnKeyHash, setColumnKeyHash);
            }
            ComposeJava.set(columnUpdater, columnMaterialized, node.getSetModifier());
            ColumnScope columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // backButton receives onBack's three bits, moved down from bits 4-6 to bits 1-3, its
            // own first slot. For example, $dirty 0x20 (onBack changed) gives 4.
            backButton(onBack2, $composer2, $dirty >> 3 & 0xe);
            // The same 10 dp value is used for the spacer under the title bar and for both grid
            // spacings.
            float spacing = 10;
            androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeJava.height(companion, Dimens.dp(spacing)), $composer2, 6);
            androidx.compose.ui.Modifier listModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(companion, 1.0f);
            // items is the state's snapshot list; it is passed to the grid together with state
            // itself.
            SnapshotStateList<CelebrityCustomItem> items = state.getState();
            Arrangement.HorizontalOrVertical vertical = ComposeJava.spacedBy(Dimens.dp(spacing));
            Arrangement.HorizontalOrVertical vertical2 = ComposeJava.spacedBy(Dimens.dp(spacing));
            RecordHistoryCellComposables singletons = RecordHistoryCellComposables.INSTANCE;
            Function2<Composer, Integer, Unit> headerContent = singletons.getPlaceholderLambda();
            Function2<Composer, Integer, Unit> footerContent = singletons.getAltPlaceholderLambda();
            final Function1 itemClick = onItemClick2;
            // Builds each grid cell by calling recordItem with the captured click handler. $i >> 3
            // & 0xe moves the item argument's bits from slot two (bits 4-6) into recordItem's data
            // slot; for example, $i 0x10 gives 2 (unchanged). $default is 0, so onClick always
            // counts as provided.
            ComposableLambda itemContent = ComposableLambdaKt.rememberComposableLambda(-1256242884, true, new Function5() {
                public final void onInvoke(int index, CelebrityCustomItem item, int totalSize, Composer $composer, int $i) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    Intrinsics.checkNotNullParameter(item, "item");
                    RecordHistoryCellKt.recordItem(item, itemClick, $composer, $i >> 3 & 0xe, 0);
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    onInvoke(((Number) obj).intValue(), (CelebrityCustomItem) obj2, ((Number) obj3).intValue(),
                            (Composer) obj4, ((Number) obj5).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer2, 54);
            // Moves the caller's bits into the grid's own slots. Shifting left by 9 moves state's
            // bits into 0x1c00, and shifting by 6 moves onRefresh and onLoadMore into 0xe000 and
            // 0x70000. The fixed constant supplies the bits for the remaining slots.
            int shiftedDirty = $dirty << 6;
            PullRefreshListKt.refreshableGrid(listModifier, items, 2, state, onRefresh2, onLoadMore2, null, vertical,
                    vertical2, null, headerContent, footerContent, null, (Function5) itemContent, $composer2,
                    $dirty << 9 & 0x1c00 | 0x6c00186 | 0xe000 & shiftedDirty | shiftedDirty & 0x70000, 3126, 4672);
            // Closes the column and then the root box, in the reverse of the order they were
            // opened.
            $composer2.endNode();
            $composer2.endNode();
        }
        // Restarts through StateScreenUpdate with the substituted callbacks and the original
        // $changed and $default.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StateScreenUpdate(state, onBack2, onRefresh2, onLoadMore2, onItemClick2,
                    $changed, $default));
        }
    }

    /**
     * Like the two bodies below, it has no effect and only returns Unit.
     */
    private static final Unit stateScreen$lambda$9$lambda$6$lambda$4$lambda$5() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Unit.INSTANCE;
    }

    private static final Unit stateScreen$lambda$9$lambda$6$lambda$4() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Unit.INSTANCE;
    }

    private static final Unit stateScreen$lambda$9$lambda$6() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Unit.INSTANCE;
    }

    /**
     * Checks that the item is non-null and returns Unit without any other effect.
     */
    private static final Unit stateScreen$lambda$9$lambda$8$lambda$7(CelebrityCustomItem it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Restart body: sets the force bit and passes $default unchanged, so omitted callbacks are
     * substituted again on the re-call.
     */
    private static final Unit stateScreen$lambda$10(StateViewModel $state, Function0 $onBack, Function0 $onRefresh,
            Function0 $onLoadMore, Function1 $onItemClick, int $changed, int $default, Composer $composer, int $force) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter($state, "$state");
        stateScreen($state, $onBack, $onRefresh, $onLoadMore, $onItemClick, $composer,
                RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
