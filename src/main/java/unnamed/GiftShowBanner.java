/*
 * Shows a gift banner as a non-focusable popup over the activity's content view, with
 * HTML-formatted charm text and an image, and hides it two seconds after it appears or after the
 * latest update. updateGift is the entry point: it binds the data, cancels any pending hide, then
 * either builds and shows a new popup when the content view has no parent or restarts the
 * two-second countdown when it does. The one content view and the one hideRunnable are shared by
 * every popup this instance builds, and as the GiftTipDelegate the banner supplies that view plus
 * fixed type, priority, animation and gravity values.
 */
package unnamed;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.inteval.GiftTipDelegate;
import subarea.filepath.frames.recoginition.fitsize.inteval.Popup;
import subarea.filepath.frames.recoginition.fitsize.inteval.PopupBuilder;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class GiftShowBanner implements GiftTipDelegate {
    public transient char spareChar;
    public transient long spareLong;
    public final Activity activity;
    public final View contentView;
    public final ImageView imageView;

    /**
     * Kept as a single instance so removeCallbacks in updateGift can cancel a hide posted earlier
     * by onShown or by a previous update.
     */
    public final Runnable hideRunnable;
    public final TextView nameTextView;
    /**
     * Null until show() first builds a popup; replaced on every later show().
     */
    public Popup tipController;

    public GiftShowBanner(Activity activity) {
        this.activity = activity;
        // Dismisses the popup once the display delay has passed
        this.hideRunnable = new Runnable() {
            public transient float spareFloat;
            public transient char spareChar;
            public transient long spareLong;

            public int scale(float factor) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public int compare(char first, char second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void reset() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                Popup popup = GiftShowBanner.this.tipController;
                // The null check keeps the runnable harmless if it runs before show() has assigned
                // a popup.
                if (popup != null) {
                    popup.dismiss();
                }
            }
        };
        // Inflated once with no parent; the same view is reused by every popup built later.
        View viewInflate2 = activity.getLayoutInflater().inflate(R.layout.mihaa_dynamic_layout_gift_show, null);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) viewInflate2.getLayoutParams();
        // A view inflated without a parent may have no layout params yet, so new ones are made.
        if (marginLayoutParams == null) {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            marginLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            marginLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        viewInflate2.setLayoutParams(marginLayoutParams);
        this.contentView = viewInflate2;
        View viewFindViewById = this.contentView.findViewById(R.id.mihaa_tvGiftName);
        this.nameTextView = (TextView) viewFindViewById;
        View viewFindViewById2 = this.contentView.findViewById(R.id.mihaa_ivImage);
        this.imageView = (ImageView) viewFindViewById2;
    }

    public int isReady() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int getDelay(long weight) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public int getType() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 5;
    }

    /**
     * Builds, but does not display, a new popup anchored to android.R.id.content with this banner
     * as its delegate; updateGift calls tipController.show right after. When the popup reports it
     * is shown, the hide is posted 2000 ms later on the content view.
     */
    public void show() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        PopupBuilder popupBuilder = new PopupBuilder();
        popupBuilder.setParent(this.activity.getWindow().getDecorView().findViewById(android.R.id.content)).setGravity(0)
                .setDismissListener(new PopupBuilder.PopupDismissListener() {
            public transient int spareInt;
            public transient float spareFloat;

            public int getOrder() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void onProgress(float progress) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onDismiss() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onShown() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                GiftShowBanner banner = GiftShowBanner.this;
                banner.contentView.postDelayed(banner.hideRunnable, 2000L);
            }
        });
        popupBuilder.setDelegate(this);
        popupBuilder.setFocusable(false);
        this.tipController = popupBuilder.build();
    }

    public void bindGift(RoomMemberInfo info, long giftCount) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The string resource is filled with info.extra and the count and then parsed as HTML, so
        // markup in the resource or in extra styles the text.
        Spanned html = Html.fromHtml(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_dynamic_gift_charm_value), info.extra, Long.valueOf(giftCount)));
        this.nameTextView.setText(html);
        // The image is loaded from info.remark by the shared ImageLoaderProxy.
        ImageLoaderProxy.getInstance().displayInImageView(info.remark, this.imageView);
    }

    /**
     * Example: a call at t=0 shows the popup and onShown schedules the hide for about t=2 s; a
     * second call at t=1.5 s cancels that and posts a new hide for t=3.5 s, so rapid updates keep
     * the banner visible.
     */
    public synchronized void updateGift(RoomMemberInfo info, long giftCount) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        bindGift(info, giftCount);
        // Cancelled before either branch so at most one hide from this runnable stays queued.
        this.contentView.removeCallbacks(this.hideRunnable);
        // A content view with no parent is taken as not currently showing, so a fresh popup is
        // built and shown; its onShown posts the hide.
        if (this.contentView.getParent() == null) {
            show();
            this.tipController.show(this.activity);
        } else {
            this.contentView.postDelayed(this.hideRunnable, 2000L);
        }
    }

    @Override
    public int getPriority() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    @Override
    public int getAnimationType() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    @Override
    public View getContentView(LayoutInflater inflater) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.contentView;
    }

    @Override
    public int getGravity() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 16;
    }
}
