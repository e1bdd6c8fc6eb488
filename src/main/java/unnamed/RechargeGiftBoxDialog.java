/*
 * Shows a full-screen first-recharge gift box dialog that runs in one of two modes, chosen in
 * initViews by whether prizes were handed in through showWithData. With no prizes it shows the
 * gift box and close button, requests reward data, and fills the tip, description, prize grid and
 * a per-second countdown from the response. With prizes it hides the gift box and close button,
 * lists the prizes and plays a delayed scale-up followed by an endless light-effect animation. The
 * type and fixed-page flag travel in the argument bundle built by newInstance and are read in
 * onViewCreated before initViews, which depends on rewardType already being set. Dismissal cancels
 * the endless animation and reports the close to GiftManager, and onStop stops the countdown
 * chain.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;

/**
 * One onClick handles the close, recharge and submit buttons by comparing view ids.
 */
public class RechargeGiftBoxDialog extends BaseDialogFragment implements View.OnClickListener{


    /**
     * Bundle key for the gift box type; onViewCreated reads it back into rewardType.
     */
    public static final String ARG_TYPE = StringDecoder.decode("KiozfC8wNS9pPD08NjQ==");
    public TextView title;
    public TextView desc;
    public TextView firstChargeTip;
    public RecyclerView rechargeList;
    public TextView firstRechargeButton;
    public ImageView giftBoxType;

    public GiftHistoryCellDelegate rechargeAdapter;

    /**
     * Set by showWithData before show; a non-empty list switches initViews into reward mode
     * instead of requesting data.
     */
    public List<HistoryRecord4.HistoryItem> prizes;
    /**
     * Gold amount formatted into moreText in both modes.
     */
    public long goldCount;

    public RelativeLayout firstChargeReward;
    public RelativeLayout giftBox;
    public ImageView closeButton;

    /**
     * Selects titles, strings and artwork: initViews has resources only for 2 and 3, while
     * getRewardTip also maps 1.
     */
    public int rewardType = 0; // 默认
    /**
     * Remaining seconds, set from the response count and decremented once per tick by
     * countdownRunnable.
     */
    public int countdownSeconds;
    public TextView countdownText;

    /**
     * Chooses which web page the recharge button opens.
     */
    public boolean fixedPage;

    public static RechargeGiftBoxDialog newInstance(int type) {
        RechargeGiftBoxDialog dialog = new RechargeGiftBoxDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        dialog.setArguments(args);
        return dialog;
    }


    /**
     * Like the one-argument factory but also stores the fixed-page flag; onViewCreated reads that
     * key with default false, so dialogs built by the other factory get false.
     */
    public static RechargeGiftBoxDialog newInstance(boolean fixePage, int type) {
        RechargeGiftBoxDialog dialog = new RechargeGiftBoxDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putBoolean(StringDecoder.decode("BgElQRobGAM=="), fixePage);
        dialog.setArguments(args);
        return dialog;
    }

    public transient float ratio;
    /**
     * Decrements before displaying, so a count of 3 shows 2, then 1, then hides the text on
     * reaching 0. While positive it reposts itself on countdownText every 1000 ms.
     */
    public final Runnable countdownRunnable = new Runnable() {
        private transient int index;
        private transient float ratio;


        @Override
        public void run() {
            countdownSeconds--;
            if (countdownSeconds > 0) {
                countdownText.setVisibility(View.VISIBLE);
                // Seconds become milliseconds for the formatter, e.g. 90 becomes 90000; the L
                // suffix makes the multiplication use long arithmetic.
                countdownText.setText(TimeFormatter.formatElapsedTime(countdownSeconds * 1000L));
                countdownText.postDelayed(this, 1000);
            } else {
                countdownText.setVisibility(View.GONE);
            }
        }
    };

    private void loadRewardData(int type) {
        HashMap<String, Object> data;
       // Player params are built only when a current record exists, has a timer, and that timer's
       // getRetries equals the requested type; a missing record or timer, or any other value,
       // takes the status path.
       if (GiftManager.currentRecord != null && GiftManager.currentRecord.timer != null && GiftManager.currentRecord.timer.getRetries() == type){
           data = EventParams.buildPlayerParams(type);
       } else {
           data = EventParams.buildStatusParams(type);
       }
        NetworkClient.request(data, new ResponseCallback<ResponseWrapper<HistoryRecord4>>() {

            @Override
            public void onSuccess(int taskId, ResponseWrapper<HistoryRecord4> response, int startId, Object obj) {
                try {
                    // The response can arrive after the dialog is gone; this check stops writes to
                    // views that are no longer active.
                    if (!isActive()) {
                        return;
                    }
                    if (response.isSuccess()) {
                        countdownSeconds = response.data.getCount();
                        // Posting runs the first tick on the view's message queue rather than
                        // inline; each successful response posts the runnable again.
                        countdownText.post(countdownRunnable);

                        // 充值送多少钱
                        String template = ResourceUtils.getString(R.string.mihaa_first_charge_gift_box_tip);
                        String formattedTip = UserBadgeUtils.format(template, response.data.getTotal());
                        Spanned spanned = Html.fromHtml(formattedTip);
                        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(spanned);
                        // The template is parsed as HTML, so img tags become ImageSpans whose
                        // source names the placeholder to swap.
                        ImageSpan[] imageSpans = builder.getSpans(0, builder.length(), ImageSpan.class);
                        if (imageSpans != null) {
                            for (ImageSpan span : imageSpans) {
                                int start = builder.getSpanStart(span);
                                int end = builder.getSpanEnd(span);
                                // Only spans whose source matches this name, ignoring case, are
                                // replaced by an 11 dp square gold icon; other image spans stay as
                                // parsed.
                                if (StringDecoder.decode("CB0LSg===").equalsIgnoreCase(span.getSource())) {
                                    // 替换内容
                                    CharSequence imageSpan = ImageSpanFactory.create(R.drawable.mihaa_gold, DimensionUtils.dpToPx(11), DimensionUtils.dpToPx(11), R.drawable.mihaa_gold);
                                    // The span's character range is replaced with the icon
                                    // content, then the old span is detached so only the new
                                    // content remains there.
                                    builder.replace(start, end, imageSpan);
                                    builder.removeSpan(span);
                                }
                            }
                        }
                        firstChargeTip.setText(builder);


                        // 一共可以领取多少 金币
                        String template1 = ResourceUtils.getString(R.string.mihaa_first_charge_gift_box_desc);
                        // The description amount comes from getTimestamp on the response data and
                        // goes through the same HTML and image-swap steps, with a 21.57 by 18.6 dp
                        // icon.
                        String formattedDesc = UserBadgeUtils.format(template1, response.data.getTimestamp());
                        Spanned spanned1 = Html.fromHtml(formattedDesc);
                        SpannableStringBuilder builder2 = SpannableStringBuilder.valueOf(spanned1);
                        ImageSpan[] spans = builder2.getSpans(0, builder2.length(), ImageSpan.class);
                        if (spans != null) {
                            for (ImageSpan span : spans) {
                                int start = builder2.getSpanStart(span);
                                int end = builder2.getSpanEnd(span);
                                if (StringDecoder.decode("CB0LSg===").equalsIgnoreCase(span.getSource())) {
                                    // 替换内容
                                    CharSequence imageSpan = ImageSpanFactory.create(R.drawable.mihaa_golds_66, DimensionUtils.dpToPx(21.57F), DimensionUtils.dpToPx(18.6F), R.drawable.mihaa_golds_66);
                                    builder2.replace(start, end, imageSpan);
                                    builder2.removeSpan(span);
                                }
                            }
                        }
                        desc.setText(builder2);


                        List<HistoryRecord4.HistoryItem> prizeItems = response.data.getItems();
                        rechargeAdapter.setItems(prizeItems);
                    }
                } catch (Exception e) {
                    Log.e(RechargeGiftBoxDialog.class.getSimpleName(), "Failed to handle reward data", e);
                }

            }

            // Failures are ignored: views keep their layout defaults and no countdown starts.
            @Override
            public void onFailure(int taskId, String errorMsg, int startId, Object obj) {
            }

        });
    }

    /**
     * Maps 1, 2 and 3 to the social, party and game tips; every other value, 0 included, gets the
     * normal tip.
     */
    private String getRewardTip(int type) {
        switch (type) {
            case 1:
                return ResourceUtils.getString(R.string.mihaa_get_social_reward_golds_tip);
            case 2:
                return ResourceUtils.getString(R.string.mihaa_get_party_reward_golds_tip);
            case 3:
                return ResourceUtils.getString(R.string.mihaa_get_game_reward_golds_tip);
            default:
                return ResourceUtils.getString(R.string.mihaa_get_normal_reward_golds_tip);

        }
    }

    public RelativeLayout rewardDialogLayout;
    public RecyclerView rewardList;
    public TextView moreText;
    public TextView submitButton;
    public TextView rewardTitle;
    public ImageView lightEffect;
    public GiftHistoryCellDelegate rewardAdapter;
    private ObjectAnimator rotationAnimator;

    /**
     * Must run after rewardType is set and, for reward mode, after showWithData has stored prizes
     * and goldCount.
     */
    private void initViews(View view) {
        view.findViewById(R.id.mihaa_ll_first_chargegit_box_box).setBackgroundResource(R.drawable.mihaa_first_chargegit_box_box);
        ImageView giftBoxBg = view.findViewById(R.id.mihaa_rlGiftBoxBg);
        ImageLoader.getInstance().display(R.drawable.mihaa_first_gift_box_bg,giftBoxBg);
        rechargeList = view.findViewById(R.id.mihaa_vp_recharge_list);
        rechargeList.setLayoutManager(new MCATRouteDetailWalkControllerManager(getActivity(),3));
        rechargeAdapter = new GiftHistoryCellDelegate();
        rechargeList.setAdapter(rechargeAdapter);
        giftBoxType = view.findViewById(R.id.mihaa_iv_gift_box_type);
        closeButton = view.findViewById(R.id.mihaa_iv_recharge_dialog_close);
        closeButton.setOnClickListener(this);

        firstChargeTip = view.findViewById(R.id.mihaa_tv_first_recharge_tip);
        title = view.findViewById(R.id.mihaa_tv_title);
        desc = view.findViewById(R.id.mihaa_tv_desc);

        firstRechargeButton = view.findViewById(R.id.mihaa_tv_first_recharge);
        firstRechargeButton.setText(ResourceUtils.getString(R.string.mihaa_first_recharge));
        firstRechargeButton.setOnClickListener(this);

        giftBox = view.findViewById(R.id.mihaa_rl_gift_box);
        firstChargeReward = view.findViewById(R.id.mihaa_rl_first_charge_reward);
        rewardDialogLayout = view.findViewById(R.id.mihaa_rl_first_charge_reward_dialog);
        rewardList = view.findViewById(R.id.mihaa_recyclerView);
        moreText = view.findViewById(R.id.mihaa_tvMore);
        submitButton = view.findViewById(R.id.mihaa_tvSubmit);
        rewardTitle = view.findViewById(R.id.mihaa_tvRewardTitle);

        submitButton.setOnClickListener(this);
        submitButton.setText(getStringRes(R.string.mihaa_submit));
        rewardList.setLayoutManager(new PanDownloadSettingHeaderManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rewardAdapter = new GiftHistoryCellDelegate();
        rewardList.setAdapter(rewardAdapter);

        countdownText = view.findViewById(R.id.mihaa_tv_countdown);

        // These stay 0 for any type other than 2 or 3.
        int titleId = 0;
        int rewardTitleId = 0;
        int rewardTip = 0;
        int tipTitle = 0;
        switch (rewardType) {
            case 2:
                titleId = R.string.mihaa_first_charge_party_gift_box_title;
                rewardTitleId = R.string.mihaa_get_party_reward_golds_num;
                tipTitle = R.string.mihaa_party_reward;
                rewardTip = R.drawable.mihaa_party_first_gitf_box;
                break;
            case 3:
                titleId = R.string.mihaa_first_charge_game_gift_box_title;
                rewardTitleId = R.string.mihaa_get_game_reward_golds_num;
                tipTitle = R.string.mihaa_game_reward;
                rewardTip = R.drawable.mihaa_game_first_gitf_box;
                break;
        }
        giftBoxType.setImageResource(rewardTip);
        title.setText(ResourceUtils.getString(titleId));
        // Reward mode later overwrites this text with the getRewardTip string.
        moreText.setText(UserBadgeUtils.format(ResourceUtils.getString(rewardTitleId), goldCount));
        // sets the reward title text and looks up the light effect view
        lightEffect = (ImageView) HashUtils2.setTextAndFind(tipTitle, rewardTitle, view, R.id.mihaa_iv_light_effect);
        ImageLoader.getInstance().display(R.drawable.mihaa_light_effect,lightEffect);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lightEffect.getLayoutParams();
        // The light effect becomes a square as wide as the screen height, and negative start and
        // end margins of half the height-width difference center it; e.g. 2400 by 1080 gives a
        // 2400 square with margins of -660 on each side.
        layoutParams.width = layoutParams.height = DimensionUtils.getScreenHeight();
        layoutParams.setMarginStart(-(DimensionUtils.getScreenHeight() - DimensionUtils.getScreenWidth()) / 2);
        layoutParams.setMarginEnd(-(DimensionUtils.getScreenHeight() - DimensionUtils.getScreenWidth()) / 2);

        // A null or empty prize list falls through to request mode.
        if (prizes != null && prizes.size() > 0) {
            moreText.setText(UserBadgeUtils.format(getRewardTip(rewardType), goldCount));
            submitButton.setText(getStringRes(R.string.mihaa_ok));
            giftBox.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
            rewardAdapter.setItems(prizes);
            startRewardAnimation();
        } else {
            // Request mode: the gift box is shown while the reward panel stays hidden; views fill
            // in when the response arrives.
            loadRewardData(rewardType);
            giftBox.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            firstChargeReward.setVisibility(View.GONE);
        }
    }

    /**
     * Scales the reward panel and light effect together from 0 to 1 over 320 ms after a 1000 ms
     * delay. Start reveals the panel, its background and the light effect; end starts the second
     * animation.
     */
    private void startRewardAnimation() {
        // First animation: scale from 0 to 1
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0f, 1f);
        scaleAnimator.setDuration(320);
        scaleAnimator.setStartDelay(1000);
        scaleAnimator.addListener(new AnimatorListenerAdapter() {
            private transient long timestamp;
            private transient char separator;

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                firstChargeReward.setVisibility(View.VISIBLE);
                rewardDialogLayout.setBackgroundResource(R.drawable.mihaa_first_charge_reward_bg);
                rewardDialogLayout.setVisibility(View.VISIBLE);
                lightEffect.setVisibility(View.VISIBLE);
            }


            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Second animation: light effect rotation
                rotationAnimator = ObjectAnimator.ofFloat(lightEffect, StringDecoder.decode("HR0TTxoGGAA=="), 0f, 360f);
                rotationAnimator.setDuration(8000);
                rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
                rotationAnimator.start();
            }
        });

        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private transient char separator;
            private transient float ratio;
            private transient long timestamp;


            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                rewardDialogLayout.setScaleX(scale);
                rewardDialogLayout.setScaleY(scale);
                lightEffect.setScaleX(scale);
                lightEffect.setScaleY(scale);
            }
        });

        scaleAnimator.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close and submit only dismiss; the recharge button first opens a web page.
        if (id == R.id.mihaa_iv_recharge_dialog_close) {
            dismiss();
        } else if (id == R.id.mihaa_tv_first_recharge) {
            // fixedPage picks between the fixed web page and the web home.
            if (fixedPage) {
                ActivityRouter.openFixedWebPage(getActivity());
            } else {
                ActivityRouter.openWebHome(getActivity());
            }
            dismiss();

        } else if (id == R.id.mihaa_tvSubmit) {
            dismiss();
        }
    }

    /**
     * The window is stretched to full screen width and height so the full-height light effect has
     * room.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DimensionUtils.getScreenWidth(); // 全宽
        params.height = DimensionUtils.getScreenHeight(); // 全高
        window.setAttributes(params);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mihaa_fragment_first_charge_gift_box, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Null when the rotation never started, as in request mode or when dismissed before the
        // scale animation ended.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        // Runs on every dismissal path, whichever button closed the dialog.
        GiftManager.setDialogClosed(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Breaks the self-reposting countdown; it is only started again by a later successful
        // response.
        countdownText.removeCallbacks(countdownRunnable);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are expected from a newInstance factory; both set the type key.
        rewardType = getArguments().getInt(ARG_TYPE);
        fixedPage = getArguments().getBoolean(StringDecoder.decode("BgElQRobGAM=="), false);
        initViews(view);
        // When SnsCapaAlbumExport.isEnabled() returns true the dialog closes right after building
        // its views; the state-loss variant lets the dismissal go ahead even if state was already
        // saved.
        if (SnsCapaAlbumExport.isEnabled()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Stores prizes and gold before showing so initViews, which runs later during view creation,
     * sees them and enters reward mode.
     */
    public void showWithData(androidx.fragment.app.FragmentManager fragmentManager, List<HistoryRecord4.HistoryItem> prizeItems, long golds) {
        this.prizes = prizeItems;
        this.goldCount = golds;
        super.show(fragmentManager, "");
    }
}
