package unnamed;

/** A user of the ban list: the banned user or the operator who banned him. */
public class BanUserInfo {
    private Integer uid;
    private String avatar;
    private String nickname;

    public Integer getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }
}
