/*
 * Performance-tracking session that pairs an id with a mutable sampled flag and a TimeSource taken
 * from a SessionClock. It can be parceled and converted to SessionProto messages. create strips
 * hyphens from the id and decides sampling once through shouldSample. toProtoArray converts a
 * batch and moves a sampled session's proto to index 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class TrackedSession implements Parcelable {
    public final String sessionId;
    public boolean sampled;
    public final TimeSource duration;
    public static final Parcelable.Creator<TrackedSession> CREATOR = new Parcelable.Creator<TrackedSession>() {
        @Override
        public TrackedSession createFromParcel(Parcel parcel) {
            return new TrackedSession(parcel);
        }

        @Override
        public TrackedSession[] newArray(int size) {
            return new TrackedSession[size];
        }
    };

    public TrackedSession(String sessionId, SessionClock clock) {
        this.sampled = false;
        this.sessionId = sessionId;
        this.duration = clock.getTime();
    }

    private TrackedSession(Parcel in) {
        this.sampled = false;
        this.sessionId = in.readString();
        // sampled is first set to false and then overwritten from the byte; any nonzero byte
        // counts as true. The reads follow the order of writeToParcel: id, flag, then time source.
        this.sampled = in.readByte() != 0;
        this.duration = (TimeSource)in.readParcelable(TimeSource.class.getClassLoader());
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public boolean isSampled() {
        return this.sampled;
    }

    public void setSampled(boolean sampled) {
        this.sampled = sampled;
    }

    public boolean isOverThreshold() {
        // Microseconds are truncated to whole minutes, so 239,999,999 µs counts as 3 minutes; the
        // session is over the threshold only when that count is strictly greater than the
        // configured maximum.
        return TimeUnit.MICROSECONDS.toMinutes(this.duration.getDurationMicros()) > PerfConfig.getInstance().getMaxSessionLengthMinutes();
    }

    public TimeSource getDuration() {
        return this.duration;
    }

    public SessionProto toProto() {
        SessionProto.Builder builder = SessionProto.newBuilder().setSessionId(this.sessionId);
        if(this.isSampled()) {
            // An unsampled session yields a proto that holds only the id, with no verbosity
            // entries.
            builder.addVerbosity(SessionVerbosity.GAUGES_AND_SYSTEM_EVENTS);
        }

        return builder.build();
    }

    public static TrackedSession create(String sessionId) {
        // For example, "ab-cd-ef" becomes "abcdef"; a null sessionId throws NullPointerException
        // here.
        String stripped = sessionId.replace("-", "");
        TrackedSession session = new TrackedSession(stripped, new SessionClock());
        session.setSampled(shouldSample());
        return session;
    }

    public static boolean shouldSample() {
        PerfConfig config = PerfConfig.getInstance();
        // Math.random() falls in [0, 1), so while sampling is enabled a rate of 0 never samples
        // and a rate of 1 or more always does.
        return config.isSamplingEnabled() && Math.random() < config.getSamplingRate();
    }

    // The first sampled session after index 0 is swapped to the front of the array.
    public static SessionProto[] toProtoArray(List<TrackedSession> trackedSessions) {
        // An empty list gives null, not an empty array.
        if(trackedSessions.isEmpty()) {
            return null;
        } else {
            SessionProto[] protos = new SessionProto[trackedSessions.size()];
            SessionProto firstProto = trackedSessions.get(0).toProto();
            boolean foundSampled = false;

            // For sessions [A, B, C] where only C is sampled, B's proto goes to index 1, then C's
            // proto goes to index 0 and A's to index 2, giving [C, B, A]. The sampled state of
            // index 0 is never checked.
            for(int i = 1; i < trackedSessions.size(); ++i) {
                SessionProto proto = trackedSessions.get(i).toProto();
                if(!foundSampled && trackedSessions.get(i).isSampledState()) {
                    protos[0] = proto;
                    protos[i] = firstProto;
                    foundSampled = true;
                } else {
                    protos[i] = proto;
                }
            }

            // If no later session is sampled, the first proto stays at index 0 and the order is
            // unchanged.
            if(!foundSampled) {
                protos[0] = firstProto;
            }

            return protos;
        }
    }

    public boolean isSampledState() {
        return this.sampled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sessionId);
        dest.writeByte((byte)(this.sampled?1:0));
        // The nested parcelable is written with flags 0; the order of the three writes is the
        // order the Parcel constructor reads them back.
        dest.writeParcelable(this.duration, 0);
    }
}
