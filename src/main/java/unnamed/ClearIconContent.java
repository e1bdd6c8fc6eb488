/*
 * Draws the title row of the input dialog: an optional bold title, then a 24 dp close icon pushed
 * to the end of the row, and a click on that icon runs onClose. InputFieldContent creates one with
 * its title and close callback and places it inside a full-width surface 32 dp tall.
 */
package unnamed;

import androidx.compose.ui.unit.Dp;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.foundation.ImageKt;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.painter.Painter;

public final class ClearIconContent implements Function2 {
    public final String title;
    public final Function0<Unit> onClose;

    public ClearIconContent(String title, Function0<Unit> onClose) {
        this.title = title;
        this.onClose = onClose;
    }

    public final void invoke(Composer composer, int changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Skips only when changed & 3 equals 2 and the composer allows skipping. That means bit 0,
        // which forced restarts set, is clear and bit 1 is set. So changed 2 can skip, while
        // changed 3 or 0 always draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The title is optional, so it gets its own replace group. Without the group, switching
        // the title between null and a string would shift the slots that the icon below reads
        // from.
        composer.startReplaceGroup(1894794979);
        String str = this.title;
        // A null title draws nothing, which leaves only the close icon in the row.
        if (str != null) {
            MaterialTheme theme = MaterialTheme.INSTANCE;
            TextStyle style = theme.getTypography(composer, 0).getTitleMedium();
            FontWeight weight = FontWeight.Companion.getBold();
            long color = ComposeJava.onSurface(theme.getColorScheme(composer, 0));
            ComposeJava.Text(str, androidx.compose.foundation.layout.SizeKt.wrapContentHeight(androidx.compose.ui.Modifier.Companion,
                    androidx.compose.ui.Alignment.Companion.getCenterVertically(), false), color, 0L, null, weight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, style, composer, 196656, 0, 65496);
            Unit done = Unit.INSTANCE;
        }
        composer.endReplaceGroup();
        Painter icon = PainterResources_androidKt.painterResource(org.nown.ciefq.R.drawable.mihaa_close_69, composer, 0);
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        // The empty content description gives the icon no spoken label. The click comes from a
        // composed modifier, so ComposedClickModifier can remember its own interaction source at
        // this call site. It is enabled, with no click label and no role.
        ImageKt.Image(icon, "",
                androidx.compose.foundation.layout.SizeKt.wrapContentWidth(ComposeJava.size(companion,
                        Dimens.dp(24)), androidx.compose.ui.Alignment.Companion.getEnd(), false)
                        .then(androidx.compose.ui.ComposedModifierKt.composed(companion, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(),
                                new ComposedClickModifier(true, null, null, this.onClose))), null,
                null, 0.0F, null, composer, 48, 120);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
