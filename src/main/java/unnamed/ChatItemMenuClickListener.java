/*
 * Handles a choice from the long-press menu that RoomChatListFragment.onItemLongClick builds for
 * one chat row. The clicked id is read as an action code. Code 0 opens a report page for the row's
 * user, 1 removes the user from the blacklist or asks to add them, and 2 deletes the conversation
 * and its local data. Any other code only closes the menu. The fragment and row are captured at
 * construction, so the action always applies to the row that was long-pressed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.FeatureConfigServiceProtocolActivity;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import kotlin.Unit;

public final class ChatItemMenuClickListener implements AdapterView.OnItemClickListener {
    public long getSpan(long a, long b) {
        return 1L;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // The menu is closed before any action runs, including for the cancel code.
        if (owner.menuDialog != null) {
            owner.menuDialog.dismiss();
        }

        int action = (int) id;
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // Deletion does not wait for the IM result: both callbacks are empty and the
                    // local cleanup below runs right away.
                    V2TIMManager.getConversationManager().deleteConversation(UserBadgeUtils.formatSafe(StringDecoder.decode("DEAEcUsc="), CallbackDispatcher.appendBoth(new StringBuilder(), "", String.valueOf(item.sortOrder))), new V2TIMCallback() {
                        @Override
                        public void onError(int errorCode, String errorDesc) {
                        }

                        @Override
                        public void onSuccess() {
                        }
                    });
                    // Resets to 0 a per-user int stored under the current user's id plus the row
                    // id. It then removes the stored record and the row itself, and updates the
                    // empty view.
                    SharedPrefsHolder.getInstance().putInt(UserSession.getUserId() + StringDecoder.decode("DhYDZwAJGC1PEQ0==") + item.sortOrder, 0);
                    RecordDao.getInstance(SnsCapaAlbumExport.requireInstance()).deleteRecord(item.sortOrder);
                    owner.chatItems.remove(item);
                    owner.chatAdapter.notifyDataChanged();
                    if (owner.chatAdapter.getData().size() == 0) {
                        owner.emptyView.showIconAndText(R.drawable.mihaa_load_no_data, R.string.mihaa_no_msg);
                    } else {
                        owner.emptyView.hide();
                    }
                }
            } else if (item.blacklisted) {
                BlacklistManager.getInstance().removeFromBlacklist(item.sortOrder);
            } else {
                owner.showAddBlackDialog(item.sortOrder);
            }
        } else if (item.sortOrder > 0) {
            // Report is offered only for positive ids, and the page is opened through
            // startOrRunOther rather than directly.
            FeatureConfigServiceProtocolActivity.startOrRunOther(owner.getActivity(), () -> startReportActivity(item));
        }
    }

    public final RoomChatListFragment owner;
    public final SearchResultItem item;

    public ChatItemMenuClickListener(RoomChatListFragment roomChatListFragment, SearchResultItem searchResultItem) {
        this.owner = roomChatListFragment;
        this.item = searchResultItem;
    }

    /**
     * Opens LinkAttrArrayEntityActivity with the report title resource id and a URL built from
     * AppConfig.jsonUrl, then the row id, then a fixed suffix. It returns null in place of Unit.
     */
    private Unit startReportActivity(SearchResultItem searchResultItem) {
        Intent intent = new Intent(owner.getActivity(), LinkAttrArrayEntityActivity.class);
        intent.putExtra(CelloObserverRegisteringView.KEY_TITLE, R.string.mihaa_report_complain);
        intent.putExtra(CelloObserverRegisteringView.KEY_URL, AppConfig.jsonUrl + searchResultItem.sortOrder + StringDecoder.decode("SQEIWxwMElMc="));
        owner.startActivity(intent);
        return null;
    }
}
