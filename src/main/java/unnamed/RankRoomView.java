package unnamed;

import java.util.List;

/**
 * The room rank page as its presenter (RankPresenter) sees it: the region picker's region code (getPageTitle) is the
 * requested category and its room (getPageCount, the room's id in a room's rank dialog, else 0) the room filter;
 * the top three go to showRankList and the rest (with the viewer's rooms and the countdown) to onRankListLoaded.
 */
public interface RankRoomView extends ViewContract {
    int getPageCount();

    /** No room filter unless the page is opened for one room (> 0). */
    default int getRoomId() {
        return getPageCount();
    }

    String getPageTitle();

    default String getCategory() {
        return getPageTitle();
    }

    void showRankList(List<? extends RoomRankInfo> list);

    void onRankListLoaded(int page, List<? extends RoomRankInfo> rankInfos, List<? extends RoomRankInfo> mySelfRoom, int countdown);
}
