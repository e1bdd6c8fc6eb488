/*
 * Sends item clicks from a BaseRecyclerAdapter to one of two GroupSettingDialog handlers, chosen
 * by mType, and passes the adapter, view and position on unchanged.
 */
package unnamed;

import android.view.View;

public final class RecordItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    public final int mType;
    public final GroupSettingDialog mGroupSettingDialog;

    public RecordItemClickListener(GroupSettingDialog groupSettingDialog, int type) {
        mType = type;
        mGroupSettingDialog = groupSettingDialog;
    }

    @Override
    public final void onItemClick(BaseRecyclerAdapter adapter, View itemView, int position) {
        switch (mType) {
            // Type 0 goes to the red-user handler; every other value, not just 1, goes to the
            // blue-user handler.
            case 0:
                GroupSettingDialog.onRedUserClicked(mGroupSettingDialog, adapter, itemView, position);
                break;
            default:
                GroupSettingDialog.onBlueUserClicked(mGroupSettingDialog, adapter, itemView, position);
                break;
        }
    }
}
