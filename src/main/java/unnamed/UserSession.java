/*
 * Keeps the signed-in user's details in static fields shared across the app. login stores the
 * type, account, password and extra text. setToken, setUserId, setUserType and activate each
 * change one field, and logout resets all of them to empty strings and zeros. setUserId also
 * reports the id to crash reporting and EventTracker, and notifies UserStateNotifier. login,
 * setToken, setUserId and logout each hand one string-building method reference to the private
 * dispatchCallback, reached through INSTANCE.
 */
package unnamed;

import com.tencent.bugly.crashreport.CrashReport;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class UserSession {

    /**
     * The only instance. Static methods use it to reach the private dispatchCallback.
     */
    public static final UserSession INSTANCE = new UserSession();

    // 账号
    public static String account = "";
    // 密码
    public static String password = "";
    // 备注
    public static String extra = "";
    // 用户Token
    public static String token = "";
    // 用户id
    public static int userId = 0;
    // 用户类型
    public static int userType = 0;
    // 用户状态
    public static int state = 0;

    /**
     * Starts true and changes only through setEnabled. logout leaves it as it is.
     */
    public static boolean enabled = true;

    private UserSession() { }

    /**
     * Public wrapper around the private builder. setUserId passes it as a method reference, as the
     * other three wrappers are passed by setToken, login and logout.
     */
    public static String getUserKey() {
        return buildUserKey();
    }

    public static String getSessionPrefix() {
        return buildSessionPrefix();
    }

    public static String getAccountTag() {
        return buildAccountTag();
    }

    public static String getPasswordTag() {
        return buildPasswordTag();
    }

    public static final String getAccount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return account;
    }

    public static final String getPassword() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return password;
    }

    public static final int getUserType() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return userType;
    }

    public static final String getToken() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return token;
    }

    public static final int getUserId() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return userId;
    }

    public static final String getExtra() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return extra;
    }

    public static final boolean isEnabled() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return enabled;
    }

    public static final boolean isStatusActive() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // activate sets state to 1 and logout sets it back to 0. Nothing else in this class writes
        // state.
        return state == 1;
    }

    public static final boolean isTypeOne() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // userType comes from login or setUserType, and logout resets it to 0.
        return userType == 1;
    }

    public static final boolean isTypeFour() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return userType == 4;
    }

    private final void dispatchCallback(Function0<?> callback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public static final void setEnabled(boolean value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        enabled = value;
    }

    public static final void activate() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        state = 1;
    }

    private static final String buildPasswordTag() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Formats userType, account and password, in that order, into the template. It reflects
        // whatever login stored last.
        return StringDecoder.decodeFormat("Ax0AVjU7Ss7PQwUYXXeOLpAWHUfKDtHRGjXRMz7ADPFU0EtSFgNNDhLKWZTVJskPWt6nQBxGBC1LUg0XJaBESIlW=", userType, account, password);
    }

    public static final void setUserType(int value) {
        // Unlike the other setters, this changes only the field and notifies nothing.
        userType = value;
    }

    public static final void setToken(String value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null token throws here, before the field changes.
        Intrinsics.checkNotNullParameter(value, "token");
        token = value;
        INSTANCE.dispatchCallback(UserSession::getAccountTag);
    }

    private static final String buildAccountTag() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Built from the current token, so it reflects the value just set.
        return StringDecoder.decodeFormat("Ax0ARwA7GAVLDYbZ/BwGGgZPMUxGSB8==", token);
    }

    public static final void setUserId(int value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        userId = value;
        // CrashReport gets the id as text even when it is 0. EventTracker gets null for any id not
        // above 0, so 0 or -1 clears the tracked user, while 42 sends "42".
        CrashReport.setUserId(String.valueOf(value));
        EventTracker.INSTANCE.setUser(value > 0 ? Integer.valueOf(value).toString() : null);
        UserStateNotifier.INSTANCE.notifyUserChanged();
        INSTANCE.dispatchCallback(UserSession::getUserKey);
    }

    private static final String buildUserKey() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decodeFormat("Ax0ARwA6HgrB3/MIDxkOEzgNX0lG=", userId);
    }

    private static final String buildSessionPrefix() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decode("Ax0ARwA8Eh1dCgYLRgMKAQJa=");
    }

    public static final void login(int type, String account, String password, String extra) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // account and password must be non-null. A null extra is accepted and stored as an empty
        // string.
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(password, "password");
        // Every field is set before dispatchCallback, so getPasswordTag would format the new type,
        // account and password.
        userType = type;
        UserSession.account = account;
        UserSession.password = password;
        UserSession.extra = extra == null ? "" : extra;
        INSTANCE.dispatchCallback(UserSession::getPasswordTag);
    }

    public static final void logout() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Every field is reset to its starting value except enabled.
        userType = 0;
        account = "";
        password = "";
        extra = "";
        state = 0;
        token = "";
        userId = 0;
        // The tracked user is cleared directly rather than through setUserId, so this path makes
        // no CrashReport or UserStateNotifier call.
        EventTracker.INSTANCE.setUser(null);
        INSTANCE.dispatchCallback(UserSession::getSessionPrefix);
    }
}
