/*
 * Loads a paged list of FriendInfo entries and a wallet balance over HTTP and publishes them
 * through LiveData. doLoad either reports a refresh at once with no list or sends a request. A
 * successful reply gets two title entries appended and goes to the inherited onLoadSucceeded, and
 * its total is posted as the count. loadGiftCount sends a separate request and posts only the
 * balance. Failures leave both LiveData values unchanged.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import java.util.HashMap;
import java.util.List;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class FamilyGiftProvider extends PagedLoader<FriendInfo> {

    public transient long lastStamp;
    public transient int lastCount;
    public transient float lastRatio;
    /**
     * Holds the total from the last accepted doLoad reply; written with postValue, which can be
     * called from any thread and delivers on the main thread.
     */
    public final MutableLiveData<Integer> giftCountLiveData;
    /**
     * Holds the wallet balance from the last successful loadGiftCount reply.
     */
    public final MutableLiveData<Long> balanceLiveData;

    public FamilyGiftProvider() {
        this.giftCountLiveData = new MutableLiveData<>();
        this.balanceLiveData = new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    /**
     * Returns 1 for every pair of arguments, as getProgress below returns 1.0 in every case.
     */
    public int compareTimes(long time1, long time2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public float getProgress() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public void setScale(float scale) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * On a refresh, reports success for the given page with a null list and sends no request;
     * otherwise it sends the account request and leaves reporting to the callback.
     */
    @Override
    public void doLoad(boolean isRefresh, final int page) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!isRefresh) {
            HashMap<String, Object> params = MapFactory.AccountParams.accountDefault();
            // Only this branch sends the request, so isRefresh is false whenever onSuccess passes
            // it on.
            HttpClient.post(AppConfig.cacheDirPath, params, new RequestCallback<ApiResponse2<FriendsInRoomResponse>>() {
                public transient int lastIndex;
                public transient float lastRatio;

                @Override
                public void onSuccess(int code, ApiResponse2<FriendsInRoomResponse> webResult, int requestPage, Object tag) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // An unsuccessful reply, or one with no data or no friends list, is dropped
                    // without calling onLoadSucceeded or posting a count.
                    if (webResult.isSuccess() && webResult.data != null && webResult.data.getFriends() != null) {
                        List<FriendInfo> friendInfos = webResult.data.getFriends();
                        FriendInfo header = new FriendInfo();
                        header.setHeader(true);
                        header.setSpanSize(1);
                        header.setTitle(ResourceStrings.getString(R.string.mihaa_family_get_gift));
                        // The list returned by getFriends is extended in place with the two title
                        // entries after all friends, get-gift first, each with span size 1; three
                        // friends yield a five-entry list.
                        friendInfos.add(header);

                        FriendInfo header2 = new FriendInfo();
                        header2.setReceiveHeader(true);
                        header2.setSpanSize(1);
                        header2.setTitle(ResourceStrings.getString(R.string.mihaa_family_receive_gifts));
                        friendInfos.add(header2);
                        FamilyGiftProvider.this.onLoadSucceeded(isRefresh, requestPage, friendInfos);
                        // Posted only when the list was accepted above, so a rejected reply never
                        // changes the count.
                        FamilyGiftProvider.this.giftCountLiveData.postValue(webResult.data.getTotal());
                    }
                }

                // Failures are ignored: the loader is not told and no LiveData changes.
                @Override
                public void onFailure(int code, String message, int requestPage, Object tag) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                public long toStamp(int index) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1L;
                }

                public float blend(float from, float to) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1.0F;
                }
            });
        } else {
            onLoadSucceeded(true, page, null);
        }
    }

    /**
     * Sends a PUT with parameters built from a decoded string; a successful reply with data posts
     * its balance, and any other reply leaves balanceLiveData as it was.
     */
    public void loadGiftCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> params = MapFactory.buildParams(StringDecoder.decode("LhETRwEBWChPDgAJH18IFxNoDwIeAlc0CAkKFBs7CUgB="));

        HttpClient.put(AppConfig.cacheDirPath, params, new RequestCallback<ApiResponse2<WalletManager.Wallet>>() {
            public transient float lastRatio;
            public transient char lastChar;
            public transient long lastStamp;

            @Override
            public void onSuccess(int code, ApiResponse2<WalletManager.Wallet> webResult, int requestPage, Object tag) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                if (webResult.isSuccess() && webResult.data != null) {
                    FamilyGiftProvider.this.balanceLiveData.postValue(webResult.data.balance);
                }
            }

            @Override
            public void onFailure(int code, String message, int requestPage, Object tag) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public float blend(float from, float to) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public float getRatio() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public void setStamp(long stamp) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }
        });
    }
}
