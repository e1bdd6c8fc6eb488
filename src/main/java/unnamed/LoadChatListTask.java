/*
 * Reloads the chat rows from RecordDao and clears courting state that has been pending for a day
 * or more. It then posts the resulting list as an ApplyChatListTask.
 */
package unnamed;

import java.util.ArrayList;

import subarea.filepath.axis.SnsCapaAlbumExport;

public final class LoadChatListTask implements Runnable {
    public final RoomChatListFragment owner;

    public LoadChatListTask(RoomChatListFragment roomChatListFragment) {
        this.owner = roomChatListFragment;
    }

    public int getCount(int a) {
        return 1;
    }

    public float getRatio() {
        return 1.0F;
    }

    public void adjustRange(float a, float b) {
    }

    @Override
    public void run() {
        ArrayList<SearchResultItem> findActive = RecordDao.getInstance(SnsCapaAlbumExport.requireInstance()).findActive();
        // With no stored list nothing is posted, so the rows on screen stay as they were.
        if (findActive == null) {
            return;
        }

        for (SearchResultItem item : findActive) {
            // Example: createdAt 1600000000 has 10 digits and becomes 1600000000000 ms below. A
            // 13-digit millisecond value is used unchanged.
            long lastLogin = item.createdAt;
            // a 10-digit timestamp is in seconds
            long stamp = (("" + item.createdAt).length() == 10) ? lastLogin * 1000 : lastLogin;
            // Rows in courting state 1 whose createdAt is at least 86,400,000 ms old are reset and
            // written back with addAmount.
            if (item.courtingState == 1 && System.currentTimeMillis() - stamp >= 24 * 60 * 60 * 1000) {
                item.courtingState = 0;
                item.courtingType = 0;
                item.courtingText = "";
                RecordDao.getInstance(SnsCapaAlbumExport.requireInstance()).addAmount(item, 0);
            }
        }

        MainThreadPoster.post(new ApplyChatListTask(this, findActive));
    }
}
