package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The result parcel that the sign-in callback binder reads; its readers use no field of it. */
public class CallbackResult implements Parcelable {
    public static final Creator<CallbackResult> CREATOR = new Creator<CallbackResult>() {
        @Override
        public CallbackResult createFromParcel(Parcel in) {
            return new CallbackResult();
        }

        @Override
        public CallbackResult[] newArray(int size) {
            return new CallbackResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
