package unnamed;

/** The account record that AccountStore keeps between starts (login fields, token and zone). */
public class PendingAccount {
    public int userId;
    public int type;
    public int serverCode;
    public long updateTime;
    public String account;
    public String tag;
    public String token;
    public String password;

    /** The login account (the phone number "+zone-number" after a phone login), as the login screen reads it. */
    public String getNumber() {
        return account;
    }

    @Override
    public String toString() {
        return "PendingAccount{userId=" + userId + ", type=" + type + ", number=" + account + "}";
    }
}
