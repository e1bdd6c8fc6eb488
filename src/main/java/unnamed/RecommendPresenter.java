package unnamed;

import java.util.HashMap;
import java.util.List;

/** The users recommended to someone without a CP, a page at a time. */
public class RecommendPresenter extends ListViewModel<UserListData.LiveItem> {
    @Override
    public void load(boolean refresh, int page) {
        HashMap<String, Object> params = MapFactory.buildParams("cpRecommend");
        params.put("page", page);
        HttpClient.request(params, new RequestCallback<ApiResponse2<List<UserListData.LiveItem>>>() {
            @Override
            public void onSuccess(int code, ApiResponse2<List<UserListData.LiveItem>> body, int requestId, Object extra) {
                onLoadSucceeded(refresh, page, body != null ? body.data : null);
            }

            @Override
            public void onFailure(int code, String message, int requestId, Object extra) {
                onLoadFailed(refresh, page, code, message);
            }
        });
    }
}
