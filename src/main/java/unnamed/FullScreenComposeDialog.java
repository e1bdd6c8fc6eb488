/*
 * Dialog fragment whose window fills the screen and whose content is a Compose tree.
 * onCreateDialog widens the window. onCreateView returns a ComposeView that renders DialogContent,
 * bound to this fragment, inside AppTheme with false as its first argument. The ComposeView drops
 * its composition when the view tree's lifecycle is destroyed, so recreating the view starts a
 * fresh composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.ui.platform.ComposeView;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FullScreenComposeDialog extends BaseDialogFragment2 {
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Dialog dialogOnCreateDialog = super.onCreateDialog(bundle);
        Window window = dialogOnCreateDialog.getWindow();
        // The window may be null; in that case the dialog keeps its default size.
        if (window != null) {
            // -1 is MATCH_PARENT, so the dialog spans the full width and height.
            window.setLayout(-1, -1);
        }
        return dialogOnCreateDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        ComposeView composeView = new ComposeView(requireContext);
        // Tying disposal to the view tree lifecycle, not to detach, keeps the composition alive
        // across temporary detaches and frees it when the fragment's view is destroyed.
        composeView.setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1481863362, true, new Function2() {
            public final void renderDialogContent(Composer composer, int changed) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // As in DialogContent, unchanged parameters with a skipping composer skip the
                // whole themed subtree.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AppThemeKt.AppTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(1001115024, true, new DialogContent(FullScreenComposeDialog.this), composer, 54), composer, 54, 0);
                }
            }

            @Override
            public Object invoke(Object o, Object o1) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                renderDialogContent((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }
        }));
        return composeView;
    }
}
