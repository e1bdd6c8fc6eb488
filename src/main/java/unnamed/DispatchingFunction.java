/*
 * Zero-argument function that picks one call by the kind fixed at construction and applies it to
 * the stored receiver. The receiver's real type must match what the chosen branch casts it to. A
 * mismatch shows up only when invoke runs, as a ClassCastException. The branches build iterators,
 * create or inflate bindings, dismiss dialogs and describe views.
 */
package unnamed;

import subarea.filepath.axis.deadline.InsetsListener;
import subarea.filepath.axis.hodor.KFChatViewCellActivity;
import subarea.filepath.frames.insur.sroll.extend.NearbyAlbumEditViewActivity;
import subarea.filepath.frames.launguage.bach.bootstrap.recordings.ComposeScreen;
import subarea.filepath.frames.recoginition.fitsize.FullScreenInterstitialCoverViewLayout;
import subarea.filepath.frames.recoginition.fitsize.GlobalLayoutListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.functions.Function2;

public final class DispatchingFunction implements Function0 {
    public final int kind;
    public final Object receiver;

    /**
     * kind selects the branch in invoke, and receiver is handed unchanged to that branch.
     */
    public DispatchingFunction(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 8 both yield iterators: 0 over an Object array, 8 over any Iterable. Every
        // kind not listed here, such as 2 or 30, goes to default.
        switch (this.kind) {
            case 0:
                return ArrayIteratorKt.iterator((Object[]) this.receiver);
            case 1:
                return MicSettingsDialog.createBinding((MicSettingsDialog) this.receiver);
            case 3:
                return ComposeScreen.runSetStatusBarStyle((com.google.accompanist.systemuicontroller.SystemUiController) this.receiver);
            case 8:
                return ((Iterable) this.receiver).iterator();
            case 11:
                return CardOverlayController.releaseCardHandler((CardOverlayController) this.receiver);
            case 12:
                return DialogContent.dismissDialog((FullScreenComposeDialog) this.receiver);
            case 14:
                return FullScreenInterstitialCoverViewLayout.viewWidthMessage((FullScreenInterstitialCoverViewLayout) this.receiver);
            case 15:
                return GlobalLayoutListener.describeListener((GlobalLayoutListener) this.receiver);
            case 16:
                return PickerContent.dismissPicker((HistoryPickerDialog) this.receiver);
            case 17:
                return InsetsListener.describeInsets((ViewInsets) this.receiver);
            case 18:
                return KFChatViewCellActivity.Companion.inflateBinding((KFChatViewCellActivity) this.receiver);
            case 25:
                return DiscoveryTaskManager.access$buildHelper((DiscoveryTaskManager) this.receiver);
            case 26:
                return DiamondRuleDialog.createBinding((DiamondRuleDialog) this.receiver);
            case 28:
                return ((FileDownloader.DownloadTask) null).describeState((FileDownloader.DownloadTask) this.receiver);
            // Every unlisted kind reaches this branch, so a wrong kind with some other receiver
            // fails as a ClassCastException, not as an unknown-kind error.
            default:
                return NearbyAlbumEditViewActivity.inflateBinding((NearbyAlbumEditViewActivity) this.receiver);
        }
    }
}
