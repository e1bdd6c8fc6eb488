/*
 * Immutable value object for the performance and crashlytics collection states plus a session
 * sampling rate. Both states are non-null. The no-arg and mask constructors fill any omitted part
 * with COLLECTION_ENABLED or a rate of 1.0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.firebase.sessions.DataCollectionState;

public final class DataCollectionStatus {
    public final DataCollectionState performance;
    public final DataCollectionState crashlytics;
    public final double sessionSamplingRate;

    public DataCollectionStatus() {
        // Mask 7 sets all three bits, so each null or zero passed here is replaced by its default.
        this(null, null, 0.0d, 7, null);
    }

    public final DataCollectionState getCrashlytics() {
        return this.crashlytics;
    }

    public final DataCollectionState getPerformance() {
        return this.performance;
    }

    public final double getSessionSamplingRate() {
        return this.sessionSamplingRate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataCollectionStatus)) {
            return false;
        }
        DataCollectionStatus other = (DataCollectionStatus) o;
        // The enum states are compared by identity. The rate goes through boxed equality, which
        // follows Double.equals: NaN equals NaN, but 0.0 and -0.0 differ.
        if (this.performance != other.performance) {
            return false;
        }
        if (this.crashlytics != other.crashlytics) {
            return false;
        }
        if (!Intrinsics.areEqual((Double) this.sessionSamplingRate, other.sessionSamplingRate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes ((performance * 31) + crashlytics) * 31 plus the usual Double hash of the rate,
        // so equal objects hash alike.
        int x = this.performance.hashCode() * 31;
        int y = (this.crashlytics.hashCode() + x) * 31;
        long bits = Double.doubleToLongBits(this.sessionSamplingRate);
        return y + (int) (bits ^ bits >>> 32);
    }

    @Override
    public String toString() {
        return "DataCollectionStatus(performance=" + this.performance + ", crashlytics=" + this.crashlytics + ", sessionSamplingRate=" + this.sessionSamplingRate + ')';
    }

    public DataCollectionStatus(DataCollectionState performance, DataCollectionState crashlytics, double d) {
        // Both checks throw before any field is set, so a null state never gets stored.
        Intrinsics.checkNotNullParameter(performance, "performance");
        Intrinsics.checkNotNullParameter(crashlytics, "crashlytics");
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = d;
    }

    /**
     * Bit 1 defaults performance, bit 2 crashlytics and bit 4 the rate. For example, mask 4 keeps
     * both given states but sets the rate to 1.0.
     */
    public DataCollectionStatus(DataCollectionState dataCollectionState, DataCollectionState dataCollectionState2, double d, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? DataCollectionState.COLLECTION_ENABLED : dataCollectionState, (i & 2) != 0 ? DataCollectionState.COLLECTION_ENABLED : dataCollectionState2, (i & 4) != 0 ? 1.0d : d);
    }
}
