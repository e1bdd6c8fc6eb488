package unnamed;

/**
 * A chat peer's status as the status request answers it: the status code (1000 lets the chat
 * send freely) and the noble level that the upgrade tip names.
 */
public class UserStatus {
    public int statusCode;
    public int nobleLevel;

    public int getStatusCode() {
        return statusCode;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }
}
