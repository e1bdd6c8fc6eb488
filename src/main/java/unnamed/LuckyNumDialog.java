/*
 * Dialog fragment for choosing a price and a number and posting them to the server. onViewCreated
 * first runs bindViews to store the two radio groups, then saves the current room snapshot in
 * userInfo and posts a load request built from its user id. The load handler fills priceGroup and
 * numberGroup with one radio button per option, and tags each button with the value it stands for.
 * Pressing save reads the tags of the checked buttons and passes them to submitLuckyNumber, which
 * shows a loading indicator and closes the dialog only on a successful true reply.
 */
package unnamed;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * 设置开奖数字
 */
public class LuckyNumDialog extends BaseDialogFragment3 implements View.OnClickListener {

    public transient int reservedCount;
    public transient float reservedRatio;
    /**
     * Set from the snapshot in onViewCreated; when it is null, neither request is sent and save
     * does nothing.
     */
    public RoomInfoParam userInfo;
    public TextView saveButton;
    /**
     * Built by the load response and read by onClick, so bindViews must have run before any click
     * reaches them.
     */
    public RadioGroup priceGroup, numberGroup;
    /**
     * Body of the last successful load reply, kept after the buttons have been built from it.
     */
    public RecognitionResult luckyData;

    /**
     * The results of ViewFinder2.findView are cast, so the layout must give those ids an ImageView
     * and RadioGroups, or a ClassCastException is thrown; both click targets go to onClick, which
     * tells them apart by id.
     */
    private void bindViews(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        TextView title = view.findViewById(R.id.mihaa_tv_set_lucky_num);
        ImageView close = (ImageView) ViewFinder2.findView(R.string.mihaa_set_lucky_num, title, view, R.id.mihaa_iv_close);
        close.setOnClickListener(this);

        TextView price = view.findViewById(R.id.mihaa_tv_set_price);
        priceGroup = (RadioGroup) ViewFinder2.findView(R.string.mihaa_price, price, view, R.id.mihaa_radio_set_price);

        TextView num = view.findViewById(R.id.mihaa_tv_set_num);
        numberGroup = (RadioGroup) ViewFinder2.findView(R.string.mihaa_set_num, num, view, R.id.mihaa_radio_set_num);

        saveButton = view.findViewById(R.id.mihaa_tv_save);
        saveButton.setText(ResourceStrings.getString(R.string.mihaa_save2));
        saveButton.setOnClickListener(this);
    }

    /**
     * The loading indicator is hidden on success and on failure alike, while the dialog is
     * dismissed only when the reply succeeds and its data is true, so a false reply leaves it open
     * for another try.
     */
    private void submitLuckyNumber(int price, int num) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (userInfo != null) {
            DialogUtils.showLoading(getActivity());
            HashMap<String, Object> paramMap = MapFactory.MediaParams.mediaByRegion(userInfo.getUserId(), price, num);
            HttpClient.post(AppConfig.cacheDirPath, paramMap, new RequestCallback() {
                public transient char pendingChar;
                public transient long pendingTime;

                public void handleResponse(int apiVersion, ApiResponse2<Boolean> response, int requestType, Object extra) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    DialogUtils.hideLoading();
                    if (response.isSuccess() && response.data) {
                        dismiss();
                    }
                }

                @Override
                public void onSuccess(int apiVersion, Object response, int requestType, Object extra) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // The raw cast leaves the generic type unchecked; handleResponse then reads
                    // the reply's data as a Boolean.
                    handleResponse(apiVersion, (ApiResponse2) response, requestType, extra);
                }

                @Override
                public void onFailure(int apiVersion, String message, int requestType, Object extra) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // On failure only the loading indicator goes away and the dialog stays open.
                    DialogUtils.hideLoading();
                }

                public long charWeight(char c) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1L;
                }

                public float elapsedRatio(long start, long end) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1.0F;
                }
            });
        }
    }

    public void onChange(int price, int num) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float getDimAmount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    @Override
    public void onClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int viewId = v.getId();
        if (viewId == R.id.mihaa_iv_close) {
            dismiss();

        } else if (viewId == R.id.mihaa_tv_save) {
            // Both values start at 0, and 0 is what gets sent for a group with no checked button.
            // Each loop keeps the tag of the last checked child; for example, price tags 10, 20
            // and 50 with the second one checked give selectedPrice 20.
            int selectedPrice = 0, selectedNum = 0;
            for (int i = 0; i < priceGroup.getChildCount(); i++) {
                // Every child is cast to RadioButton, so only RadioButtons may be added to these
                // groups.
                RadioButton radioButton = (RadioButton) priceGroup.getChildAt(i);
                if (radioButton.isChecked()) {
                    Object tag = radioButton.getTag();
                    // The (int) cast requires the tag to be an Integer, as set in the load
                    // handler.
                    selectedPrice = (int) tag;
                }
            }
            for (int j = 0; j < numberGroup.getChildCount(); j++) {
                RadioButton radioButton = (RadioButton) numberGroup.getChildAt(j);
                if (radioButton.isChecked()) {
                    Object tag = radioButton.getTag();
                    selectedNum = (int) tag;
                }
            }
            submitLuckyNumber(selectedPrice, selectedNum);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.mihaa_dialog_fragment_lucky_num, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, savedInstanceState);
        // Runs before the request so that the groups already exist when the reply arrives.
        bindViews(view);
        RoomInfoParam profile = TraceFacade.getSnapshot();
        this.userInfo = profile;

        if (profile != null) {
            HashMap<String, Object> paramMap = MapFactory.MediaParams.mediaById(profile.getUserId());
            HttpClient.post(AppConfig.cacheDirPath, paramMap, new RequestCallback() {
                public transient long pendingTime;
                public transient int pendingCount;
                public transient float pendingRatio;

                public void handleResponse(int apiVersion, ApiResponse2<RecognitionResult> dto, int requestType, Object extra) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    final Activity act = getActivity();
                    // The reply can arrive after the dialog has closed or while its activity is
                    // finishing; the code below uses resources, the activity and the groups, so in
                    // any of these states it returns without doing anything.
                    if (act == null || act.isDestroyed() || act.isFinishing() || !isAdded() || getView() == null || isDetached()) {
                        return;
                    }
                    // When the reply is not a success, both groups keep what the layout inflated.
                    if (dto.isSuccess()) {
                        luckyData = dto.data;
                        // The summary holds the current choice: its expiry picks the checked price
                        // button and its rank picks the checked number button.
                        RecognitionResult.RecordEntry data = luckyData.getSummary();
                        final long selectedPrice = data.getExpiry();
                        int selectedNum = data.getRank();
                        List<RecognitionResult.ResultGroup.SegmentItem> priceList = luckyData.getDetail().getSegments();
                        // Clearing first keeps a repeated reply from adding a second set of
                        // buttons.
                        priceGroup.removeAllViews();
                        for (int i = 0; i < priceList.size(); i++) {
                            RadioButton price = new RadioButton(act);
                            // Passing 0 removes the radio circle, so the background drawable and
                            // the color selector alone show the checked state.
                            price.setButtonDrawable(0);
                            price.setBackgroundResource(R.drawable.mihaa_lucky_num_bottom_bg);
                            price.setGravity(Gravity.CENTER);
                            price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                            ColorStateList colorStateList = getResources().getColorStateList(R.color.mihaa_selector_lucky_num_color);
                            price.setTextColor(colorStateList);
                            // The tag, originX, is the value save sends, while the label and the
                            // checked test use originY.
                            price.setTag(priceList.get(i).getOriginX());
                            // A positive originY shows an icon followed by the amount; zero or
                            // less shows the free label instead.
                            if (priceList.get(i).getOriginY() > 0) {
                                SpannableStringBuilder builder = new SpannableStringBuilder();
                                builder.append(StringDecoder.decode("Tw==="));
                                Drawable drawable = getActivity().getResources().getDrawable(R.drawable.mihaa_gold);
                                int size = DimensionUtils.dpToPx(14.67f);
                                drawable.setBounds(0, 0, size, size);
                                // The span covers everything appended so far, so the icon replaces
                                // the first decoded piece; it is 14.67 dp square and centered on
                                // the line, and the amount is appended after the span.
                                builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_CENTER), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.append(StringDecoder.decode("Tw===") + priceList.get(i).getOriginY());
                                price.setText(builder);
                            } else {
                                price.setText(ResourceStrings.getString(R.string.mihaa_free));
                            }
                            // Three buttons share a row: the width minus 18 dp for two 9 dp gaps,
                            // divided by 3, with height -1 meaning MATCH_PARENT. For example, 1080
                            // px at 3x density gives (1080 - 54) / 3 = 342 px; the width comes
                            // from priceGroup, so it only fits once that group has been measured.
                            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams((priceGroup.getMeasuredWidth() - DimensionUtils.dpToPx(18)) / 3, -1);
                            // Only the last button gets no end margin, so three buttons leave
                            // exactly 18 dp of gaps.
                            if (i != priceList.size() - 1) {
                                params.setMarginEnd(DimensionUtils.dpToPx(9));
                            }
                            priceGroup.addView(price, params);
                            // The check is set after addView; if no originY equals the summary
                            // expiry, nothing is checked and save sends 0.
                            price.setChecked(selectedPrice == priceList.get(i).getOriginY());
                        }

                        List<RecognitionResult.ResultGroup.SegmentInfo> segmentList = luckyData.getDetail().getRecords();
                        numberGroup.removeAllViews();
                        for (int i = 0; i < segmentList.size(); i++) {
                            RadioButton num = new RadioButton(getActivity());
                            num.setButtonDrawable(0);
                            num.setBackgroundResource(R.drawable.mihaa_lucky_num_bottom_bg);
                            num.setGravity(Gravity.CENTER);
                            num.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                            ColorStateList colorStateList = getResources().getColorStateList(R.color.mihaa_selector_lucky_num_color);
                            num.setTextColor(colorStateList);
                            // The tag, startIndex, is what save sends; the label joins endIndex
                            // and width around a decoded separator.
                            num.setTag(segmentList.get(i).getStartIndex());
                            num.setText(segmentList.get(i).getEndIndex() + StringDecoder.decode("Qg===") + segmentList.get(i).getWidth());
                            // Reads priceGroup's measured width, so the number buttons get the
                            // same size as the price buttons.
                            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams((priceGroup.getMeasuredWidth() - DimensionUtils.dpToPx(18)) / 3, -1);
                            if (i != segmentList.size() - 1) {
                                params.setMarginEnd(DimensionUtils.dpToPx(9));
                            }
                            numberGroup.addView(num, params);
                            // The button whose width equals the summary rank starts checked.
                            num.setChecked(selectedNum == segmentList.get(i).getWidth());
                        }
                    }
                }

                @Override
                public void onSuccess(int apiVersion, Object response, int requestType, Object extra) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    handleResponse(apiVersion, (ApiResponse2) response, requestType, extra);
                }

                @Override
                public void onFailure(int apiVersion, String message, int requestType, Object extra) {
                    // A failed load leaves both groups as inflated.
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                public float elapsedRatio(long start, long end) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1.0F;
                }

                public void reset() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                public void setProgress(float progress) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }
            });
        }
    }


}
