package unnamed;

import java.util.List;

/** The friends a user may pick as CP, and how many CPs the user may have (limit). */
public class MatchListData {
    public int limit;
    public List<MatchItem> items;

    public static class MatchItem {
        public int uid;
        public String userName;
        public String avatar;
    }
}
