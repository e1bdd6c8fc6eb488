/*
 * Declares callbacks that a panel implementation supplies: lifecycle hooks, loading, empty and
 * progress states, tab and page selection, edits to lists of RoomUserInfo items, dialogs, popups
 * and sheets, and seat panel hooks. The interface holds no state and fixes no call order; each
 * implementer decides both, and which thread it expects to be called on.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface ChatPanelCallbacks {
    void pausePlayback();
    void showPopup(RoomState2 s);
    void onResume();
    void showSheet(MessageItem it);
    /**
     * bindPair and updatePair share a signature: two RoomUserInfo values, a ShowConfig and an
     * index.
     */
    void bindPair(RoomUserInfo l, RoomUserInfo r, ShowConfig s, int idx);
    void handleEvent(PanelEvent b);
    void showProgress(GameStateInfo b);
    void setTitleState(int title, String subtitle, boolean dot);
    void onRangeChanged(int s, int c);
    void removeItem(RoomUserInfo m);
    void setLoading(boolean s);
    void applyTheme(ResultState t);
    void updatePair(RoomUserInfo l, RoomUserInfo r, ShowConfig s, int idx);
    void setTabIndex(int tabIndex);
    void addRecord(RoomInfo2 b);
    void replaceItems(List<RoomUserInfo> path, int targetReference, int changes);
    void showEmpty();
    void destroy();
    void refreshContent();
    void selectTab(int index);
    void bindRow(UserMention s, int i);
    void openSettings();
    void setPageIndex(int index);
    void attachContainer(ViewGroup container);
    void dismissDialog();
    void restoreState(List<Card> cards, int targetReference, SparseArray<ItemHolder> pairs, int pair);
    void handleAction(RoomEnterInfo r);
    void finishRefresh();
    void clearSelection();
    void updateItem(int mode, FaceItem constant, int initialCapacity);
    /**
     * This is the only member that returns a value; every other member is void.
     */
    GiftSwoopAnimator getNavigator();
    void hideLoading();
    void onStop();
    void updateRecord(RoomInfo2 b);
    void onItemClick(View view, int i);
    // The seat view's own hooks (RoomSeatsView overrides them).
    void showSpecialInput();
    void onSeatPanelChanged(SeatPanel<?> panel);
    void refresh();
    void updateSeatDecoration(SeatDecoration decoration);
}
