package unnamed;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

/**
 * The CP page of the other side: asks to dissolve the relation with a partner (type 0 applies,
 * 2 confirms). The answer is posted as (type, 1) when the server took it, (type, 0) when not.
 */
public class CpOtherViewModel extends BaseViewModel<Object> {
    public final MutableLiveData<Pair<Integer, Integer>> dissolveResult = new MutableLiveData<>();

    public MutableLiveData<Pair<Integer, Integer>> getDissolveResult() {
        return dissolveResult;
    }

    public void requestDissolve(int partnerId, int type) {
        HashMap<String, Object> params = MapFactory.buildParams("cpDissolve");
        params.put("targetId", partnerId);
        params.put("type", type);
        HttpClient.request(params, new RequestCallback<ApiResponse2<Object>>() {
            @Override
            public void onSuccess(int code, ApiResponse2<Object> body, int requestId, Object extra) {
                dissolveResult.setValue(Pair.create(type, 1));
            }

            @Override
            public void onFailure(int code, String message, int requestId, Object extra) {
                dissolveResult.setValue(Pair.create(type, 0));
            }
        });
    }

    /** The page lists nothing. */
    @Override
    public void doLoad(boolean keep, int page) {
    }
}
