/*
 * Holds three clock readings taken together: wall-clock milliseconds, elapsed realtime and uptime.
 * It exposes them through BaseStartupTime getters and compares by value over all three.
 */
package unnamed;

public final class StartupTime extends BaseStartupTime {
    public final long epochMillis;

    public final long elapsedRealtime;

    public final long uptimeMillis;

    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public long getElapsedRealtime() {
        return this.elapsedRealtime;
    }

    @Override
    public long getEpochMillis() {
        return this.epochMillis;
    }

    @Override
    public long getUptimeMillis() {
        return this.uptimeMillis;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparing through the getters means any BaseStartupTime with the same three readings is
        // equal, not just another StartupTime.
        if (!(obj instanceof BaseStartupTime)) {
            return false;
        }
        BaseStartupTime other = (BaseStartupTime) obj;
        return this.epochMillis == other.getEpochMillis() && this.elapsedRealtime == other.getElapsedRealtime() && this.uptimeMillis == other.getUptimeMillis();
    }

    public int hashCode() {
        long epochMillis = this.epochMillis;
        long elapsedRealtime = this.elapsedRealtime;
        long uptimeMillis = this.uptimeMillis;
        // Each long is folded to an int by XOR of its high and low halves; for example 2^32+5
        // becomes 1 XOR 5 = 4. The folded values are then mixed in turn with 1000003, and int
        // overflow simply wraps.
        return ((((((int) (epochMillis ^ (epochMillis >>> 32))) ^ 1000003) * 1000003) ^ ((int) (elapsedRealtime ^ (elapsedRealtime >>> 32)))) * 1000003) ^ ((int) (uptimeMillis ^ (uptimeMillis >>> 32)));
    }

    public String toString() {
        // Produces for example StartupTime{epochMillis=1, elapsedRealtime=2, uptimeMillis=3}; the
        // last value and the closing brace are added through TextAppender.
        StringBuilder builder = new StringBuilder("StartupTime{epochMillis=").append(this.epochMillis).append(", elapsedRealtime=").append(this.elapsedRealtime).append(", uptimeMillis=");
        return TextAppender.finishWithLong(this.uptimeMillis, "}", builder);
    }
}
