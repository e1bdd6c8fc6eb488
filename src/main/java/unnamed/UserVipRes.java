package unnamed;

import java.util.List;

/**
 * One page of a user's VIP medals as getUserVipMedals returns it: the medal rows (null when the page has none).
 */
public class UserVipRes {
    private List<MedalInfoData> list;

    public final List<MedalInfoData> getList() {
        return this.list;
    }
}
