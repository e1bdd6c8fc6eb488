/*
 * Holds a logged event's name, origin, parameters and time, with its parameters kept as a Bundle.
 * It converts to a LoggedEvent and back.
 */
package unnamed;

import android.os.Bundle;

public final class PlayRecord {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long time;

    public PlayRecord(String name, String origin, Bundle params, long time) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.time = time;
    }

    public static PlayRecord fromRecord(LoggedEvent record) {
        return new PlayRecord(record.name, record.origin, record.params.toBundle(), record.time);
    }

    public final LoggedEvent toRecord() {
        // The new LoggedEvent gets a Bundle copy rather than this record's params, so changes to
        // its top-level entries don't reach this record. The copy is shallow.
        return new LoggedEvent(this.name, new EventParams(new Bundle(this.params)), this.origin, this.time);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("origin=");
        sb.append(this.origin);
        sb.append(',');
        sb.append("name=");
        sb.append(this.name);
        sb.append(',');
        sb.append("params=");
        sb.append(this.params.toString());
        return sb.toString();
    }
}
