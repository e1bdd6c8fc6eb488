package unnamed;

/**
 * One row of a ban list as the server answers it (read by Gson): the banned user, the operator,
 * when the ban began (seconds), how long it lasts (seconds) and whether it can be lifted.
 */
public class BanListEntry {
    private BanUserInfo user;
    private BanUserInfo operator;
    private Long banTime;
    private Long banDuration;
    private Boolean canUnseal;

    public BanUserInfo getUser() {
        return user;
    }

    public BanUserInfo getOperator() {
        return operator;
    }

    public Long getBanTime() {
        return banTime;
    }

    public Long getBanDuration() {
        return banDuration;
    }

    public Boolean getCanUnseal() {
        return canUnseal;
    }
}
