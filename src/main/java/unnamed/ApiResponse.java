package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An API answer (status and data, as ApiResponse2) that can also be parceled; answer types such as
 * SessionRecord extend it. The parcel holds the status code and message; the data is not parceled.
 */
public class ApiResponse<T> extends ApiResponse2<T> implements Parcelable {

    public ApiResponse() {
    }

    protected ApiResponse(Parcel in) {
        if (in.readByte() != 0) {
            status = new ApiEnvelope();
            status.count = in.readInt();
            status.name = in.readString();
        }
    }

    public boolean isSuccessful() {
        return isSuccess();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(status != null ? (byte) 1 : (byte) 0);
        if (status != null) {
            dest.writeInt(status.count);
            dest.writeString(status.name);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
