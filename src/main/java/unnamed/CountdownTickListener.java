package unnamed;

import android.widget.Chronometer;

/** The lucky bag countdown's tick listener; kind 0 is LuckyBagViewHolder's countdown, the only one built. */
public final class CountdownTickListener implements Chronometer.OnChronometerTickListener {
    public final LuckyBagViewHolder holder;
    public final int kind;

    public CountdownTickListener(LuckyBagViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        LuckyBagViewHolder.onChronometerTick(holder, chronometer);
    }
}
