/*
 * Adapts both a toggle listener and an image-picker callback onto static handlers of one activity.
 * A kind code fixed at construction picks which image handler gets a selection.
 */
package unnamed;

import java.util.List;

import subarea.filepath.axis.dete.talent.subscriptions.A19NonnullActivity;

public final class ActivityListCallback implements StateToggle.Listener, MediaPickerHelper.Callback {
    public final int kind;
    public final A19NonnullActivity activity;

    public ActivityListCallback(A19NonnullActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    public final void applyState(boolean z) {
        A19NonnullActivity.onStateApplied(this.activity, z);
    }

    @Override
    public final void onSelected(List imageList) {
        // Kind 1 sends the picked images to the extra-image handler; every other kind, including
        // 0, goes to the main image handler.
        switch (this.kind) {
            case 1:
                A19NonnullActivity.onExtraImagesSelected(this.activity, imageList);
                return;
            default:
                A19NonnullActivity.onImagesSelected(this.activity, imageList);
                return;
        }
    }
}
