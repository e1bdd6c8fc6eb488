/*
 * Composable content of a constraint layout that draws the wealth card. It shows a full-size
 * background, an auto-sized title raised above its siblings, a nested constraint layout of
 * badge-count content anchored to the title, and a 43 dp medal chosen from the feed item's points.
 * Each composition writes the shared state, saves the scope's helper hash and resets the scope,
 * declares references and children, then runs onChange as a side effect if the hash changed. The
 * nested layout is assembled from remembered pieces: a Measurer, a scope, two states, an inline
 * constraint set, a measure policy, a toggle action and a semantics callback.
 */
package unnamed;

import androidx.constraintlayout.compose.Measurer;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import org.nown.ciefq.R;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;

public final class WealthCardContent extends Lambda implements Function2 {
    public final MutableState state;
    public final ConstraintLayoutScope layoutScope;
    public final Function0 onChange;
    public final FeedItem feedItem;

    public WealthCardContent(MutableState state, ConstraintLayoutScope layoutScope, Function0 onChange, FeedItem feedItem) {
        super(2);
        this.state = state;
        this.layoutScope = layoutScope;
        this.onChange = onChange;
        this.feedItem = feedItem;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        invoke(((Composer) o), ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The low two bits equal 2 when no argument changed; with skipping allowed, the body is
        // skipped before any trace is started.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    1200550679, i, -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)"
            );
        }
        // Writes into the state held by the outer measure policy before any child is declared.
        state.setValue(Unit.INSTANCE);
        // Captured before reset for comparison once the children have declared their constraints.
        int hashCode = layoutScope.getHelpersHashCode();
        // Reset discards the previous references so createRefs hands out the same three in the
        // same order each time.
        layoutScope.reset();
        composer.startReplaceableGroup(-720579448);
        // component1 holds the title, component2 the nested layout placed against it, and
        // component3 the medal.
        ConstraintLayoutScope.ConstrainedLayoutReferences bindings = layoutScope.createRefs();
        ConstrainedLayoutReference component1 = bindings.component1();
        ConstrainedLayoutReference component2 = bindings.component2();
        ConstrainedLayoutReference component3 = bindings.component3();
        Painter painterBase = PainterResources_androidKt.painterResource(R.drawable.mihaa_me_wealth_bg, composer, 0);
        Modifier.Companion modifier = Modifier.Companion;
        // The background fills the whole card and has no constraints of its own.
        ImageKt.Image(
                painterBase,
                StringDecoder.decode("Ahc4WQsOGxpGPAsC="),
                GiftCenterModifiersKt.autoMirror(SizeKt.fillMaxSize(modifier, 1.0f)),
                null,
                null,
                0.0f,
                null,
                composer,
                384,
                120);
        String string = StringResources_androidKt.stringResource(R.string.mihaa_wealth_level, composer, 0);
        TextStyle textStyle = ComposeJava.textStyle(androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.mihaa_white, composer, 0), TextUnitKt.getSp(15), null, 0L);
        // autoSizeText receives 12 sp, the 15 sp of the base style, and 1 sp as its size range, so
        // the title can shrink from the style's size when space is short.
        long maxSize = TextUnitKt.getSp(15);
        long[] sizeRange = new long[]{
                TextUnitKt.getSp(12),
                maxSize,
                TextUnitKt.getSp(1)};
        // A z-index of 10 draws the title above siblings that keep the default, such as the
        // background drawn before it.
        ComposeJavaKt.autoSizeText(
                string,
                androidx.compose.ui.ZIndexModifierKt.zIndex(
                        layoutScope.constrainAs(modifier, component1,
                                OffsetConstraints.INSTANCE),
                        10.0f),
                textStyle,
                null,
                0,
                false,
                1,
                0,
                null,
                sizeRange,
                composer,
                1572864,
                440);
        // The nested layout is 15 dp tall; its width comes from its constraints and content.
        Modifier heightModifier = ComposeJava.height(modifier, Dimens.dp(15));
        composer.startReplaceableGroup(1500815459);
        // The block captures component1, so it is remembered and rebuilt only when that reference
        // changes.
        boolean zChanged = composer.changed(component1);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new StartToAnchorTopConstraints(component1);
            composer.updateRememberedValue(objRememberedValue);
        }
        Function1 constraintsBlock = (Function1) objRememberedValue;
        composer.endReplaceableGroup();
        Modifier constrainedModifier = layoutScope.constrainAs(heightModifier, component2, constraintsBlock);
        // Opens the group around the nested layout's setup, which closes after MultiMeasureLayout.
        // Remembered values are matched by slot position, so the order of the remember calls
        // inside it must not change.
        composer.startReplaceableGroup(-1003410150);
        composer.startReplaceableGroup(212064437);
        composer.endReplaceableGroup();
        // Density is read each composition, but the Measurer below is remembered without a key, so
        // it keeps the density it was first created with.
        Density density = (Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
        Object objRememberedValue2 = composer.rememberedValue();
        if (objRememberedValue2 == Composer.Companion.getEmpty()) {
            objRememberedValue2 = new Measurer(density);
            composer.updateRememberedValue(objRememberedValue2);
        }
        Measurer constraintMeasurer = (Measurer) objRememberedValue2;
        Object objRememberedValue3 = composer.rememberedValue();
        // The nested scope is created once; the constraint set and measure policy below wrap this
        // same instance.
        if (objRememberedValue3 == Composer.Companion.getEmpty()) {
            objRememberedValue3 = new ConstraintLayoutScope();
            composer.updateRememberedValue(objRememberedValue3);
        }
        ConstraintLayoutScope constraintLayoutScope = (ConstraintLayoutScope) objRememberedValue3;
        Object objRememberedValue4 = composer.rememberedValue();
        if (objRememberedValue4 == Composer.Companion.getEmpty()) {
            // Boolean state that the toggle action flips; it is also passed as the last argument
            // of the measure policy.
            objRememberedValue4 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(objRememberedValue4);
        }
        MutableState mutableState = (MutableState) objRememberedValue4;
        Object objRememberedValue5 = composer.rememberedValue();
        if (objRememberedValue5 == Composer.Companion.getEmpty()) {
            // Inline constraint set over the nested scope; the toggle action marks it dirty.
            objRememberedValue5 = new ConstraintSetForInlineDsl(constraintLayoutScope);
            composer.updateRememberedValue(objRememberedValue5);
        }
        ConstraintSetForInlineDsl measureCache = (ConstraintSetForInlineDsl) objRememberedValue5;
        Object objRememberedValue6 = composer.rememberedValue();
        if (objRememberedValue6 == Composer.Companion.getEmpty()) {
            // Unit state that BadgeCountContent writes and the measure policy receives as its
            // first argument, which links the nested content's composition to its measurement.
            objRememberedValue6 = SnapshotStateKt.mutableStateOf(Unit.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(objRememberedValue6);
        }
        MutableState mutableState2 = (MutableState) objRememberedValue6;
        // The policy is rebuilt only when the Measurer instance changes or nothing has been
        // remembered yet, so states and the constraint set stay shared across recompositions.
        boolean zChangedInstance = composer.changedInstance(constraintMeasurer) | composer.changed(257);
        Object objRememberedValue7 = composer.rememberedValue();
        if (zChangedInstance || objRememberedValue7 == Composer.Companion.getEmpty()) {
            objRememberedValue7 = new BoxMeasurePolicy(mutableState2, constraintMeasurer, measureCache, 257, mutableState);
            composer.updateRememberedValue(objRememberedValue7);
        }
        MeasurePolicy measurePolicy = (MeasurePolicy) objRememberedValue7;
        Object objRememberedValue8 = composer.rememberedValue();
        if (objRememberedValue8 == Composer.Companion.getEmpty()) {
            // Remembered once without a key; it holds the Boolean state and the constraint set,
            // both of which are remembered for good as well.
            objRememberedValue8 = new ToggleStateAction(mutableState, measureCache);
            composer.updateRememberedValue(objRememberedValue8);
        }
        Function0 function0 = (Function0) objRememberedValue8;
        boolean zChanged2 = composer.changedInstance(constraintMeasurer);
        Object objRememberedValue9 = composer.rememberedValue();
        if (zChanged2 || objRememberedValue9 == Composer.Companion.getEmpty()) {
            // The semantics callback holds the Measurer and is rebuilt when the Measurer instance
            // changes.
            objRememberedValue9 = new FormSubmitCallback(constraintMeasurer);
            composer.updateRememberedValue(objRememberedValue9);
        }
        // The semantics block is attached to the constrained modifier with merging off. The
        // content is a remembered composable lambda under a fixed key that wraps BadgeCountContent
        // with the Unit state, nested scope, toggle action and this card's feed item.
        androidx.compose.ui.layout.LayoutKt.MultiMeasureLayout(
                androidx.compose.ui.semantics.SemanticsModifierKt.semantics(
                        constrainedModifier,
                        false,
                        (Function1) objRememberedValue9),
                (Function2) ComposableLambdaKt.rememberComposableLambda(
                        1200550679,
                        true,
                        new BadgeCountContent(
                                mutableState2,
                                constraintLayoutScope,
                                function0,
                                feedItem),
                        composer,
                        54),
                measurePolicy,
                composer,
                48,
                0);
        // Closes the nested-layout group, so the slots after it are not shifted by changes inside.
        composer.endReplaceableGroup();
        // The medal icon is chosen from the feed item's points rather than its index, is 43 dp
        // square with fit scaling, and BottomEndConstraints positions it.
        Painter painterBase2 = PainterResources_androidKt.painterResource(
                UserBadgeUtils.getWealthMedalIcon(this.feedItem.points),
                composer,
                0);
        String sDecode = StringDecoder.decode("Ahc4WQsOGxpGPAQAAhAD=");
        ContentScale scale = ContentScale.Companion.getFit();
        ConstraintLayoutScope scope = layoutScope;
        ImageKt.Image(
                painterBase2,
                sDecode,
                scope.constrainAs(
                        ComposeJava.size(modifier, Dimens.dp(43)),
                        component3, BottomEndConstraints.INSTANCE),
                null,
                scale,
                0.0f,
                null,
                composer,
                24576,
                104);
        // Closes the group opened before createRefs, pairing with it on every non-skipped path.
        composer.endReplaceableGroup();
        // onChange runs as a side effect only when the helper hash differs from the one saved
        // before reset.
        if (scope.getHelpersHashCode() != hashCode) {
            androidx.compose.runtime.EffectsKt.SideEffect(this.onChange, composer, 6);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
