/*
 * Immutable value for a backend reply: a status plus how long to wait before the next request,
 * with value equality against any BackendResponse implementation.
 */
package unnamed;

import com.google.android.datatransport.runtime.backends.BackendResponse;

public final class BackendResponseImpl extends BackendResponse {
    public final long nextRequestWaitMillis;
    public final BackendResponse.Status status;

    public BackendResponseImpl(BackendResponse.Status status2, long j) {
        // Status may not be null because equals and hashCode call methods on it; the wait value is
        // stored as given, including zero or negative.
        if (status2 == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status2;
        this.nextRequestWaitMillis = j;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public BackendResponse.Status getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the abstract getters, so this equals any other BackendResponse
        // implementation with the same status and wait.
        if (!(obj instanceof BackendResponse)) {
            return false;
        }
        BackendResponse otherRn = (BackendResponse) obj;
        return this.status.equals(otherRn.getStatus()) && this.nextRequestWaitMillis == otherRn.getNextRequestWaitMillis();
    }

    @Override
    public int hashCode() {
        long j = this.nextRequestWaitMillis;
        // XORs the wait's high and low 32-bit halves, as Long.hashCode does, then mixes the result
        // with the status hash by the constant 1000003.
        return ((this.status.hashCode() ^ 1000003) * 1000003) ^ ((int) ((j >>> 32) ^ j));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BackendResponse{status=").append(this.status)
                .append(", nextRequestWaitMillis=");
        return StringBuilders.appendAndBuild(this.nextRequestWaitMillis, "}", builder);
    }
}
