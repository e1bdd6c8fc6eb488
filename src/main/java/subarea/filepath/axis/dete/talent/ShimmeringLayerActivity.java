/*
 * Hosts a fortune wheel lottery screen. onCreate binds the views, then sends two independent
 * requests: one for wheel data (countdown, recharge tip, draw count and wheel segments) and one
 * for marquee text about recent winners. Tapping the draw button requests a result, stores it in
 * lotteryResult and spins the wheel to its index. When the wheel reports its selection, that
 * stored result fills the prize popup, which scales in and then starts an endless light rotation.
 * Draw errors with specific codes open a recharge prompt or a one-time-chance prompt instead. The
 * countdown runnable reposts itself every second on countdownText until it reaches zero or onStop
 * removes it.
 */
package subarea.filepath.axis.dete.talent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.recoginition.danmu.CWebpageItemActionView;

import unnamed.CountdownRecord;
import unnamed.ImageLoaderProxy;
import unnamed.HttpClient;
import unnamed.ResourceStrings;
import unnamed.ApiParams;
import unnamed.DialogUtils;
import unnamed.StringDecoder;
import unnamed.GiftManager;
import unnamed.SerialHolder;
import unnamed.Dimens2;
import unnamed.ImageSpanFactory;
import unnamed.HtmlTagFilter;
import unnamed.LotteryResult;
import unnamed.ConfirmDialog;
import unnamed.RequestCallback;
import unnamed.ActivityRouter;
import unnamed.EventParams;
import unnamed.FirstRechargeLotteryDialog;
import unnamed.UserBadgeUtils;
import unnamed.TimeFormatter;
import unnamed.ApiResponse2;
import unnamed.HistoryRecord4;
import unnamed.ToastUtil2;

/**
 * The activity itself is the click listener for the close, draw and accept buttons, so onClick
 * dispatches on the view id.
 */
public class ShimmeringLayerActivity extends NewDiscoveryViewControllerActivity implements View.OnClickListener {

    /**
     * Read once in onCreate from the launch intent. After a recharge prompt is confirmed, true
     * routes to the fixed web page and false routes to the web home.
     */
    public boolean returnToHome;
    public ImageView wheelAnimView;
    /**
     * Frame animation taken from wheelAnimView's drawable. It starts when a draw succeeds and
     * stops when the wheel reports its selection.
     */
    public AnimationDrawable wheelAnimation;
    public TextView rechargeTips;
    public MarqueeView luckyerMarquee;

    public CWebpageItemActionView wheelView;
    public TextView countText;
    public TextView lotteryButton;
    /**
     * Seconds left in the countdown. Set from the wheel info response and decremented once per
     * tick by countdownTask.
     */
    public long countdownSeconds;

    public TextView countdownText;
    public RelativeLayout giftDialogLayout;
    public RelativeLayout giftLayout;
    public ImageView giftImage;
    public TextView giftNumText;
    public TextView getButton;
    public ImageView lightEffectView;
    /**
     * Kept so onDestroy can cancel the endless rotation. It stays null until the gift reveal
     * animation ends.
     */
    private ObjectAnimator lightRotation;

    /**
     * Set on a successful draw before the wheel spins, then read by the selection listener to fill
     * the prize popup. The listener therefore depends on a draw having completed first.
     */
    public LotteryResult lotteryResult;
    /**
     * Despite its name, this holds the wheel segment items from the wheel info response. It is
     * null until that request succeeds.
     */
    public List<HistoryRecord4.HistoryItem> recentWinners;

    /**
     * A single shared instance, so onStop removes exactly the runnable that was posted.
     */
    public final CountdownRunnable countdownTask = new CountdownRunnable();

    class CountdownRunnable implements Runnable {
        @Override
        public void run() {
            // Decrements before checking. A server count of 3 shows 2, then 1 a second later, and
            // hides on the third tick. A count of 1 or less hides the text on the first tick.
            countdownSeconds--;
            if (countdownSeconds > 0) {
                countdownText.setVisibility(View.VISIBLE);
                countdownText.setText(TimeFormatter.formatDuration(countdownSeconds));
                // Reposts itself on the view's queue for the next one-second tick. The chain ends
                // only when the count reaches zero or the callbacks are removed.
                countdownText.postDelayed(this, 1000);
            } else {
                countdownText.setVisibility(View.GONE);
            }
        }
    }

    // 携带标记启动页面
    public static void startWithFlag(boolean flag, Context context) {
        Intent intent = new Intent(context, ShimmeringLayerActivity.class);
        // The flag is stored under the same decoded key that onCreate reads back into
        // returnToHome.
        intent.putExtra(StringDecoder.decode("BgElQRobGAM=="), flag);
        ActivityRouter.startActivitySafely(context, intent);
    }

    public static void start(Context context) {
        // Launches without the extra, so returnToHome falls back to false.
        Intent intent = new Intent(context, ShimmeringLayerActivity.class);
        ActivityRouter.startActivitySafely(context, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_dialog_fragment_wheel_for_fortune);

        returnToHome = getIntent().getBooleanExtra(StringDecoder.decode("BgElQRobGAM=="), false);
        // Views must be bound before the requests start, because their callbacks write into the
        // fields set here.
        initViews();
        // 接口获取转盘信息
        loadWheelInfo();
        // 最近中奖者信息
        loadRecentWinners();
    }

    /**
     * 初始化视图item
     */
    private void initViews() {
        // 背景图
        ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_wheel_fortune_bg, (ImageView) findViewById(R.id.mihaa_iv_bg));
        // 充值提示
        RelativeLayout rrl = findViewById(R.id.mihaa_rl_wheel_fortune);
        rechargeTips = findViewById(R.id.mihaa_tv_recharge_tips);

        // 转盘动画
        wheelAnimView = findViewById(R.id.mihaa_iv_anim);
        wheelAnimView.setImageResource(R.drawable.mihaa_wheel_fortune_anim);
        // The cast requires the drawable resource to be an AnimationDrawable. Its frames stay idle
        // until a draw succeeds.
        wheelAnimation = (AnimationDrawable) wheelAnimView.getDrawable();

        // dialog布局部分背景
        ((TextView) findViewById(R.id.mihaa_tv_title)).setText(ResourceStrings.getString(R.string.mihaa_wheel_fortune_title));
        findViewById(R.id.mihaa_iv_close).setOnClickListener(this);
        LinearLayout rrl_bg = findViewById(R.id.mihaa_rrl);
        rrl_bg.setBackgroundResource(R.drawable.mihaa_wheel_fortune_dialog_bg);
        ((TextView) findViewById(R.id.mihaa_tv_tips)).setText(ResourceStrings.getString(R.string.mihaa_wheel_fortune_tips));
        // 跑马灯
        luckyerMarquee = findViewById(R.id.mihaa_tv_luckyer);
        // 转盘
        RelativeLayout layout = findViewById(R.id.mihaa_rotateLayout);
        layout.setBackgroundResource(R.drawable.mihaa_wheel_fortune_view_bg);
        wheelView = findViewById(R.id.mihaa_rotateView);
        // The wheel calls back when its spin lands. The index is ignored, and the prize comes from
        // lotteryResult instead.
        wheelView.setSelectionListener(new CWebpageItemActionView.SelectionListener() {
            @Override
            public void onSelected(int index) {
                wheelAnimation.stop();
                startGiftAnimation(ShimmeringLayerActivity.this);
                ImageLoaderProxy.getInstance().displayInImageView(lotteryResult.getGiftImage(), giftImage);
                // The decoded format string receives the gift count.
                giftNumText.setText(UserBadgeUtils.formatSafe(StringDecoder.decode("F1cU="), lotteryResult.getGiftNum()));
            }
        });
        // 抽奖次数
        countText = findViewById(R.id.mihaa_tv_count);
        // 立即抽奖
        lotteryButton = findViewById(R.id.mihaa_tv_lottery);
        lotteryButton.setText(ResourceStrings.getString(R.string.mihaa_lottery_now));
        lotteryButton.setOnClickListener(this);
        // 倒计时
        countdownText = findViewById(R.id.mihaa_tv_countdown);
        // 活动说明
        ((TextView) findViewById(R.id.mihaa_tv_act_tips)).setText(ResourceStrings.getString(R.string.mihaa_act_tips));
        // 中奖弹框中的动效控件部分
        giftDialogLayout = findViewById(R.id.mihaa_rl_get_gift_dialog);
        giftLayout = findViewById(R.id.mihaa_rl_get_gift);
        ((TextView) findViewById(R.id.mihaa_tv_get_gift_title)).setText(ResourceStrings.getString(R.string.mihaa_congratulation));
        giftImage = findViewById(R.id.mihaa_iv_gift);
        giftNumText = findViewById(R.id.mihaa_tv_gift_num);
        getButton = findViewById(R.id.mihaa_tv_get);
        getButton.setOnClickListener(this);
        getButton.setText(ResourceStrings.getString(R.string.mihaa_happy_to_accept));
        // 旋转的光效
        lightEffectView = findViewById(R.id.mihaa_iv_light_effect);
        ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_light_effect, lightEffectView);
        // Makes the light a square as tall as the screen and centres it horizontally with equal
        // negative margins. On a 1080×1920 screen each margin is -(1920-1080)/2 = -420, so the
        // square overhangs 420 px on each side.
        RelativeLayout.LayoutParams lightParams = (RelativeLayout.LayoutParams) lightEffectView.getLayoutParams();
        lightParams.width = lightParams.height = Dimens2.getScreenHeight();
        lightParams.setMarginStart(-(Dimens2.getScreenHeight() - Dimens2.getScreenWidth()) / 2);
        lightParams.setMarginEnd((-(Dimens2.getScreenHeight() - Dimens2.getScreenWidth()) / 2));
    }

    @Override
    public void onClick(View v) {
        // Close and accept both just finish the screen. Any other id is ignored.
        switch (v.getId()) {
            case R.id.mihaa_iv_close:
            case R.id.mihaa_tv_get:
                finish();
                break;
            case R.id.mihaa_tv_lottery:
                drawLottery();
                break;
        }
    }

    private void loadWheelInfo() {
        CountdownRecord record = GiftManager.currentRecord;
        // Chooses which request to send. The player params are used when the shared current
        // record's timer reports exactly 4 retries; otherwise the status params are used. A null
        // record or timer also falls to the status params.
        boolean markHead = record != null && record.timer != null && record.timer.getRetries() == 4;
        HttpClient.request(markHead ? EventParams.buildPlayerParams(4)
                : EventParams.buildStatusParams(4), new RequestCallback<ApiResponse2<HistoryRecord4>>() {
            // Failures are ignored, so the countdown, tips, count and wheel stay unset.
            @Override
            public void onError(int errorCode, String errorMessage, int action, Object extra) {
            }

            @Override
            public void onSuccess(int code, ApiResponse2<HistoryRecord4> response,
                                  int action, Object extra) {
                if (response.isSuccess()) {
                    // 倒计时秒数
                    countdownSeconds = response.data.getCount();
                    // Posting runs the first tick right away, so the text updates without waiting
                    // a second.
                    countdownText.post(countdownTask);

                    // The recharge tip is formatted with the response total and a fixed 1. It is
                    // then parsed as HTML into an editable builder so its image tags can be
                    // swapped.
                    SpannableStringBuilder spanText = SpannableStringBuilder.valueOf(Html.fromHtml(
                            UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_charge_golds_tips),
                                    response.data.getTotal(), 1)));
                    ImageSpan[] imageSpans = spanText.getSpans(0, spanText.length(), ImageSpan.class);
                    if (imageSpans != null && imageSpans.length > 0) {
                        for (ImageSpan imageSpan : imageSpans) {
                            int start = spanText.getSpanStart(imageSpan);
                            int end = spanText.getSpanEnd(imageSpan);
                            // 将匹配标记的图片替换为金币图标
                            if (StringDecoder.decode("CB0LSg===").equalsIgnoreCase(imageSpan.getSource())) {
                                spanText.replace(start, end, ImageSpanFactory.create(R.drawable.mihaa_gold,
                                        Dimens2.dpToPx(14), Dimens2.dpToPx(14), R.drawable.mihaa_gold));
                                spanText.removeSpan(imageSpan);
                            }
                        }
                    }
                    rechargeTips.setText(spanText);
                    // 可抽奖次数
                    countText.setText(Html.fromHtml(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_wheel_fortune_count),
                        response.data.getLevel()), null, new HtmlTagFilter()));

                    // 填充转盘
                    recentWinners = response.data.getItems(); // 获取用于填充的数据
                    // A null or empty list leaves the wheel without items. drawLottery then spins
                    // only if the wheel reports itself loaded.
                    if (recentWinners != null && recentWinners.size() > 0) {
                        List<String> rewards = new ArrayList<>();
                        List<String> levels = new ArrayList<>();
                        for (int i = 0; i < recentWinners.size(); i++) {
                            // Items with priority above 1 are labelled with a decoded prefix
                            // followed by the number, so priority 3 gives that prefix plus "3".
                            // Otherwise the item's own label is used. Each item also adds its
                            // description, which keeps both lists aligned by index.
                            if (recentWinners.get(i).getPriority() > 1) {
                                levels.add(StringDecoder.decode("Fw===") + recentWinners.get(i).getPriority());
                            } else {
                                levels.add(recentWinners.get(i).getLabel());
                            }
                            rewards.add(recentWinners.get(i).getDescription());
                        }
                        wheelView.setItems(rewards, levels);
                    }
                }
            }
        });
    }

    private void drawLottery() {
        // Both callbacks dismiss this loading dialog before doing anything else.
        DialogUtils.showLoading(ShimmeringLayerActivity.this);
        HttpClient.request(ApiParams.buildParams(
                StringDecoder.decode("LhETRwEBWC1GAhsCAzYGFBNsDwhZGlsRBxEHEwMXK0EaGxIcVycbBBE==")),
                new RequestCallback<ApiResponse2<LotteryResult>>() {
                    @Override
                    public void onSuccess(int code, ApiResponse2<LotteryResult> response,
                                          int action, Object extra) {
                        DialogUtils.dismissLoading();
                        // A success is dropped if the wheel is not loaded yet. lotteryResult must
                        // be set before spinTo, because the wheel's selection callback reads it.
                        if (response.isSuccess() && wheelView.isLoaded()) {
                            lotteryResult = response.data;
                            wheelView.spinTo(lotteryResult.getIndex());
                            wheelAnimation.start();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage, int action, Object extra) {
                        DialogUtils.dismissLoading();
                        // Code 10500 shows the server message as a toast when
                        // SnsCapaAlbumExport.isEnabled(), and opens the recharge prompt otherwise.
                        // Code 10502 opens the one-time prompt. Any other code only dismisses the
                        // loading dialog.
                        if (errorCode == 10500) {
                            if (SnsCapaAlbumExport.isEnabled()) {
                                ToastUtil2.show(SnsCapaAlbumExport.getAppContext(), errorMessage);
                            } else {
                                openRechargeDialog(ShimmeringLayerActivity.this);
                            }
                        } else if (errorCode == 10502) {
                            openOneTimeDialog(ShimmeringLayerActivity.this);
                        }
                    }
                });
    }

    // 去充值提示弹框
    public static void openRechargeDialog(ShimmeringLayerActivity activity) {
        // Forwards to the private prompt, which returns early if the page is not active.
        activity.showRechargePrompt();
    }

    // 仅一次抽奖机会提示弹框
    public static void openOneTimeDialog(ShimmeringLayerActivity activity) {
        activity.showLotteryOnceDialog();
    }

    // 弹出中奖动画
    public static void startGiftAnimation(ShimmeringLayerActivity activity) {
        // Forwards to the instance method. It is called from the wheel's selection listener.
        activity.animateGiftReveal();
    }

    // 跑马灯
    private void loadRecentWinners() {
        // Failures are ignored, leaving the marquee empty.
        HttpClient.request(ApiParams.buildParams(
                StringDecoder.decode("LhETRwEBWC1GAhsCAzYGFBNsDwhZCUsXPRAUHxsTBUILIxgaWgYbHCIDDgU1Sw0ABQo==")),
                new RequestCallback<ApiResponse2<SerialHolder>>() {
                    @Override
                    public void onError(int errorCode, String errorMessage, int action, Object extra) {
                    }

                    @Override
                    public void onSuccess(int code, ApiResponse2<SerialHolder> response,
                                          int action, Object extra) {
                        if (response.isSuccess()) {
                            // Nothing is shown when the data or its tag list is missing or empty.
                            if (response.data != null && response.data.tags != null
                                    && response.data.tags.size() > 0) {
                                List<CharSequence> tags = new ArrayList<>();
                                for (int i = 0; i < response.data.tags.size(); i++) {
                                    // Each tag is prefixed with a decoded HTML fragment before
                                    // parsing. The builder goes into the list before its spans are
                                    // edited, and the edits still show because the list holds that
                                    // same object.
                                    SpannableStringBuilder spanText = SpannableStringBuilder.valueOf(Html.fromHtml(
                                            StringDecoder.decode("UxsKSU4cBQ0TEwYWEk9PUg===") + response.data.tags.get(i)));
                                    tags.add(spanText);
                                    ImageSpan[] imageSpans = spanText.getSpans(0, spanText.length(), ImageSpan.class);
                                    if (imageSpans != null && imageSpans.length > 0) {
                                        for (ImageSpan imageSpan : imageSpans) {
                                            int start = spanText.getSpanStart(imageSpan);
                                            int end = spanText.getSpanEnd(imageSpan);
                                            // 将匹配标记的图片替换为图标
                                            if (StringDecoder.decode("Hx0UWg===").equalsIgnoreCase(imageSpan.getSource())) {
                                                spanText.replace(start, end, ImageSpanFactory.create(R.drawable.mihaa_post,
                                                        Dimens2.dpToPx(9), Dimens2.dpToPx(9), R.drawable.mihaa_gold));
                                                spanText.removeSpan(imageSpan);
                                            }
                                        }
                                    }
                                }
                                luckyerMarquee.startWithList(tags);
                            }
                        }
                    }
                });
    }

    // 去充值提示(页面不活跃时不弹框)
    private void showRechargePrompt() {
        // Skips the dialog when isActive() is false, so a draw response that arrives after the
        // page is left shows nothing.
        if (!isActive()) {
            return;
        }
        FirstRechargeLotteryDialog dialog = new FirstRechargeLotteryDialog();
        dialog.showDialog(getSupportFragmentManager().beginTransaction(),
                ResourceStrings.getString(R.string.mihaa_lottery_go_to_recharge_tips),
                ResourceStrings.getString(R.string.mihaa_i_know),
                new FirstRechargeLotteryDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        // The screen finishes before the next page opens, so confirming replaces
                        // this screen with the web page.
                        dialog.dismiss();
                        finish();
                        if (returnToHome) {
                            ActivityRouter.openFixedWebPage(ShimmeringLayerActivity.this);
                        } else {
                            ActivityRouter.openWebHome(ShimmeringLayerActivity.this);
                        }
                    }
                });
    }

    // 一次性抽奖机会提示(页面不活跃时不弹框)
    private void showLotteryOnceDialog() {
        // Same activity guard as the recharge prompt.
        if (!isActive()) {
            return;
        }
        // The app's confirm dialog: the tip, a cancel button and "I know" (both buttons close it).
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContent(ResourceStrings.getString(R.string.mihaa_lottery_only_one_time_tips));
        dialog.addCancelButton(ResourceStrings.getString(R.string.mihaa_cancel), null);
        dialog.setOutsideCancelable(true);
        dialog.setPositiveButton(ResourceStrings.getString(R.string.mihaa_i_know), null);
        dialog.show();
    }

    private void animateGiftReveal() {
        // 从 0 缩放到原大小
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1f);
        animator.setDuration(320);
        // 开始动画之前暂停一下
        animator.setStartDelay(1000);
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The popup and light become visible as the animation starts, so the scale-up from
                // 0 is seen.
                giftDialogLayout.setVisibility(View.VISIBLE);
                giftLayout.setVisibility(View.VISIBLE);
                lightEffectView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After the scale-in, the light turns through the decoded property from 0 to 360
                // once every 8000 ms.
                ObjectAnimator oa = ObjectAnimator.ofFloat(lightEffectView, StringDecoder.decode("HR0TTxoGGAA=="), 0, 360);
                oa.setDuration(8000);
                // Repeats without end until the page is destroyed.
                oa.setRepeatCount(ObjectAnimator.INFINITE);
                lightRotation = oa;
                oa.start();
            }
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                giftLayout.setScaleX(value);
                giftLayout.setScaleY(value);
                lightEffectView.setScaleX(value);
                lightEffectView.setScaleY(value);
            }
        });
        animator.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the pending tick, which stops the countdown. Only a successful loadWheelInfo
        // posts it again, and that runs from onCreate. The shared GiftManager stopped flag is also
        // set here.
        countdownText.removeCallbacks(countdownTask);
        GiftManager.setStopped(true);
    }

    @Override
    public void onDestroy() {
        // Cancels the endless rotation before the superclass teardown. The field is null if the
        // prize was never revealed.
        if (lightRotation != null) {
            lightRotation.cancel();
            lightRotation = null;
        }
        super.onDestroy();
    }
}
