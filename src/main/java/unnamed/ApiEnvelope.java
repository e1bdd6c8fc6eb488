package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The status object of an API answer envelope: the status code (0 means success) and the
 * server's message. The envelope is {@code {<status key>: {<code key>: int, <message key>: string},
 * <data key>: ...}}; the keys are the code's hidden literals, as in ParcelableRecord.
 * The getters give the same two values under the names different callers read.
 */
public class ApiEnvelope {
    @SerializedName("DB0DSw===")
    public int count;

    @SerializedName("CgAVQRw==")
    public String name;

    public int getCode() {
        return count;
    }

    public int getLevel() {
        return count;
    }

    public int getMihaaCode() {
        return count;
    }

    public String getMessage() {
        return name;
    }

    public String getSource() {
        return name;
    }

    public String getMihaaMsg() {
        return name;
    }

    @Override
    public String toString() {
        return "ApiEnvelope(code=" + count + ", message=" + name + ')';
    }
}
