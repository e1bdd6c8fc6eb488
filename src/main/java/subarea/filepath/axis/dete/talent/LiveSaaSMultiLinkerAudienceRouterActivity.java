/*
 * Base for activities that call onLinkReady once created. When the app is no longer in the
 * foreground as the activity stops, it calls onLinkLost and sets pendingReopen.
 */
package subarea.filepath.axis.dete.talent;

import android.os.Bundle;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public abstract class LiveSaaSMultiLinkerAudienceRouterActivity extends NewDiscoveryViewControllerActivity {

    /**
     * Set by onStop when the app leaves the foreground. onRestart clears it before calling
     * onLinkReady, so each loss gets exactly one reopen.
     */
    public boolean pendingReopen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        onLinkReady();
    }

    @Override
    public void onRestart() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onRestart();
        if (pendingReopen) {
            pendingReopen = false;
            onLinkReady();
        }
    }

    @Override
    public void onStop() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onStop();
        if (!SnsCapaAlbumExport.requireInstance().isForeground()) {
            pendingReopen = true;
            onLinkLost();
        }
    }

    public abstract void onLinkReady();

    public abstract void onLinkLost();
}
