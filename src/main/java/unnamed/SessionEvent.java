/*
 * Immutable value object that pairs a Firebase sessions EventType with its SessionInfo and
 * ApplicationInfo. All three are required to be non-null at construction. equals and hashCode both
 * cover all three fields, so events with equal parts behave as the same key in hash maps and sets.
 */
package unnamed;

import com.google.firebase.sessions.ApplicationInfo;
import com.google.firebase.sessions.EventType;
import com.google.firebase.sessions.SessionInfo;
import kotlin.jvm.internal.Intrinsics;

public final class SessionEvent {
    public final EventType eventType;
    public final SessionInfo sessionData;
    public final ApplicationInfo applicationInfo;

    /**
     * Each checkNotNullParameter throws on a null argument before any field is set.
     */
    public SessionEvent(EventType eventType, SessionInfo sessionData, ApplicationInfo applicationInfo) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Intrinsics.checkNotNullParameter(sessionData, "sessionData");
        Intrinsics.checkNotNullParameter(applicationInfo, "applicationInfo");
        this.eventType = eventType;
        this.sessionData = sessionData;
        this.applicationInfo = applicationInfo;
    }

    public final ApplicationInfo getApplicationInfo() {
        return this.applicationInfo;
    }

    public final EventType getEventType() {
        return this.eventType;
    }

    public final SessionInfo getSessionData() {
        return this.sessionData;
    }

    public int hashCode() {
        // Folds the three hashes with factor 31. For eventType hash e, sessionData hash s and
        // applicationInfo hash a, it computes a + 31 × (s + 31 × e) = 961e + 31s + a, and int
        // overflow wraps silently.
        return this.applicationInfo.hashCode() + ((this.sessionData.hashCode() + (this.eventType.hashCode() * 31)) * 31);
    }

    public String toString() {
        return "SessionEvent(eventType=" + this.eventType + ", sessionData=" + this.sessionData + ", applicationInfo=" + this.applicationInfo + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionEvent)) {
            return false;
        }
        SessionEvent sessionEvent = (SessionEvent) obj;
        // eventType is compared by identity; the other two fields use null-tolerant equals through
        // Intrinsics.areEqual.
        if (this.eventType != sessionEvent.eventType || !Intrinsics.areEqual(this.sessionData, sessionEvent.sessionData) || !Intrinsics.areEqual(this.applicationInfo, sessionEvent.applicationInfo)) {
            return false;
        }
        return true;
    }
}
