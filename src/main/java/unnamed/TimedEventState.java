package unnamed;

/**
 * The room's timed event: expireTime 0 means none. surplus is the end on the elapsedRealtime clock
 * (0 when there is no duration).
 */
public final class TimedEventState {
    public int expireTime;
    public int level;
    public int phase;
    public int duration;
    public long surplus;

    /** The phase under the name the seat view reads (2: the game runs). */
    public int getStatus() {
        return phase;
    }

    /** When the game ends, on the elapsedRealtime clock (0 when it has no duration). */
    public long getEndTime() {
        return surplus;
    }

    public void reset() {
        expireTime = 0;
        level = 0;
        phase = 0;
        duration = 0;
        surplus = 0L;
    }

    /**
     * A notice of the timed event; timeout is in milliseconds.
     */
    public static final class Notice {
        public final String content;
        public final int phase;
        public final long eventId;
        public final long timeout;
        public final long expireTime;

        public Notice(String content, int phase, long eventId, long timeout, long expireTime) {
            this.content = content;
            this.phase = phase;
            this.eventId = eventId;
            this.timeout = timeout;
            this.expireTime = expireTime;
        }
    }
}
