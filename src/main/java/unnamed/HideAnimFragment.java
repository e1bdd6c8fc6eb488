/*
 * Dialog fragment with three toggles that hide car, gift and room animations; each toggle is an
 * ImageView whose selected state mirrors a flag in AppSettings. onCreateView inflates the layout,
 * onViewCreated binds the toggles and labels, and onStart copies the stored flags into the views'
 * selected states, so the views must be bound before onStart runs. A click flips the matching
 * stored flag and the view's selection, then sends an analytics event built from the flag's value
 * before the change.
 */
package unnamed;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public class HideAnimFragment extends BaseDialogFragment2 implements View.OnClickListener {
    public transient float scaleHint;
    public transient char keyHint;
    public transient long timeHint;
    public ImageView carAnimView;
    public ImageView giftAnimView;
    public ImageView roomAnimView;

    /**
     * Each findLabeledView call gets a string resource, a label TextView, the root and the id of
     * the view it returns. The gift and room calls nest a second call whose result, cast to
     * TextView, becomes the label for the outer call.
     */
    private void bindViews(View rootView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.carAnimView = (ImageView) ViewFinder2.findLabeledView(R.string.mihaa_hide_car_anim,
                        (TextView) rootView.findViewById(R.id.mihaa_tv_hide_car_anim),
                        rootView, R.id.mihaa_iv_hide_car_anim);
        this.carAnimView.setOnClickListener(this);
        TextView giftLabel = (TextView) rootView.findViewById(R.id.mihaa_tv_hide_car_anim_tips);
        this.giftAnimView = (ImageView) ViewFinder2.findLabeledView(R.string.mihaa_hide_gift_anim,
                        (TextView) ViewFinder2.findLabeledView(R.string.mihaa_hide_car_anim_tips, giftLabel,
                        rootView, R.id.mihaa_tv_hide_gift_anim), rootView, R.id.mihaa_iv_hide_gift_anim);
        this.giftAnimView.setOnClickListener(this);
        TextView roomLabel = (TextView) rootView.findViewById(R.id.mihaa_tv_hide_gift_anim_tips);
        this.roomAnimView = (ImageView) ViewFinder2.findLabeledView(R.string.mihaa_hide_room_anim,
                        (TextView) ViewFinder2.findLabeledView(R.string.mihaa_hide_gift_anim_tips, roomLabel,
                        rootView, R.id.mihaa_tv_hide_anim), rootView, R.id.mihaa_iv_hide_anim);
        this.roomAnimView.setOnClickListener(this);
        TextView tipsLabel = (TextView) rootView.findViewById(R.id.mihaa_tv_hide_anim_tips);
        // The tips string is parsed as HTML, so markup inside the resource is rendered as styled
        // text instead of shown literally.
        tipsLabel.setText(Html.fromHtml(ResourceStrings.getString(R.string.mihaa_hide_room_anim_tips)));
    }

    public float defaultScale() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    /**
     * Returns 1.0 for every key, the same value as defaultScale.
     */
    public float scaleFor(char key) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public void onRange(long start, long end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onStart() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onStart();
        // Re-reading the settings on every start keeps the toggles in step with changes made while
        // the dialog was not visible.
        this.carAnimView.setSelected(AppSettings.getInstance().isHideCarAnim());
        this.giftAnimView.setSelected(AppSettings.getInstance().isHideGiftAnim());
        this.roomAnimView.setSelected(AppSettings.getInstance().isHideRoomAnim());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return inflater.inflate(R.layout.mihaa_kroom_fragment_hide_anim, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    public void onClick(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A view other than the three toggles falls through to default and changes nothing.
        switch (view.getId()) {
            case R.id.mihaa_iv_hide_car_anim:
                // The previous value is read first because it is used both to compute the new
                // value and to pick the event parameter below.
                boolean isHideCar = AppSettings.getInstance().isHideCarAnim();
                AppSettings.getInstance().setHideCarAnim(!isHideCar);
                // Selection is flipped from the view's own state, not re-read from the settings,
                // so the two agree only because onStart synced them earlier.
                view.setSelected(!view.isSelected());
                // The event value depends on the flag as it was before this click, not on the
                // newly stored value.
                CallbackDispatcher.addDecodedParam("isjAx8fR=", new Analytics.Builder(StringDecoder.decode("DgIXcR0HHgtCBywDABQMBjhdGg4DCw==="))
                        .put(StringDecoder.decode("HAYGWhsc="), isHideCar ? StringDecoder.decode("is7n=") : StringDecoder.decode("ivfU=")), StringDecoder.decode("ChQBSw0bKBpXEww=="));
                return;
            case R.id.mihaa_iv_hide_gift_anim:
                boolean isHideGift = AppSettings.getInstance().isHideGiftAnim();
                AppSettings.getInstance().setHideGiftAnim(!isHideGift);
                view.setSelected(!view.isSelected());
                CallbackDispatcher.addDecodedParam("iNbbyefG=", new Analytics.Builder(StringDecoder.decode("DgIXcR0HHgtCBywDABQMBjhdGg4DCw==="))
                        .put(StringDecoder.decode("HAYGWhsc="), isHideGift ? StringDecoder.decode("is7n=") : StringDecoder.decode("ivfU=")), StringDecoder.decode("ChQBSw0bKBpXEww=="));
                return;
            case R.id.mihaa_iv_hide_anim:
                boolean isHideRoom = AppSettings.getInstance().isHideRoomAnim();
                AppSettings.getInstance().setHideRoomAnim(!isHideRoom);
                view.setSelected(!view.isSelected());
                CallbackDispatcher.addDecodedParam("iPzOyN36=", new Analytics.Builder(StringDecoder.decode("DgIXcR0HHgtCBywDABQMBjhdGg4DCw==="))
                        .put(StringDecoder.decode("HAYGWhsc="), isHideRoom ? StringDecoder.decode("is7n=") : StringDecoder.decode("ivfU=")), StringDecoder.decode("ChQBSw0bKBpXEww=="));
                return;
            default:
                return;
        }
    }
}
