/*
 * Renders a lucky-bag chat message row and handles taps on it. bindContent sizes the content
 * container and inflates the bag layout. bindFooter then reads a Position payload to choose the
 * bag image, text colors and action background. It either runs a countdown or shows the action
 * button. While counting down, each chronometer tick calls updateCountdown, which swaps the
 * countdown for the action button once endTime passes. Taps go to onLuckyBagClick.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class LuckyBagMessageHolder extends ChatMessageHolder {
    /**
     * Built on first access and then reused; used when the item is visible.
     */
    public final Lazy primaryStyle = LazyKt.lazy(() -> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new DisplayOptions.Builder().fitCenter(true).build();
    });
    /**
     * Fit-center plus a mihaa_pure_white_30 color filter, used when the item is not visible.
     */
    public final Lazy secondaryStyle = LazyKt.lazy(() -> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new DisplayOptions.Builder().fitCenter(true).colorFilter(ResourceUtils.getColor(SnsCapaAlbumExport.Companion.getContext(), R.color.mihaa_pure_white_30)).build();
    });

    public LuckyBagMessageHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    public final DisplayOptions getPrimaryStyle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (DisplayOptions) this.primaryStyle.getValue();
    }

    public final DisplayOptions getSecondaryStyle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (DisplayOptions) this.secondaryStyle.getValue();
    }

    // 倒计时结束后隐藏计时并显示操作按钮
    private static final void updateCountdown(Position position, Chronometer chronometer, LuckyBagMessageHolder luckyBagMessageHolder, Chronometer chronometer2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // endTime is compared against SystemClock.elapsedRealtime, so it must be on that
        // boot-based clock, as in bindFooter and onLuckyBagClick.
        long remaining = position.endTime - SystemClock.elapsedRealtime();
        if (remaining > 0) {
            // While time remains, each tick replaces the chronometer's own text with the
            // mihaa_time_grabbed_later template filled with the formatted remaining time.
            chronometer.setText(UserBadgeUtils.format(ResourceUtils.getString(R.string.mihaa_time_grabbed_later), TimeFormatter.formatElapsedTime(remaining)));
        } else {
            chronometer.setVisibility(View.GONE);
            // 0 is View.VISIBLE, so the action button appears once remaining reaches zero or
            // below.
            luckyBagMessageHolder.setViewVisibility(R.id.mihaa_tvAction, 0);
        }
    }

    private static final void onLuckyBagClick(ListItemModel chatItem2, Position position, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (ClickGuard.isFastClick()) {
            return;
        }
        FragmentActivity topFragment = SeatDialogController.getInstance().getActivity();
        NewDiscoveryViewControllerActivity newDiscoveryViewControllerActivity = null;
        // If the current activity is null or any other type, the tap does nothing.
        if (topFragment instanceof NewDiscoveryViewControllerActivity) {
            newDiscoveryViewControllerActivity = (NewDiscoveryViewControllerActivity) topFragment;
        }
        NewDiscoveryViewControllerActivity activity = newDiscoveryViewControllerActivity;
        if (activity == null) {
            return;
        }
        // A visible item opens show2 for bagId. Otherwise, a running countdown shows a toast. Once
        // the countdown has expired, an analytics event with bagType is sent and showLuckyBag
        // opens.
        if (chatItem2.isVisible()) {
            LuckyBagDialogFragment.show2(activity, position.bagId);
            return;
        }
        if (position.endTime - SystemClock.elapsedRealtime() > 0) {
            ToastUtils2.show(SnsCapaAlbumExport.Companion.getContext(), R.string.mihaa_lucky_bag_after_countdown_over);
            return;
        } else {
            new Analytics.Builder(StringDecoder.decode("DgIXcQIaFAVXIQgCORIDGwRF=")).put(StringDecoder.decode("DRMAcRoWBws=="), String.valueOf(position.bagType)).build().send();
            LuckyBagDialogFragment.showLuckyBag(position.bagId, null, 0);
            return;
        }
    }

    @Override
    public boolean isCompact() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return true;
    }

    @Override
    public void bindContent(FrameLayout frameLayout) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null container leaves the row unchanged.
        if (frameLayout != null) {
            View contentView = findView(R.id.mihaa_flContent);
            // Padding and start margin are zeroed and top and bottom set to DEFAULT_MARGIN; these
            // margins and the 202 x 77.67 dp size apply only when the params are
            // MarginLayoutParams.
            contentView.setPaddingRelative(0, 0, 0, 0);
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if (marginLayoutParams != null) {
                marginLayoutParams.setMarginStart(0);
                int verticalMargin = DimensionUtils.DEFAULT_MARGIN;
                marginLayoutParams.topMargin = verticalMargin;
                marginLayoutParams.bottomMargin = verticalMargin;
            }
            if (marginLayoutParams != null) {
                marginLayoutParams.width = DimensionUtils.dp2px(202.0f);
            }
            if (marginLayoutParams != null) {
                marginLayoutParams.height = DimensionUtils.dp2px(77.67f);
            }
            // Attaches the lucky-bag layout under frameLayout, supplying the views that bindFooter
            // looks up.
            View.inflate(frameLayout.getContext(), R.layout.mihaa_kroom_layout_msg_lucky_bag, frameLayout);
        }
    }

    @Override
    public void bindFooter(RoomMsgAdapter messageAdapter, final ListItemModel chatItem2, int adapterPosition) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object obj = chatItem2 != null ? chatItem2.payload : null;
        // Items whose payload is null or not a Position are skipped, so their views keep whatever
        // was bound before.
        final Position position = obj instanceof Position ? (Position) obj : null;
        if (position != null) {
            View contentView = findView(R.id.mihaa_flContent);
            ImageLoader imageLoader = ImageLoader.getInstance();
            int kind = position.kind;
            int drawableRes;
            // kind 1 or 2 uses the birthday image whatever the bagType; otherwise bagType 0 is
            // gift, 2 is gold and any other value is goods.
            if (kind == 1 || kind == 2) {
                drawableRes = R.drawable.mihaa_kroom_msg_lucky_bag_birthday;
            } else {
                int bagType = position.bagType;
                drawableRes = bagType == 0 ? R.drawable.mihaa_kroom_msg_lucky_bag_gift : bagType == 2 ? R.drawable.mihaa_kroom_msg_lucky_bag_gold : R.drawable.mihaa_kroom_msg_lucky_bag_goods;
            }
            imageLoader.displayWithCallback(drawableRes, contentView, chatItem2.isVisible() ? getPrimaryStyle() : getSecondaryStyle());
            final Chronometer chronometer = (Chronometer) findView(R.id.mihaa_tvTime);
            // Counts down only for non-visible items with time left; 8 is View.GONE, hiding the
            // action until updateCountdown shows it again.
            if (!chatItem2.isVisible() && position.endTime - SystemClock.elapsedRealtime() > 0) {
                setViewVisibility(R.id.mihaa_tvAction, 8);
                chronometer.setVisibility(View.VISIBLE);
                chronometer.setOnChronometerTickListener(chronometer2 -> updateCountdown(position, chronometer, this, chronometer2));
                chronometer.start();
            } else {
                setViewVisibility(R.id.mihaa_tvAction, 0);
                chronometer.setVisibility(View.GONE);
                // Stopping here halts ticks left over from an earlier bind of the same view.
                chronometer.stop();
            }
            setText(R.id.mihaa_tvDesc, chatItem2.label);
            setText(R.id.mihaa_tvAction, position.actionText);
            int styleKind = position.kind;
            // All non-birthday types use pure white description text and differ only in the action
            // background; birthday kinds use mihaa_primary_container text.
            if (styleKind != 1 && styleKind != 2) {
                int bagType = position.bagType;
                if (bagType == 0) {
                    setTextColorRes(R.id.mihaa_tvDesc, R.color.mihaa_pure_white);
                    setBackgroundRes(R.id.mihaa_tvAction, R.drawable.mihaa_kroom_msg_bg_lucky_bag_gift);
                } else if (bagType == 2) {
                    setTextColorRes(R.id.mihaa_tvDesc, R.color.mihaa_pure_white);
                    setBackgroundRes(R.id.mihaa_tvAction, R.drawable.mihaa_kroom_msg_bg_lucky_bag_gold);
                } else {
                    setTextColorRes(R.id.mihaa_tvDesc, R.color.mihaa_pure_white);
                    setBackgroundRes(R.id.mihaa_tvAction, R.drawable.mihaa_kroom_msg_bg_lucky_bag_goods);
                }
            } else {
                setTextColorRes(R.id.mihaa_tvDesc, R.color.mihaa_primary_container);
                setBackgroundRes(R.id.mihaa_tvAction, R.drawable.mihaa_kroom_msg_bg_lucky_bag_birthday);
            }
            // The action's selected state follows isVisible().
            setSelected(R.id.mihaa_tvAction, chatItem2.isVisible());
            setOnClickListener(R.id.mihaa_ctlContent, view -> onLuckyBagClick(chatItem2, position, view));
        }
    }
}
