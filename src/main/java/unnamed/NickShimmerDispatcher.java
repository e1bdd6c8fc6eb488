/*
 * Routes a painter callback to one of two static handlers on the shimmering-nick activity, chosen
 * by the variant fixed at construction: variant 0 dismisses a product, and any other value opens
 * the detail page. Both handlers receive the same activity, cell, callback and index.
 */
package unnamed;

import subarea.filepath.frames.insur.sroll.extend.QzoneSettingShimmeringNickViewControllerActivity;

public final class NickShimmerDispatcher implements ItemPainter {
    public final int variant;
    public final QzoneSettingShimmeringNickViewControllerActivity activity;
    public final HistoryRecord2.HistoryCell cell;

    public NickShimmerDispatcher(QzoneSettingShimmeringNickViewControllerActivity qzoneSettingShimmeringNickViewControllerActivity, HistoryRecord2.HistoryCell cell, int i) {
        this.variant = i;
        this.activity = qzoneSettingShimmeringNickViewControllerActivity;
        this.cell = cell;
    }

    @Override
    public final void paint(DialogCallback callback, int index) {
        switch (this.variant) {
            case 0:
                QzoneSettingShimmeringNickViewControllerActivity.onProductDismiss(this.activity, this.cell, callback, index);
                break;
            default:
                QzoneSettingShimmeringNickViewControllerActivity.openDetailPage(this.activity, this.cell, callback, index);
                break;
        }
    }
}
