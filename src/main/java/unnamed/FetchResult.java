/*
 * Represents the outcome of a fetch as one of three states: success carrying a string, failure
 * carrying an int reason plus a message, or loading. Subclasses reach the private no-argument
 * constructor through the public constructor that takes a DefaultConstructorMarker, each passing
 * null. Success and failure compare and hash by their fields, while loading is one shared instance
 * compared by identity.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FetchResult {
    /**
     * Private, so it is reachable only from this class, including through the marker constructor
     * at the bottom.
     */
    private FetchResult() {

    }

    public static final class SuccessResult extends FetchResult {
        public final String infoStr;

        public SuccessResult(String infoStr) {
            super(null);
            this.infoStr = infoStr;
        }

        @Override
        public boolean equals(Object other) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this == other) {
                return true;
            }
            if (!(other instanceof SuccessResult)) {
                return false;
            }
            SuccessResult successResult = (SuccessResult) other;
            // Intrinsics.areEqual is null-safe, so two successes whose infoStr is null are equal.
            if (!Intrinsics.areEqual(infoStr, successResult.infoStr)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // A null infoStr hashes to 0, which keeps hashCode consistent with equals treating two
            // nulls as equal.
            return infoStr != null ? infoStr.hashCode() : 0;
        }

        @Override
        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new StringBuilder("Success(infoStr=").append(infoStr).append(")").toString();
        }
    }

    public static final class FailedResult extends FetchResult {
        public final int reason;

        public final String message;

        public FailedResult(int reason, String message) {
            super(null);
            this.reason = reason;
            this.message = message;
        }

        public final String getMessage() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return message;
        }

        public final int getReason() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return reason;
        }

        @Override
        public boolean equals(Object other) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this == other) {
                return true;
            }
            if (!(other instanceof FailedResult)) {
                return false;
            }
            FailedResult failedResult = (FailedResult) other;
            if (reason != failedResult.reason) {
                return false;
            }
            // Both fields must match; a failure with the same reason but a different message is
            // not equal.
            if (!Intrinsics.areEqual(message, failedResult.message)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Combines the two fields; for example, reason 2 with a null message gives 2 * 31 + 0
            // = 62.
            int i = reason * 31;
            return i + (message != null ? message.hashCode() : 0);
        }

        @Override
        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return "Failed(reason=" + reason + ", message=" + message + ")";
        }
    }

    public static final class LoadingResult extends FetchResult {
        /**
         * LoadingResult does not override equals, so comparisons rely on every caller using this
         * single instance.
         */
        public static final LoadingResult INSTANCE;

        static {
            LoadingResult LoadingResult = new LoadingResult();
            INSTANCE = LoadingResult;
        }

        /**
         * Private, so INSTANCE is the only LoadingResult there can be.
         */
        private LoadingResult() {
            super(null);
        }
    }

    /**
     * Each nested subclass passes null here; the marker argument only selects this overload, which
     * forwards to the private constructor.
     */
    public FetchResult(DefaultConstructorMarker marker) {
        this();
    }
}
