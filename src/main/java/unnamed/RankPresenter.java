/*
 * Loads one page of a rank list and hands it to the view. loadData starts at 0 for a fresh load or
 * at totalCount for a load-more. It builds parameters from kind, the view's category and any
 * positive room id, then sends them with that start index. The callback acts only when the reply's
 * index matches the captured start index and the view is still active. A successful reply advances
 * totalCount, and on the first page it splits off the top three entries. A load-more therefore
 * relies on an earlier successful load having set totalCount.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import subarea.filepath.frames.apng.asisitant.TXIStreamDownloader;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RankPresenter extends BaseListPresenter<RankRoomView> implements LoadingPresenter {
    public transient char tempChar;
    public transient long tempLong;

    /**
     * Fixed at construction and passed into the parameters of every request.
     */
    public final int kind;

    /**
     * The number of entries loaded so far, which is also the offset the next load-more starts
     * from. Only a current, successful reply changes it.
     */
    public int totalCount = 0;

    public RankPresenter(int kind) {
        this.kind = kind;
    }

    public void idle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void idleFor(long duration) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void loadData(boolean isLoadMore) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int startIndex = isLoadMore ? totalCount : 0;
        HashMap<String, Object> paramsMap = RequestFactory.buildRankParams(kind, startIndex);

        paramsMap.put(StringDecoder.decode("HRcARwEB="), view.getCategory());
        int roomId = view.getRoomId();
        // A room id of zero or below means no room, and the key is then left out.
        if (roomId > 0) {
            paramsMap.put(StringDecoder.decode("HRsD="), roomId);
        }
        // startIndex also serves as the request index, which both callback paths check against the
        // index they receive.
        HttpClient.requestRankList(paramsMap, startIndex, new RequestCallback() {
            public transient float tempFloat;
            public transient char tempChar;
            public transient long tempLong;

            // msg is not passed on. The view gets an empty error text after its progress is
            // hidden.
            @Override
            public void onFailure(int requestKind, String msg, int requestIndex, Object requestTag) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Ignore replies to an older request.
                if (startIndex != requestIndex) {
                    return;
                }

                if (!view.isActive()) {
                    return;
                }
                view.hideProgress();
                view.showError("");
            }

            public void idleWith(float value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public long constantForChars(char first, char second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public int constantOne() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            // Expects envelope.data and its ranklist to be non-null, because both are read without
            // checks.
            public void handleRankResult(int requestKind, ApiResponse2<TXIStreamDownloader> envelope, int requestIndex, Object requestTag) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                if (startIndex != requestIndex) {
                    return;
                }

                if (!view.isActive()) {
                    return;
                }

                view.hideProgress();
                // Example: startIndex 20 with 10 entries sets totalCount to 30, which is where the
                // next load-more begins.
                totalCount = envelope.data.ranklist.size() + startIndex;

                // The list is copied before subList is taken, so removeAll below edits only the
                // copy and leaves the subList view over ranklist intact.
                final List<RoomRankInfo> allRankList = new ArrayList<>(envelope.data.ranklist);
                if (requestIndex == 0) {
                    // The first page shows its top three entries separately.
                    final List<RoomRankInfo> topRankList =
                            envelope.data.ranklist.size() > 3
                                    ? envelope.data.ranklist.subList(0, 3)
                                    : envelope.data.ranklist;

                    // Example: 5 entries put 3 here and 2 below. With 3 or fewer entries, all of
                    // them go here and allRankList ends up empty.
                    view.showRankList(topRankList);

                    // removeAll drops every element equal to one of the top entries, so an equal
                    // entry further down is dropped as well.
                    allRankList.removeAll(topRankList);
                }

                // startIndex tells the view where this page begins. myself and countdown are
                // passed on from the reply as they are.
                view.onRankListLoaded(startIndex, allRankList, envelope.data.myself, envelope.data.countdown);
            }

            @Override
            public void onSuccess(int requestKind, Object result, int requestIndex, Object requestTag) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // A result that is not an ApiResponse2 throws ClassCastException at this cast.
                handleRankResult(requestKind, (ApiResponse2) result, requestIndex, requestTag);
            }
        });

    }
}
