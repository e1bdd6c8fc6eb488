/*
 * Dialog fragment that previews one number item and offers buy or close. showWith stores the item
 * before showing, onCreateView inflates the layout, and onViewCreated binds views, wires both
 * buttons and fills the number, level and price text from the item. Buying dismisses the dialog
 * and, when a listener is set, passes the listener's stored item and this dialog's item to the
 * activity's purchase handler.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.frames.insur.sroll.extend.QzoneSettingShimmeringNickViewControllerActivity;
import subarea.filepath.frames.recoginition.fitsize.F364673View;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public class GoodNumPreviewDialog extends BaseDialogFragment3 {
    public transient int spareCount;
    public transient float spareScale;
    public GoodNumPage.GoodNumItem item;
    public ImageView closeButton;
    public F364673View uidView;
    public TextView priceText;
    public TextView buyText;
    public Listener listener;

    /**
     * Static entry into the same confirm path the buy button uses.
     */
    public static void onBuyClicked(GoodNumPreviewDialog dialog) {
        dialog.dispatchConfirm();
    }

    /**
     * Dismisses first, then reports. A set listener must be a GoodNumCheckListener whose activity
     * is a QzoneSettingShimmeringNickViewControllerActivity, or the casts throw
     * ClassCastException.
     */
    private void dispatchConfirm() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        dismiss();
        Listener listener = this.listener;
        if (listener != null) {
            GoodNumCheckListener checkListener = (GoodNumCheckListener) listener;
            QzoneSettingShimmeringNickViewControllerActivity.handleGoodNumPurchase((QzoneSettingShimmeringNickViewControllerActivity) checkListener.activity,
                    (GoodNumPage.GoodNumItem) checkListener.item, this.item);
        }
    }

    private void bindViews(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.closeButton = view.findViewById(R.id.mihaa_iv_close);
        this.uidView = view.findViewById(R.id.mihaa_uidView);
        // Label and price views are resolved in one helper call, and the returned view is cast to
        // TextView and kept as priceText.
        this.priceText = (TextView) ViewFinder.setTextAndFind(R.string.mihaa_good_num, (TextView) view.findViewById(R.id.mihaa_tv_good_num_text), view,
                R.id.mihaa_tv_good_num_price);
        this.buyText = (TextView) ViewFinder.setTextAndFind(R.string.mihaa_good_num_desc, (TextView) view.findViewById(R.id.mihaa_tv_good_num_desc), view,
                R.id.mihaa_tv_buy);
        this.buyText.setText(ResourceStrings.getString(R.string.mihaa_buy));
        this.uidView.resetDimens();
    }

    public void onAttached() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float scaleFor(float screenWidth) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    public void setListener(Listener listener2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.listener = listener2;
    }

    /**
     * The item must be set before show, because onViewCreated reads it when the view is built.
     */
    public void showWith(GoodNumPage.GoodNumItem item2, androidx.fragment.app.FragmentManager manager) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.item = item2;
        super.show(manager, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.mihaa_fragment_dialog_good_num_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run before the listeners and text below, since they use the fields it
        // sets.
        bindViews(view);
        this.buyText.setOnClickListener(new View.OnClickListener() {
            public transient float scale;
            public transient char marker;
            public transient long stamp;

            public long measure(float x, float y) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public long elapsed() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public long adjust(long value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                GoodNumPreviewDialog.this.dispatchConfirm();
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            public transient char marker;
            public transient long stamp;

            public int count() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public float ratio(long value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                GoodNumPreviewDialog.this.dismiss();
            }
        });
        // With no item, the views keep their layout defaults and only the click handlers are set.
        if (this.item != null) {
            this.uidView.setLabel(UserBadgeUtils.toIntSafe(this.item.getLevel()), this.item.getNumber());
            // A positive day count fills the mihaa_day format with the count, so 30 days gives
            // that text with 30; zero or a negative count uses the mihaa_forever string.
            String duration = this.item.getDays() > 0 ? UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_day), Integer.valueOf(this.item.getDays()))
                    : ResourceStrings.getString(R.string.mihaa_forever);
            this.priceText.setText(UserBadgeUtils.formatSafe(StringDecoder.decode(""), this.item.getPrice(), duration));
        }
    }

    /**
     * Marker type only: dispatchConfirm casts it to GoodNumCheckListener to reach the activity and
     * item.
     */
    public interface Listener {
    }
}
