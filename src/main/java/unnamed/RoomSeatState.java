/*
 * Holds rank, a mute flag, a level and a tag, and compares instances by rank, mute flag and level
 * only.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RoomSeatState {
    public int rank;
    public boolean muted;
    public int level;

    public String tag = "";

    /**
     * Transient, so left out of Java serialization and of Gson output.
     */
    public transient long timestamp;
    public transient char slotIndex;

    /**
     * Returns 1 whatever the state; getStatusFor does the same for any argument.
     */
    public int getStatus() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int getStatusFor(long j) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * tag, timestamp and slotIndex are ignored, so instances that differ only there are equal.
     */
    @Override
    public boolean equals(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RoomSeatState roomSeatState = (RoomSeatState) obj;
        return this.muted == roomSeatState.muted && this.rank == roomSeatState.rank && this.level == roomSeatState.level;
    }

    @Override
    public int hashCode() {
        // Uses only fields that equals compares, so equal instances hash alike; rank 2 with level
        // 3 gives 23, as does rank 1 with level 13.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (this.rank * 10) + this.level;
    }
}
