/*
 * Adapts RecordingDetailDialog's two static lazy initializers to a no-argument Kotlin function:
 * invoke returns initFirstLazyValue for selector 0 and initSecondLazyValue for any other selector,
 * always passing the stored dialog.
 */
package unnamed;

import subarea.filepath.frames.launguage.bach.bootstrap.recordings.RecordingDetailDialog;
import kotlin.jvm.functions.Function0;

public final class RecordingsInvoker implements Function0 {
    public final RecordingDetailDialog recordings;
    public final int selector;

    public RecordingsInvoker(RecordingDetailDialog recordingDetailDialog, int selector) {
        this.selector = selector;
        this.recordings = recordingDetailDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return RecordingDetailDialog.initFirstLazyValue(this.recordings);
            default:
                return RecordingDetailDialog.initSecondLazyValue(this.recordings);
        }
    }
}
