/*
 * Composable content of a constraint layout that draws a card. It shows a full-size background
 * image, a title, a level icon constrained against the title, and a 60 dp badge, each bound to
 * references created fresh on every composition. Before declaring children, it writes Unit to the
 * shared state, records the scope's helper hash and resets the scope. Afterwards, if the hash
 * differs, it runs onChange as a side effect. The feed item's index selects both icons through
 * UserBadgeUtils.
 */
package unnamed;

import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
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

public final class NobleCardContent extends Lambda implements Function2 {
    public final MutableState state;
    public final ConstraintLayoutScope layoutScope;
    public final Function0 onChange;
    public final FeedItem feedItem;

    public NobleCardContent(MutableState state, ConstraintLayoutScope layoutScope, Function0 onChange, FeedItem feedItem) {
        super(2);
        this.state = state;
        this.layoutScope = layoutScope;
        this.onChange = onChange;
        this.feedItem = feedItem;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        invoke(((Composer) obj), ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // By the Compose convention, the low two bits equal 2 when no argument changed; if the
        // composer also allows skipping, the whole body is skipped, and no trace has been started
        // yet, so none needs ending.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1200550679, i, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)");
        }
        // Writes into the state passed in, which the layout's measure policy also holds, before
        // any child is declared.
        this.state.setValue(Unit.INSTANCE);
        // The hash is captured before reset so it can be compared with the hash after the new
        // constraints are declared; a difference means the helpers changed between compositions.
        int hashCode = this.layoutScope.getHelpersHashCode();
        // Clears the previous composition's references and helpers, so createRefs below hands out
        // a fresh set in the same order every time.
        this.layoutScope.reset();
        composer.startReplaceableGroup(-722766777);
        // Three references: component1 for the title, component2 for the level icon placed against
        // it, and component3 for the badge.
        ConstraintLayoutScope.ConstrainedLayoutReferences bindings = this.layoutScope.createRefs();
        ConstrainedLayoutReference component1 = bindings.component1();
        ConstrainedLayoutReference component2 = bindings.component2();
        ConstrainedLayoutReference component3 = bindings.component3();
        Painter painterBase = PainterResources_androidKt.painterResource(R.drawable.mihaa_me_noble_bg, composer, 0);
        Modifier.Companion modifier = Modifier.Companion;
        ImageKt.Image(painterBase, StringDecoder.decode("Ahc4WAcfKAxJ="), GiftCenterModifiersKt.autoMirror(SizeKt.fillMaxSize(modifier, 1.0f)), null, null, 0.0f, null, composer, 384, 120);
        String string = StringResources_androidKt.stringResource(R.string.mihaa_noble, composer, 0);
        TextStyle textStyle = ComposeJava.textStyle(androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.mihaa_white, composer, 0), TextUnitKt.getSp(15), null, 0L);
        // The title gets no size modifier, so only its text and style size it, and
        // TopEndMarginConstraints positions it.
        ComposeJava.Text(string, this.layoutScope.constrainAs(modifier, component1, TopEndMarginConstraints.INSTANCE), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65532);
        Painter painterBase2 = PainterResources_androidKt.painterResource(UserBadgeUtils.getVipLevelIcon(this.feedItem.index), composer, 0);
        String sDecode = StringDecoder.decode("Ahc4QAENGwtxDwwTAx0==");
        ContentScale scale = ContentScale.Companion.getFit();
        // The level icon is drawn at 37.5 by 16 dp and scaled to fit.
        Modifier iconModifier = ComposeJava.size(modifier, Dimens.dp(37.5f), Dimens.dp(16));
        composer.startReplaceableGroup(1500739649);
        // The constraint block captures component1, so it is remembered and rebuilt only when that
        // reference changes, rather than allocated on every recomposition.
        boolean zChanged = composer.changed(component1);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new TitleConstraints(component1);
            composer.updateRememberedValue(objRememberedValue);
        }
        composer.endReplaceableGroup();
        ImageKt.Image(painterBase2, sDecode, this.layoutScope.constrainAs(iconModifier, component2, (Function1) objRememberedValue), null, scale, 0.0f, null, composer, 24576, 104);
        // The badge uses the same index as the level icon, is drawn 60 dp square with fit scaling,
        // and TrailingConstraints positions it.
        Painter painterBase3 = PainterResources_androidKt.painterResource(UserBadgeUtils.getNobleBadgeIcon(this.feedItem.index), composer, 0);
        String sDecode2 = StringDecoder.decode("Ahc4QAENGwtxDgwBBx0==");
        ContentScale scale2 = ContentScale.Companion.getFit();
        ConstraintLayoutScope scope = this.layoutScope;
        ImageKt.Image(painterBase3, sDecode2, scope.constrainAs(ComposeJava.size(modifier, Dimens.dp(60)), component3, TrailingConstraints.INSTANCE), null, scale2, 0.0f, null, composer, 24576, 104);
        // Closes the group opened before createRefs, so the slots of the children stay grouped
        // together.
        composer.endReplaceableGroup();
        // SideEffect runs onChange after this composition is applied, and only when the helper
        // hash moved.
        if (scope.getHelpersHashCode() != hashCode) {
            androidx.compose.runtime.EffectsKt.SideEffect(this.onChange, composer, 6);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
