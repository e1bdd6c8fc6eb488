package unnamed;

/** A page of users as the server answers it for the "not a CP yet" list. */
public class UserListData {
    /** One user: who (id, nickname, avatar), their kind (type 1 opens the invite screen) and status (1: confess, else chat). */
    public static class LiveItem {
        public int userId;
        public String nickname;
        public String avatarUrl;
        public int type;
        public int status;
    }
}
