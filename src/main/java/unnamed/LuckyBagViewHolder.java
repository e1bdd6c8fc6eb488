/*
 * Binds one pending lucky bag to a clickable view with a count label and a countdown chronometer.
 * bind stores the bag in pendingBag and sets visibility. Each chronometer tick leads to
 * updateCountdown, which writes the remaining time or hides parts of the view. A click opens the
 * bag dialog only once the countdown has passed. All three paths read the same pendingBag, and
 * endTime is compared against SystemClock.elapsedRealtime, so it must use that clock.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class LuckyBagViewHolder {

    /**
     * The bag shown right now; null hides the view on the next tick and makes clicks do nothing.
     */
    public Position pendingBag;

    public final NewDiscoveryViewControllerActivity activity;

    public final View itemView;

    public final TextView countText;

    public final Chronometer countdownTimer;

    public LuckyBagViewHolder(NewDiscoveryViewControllerActivity activity, View rootView) {
        Intrinsics.checkNotNullParameter(activity, "");
        Intrinsics.checkNotNullParameter(rootView, "");
        this.activity = activity;
        this.itemView = rootView;
        // Clicks go to onBagClick through onViewClick, which reads pendingBag at click time rather
        // than at bind time.
        rootView.setOnClickListener(clicked -> LuckyBagViewHolder.onViewClick(this, clicked));
        this.countText = (TextView) rootView.findViewById(R.id.mihaa_tvLuckyBagCount);
        this.countdownTimer = (Chronometer) rootView.findViewById(R.id.mihaa_tvLuckyBagTime);
        // Styles the timer with a top-to-bottom gradient, a corner radius and an outline colour.
        GradientBuilder.defaultBuilder.attach(countdownTimer)
                .setGradient(new int[]{Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode(""))},
                        GradientDrawable.Orientation.TOP_BOTTOM, 0, Dimens2.toPx(8.33f), Dimens2.defaultRadius,
                        Color.parseColor(StringDecoder.decode("")));
        countdownTimer.setOnChronometerTickListener(new CountdownTickListener(this, 0));
    }

    public static void onChronometerTick(LuckyBagViewHolder holder, Chronometer chronometer) {
        updateCountdown(holder, chronometer);
    }

    public static void onViewClick(LuckyBagViewHolder holder, View view) {
        onBagClick(holder, view);
    }

    private static final void onBagClick(LuckyBagViewHolder holder, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(holder, "");
        // Repeated fast taps are ignored, so the dialog cannot open twice.
        if (ClickGuard.isFastClick()) {
            return;
        }
        Position luckyBagDto = holder.pendingBag;
        if (luckyBagDto != null) {
            // The bag can only be opened once its countdown is over
            if (luckyBagDto.endTime - SystemClock.elapsedRealtime() > 0) {
                CallbackDispatcher.addDecodedParam("", new Analytics.Builder(StringDecoder.decode("")), StringDecoder.decode(""));
                ToastHelper.show(SnsCapaAlbumExport.Companion.getAppContext(), R.string.mihaa_lucky_bag_after_countdown_over);
                return;
            }
            CallbackDispatcher.addDecodedParam("", new Analytics.Builder(StringDecoder.decode("")), StringDecoder.decode(""));
            // The dialog is shown only while the host activity reports itself active.
            if (holder.activity.isActive()) {
                LuckyBagDialogFragment.showLuckyBag(luckyBagDto.bagId, null, 1);
            }
        }
    }

    /**
     * Called on each tick: with no bag the whole item is hidden, with time left the text shows the
     * remainder, and at zero or below only the timer is hidden.
     */
    private static final void updateCountdown(LuckyBagViewHolder holder, Chronometer chronometer) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(holder, "");
        Position luckyBagDto = holder.pendingBag;
        if (luckyBagDto != null) {
            long leftTime = luckyBagDto.endTime - SystemClock.elapsedRealtime();
            Chronometer chronometer2 = holder.countdownTimer;
            if (leftTime > 0) {
                // The remaining milliseconds are formatted into the chronometer text in place of
                // its own elapsed display.
                chronometer2.setText(TimeFormatter.formatElapsedTime(leftTime));
                return;
            } else {
                chronometer2.setVisibility(View.GONE);
                return;
            }
        }
        holder.itemView.setVisibility(View.GONE);
    }

    public final View getItemView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.itemView;
    }

    /**
     * A null bag or a count of zero or less hides the item; otherwise the count is shown.
     */
    public final void bind(Position bag) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.pendingBag = bag;
        if (bag != null) {
            if (bag.count > 0) {
                this.itemView.setVisibility(View.VISIBLE);
                this.countText.setText(String.valueOf(bag.count));
                long restTime = bag.endTime - SystemClock.elapsedRealtime();
                final Chronometer chronometer = this.countdownTimer;
                // When the countdown has already ended, the item stays visible with the timer
                // hidden, so the bag can be opened right away.
                if (restTime > 0) {
                    chronometer.setVisibility(View.VISIBLE);
                    // Starting the chronometer drives the tick listener, which keeps the countdown
                    // text up to date.
                    chronometer.start();
                } else {
                    chronometer.setVisibility(View.GONE);
                }
            } else {
                this.itemView.setVisibility(View.GONE);
            }
        } else {
            this.itemView.setVisibility(View.GONE);
        }
    }
}
