/*
 * Captures an activity, a history cell and its position. When painted, it forwards these together
 * with the dialog callback and its int to the activity's static onProductConfirm.
 */
package unnamed;

import subarea.filepath.frames.insur.sroll.extend.QzoneSettingShimmeringNickViewControllerActivity;

public final class NickSettingCallback implements ItemPainter, GiveGoodsDialog.GiveListener {
    public final QzoneSettingShimmeringNickViewControllerActivity activity;
    public final HistoryRecord2.HistoryCell model;
    /**
     * Fixed when the callback is built, so paint passes the position as it was at that moment.
     */
    public final int position;

    public NickSettingCallback(final QzoneSettingShimmeringNickViewControllerActivity activity, final HistoryRecord2.HistoryCell model, final int position) {
        this.activity = activity;
        this.model = model;
        this.position = position;
    }

    @Override
    public void paint(final DialogCallback callback, final int n) {
        QzoneSettingShimmeringNickViewControllerActivity.onProductConfirm(this.activity, this.model, this.position, callback, n);
    }
}
