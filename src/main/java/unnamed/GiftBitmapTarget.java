/*
 * Image-load target for one gift. Once its bitmap arrives, it moves to the IO queue, turns the
 * gift into animation data with the bitmap as thumbnail, attaches the controller's overlay view
 * and plays it.
 */
package unnamed;

import android.graphics.Bitmap;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class GiftBitmapTarget extends ImageTarget<Bitmap> {
    public final ShowConfig gift;
    public final GiftOverlayController controller;

    public GiftBitmapTarget(ShowConfig gift, GiftOverlayController controller) {
        this.gift = gift;
        this.controller = controller;
    }

    @Override
    public void onResourceReady(Bitmap resource) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        onBitmapReady(resource);
    }

    public void onBitmapReady(Bitmap t) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The parent target handles the resource first, then the animation work is queued.
        super.onResourceReady(t);
        ThreadUtils.executeOnIoQueue(new Runnable() {
            @Override
            public void run() {
                applyBitmapToAnimation(gift, t, controller);
            }
        });
    }

    private static final void applyBitmapToAnimation(ShowConfig gift, Bitmap bitmap, GiftOverlayController controller) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Same filter as playGift: a blank name or a weight of 0 or less stops here, so nothing is
        // attached.
        if (UserBadgeUtils.isBlank(gift.name) || gift.weight <= 0.0f) {
            return;
        }
        RouteRecord modelData = RouteRecord.parse(gift);
        // If RouteRecord.parse returns null, the bitmap is dropped and nothing plays.
        if (modelData != null) {
            modelData.thumbnail = bitmap;
            controller.scheduleAttach();
            controller.getAnimationView().play(modelData);
        }
    }
}
