/*
 * Models an outcome as either Success, holding one non-null value, or Error, holding an int code
 * and a non-null message. Each case defines equals, hashCode and toString over its own fields
 * only, so two results compare equal exactly when they are the same case with equal contents.
 * Error's extra constructors fill in defaults so callers can omit the code, the message or both.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

/**
 * Closed result type. Success carries data, and Error carries a code and a message. The marker
 * argument is ignored.
 */
public abstract class Result<T> {
    /**
     * Both cases call this with null; the marker only gives the public constructor a signature
     * distinct from the private one.
     */
    public Result(DefaultConstructorMarker marker) {
        this();
    }

    private Result() {
    }

    public static final class Success<T> extends Result<T> {
        public final T data;

        public Success(T data) {
            super(null);
            // Rejecting null here is what lets hashCode call data.hashCode() without a check.
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }
        public final T getData() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.data;
        }
        @Override
        public boolean equals(Object object) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this == object) {
                return true;
            } else if (!(object instanceof Success)) {
                return false;
            } else {
                // Equality depends only on data, compared with Intrinsics.areEqual.
                return Intrinsics.areEqual(this.data, ((Success) object).data);
            }
        }
        @Override
        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.data.hashCode();
        }
        @Override
        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return "Success(data=" + this.data + ")";
        }
    }

    /**
     * Generic in T, so that an Error can stand for a Result of any T (Kotlin callers return it as their Result<T>).
     */
    public static final class Error<T> extends Result<T> {
        public final String error;
        public final int errorCode;

        public Error(int errorCode, String error) {
            super(null);
            // The non-null check on error is what lets hashCode call error.hashCode() without a
            // check.
            Intrinsics.checkNotNullParameter(error, "error");
            this.errorCode = errorCode;
            this.error = error;
        }
        public Error() {
            // Mask 3 sets both default bits, giving errorCode 0 and an empty message.
            this(0, null, 3, null);
        }
        // Bits in mask select the defaults: 1 for errorCode, 2 for error
        public Error(int errorCode, String error, int mask, DefaultConstructorMarker marker) {
            // Worked example: mask 2 with errorCode 404 and a null error yields Error(404, ""), so
            // the null never reaches the check in the main constructor.
            this((mask & 1) != 0 ? 0 : errorCode, (mask & 2) != 0 ? "" : error);
        }
        public final int getErrorCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.errorCode;
        }
        public final String getError() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.error;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The same instance is equal at once. Otherwise the other must be an Error with the
            // same errorCode and an error string equal by Intrinsics.areEqual.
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
        @Override
        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Computed as errorCode * 31 + error.hashCode(); errorCode 2 contributes 62. Errors
            // equal under equals share both fields, so they also share the hash.
            return this.errorCode * 0x1F + this.error.hashCode();
        }
        @Override
        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return "Error(errorCode=" + this.errorCode + ", error=" + this.error + ")";
        }
    }
}
