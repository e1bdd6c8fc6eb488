package unnamed;

import java.util.List;

/**
 * The room rank page as its presenter (RankPresenter) sees it: the region picker's page count is the requested
 * category, the top three go to showRankList and the rest (with the viewer's rooms and the countdown) to
 * onRankListLoaded.
 */
public interface RankRoomView extends ViewContract {
    int getPageCount();

    /** No room filter unless the page is opened for one room (> 0). */
    default int getRoomId() {
        return 0;
    }

    String getPageTitle();

    void showRankList(List<? extends RoomRankInfo> list);

    void onRankListLoaded(int page, List<? extends RoomRankInfo> rankInfos, List<? extends RoomRankInfo> mySelfRoom, int countdown);
}
