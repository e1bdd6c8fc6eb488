package unnamed;

import java.util.List;

public final class NamedTagsImpl extends NamedTags {
    private final String userAgent;
    private final List<String> usedDates;

    /**
     * Null arguments are rejected with a message naming the field, so the later methods use both
     * without checks.
     */
    public NamedTagsImpl(String userAgent, List<String> usedDates) {
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        } else {
            this.userAgent = userAgent;
            if (usedDates == null) {
                throw new NullPointerException("Null usedDates");
            } else {
                this.usedDates = usedDates;
            }
        }
    }

    @Override
    public List<String> tags() {
        return usedDates;
    }

    @Override
    public String name() {
        return userAgent;
    }

    @Override
    public boolean equals(Object x) {
        if (x == this) {
            return true;
        } else if (x instanceof NamedTags) {
            NamedTags other = (NamedTags) x;
            return userAgent.equals(other.name()) && usedDates.equals(other.tags());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return ((userAgent.hashCode() ^ 1000003) * 1000003) ^ usedDates.hashCode();
    }

    @Override
    public String toString() {
        // The label is HeartBeatResult.
        return "HeartBeatResult{userAgent=" + userAgent + ", usedDates=" + usedDates + "}";
    }
}
