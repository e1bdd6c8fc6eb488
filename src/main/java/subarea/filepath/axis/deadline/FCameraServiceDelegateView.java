/*
 * Shows a gift-box countdown badge, an avatar above a small bottom strip, and builds its child
 * views lazily the first time refreshCountdown finds a timer with time left. Both refreshCountdown
 * and the click handler read the shared GiftManager.current record. The retries count on that
 * record picks the avatar source and what a click opens. The strip is a ViewFlipper that switches
 * between a receive label and a Chronometer every 4 seconds. GiftBoxAnimationListener pulses the
 * strip after each flip that lands on the label. Each click sends an Analytics record carrying
 * sourceTag.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.filepath.axis.dete.talent.ShimmeringLayerActivity;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;

import unnamed.CountdownRecord;
import unnamed.Dimens2;
import unnamed.Analytics;
import unnamed.EventReporter;
import unnamed.GiftManager;
import unnamed.RechargeGiftBoxDialog;
import unnamed.ResourceStrings;
import unnamed.RushingDialogFragment;
import unnamed.StringDecoder;
import unnamed.TimeFormatter;

public class FCameraServiceDelegateView extends RelativeLayout {
    public VSVoiceBusinessUIDataSourceView avatarView;
    public ViewFlipper flipper;
    public TextView receiveText;
    public Chronometer countdown;
    /**
     * Set through setSourceTag and put into every click report; stays null if the caller never
     * sets it.
     */
    public String sourceTag;

    /**
     * None of the constructors build children, so avatarView, flipper, receiveText and countdown
     * stay null until refreshCountdown calls initViews.
     */
    public FCameraServiceDelegateView(Context context) {
        this(context, null);
    }

    public FCameraServiceDelegateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FCameraServiceDelegateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Square avatar centred horizontally; with no vertical rule it sits at the top of this
        // layout.
        RelativeLayout.LayoutParams avatarViewLP = new RelativeLayout.LayoutParams(Dimens2.toPx(61.33F), Dimens2.toPx(61.33F));
        avatarViewLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        avatarView = new VSVoiceBusinessUIDataSourceView(getContext());
        addView(avatarView, avatarViewLP);

        // 添加视图轮播
        flipper = new ViewFlipper(getContext());
        // 4000 ms per child, so the label and the countdown each show for 4 seconds in turn.
        flipper.setFlipInterval(4000);
        flipper.setInAnimation(getContext(), R.anim.mihaa_show_from_top_in);
        flipper.setOutAnimation(getContext(), R.anim.mihaa_show_from_bottom_out);
        // Hooked to the in-animation so it runs after every flip; the listener keeps this view to
        // reach the flipper and its current child.
        flipper.getInAnimation().setAnimationListener(new GiftBoxAnimationListener(this));
        flipper.setBackgroundResource(R.drawable.mihaa_shape_gift_box_window_bg);

        // A 42 by 12 strip pinned to the bottom centre with a bottom margin of 5, overlapping the
        // avatar area.
        RelativeLayout.LayoutParams fLP = new RelativeLayout.LayoutParams(Dimens2.toPx(42), Dimens2.toPx(12));
        fLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        fLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        fLP.bottomMargin = Dimens2.toPx(5);
        addView(flipper, fLP);

        // Both flipper children fill the strip.
        FrameLayout.LayoutParams tvLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        tvLP.gravity = Gravity.CENTER;
        // 添加领取文本
        receiveText = new TextView(getContext());
        receiveText.setTextColor(0xffffffff);
        receiveText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        receiveText.setText(ResourceStrings.getString(R.string.mihaa_receive));
        receiveText.setGravity(Gravity.CENTER);
        // GiftBoxAnimationListener checks this id to decide whether to pulse the strip.
        receiveText.setId(R.id.mihaa_get_gift_box);
        flipper.addView(receiveText, tvLP);
        // 添加倒计时
        countdown = new Chronometer(getContext());
        countdown.setTextColor(0xffffffff);
        countdown.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        countdown.setGravity(Gravity.CENTER);
        countdown.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // The base holds the deadline on the elapsedRealtime clock, so base minus now is
                // the time left: base 65,000 and now 5,000 give 60,000 ms to show. At zero or
                // below, the whole badge is hidden.
                long time = chronometer.getBase() - SystemClock.elapsedRealtime();
                if (time > 0) {
                    // Replaces the Chronometer's own count-up text with the remaining time on each
                    // tick.
                    countdown.setText(TimeFormatter.formatElapsedTime(time));
                } else {
                    setVisibility(GONE);
                }
            }
        });
        flipper.addView(countdown, tvLP);

        // 点击跳转页面
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the record at click time rather than the one seen at refresh; a null
                // record or timer makes the click do nothing.
                CountdownRecord timerInfo = GiftManager.current;
                if (timerInfo != null && timerInfo.getTimer() != null) {
                    String reportValue = "";
                    // Retries 4 opens the shimmer page and 5 opens the reward dialog. Any other
                    // value opens the recharge dialog with retries as its state. Only 2 and 3 also
                    // set a report value, so other values report an empty string.
                    if (4 == timerInfo.getTimer().getRetries()) {
                        openShimmerPage();
                        reportValue = StringDecoder.decode("h8TiydTIkteWi9b1gdXTl+ur=");
                    } else if (5 == timerInfo.getTimer().getRetries()) {
                        showRewardDialog();
                        reportValue = StringDecoder.decode("ivTVyM/MkMqShuXg=");
                    } else {
                        showDialog(timerInfo.getTimer().getRetries());
                        switch (timerInfo.getTimer().getRetries()) {
                            case 2: {
                                reportValue = StringDecoder.decode("icbZy8HWkMqShuXg=");
                                break;
                            }
                            case 3: {
                                reportValue = StringDecoder.decode("icrfyObgkMqShuXg=");
                                break;
                            }
                        }
                    }

                    // Built and reported on every click that has a timer, whichever branch ran
                    // above.
                    Analytics.Builder builder = new Analytics.Builder(StringDecoder.decode("DgIXcRwKFAZPEQ4AORIDGwRF="))
                            .put(StringDecoder.decode("HRcERg8dEAtxBgcRFBABEQI=="), sourceTag);
                    EventReporter.executeQuery("HRcQTxwLKBpXEww==", builder, reportValue);
                }
            }
        });
    }

    private void showDialog(int state) {
        // The context must be a NewDiscoveryViewControllerActivity, or the cast throws
        // ClassCastException.
        RechargeGiftBoxDialog.newInstance(state).show(((NewDiscoveryViewControllerActivity) getContext()).getSupportFragmentManager(), "");
    }

    private void openShimmerPage() {
        ShimmeringLayerActivity.start(getContext());
    }

    private void showRewardDialog() {
        RushingDialogFragment dialog = new RushingDialogFragment();
        dialog.show(((NewDiscoveryViewControllerActivity) getContext()).getSupportFragmentManager(), "");
    }

    public void refresh() {
        refreshCountdown();
    }

    /**
     * 刷新宝箱状态，剩余时间大于0时显示该控件
     */
    public void refreshCountdown() {
        // When isEnabled() is true the badge stays hidden whatever the timer says, and the child
        // views are not built.
        if (SnsCapaAlbumExport.isEnabled()) {
            setVisibility(GONE);
            return;
        }
        CountdownRecord timerInfo = GiftManager.current;
        if (timerInfo != null && timerInfo.getTimer() != null && timerInfo.getTimer().getRemaining() > 0) {
            // The null flipper marks the first call, so initViews runs once and only when a live
            // timer exists.
            if (flipper == null) {
                initViews();
            }
            setVisibility(VISIBLE);
            String source = null;
            // Retries 2 and 3 use the same source. Any value outside 2 to 5 leaves source null for
            // setSource.
            switch (timerInfo.getTimer().getRetries()) {
                case 2: {
                    source = StringDecoder.decode("HAQAT0ECHgZPAjYCDxcbEAhWQQIeBk8CNgkPEw4dVQAdGRAP=");
                    break;
                }
                case 3: {
                    source = StringDecoder.decode("HAQAT0ECHgZPAjYCDxcbEAhWQQIeBk8CNgkPEw4dVQAdGRAP=");
                    break;
                }
                case 4: {
                    source = StringDecoder.decode("HAQAT0ECHgZPAjYCDxcbEAhWQQIeBk8CNgkPEw4dVAAdGRAP=");
                    break;
                }
                case 5: {
                    source = StringDecoder.decode("HAQAT0ECHgZPAjYCDxcbEAhWQQIeBk8CNgkPEw4dVgAdGRAP=");
                    break;
                }
            }

            avatarView.setSource(source);
            avatarView.play();
            // getDeadline() must be on the SystemClock.elapsedRealtime timebase, because both this
            // method and the tick listener subtract that clock from it.
            countdown.setBase(timerInfo.getTimer().getDeadline());
            // Sets the text at once instead of waiting for the first tick. The badge is hidden if
            // the deadline has already passed, even though getRemaining() was positive.
            long time = countdown.getBase() - SystemClock.elapsedRealtime();
            if (time > 0) {
                countdown.setText(TimeFormatter.formatElapsedTime(time));
            } else {
                setVisibility(GONE);
            }
            countdown.start();
            flipper.startFlipping();
        } else {
            // Reached when there is no record, no timer, or getRemaining() is zero or less.
            setVisibility(GONE);
        }
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }
}
