package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public abstract class Result<T> {

    public static final class Error extends Result {
        public final int errorCode;
        public final String error;

        public Error() {
            this(0, null, 3, null);
        }

        public Error(int i, String str, int i2, DefaultConstructorMarker markerVar) {
            this((i2 & 1) != 0 ? 0 : i, (i2 & 2) != 0 ? "" : str);
        }

        public Error(int i, String str) {
            Intrinsics.checkNotNullParameter(str, "error");
            this.errorCode = i;
            this.error = str;
        }

        public final String getError() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.error;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this != obj) {
                if (!(obj instanceof Error)) {
                    return false;
                }
                Error error2 = (Error) obj;
                if (this.errorCode != error2.errorCode) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.error, error2.error)) {
                    return false;
                }
                return true;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (this.errorCode * 31) + this.error.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return "Error(errorCode=" + this.errorCode + ", error=" + this.error + ")";
        }
    }

    private Result() {
    }

    public Result(DefaultConstructorMarker markerVar) {
        this();
    }

    public static final class Success<T> extends Result<T> {
        public final T data;

        public Success(T t) {
            Intrinsics.checkNotNullParameter(t, "data");
            this.data = t;
        }

        public final T getData() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.data;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this != obj) {
                return (obj instanceof Success) && Intrinsics.areEqual(this.data, ((Success) obj).data);
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.data.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return "Success(data=" + this.data + ")";
        }
    }
}
