/*
 * Immutable registration record built with AutoValue. Each with... method copies the current
 * values through toBuilder, changes a few of them, and builds a new instance, leaving the original
 * untouched. needsRegistration and the is... checks read only the status. builder() presets the
 * status, timestamp and expiry, so callers must still set the four string fields before build().
 */
package unnamed;

import com.google.auto.value.AutoValue;

/** Registration state of the client. */
@AutoValue
public abstract class RegistrationState {

    static {
        builder().deviceId("").senderId("").errorMessage("").authToken("").build();
    }

    public abstract Registrations.Status getState();

    public abstract String getDeviceId();

    public abstract String getSenderId();

    public abstract String getErrorMessage();

    public abstract String getAuthToken();

    public abstract long getTimestamp();

    public abstract long getExpiryTime();

    public abstract StateBuilder toBuilder();

    /**
     * AutoValue's build() throws IllegalStateException when a required property was never set, so
     * deviceId, senderId, errorMessage and authToken must be given. For example, builder().build()
     * on its own fails.
     */
    public static StateBuilder builder() {
        return new AutoValue_RegistrationState.Builder()
                .timestamp(0L)
                .state(Registrations.Status.ATTEMPT_MIGRATION)
                .expiryTime(0L);
    }

    public RegistrationState withError(String errorMessage) {
        return toBuilder()
                .errorMessage(errorMessage)
                .state(Registrations.Status.REGISTER_ERROR)
                .build();
    }

    public RegistrationState withNotGenerated() {
        return toBuilder()
                .state(Registrations.Status.NOT_GENERATED)
                .build();
    }

    /**
     * Replaces the token, expiry and timestamp but keeps the status as it was, unlike
     * withRegistered.
     */
    public RegistrationState withRegistration(
            String authToken, long expiryMillis, long timestamp) {
        return toBuilder()
                .authToken(authToken)
                .expiryTime(expiryMillis)
                .timestamp(timestamp)
                .build();
    }

    //将设备ID和身份验证令牌设置为“注册”状态。
    public RegistrationState withRegistered(
            String deviceId, String senderId, long timestamp, String authToken, long expiryMillis) {
        // Sets the status to REGISTERED along with five values, and carries the error message over
        // from the old state unchanged.
        return toBuilder()
                .deviceId(deviceId)
                .state(Registrations.Status.REGISTERED)
                .authToken(authToken)
                .senderId(senderId)
                .expiryTime(expiryMillis)
                .timestamp(timestamp)
                .build();
    }

    //将状态设置为未注册。
    public RegistrationState withUnregistered(String deviceId) {
        return toBuilder().deviceId(deviceId).state(Registrations.Status.UNREGISTERED).build();
    }

    //从注册信息中删除身份验证令牌。
    public RegistrationState withoutToken() {
        // An empty string stands in for the token because the builder rejects null.
        return toBuilder().authToken("").build();
    }

    /**
     * True for NOT_GENERATED and ATTEMPT_MIGRATION. A fresh builder() state starts at
     * ATTEMPT_MIGRATION, so it needs registration until a with... method changes the status.
     */
    public boolean needsRegistration() {
        Registrations.Status state = getState();
        return state == Registrations.Status.NOT_GENERATED || state == Registrations.Status.ATTEMPT_MIGRATION;
    }

    public boolean isRegistered() {
        return getState() == Registrations.Status.REGISTERED;
    }

    public boolean isUnregistered() {
        return getState() == Registrations.Status.UNREGISTERED;
    }

    public boolean isRegisterError() {
        return getState() == Registrations.Status.REGISTER_ERROR;
    }

    public boolean isMigrationAttempt() {
        return getState() == Registrations.Status.ATTEMPT_MIGRATION;
    }

    @AutoValue.Builder
    public abstract static class StateBuilder {

        public abstract StateBuilder state(Registrations.Status state);

        public abstract StateBuilder deviceId(String deviceId);

        public abstract StateBuilder senderId(String senderId);

        public abstract StateBuilder errorMessage(String errorMessage);

        public abstract StateBuilder authToken(String authToken);

        public abstract StateBuilder expiryTime(long expiryTime);

        public abstract StateBuilder timestamp(long timestamp);

        public abstract RegistrationState build();
    }
}
