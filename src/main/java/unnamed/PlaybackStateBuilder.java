/*
 * Turns a batch of pointer samples into a PointerInputResult, pairing each sample with the
 * snapshot kept for the same pointer id from earlier batches. previousSnapshots persists across
 * build calls. A down sample stores a snapshot and an up sample removes it. Batches must arrive in
 * event order, and reset makes the next batch treat every pointer as new.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlaybackStateBuilder {
    /**
     * Maps a pointer id to its last down sample's uptime, screen position and down flag.
     */
    public final PointerInputChangeList<PlaybackSnapshot> previousSnapshots = new PointerInputChangeList<>(0, 1, null);

    public final void reset() {
        this.previousSnapshots.clear();
    }

    public final PointerInputResult build(PointerInputBatch pointerInputBatch, ScreenPositionMapper positionMapper) {
        PointerInputChangeList<PointerChange> changes = new PointerInputChangeList<>(pointerInputBatch.getSamples().size());
        List<PointerInputSample> samples = pointerInputBatch.getSamples();
        int size = samples.size();
        for (int i = 0; i < size; i++) {
            PointerInputSample sample = samples.get(i);
            long id = sample.getId();
            PointerInputChangeList<PlaybackSnapshot> snapshots = this.previousSnapshots;
            PlaybackSnapshot playbackSnapshot = snapshots.get(id);
            boolean previousDown;
            // Without a snapshot, the previous uptime and position equal the current ones and
            // previousDown is false, so a down sample reads as a fresh press.
            long previousUptime = playbackSnapshot == null ? sample.getUptime() : playbackSnapshot.getStartValue();
            if (playbackSnapshot == null) {
                previousDown = false;
            } else {
                previousDown = playbackSnapshot.isActive();
            }
            // The stored position is in screen space, so it is mapped through toLocal to compare
            // with the local sample position.
            changes.put(sample.getId(), new PointerChange(sample.getId(), sample.getUptime(), sample.getPosition(), sample.isDown(), sample.getPressure(), previousUptime, playbackSnapshot == null ? sample.getPosition() : positionMapper.toLocal(playbackSnapshot.getEndValue()), previousDown, false, sample.getType(), sample.getHistory(), sample.getScrollDelta(), sample.getOriginalPosition(), null));
            // Runs after the change is built, so the change sees the older snapshot. If pointer 3
            // is down at 100 and seen again at 116, that change has previousUptime 100. Its up
            // sample then removes the entry.
            if (sample.isDown()) {
                snapshots.put(sample.getId(), new PlaybackSnapshot(sample.getUptime(), sample.getScreenPosition(), sample.isDown(), null));
            } else {
                snapshots.remove(sample.getId());
            }
        }
        return new PointerInputResult(changes, pointerInputBatch);
    }

    /**
     * Holds uptime (startValue), packed screen position (endValue) and the down flag. Snapshots
     * are stored only from down samples, so active is true for every stored one.
     */
    public static final class PlaybackSnapshot {
        public final long startValue;
        public final long endValue;
        public final boolean active;

        public PlaybackSnapshot(long startValue, long endValue, boolean active, DefaultConstructorMarker marker) {
            this(startValue, endValue, active);
        }

        private PlaybackSnapshot(long startValue, long endValue, boolean active) {
            this.startValue = startValue;
            this.endValue = endValue;
            this.active = active;
        }

        public final boolean isActive() {
            return active;
        }

        public final long getEndValue() {
            return endValue;
        }

        public final long getStartValue() {
            return startValue;
        }
    }
}
