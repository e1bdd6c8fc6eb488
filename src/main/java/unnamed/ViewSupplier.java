/*
 * Lets one class stand in for many lazy view lookups on a list item. Each instance fixes an item
 * view and an id, and invoke passes that view to a static helper chosen by the id. Ids 0 to 5 go
 * to RoomListAdapter2.HotPartyHolder and 6 to 11 to GameFoldController.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function0;

/// Looks up one of the item's views, chosen by id.
public final class ViewSupplier implements Function0 {
    /**
     * Fixed at construction, so every invoke on one instance calls the same helper.
     */
    public final int id;
    public final View itemView;

    public ViewSupplier(View itemView, int id) {
        this.id = id;
        this.itemView = itemView;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return RoomListAdapter2.HotPartyHolder.findOnline(this.itemView);
            case 1:
                return RoomListAdapter2.HotPartyHolder.findElementLayout(this.itemView);
            case 2:
                return RoomListAdapter2.HotPartyHolder.findBackgroundLayout(this.itemView);
            case 3:
                return RoomListAdapter2.HotPartyHolder.findNewBadge(this.itemView);
            case 4:
                return RoomListAdapter2.HotPartyHolder.findLevelBadge(this.itemView);
            case 5:
                return RoomListAdapter2.HotPartyHolder.findCountry(this.itemView);
            case 6:
                return GameFoldController.labelFor(this.itemView);
            case 7:
                return GameFoldController.hintFor(this.itemView);
            case 8:
                return GameFoldController.statusFor(this.itemView);
            case 9:
                return GameFoldController.noteFor(this.itemView);
            case 10:
                return GameFoldController.detailFor(this.itemView);
            case 11:
                return GameFoldController.traceFor(this.itemView);
            // Any id outside 0 to 11, negatives included, reaches
            // ShowFirstGuideCoroutine.clickView.
            default:
                return ShowFirstGuideCoroutine.clickView(this.itemView);
        }
    }
}
