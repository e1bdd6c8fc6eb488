/*
 * Contract for a reporter that has a ReportType, reports whether it is collecting, and is given
 * the current session through SessionDetails.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface SessionReporter {

    /**
     * Value holder compared and hashed only by sessionId. The constructor rejects a null
     * sessionId, so hashCode never meets null.
     */
    public static final class SessionDetails {
        public final String sessionId;

        public SessionDetails(String sessionId) {
            Intrinsics.checkNotNullParameter(sessionId, "sessionId");
            this.sessionId = sessionId;
        }

        public final String getSessionId() {
            return this.sessionId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SessionDetails)) {
                return false;
            }
            return Intrinsics.areEqual(this.sessionId, ((SessionDetails) obj).sessionId);
        }

        @Override
        public int hashCode() {
            return this.sessionId.hashCode();
        }

        @Override
        public String toString() {
            return HashUtils2.appendWithSuffix(new StringBuilder("SessionDetails(sessionId="), this.sessionId, ')');
        }
    }

    public enum ReportType {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI
    }

    ReportType getReportType();

    boolean isCollecting();

    void setSessionDetails(SessionDetails sessionDetails);
}
