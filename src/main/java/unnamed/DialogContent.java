/*
 * Composable content for FullScreenComposeDialog: it reads the current room id and renders the
 * room panel with two callbacks tied to the dialog. The link callback opens the URL through
 * ActivityRouter and then dismisses the dialog with state loss allowed. The second callback is a
 * DispatchingFunction built with the dialog and code 12. Both callbacks are remembered in the
 * composition and rebuilt only when the dialog instance changes. The generic two-argument invoke
 * unboxes its arguments into the typed one.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {
    public final FullScreenComposeDialog dialog;

    public DialogContent(FullScreenComposeDialog fullScreenComposeDialog) {
        this.dialog = fullScreenComposeDialog;
    }

    public static Unit onDismissRequest(FullScreenComposeDialog fullScreenComposeDialog) {
        return dismissDialog(fullScreenComposeDialog);
    }

    public static Unit onLinkClicked(FullScreenComposeDialog fullScreenComposeDialog, String url) {
        return openLinkAndDismiss(fullScreenComposeDialog, url);
    }

    private static final Unit openLinkAndDismiss(FullScreenComposeDialog fullScreenComposeDialog, String url) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(fullScreenComposeDialog, "");
        Intrinsics.checkNotNullParameter(url, "");
        ActivityRouter.openLink(SnsCapaAlbumExport.Companion.getInstance(), url);
        // dismissAllowingStateLoss lets the dismissal proceed even after the host's state has been
        // saved, where plain dismiss would throw.
        fullScreenComposeDialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }

    static final Unit dismissDialog(FullScreenComposeDialog fullScreenComposeDialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(fullScreenComposeDialog, "");
        fullScreenComposeDialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // When the low two bits of i equal 2 the parameters are unchanged, so a skipping composer
        // skips the whole group and the panel is not redrawn.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The room id is read again on every recomposition that is not skipped; it is not
            // remembered.
            int intValue = RoomController.getInstance().getRoomId();
            composer.startReplaceGroup(93614030);
            FullScreenComposeDialog fullScreenComposeDialog = this.dialog;
            boolean changed = composer.changedInstance(fullScreenComposeDialog);
            Object objRememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The remembered lambda is replaced only when the dialog instance changes or nothing
            // was stored yet, so recompositions reuse the same callback object.
            if (changed || objRememberedValue == companion.getEmpty()) {
                objRememberedValue = (Function1<String, Unit>) link -> onLinkClicked(fullScreenComposeDialog, link);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function1 function1 = (Function1) objRememberedValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(93622166);
            boolean changed2 = composer.changedInstance(fullScreenComposeDialog);
            Object objRememberedValue2 = composer.rememberedValue();
            if (changed2 || objRememberedValue2 == companion.getEmpty()) {
                objRememberedValue2 = new DispatchingFunction(fullScreenComposeDialog, 12);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Function0 function0 = (Function0) objRememberedValue2;
            composer.endReplaceGroup();
            RoomVipComponentsKt.roomPanel(intValue, function1, function0, composer, 0);
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
