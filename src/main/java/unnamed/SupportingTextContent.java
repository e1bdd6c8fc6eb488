/*
 * Draws the given text in bodyMedium with the onSurfaceVariant color. InputFieldContent supplies
 * it as the text field's placeholder, built from its placeholder string.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SupportingTextContent implements Function2 {
    public final String text;

    public SupportingTextContent(String text) {
        this.text = text;
    }

    public final void invoke(Composer composer, int changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Skips only when changed & 3 equals 2 and the composer allows skipping. Any other value,
        // such as 3 on a forced restart, draws the text.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        MaterialTheme theme = MaterialTheme.INSTANCE;
        long color = ComposeJava.onSurfaceVariant(theme.getColorScheme(composer, 0));
        TextStyle style = theme.getTypography(composer, 0).getBodyMedium();
        ComposeJava.Text(this.text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                composer, 0, 0, 65530);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
