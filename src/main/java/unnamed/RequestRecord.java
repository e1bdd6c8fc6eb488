package unnamed;

import android.os.SystemClock;

/**
 * Statistics of one API request. The HTTP client tags every request it sends with a fresh record
 * (see {@link RetrofitHolder}); the caller reads it back with {@code request.tag(RequestRecord.class)}
 * and fills in the outcome: kind/httpCode the HTTP status, level the server's status code (-1 when
 * the call threw), source/serverMessage the server's message, label/message the error text and
 * weight/spend/durationMs the elapsed milliseconds since timestamp.
 */
public final class RequestRecord {
    public long timestamp = SystemClock.elapsedRealtime();
    public long id = timestamp;
    public long startTime = timestamp;
    public long startTimeMs = timestamp;

    public int kind;
    public int httpCode;
    public int level;
    public int rank;
    public long size;

    public String source;
    public String serverMessage;
    public String label;
    public String message;
    public String title;
    public String note;
    public String tag;

    public long weight;
    public long spend;
    public long durationMs;

    public boolean active;
    public boolean isActive;
    public boolean running;
    public boolean isCacheHit;

    @Override
    public String toString() {
        return "RequestRecord(http=" + (httpCode != 0 ? httpCode : kind) + ", status=" + level + ", ms="
                + Math.max(weight, Math.max(spend, durationMs)) + ", message=" + (message != null ? message : label) + ')';
    }
}
