package unnamed;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * The gift rank of a post: who sent its owner gifts, page by page (RequestParams2.buildScoreParams, the
 * same list that the post's details show the first six of). rankType is the post owner's user id,
 * the user that gifts go to. Every page's answer (code, bundle) is published for the own-rank row;
 * autoSend asks the list to open the gift panel.
 */
public class GiftRankViewModel extends ListViewModel<UserRank> {
    public static final int PAGE_SIZE = 20;
    public int targetId;
    public int rankType;
    public final MutableLiveData<Boolean> autoSend = new MutableLiveData<>();
    public final MutableLiveData<Pair<Integer, ItemBundle>> rankResult = new MutableLiveData<>();
    public final MutableLiveData<Pair<UserRank, List<GiftItem>>> rankData = new MutableLiveData<>();
    public final MutableLiveData<Pair<Integer, Object>> giftState = new MutableLiveData<>();

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public int getTargetUserId() {
        return rankType;
    }

    public int getTargetUser() {
        return rankType;
    }

    public MutableLiveData<Boolean> getAutoSend() {
        return autoSend;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return autoSend;
    }

    public MutableLiveData<Pair<Integer, ItemBundle>> getRankList() {
        return rankResult;
    }

    public MutableLiveData<Pair<Integer, ItemBundle>> getSendResult() {
        return rankResult;
    }

    public MutableLiveData<Pair<UserRank, List<GiftItem>>> getRankData() {
        return rankData;
    }

    public MutableLiveData<Pair<Integer, Object>> getGiftState() {
        return giftState;
    }

    /** Opens a ranked user's row (a second tap closes it); the row lists the gifts known for that user. */
    public void selectRank(UserRank userRank) {
        Pair<UserRank, List<GiftItem>> current = rankData.getValue();
        boolean open = current != null && current.first != null && current.first.userId == userRank.userId;
        rankData.setValue(open ? null : Pair.create(userRank, (List<GiftItem>) null));
    }

    @Override
    public void load(boolean refresh, int page) {
        HttpClient.load(RequestParams2.buildScoreParams(targetId, page, PAGE_SIZE), page, new RequestCallback() {
            @Override
            public void onFailure(int code, String message, int id, Object extra) {
                rankResult.setValue(Pair.create(code, null));
                onLoadFailed(refresh, page, code, message);
            }

            public void onLoaded(int code, ApiResponse2<ItemBundle> response, int id, Object extra) {
                ItemBundle bundle = response == null ? null : response.data;
                rankResult.setValue(Pair.create(code, bundle));
                onLoadSucceeded(refresh, page, bundle == null ? null : bundle.entries);
            }

            @Override
            public void onSuccess(int code, Object response, int id, Object extra) {
                onLoaded(code, (ApiResponse2) response, id, extra);
            }
        });
    }
}
