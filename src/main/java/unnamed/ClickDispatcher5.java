/*
 * Routes a click to one of two static handlers on RoomListAdapter2, each given the stored owner,
 * position and clicked view. Type 0 calls handleItemClick, and every other type, such as 1 or -1,
 * calls handleRoomClick.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher5 implements View.OnClickListener{
    public final int type;
    public final RoomListAdapter2 owner;
    public final int position;

    public ClickDispatcher5(RoomListAdapter2 owner, int position,int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (type){
            case 0:
                RoomListAdapter2.handleItemClick(owner, position, view);
                break;
            default:
                RoomListAdapter2.handleRoomClick(owner,position,view);
        }

    }
}
