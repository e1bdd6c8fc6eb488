package unnamed;

import java.util.List;

/** One page of a room's member search (PagedSearchViewModel): the members found. */
public final class ProfileListData {
    public List<VipMedalProfile> list;

    public List<VipMedalProfile> getList() {
        return list;
    }
}
