/*
 * Composable lambda handed to AppTheme that draws the activity's appScaffold and skips when the
 * low change bits show nothing changed and skipping is allowed.
 */
package subarea.filepath.frames.undirectional;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScaffoldContent implements Function2 {
    public final ComVisualCheckerActivity activity;

    public ScaffoldContent(ComVisualCheckerActivity activity) {
        this.activity = activity;
    }

    public final void content(Composer composer, int changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passing 0 leaves appScaffold to compare the activity instance itself and decide
            // whether to skip.
            activity.appScaffold(composer, 0);
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        content((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
