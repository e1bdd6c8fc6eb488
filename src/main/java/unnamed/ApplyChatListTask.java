/*
 * Second half of the chat list reload. LoadChatListTask builds the row list and hands this
 * runnable to MainThreadPoster. run() then swaps the list into the fragment's chatItems, refreshes
 * the adapter, and shows the empty view only when no rows remain.
 */
package unnamed;

import java.util.ArrayList;

import org.nown.ciefq.R;

public final class ApplyChatListTask implements Runnable {

    public int getDelay(int a) {
        return 1;
    }

    public int getPriority(float a, float b) {
        return 1;
    }

    private void fetchVisibleInfo() {
        if (loadTask.owner.isActive()) {
            loadTask.owner.fetchVisibleUserInfo();
        }
    }

    @Override
    public void run() {
        loadTask.owner.chatItems.clear();
        loadTask.owner.chatItems.addAll(chatList);
        loadTask.owner.chatAdapter.notifyDataChanged();
        if (loadTask.owner.chatAdapter.getData().size() == 0) {
            loadTask.owner.emptyView.showIconAndText(R.drawable.mihaa_load_no_data, R.string.mihaa_no_msg);
        } else {
            loadTask.owner.emptyView.hide();
        }

        // One second later the profile info for the visible rows is fetched, but only if the
        // fragment is still active by then.
        loadTask.owner.recyclerView.postDelayed(() -> fetchVisibleInfo(), 1000L);
    }

    public final LoadChatListTask loadTask;
    public final ArrayList<SearchResultItem> chatList;

    public ApplyChatListTask(LoadChatListTask loadChatListTask, ArrayList<SearchResultItem> arrayList) {
        this.loadTask = loadChatListTask;
        this.chatList = arrayList;
    }
}
