/*
 * Presents a purchase dialog for one item. A caller stores a listener, an item id, an image URL
 * and optionally a gift flag, then shows the fragment. When the view is created, bindViews wires
 * the minus, plus, cancel and buy controls to onClick, and setupGoods resets the quantity to 1 and
 * loads the image. onClick changes the shared count field and, on buy, hands count and itemId to
 * the listener. The show methods must run before the view is created, because bindViews and
 * setupGoods read the fields they set.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public class BuyGoodsDialogFragment extends BaseDialogFragment3 implements View.OnClickListener {

    /**
     * Receives the chosen quantity and id when buy is tapped; if it is null, the buy button does
     * nothing.
     */
    public BuyListener listener;
    public ImageView giftImage;
    public ImageView topBackgroundImage;
    public TextView countView;
    public TextView cancelView;
    public TextView buyView;
    /**
     * Quantity shown in countView. The minus button keeps it at 1 or more, and it is reset to 1
     * each time the view is built.
     */
    public int count = 1;
    public int itemId;
    public View numberContainer;
    public String imageUrl;
    public TextView buyCountView;
    /**
     * Picks the buy button label: the give text when true, the buy text otherwise. Only
     * showGiftDialog sets it, and bindViews reads it, so it must be set before the view exists.
     */
    public boolean gift;

    /**
     * Bind all views
     */
    private void bindViews(View contentView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        topBackgroundImage = contentView.findViewById(R.id.mihaa_ivTopBg);
        numberContainer = contentView.findViewById(R.id.mihaa_ll_num);
        giftImage = contentView.findViewById(R.id.mihaa_ivGift);
        buyCountView = contentView.findViewById(R.id.mihaa_tv_buy_count);

        if (TextUtils.isEmpty(null)) {
            // Shows the header image and the quantity row, with the plain purchase prompt.
            topBackgroundImage.setVisibility(View.VISIBLE);
            numberContainer.setVisibility(View.VISIBLE);
            buyCountView.setText(ResourceStrings.getString(R.string.mihaa_buy_count));
        } else {
            topBackgroundImage.setVisibility(View.GONE);
            numberContainer.setVisibility(View.GONE);
            buyCountView.setText(UserBadgeUtils.formatSafe(
                    ResourceStrings.getString(R.string.mihaa_are_you_sure_to_purchase_the_combo), new Object[]{null}));
        }

        ImageView removeView = contentView.findViewById(R.id.mihaa_iv_remove_goods);
        removeView.setOnClickListener(this);

        countView = contentView.findViewById(R.id.mihaa_tv_count);

        ImageView addView = contentView.findViewById(R.id.mihaa_iv_add_goods);
        addView.setOnClickListener(this);

        cancelView = contentView.findViewById(R.id.mihaa_tv_cancel_buy);
        cancelView.setText(ResourceStrings.getString(R.string.mihaa_cancel));
        cancelView.setOnClickListener(this);

        buyView = contentView.findViewById(R.id.mihaa_tv_buy_goods);
        buyView.setText(ResourceStrings.getString(gift ? R.string.mihaa_give : R.string.mihaa_buy));
        buyView.setOnClickListener(this);
    }

    /**
     * Overwrites count so that every newly built view starts at a quantity of 1, then loads
     * imageUrl into giftImage.
     */
    private void setupGoods(int itemId, String imageUrl) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // set data
        count = 1;
        countView.setText("" + count);
        this.itemId = itemId;
        this.imageUrl = imageUrl;
        ImageLoaderProxy.getInstance().displayInImageView(imageUrl, giftImage);
    }

    /**
     * Callback for the buy button. number is the current count, and itemId is the stored id; for
     * gift dialogs that id is the gift notice id.
     */
    public interface BuyListener {

        public void onBuy(int number, int itemId);
    }

    /**
     * Show Buy Dialog
     */
    public int showBuyDialog(androidx.fragment.app.FragmentTransaction fragmentManager, BuyListener listener, int itemId, String imageUrl) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.listener = listener;
        this.itemId = itemId;
        this.imageUrl = imageUrl;
        return super.show(fragmentManager, "");
    }

    /**
     * Show Gift Dialog
     */
    public int showGiftDialog(androidx.fragment.app.FragmentTransaction fragmentManager, BuyListener listener, boolean gift, int giftNoticeID,
            String imageUrl) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.listener = listener;
        this.gift = gift;
        // The notice id reuses the itemId field, so onBuy reports it in place of an item id.
        this.itemId = giftNoticeID;
        this.imageUrl = imageUrl;
        return super.show(fragmentManager, "");
    }

    @Override
    public void onClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        switch (v.getId()) {
            case R.id.mihaa_iv_remove_goods:
                // Decrements first and then clamps: from 3 the count becomes 2, while from 1 it
                // drops to 0 and is reset to 1.
                if (--count < 1) {
                    count = 1;
                }
                countView.setText("" + count);
                break;

            case R.id.mihaa_iv_add_goods:
                // The quantity has no upper limit.
                count++;
                countView.setText("" + count);
                break;

            case R.id.mihaa_tv_cancel_buy:
                dismiss();
                break;

            case R.id.mihaa_tv_buy_goods:
                if (listener != null) {
                    // The dialog stays open after reporting; in this handler only cancel dismisses
                    // it.
                    listener.onBuy(count, itemId);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return inflater.inflate(R.layout.mihaa_dialog_fragment_buy_goods, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Must run after bindViews, because setupGoods writes into countView and giftImage, which
        // bindViews looks up.
        setupGoods(itemId, imageUrl);
    }
}
