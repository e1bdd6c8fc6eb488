/*
 * Counts a streak of consecutive taps from pointer events. Each updateStreak call checks the
 * event's first change against the previous tap, then either extends the streak or restarts it at
 * one. Finally it remembers the new tap.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerInputChange;

public final class TapStreakTracker {
    public final StatsSnapshot config;
    public int streakCount;
    public PointerInputChange lastTap;

    public TapStreakTracker(StatsSnapshot statsSnapshot) {
        this.config = statsSnapshot;
    }

    public final int getStreakCount() {
        return this.streakCount;
    }

    public final boolean isSameSession(PointerInputChange previous, PointerInputChange current) {
        return GestureChecks.isCloseEnough(this.config, previous, current);
    }

    public final boolean isWithinThreshold(PointerInputChange previous, PointerInputChange current) {
        // The comparison is strict. With a limit of 300 from config.getRxBytes(), taps at 1000 and
        // 1299 ms extend the streak, but taps at 1000 and 1300 do not.
        return current.getUptimeMillis() - previous.getUptimeMillis() < this.config.getRxBytes();
    }

    public final void updateStreak(PointerEvent event) {
        PointerInputChange previous = this.lastTap;
        // Only the first change is used, and an event with no changes makes get(0) throw.
        PointerInputChange current = (PointerInputChange) event.getChanges().get(0);
        if (previous != null && isWithinThreshold(previous, current) && isSameSession(previous, current)) {
            this.streakCount++;
        } else {
            this.streakCount = 1;
        }
        this.lastTap = current;
    }
}
