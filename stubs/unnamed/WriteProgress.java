/* Stand-in for Firebase Performance's network request metric (firebase-perf is not served; the project's copies of
   its network instrumentation call it by this name): keeps the values it is given; finish hands it to its transport,
   which sends nothing. */
package unnamed;

public class WriteProgress {
    public final Dispatcher transport;
    public String url;
    public String httpMethod;
    public long requestStartTimeMicros = -1;
    public long responseStartTime = -1;
    public long requestCompletedTime = -1;
    public long responseCompletedTime = -1;
    public long payloadBytes = -1;
    public boolean failed;
    public boolean finished;

    public WriteProgress(Dispatcher transport) {
        this.transport = transport;
    }

    public static WriteProgress create(Dispatcher transport) {
        return new WriteProgress(transport);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public void setRequestStartTimeMicros(long micros) {
        this.requestStartTimeMicros = micros;
    }

    public long getResponseStartTime() {
        return this.responseStartTime;
    }

    public void setResponseStartTime(long micros) {
        this.responseStartTime = micros;
    }

    public void setCompletionTime(long micros) {
        this.requestCompletedTime = micros;
    }

    public void setTimeToResponseCompletedMicros(long micros) {
        this.responseCompletedTime = micros;
    }

    public void setResponseEndTime(long micros) {
        setTimeToResponseCompletedMicros(micros);
    }

    public void setFailureTime(long micros) {
        setTimeToResponseCompletedMicros(micros);
    }

    public void setPayloadBytes(long bytes) {
        this.payloadBytes = bytes;
    }

    public void finish() {
        this.finished = true;
    }
}
