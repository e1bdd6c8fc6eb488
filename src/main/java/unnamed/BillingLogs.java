/*
 * Builds protobuf-style logging payloads from billing results and error codes, and shortens
 * exception text for those logs. Each builder method wraps all of its work in a try block, logs
 * any failure under the BillingLogger tag and returns null in place of a payload, so callers must
 * accept null.
 */
package unnamed;


public final class BillingLogs {
    public static final int DEFAULT_CODE;
    private static final String TAG = "BillingLogger";

    static {
        DEFAULT_CODE = 0;
        int i = LoggerConfig.LEVEL;
    }

    public static ProtoRequest createBillingLogPayload(RequestInfo requestInfo, int count, com.android.billingclient.api.BillingResult responseCode, String message, EventType eventType) {
        try {
            BillingLogPayloadBuilder billingLogBuilderBuilder = BillingLogPayload.newBuilder();
            billingLogBuilderBuilder.setResponseCode(responseCode.getResponseCode());
            billingLogBuilderBuilder.setDebugMessage(responseCode.getDebugMessage());
            // The sub-response code is written only when it is nonzero, so a zero leaves that
            // field unset.
            if (responseCode.b() != 0) {
                billingLogBuilderBuilder.setSubResponseCode(responseCode.b());
            }
            if (requestInfo != null) {
                billingLogBuilderBuilder.setRequestInfo(requestInfo);
            }
            if (message != null) {
                billingLogBuilderBuilder.setMessage(message);
            }
            MessageBuilder2 protoRequestBuilderBuilder = ProtoRequest.newBuilder();
            protoRequestBuilderBuilder.setPayloadB(billingLogBuilderBuilder);
            protoRequestBuilderBuilder.setCount(count);
            // The unspecified event type means "no event" and leaves the field unset. A null
            // eventType throws here, inside the try, so the method returns null.
            if (!eventType.equals(EventType.BROADCAST_ACTION_UNSPECIFIED)) {
                protoRequestBuilderBuilder.setPayloadA(eventType);
            }
            return (ProtoRequest) protoRequestBuilderBuilder.build();
        } catch (Throwable t) {
            Logger.log(TAG, "Unable to create logging payload", t);
            return null;
        }
    }

    public static ErrorLogPayload createErrorLogPayload(int i, EventType eventType) {
        try {
            ErrorLogBuilder logBuilder = ErrorLogPayload.newBuilder();
            logBuilder.setResponseCode(i);
            // Same rule as the billing payload: the unspecified type leaves the field unset, and a
            // null type is caught below and yields null.
            if (!eventType.equals(EventType.BROADCAST_ACTION_UNSPECIFIED)) {
                logBuilder.setPayloadA(eventType);
            }
            return (ErrorLogPayload) logBuilder.build();
        } catch (Exception e) {
            Logger.log(TAG, "Unable to create logging payload", e);
            return null;
        }
    }

    public static String describeException(Exception e) {
        // Null input returns null at once, with nothing logged.
        if (e == null) {
            return null;
        }
        try {
            // Joins the simple class name and the sanitized message with a colon, then keeps at
            // most the first 40 characters: a 55-character result is cut to 40 characters, and a
            // 30-character one is returned whole.
            String exceptionInfo = e.getClass().getSimpleName() + ":" + StringUtils.sanitize(e.getMessage());
            int maxLength = Logger.MAX_LENGTH;
            return exceptionInfo.length() > 40 ? exceptionInfo.substring(0, 40) : exceptionInfo;
        } catch (Throwable e2) {
            Logger.log(TAG, "Unable to get truncated exception info", e2);
            return null;
        }
    }
}
