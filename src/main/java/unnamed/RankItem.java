package unnamed;

import java.util.List;

/**
 * A user row of a rank list (read by Gson), as RankAdapter3 shows it: rank, name, avatar, country, hot value, the
 * level/noble/hall/wealth badges, the medals and the room identity (500 owner, 200 admin).
 */
public class RankItem {
    public String levelCode;
    public String levelName;
    public int arithmeticLevel;
    public String countryCode;
    public int identityType;
    private int rank;
    private int userId;
    private String userName;
    private String avatarUrl;
    private int nobleLevel;
    private int hallLevel;
    private long hotValue;
    private List<String> medals;

    public int getRank() {
        return rank;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    public int getHallLevel() {
        return hallLevel;
    }

    public long getHotValue() {
        return hotValue;
    }

    public List<String> getMedals() {
        return medals;
    }
}
