/*
 * Contract that a record-list view implements on top of ViewCallback, covering redraws, item
 * binding and updates, and selection changes.
 */
package unnamed;

import java.util.List;

public interface RecordListView extends ViewCallback {

    public void refresh();
    public void clear();
    public void onBindViewItem(int index, final ShowConfig config);
    public void update(final SeatBadge info);
    public void items(List<? extends RoomUserInfo> items);
    public void selectedItem(int direction, final SeatSelection selection, int step);

}
