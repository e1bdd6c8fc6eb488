package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * An API answer envelope as Gson reads it: the status object (code 0 means success, else the
 * server's message) and the data. The keys are the code's hidden literals.
 */
public class ApiResponse2<T> {
    @SerializedName("HRcUXgEBBAtxEB0EEgQc=")
    public ApiEnvelope status;

    @SerializedName("HRcUXgEBBAtxBwgRBw===")
    public T data;

    public boolean isSuccess() {
        return status != null && status.count == 0;
    }

    public T getData() {
        return data;
    }

    /** The server's message, or null without a status. */
    public String getMessage() {
        return status != null ? status.getMessage() : null;
    }
}
