package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The presenter of a user rank list page (RankListFragment): it loads the list of one rank type and period, for the
 * region picker's region (the view's title, as RankPresenter sends the room page's), page by page and hands each page
 * to the view with the viewer's own entry and the countdown of the period (the first page's top three go to the
 * podium, submitList). setToggled(true) asks for the next page, setToggled(false) starts again from the first.
 */
public final class RankLoader extends BaseListPresenter<MedalListView> implements ToggleCallback {
    public final int rankType;
    public final int rankIndex;
    /** Items loaded so far: where the next page starts. */
    private int loaded;

    public RankLoader(int rankType, int rankIndex) {
        this.rankType = rankType;
        this.rankIndex = rankIndex;
    }

    /** One page of the rank list as the server sends it (plain JSON names: no hidden keys are known for them). */
    public static final class Page {
        public List<ClickOwner> list;
        public ClickOwner myself;
        public int countdown;
    }

    @Override
    public void setToggled(boolean checked) {
        loadData(checked);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        final int start = isLoadMore ? loaded : 0;
        HashMap<String, Object> params = RequestFactory.buildRankParams(rankType, start);
        params.put("index", rankIndex);
        params.put(StringDecoder.decode("HRcARwEB="), view.getTitle());
        HttpClient.requestRankList(params, start, new RequestCallback<ApiResponse2<Page>>() {
            @Override
            public void onSuccess(int code, ApiResponse2<Page> response, int requestId, Object extra) {
                MedalListView v = view;
                if (requestId != start || v == null || !v.isActive()) return;
                Page page = response != null ? response.data : null;
                List<ClickOwner> items = page != null && page.list != null ? page.list : new ArrayList<>();
                loaded = start + items.size();
                List<ClickOwner> rest = new ArrayList<>(items);
                if (start == 0) {
                    // The first page shows its top three on the podium, as RankPresenter does for rooms.
                    List<ClickOwner> top = items.size() > 3 ? items.subList(0, 3) : items;
                    v.submitList(top);
                    rest.removeAll(top);
                }
                v.showItemsRange(rest, page != null ? page.myself : null, start, page != null ? page.countdown : 0);
            }

            @Override
            public void onFailure(int code, String message, int requestId, Object extra) {
                MedalListView v = view;
                if (requestId == start && v != null && v.isActive()) v.showError(message);
            }
        });
    }
}
