/*
 * A click listener that sends a click to one of two static FamilyAdminAdapter handlers, passing
 * along the adapter and the bound holder. Which handler runs depends on the action code fixed at
 * construction.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher7 implements View.OnClickListener {
    public final int action;
    public final FamilyAdminAdapter host;
    public final CellViewHolder holder;

    public ClickDispatcher7(FamilyAdminAdapter adapter, CellViewHolder viewHolder, int action) {
        this.action = action;
        this.host = adapter;
        this.holder = viewHolder;
    }

    @Override 
    public final void onClick(View view) {
    	// Action 0 goes to the avatar handler. Every other value, not only 1, falls through to the
    	// delete handler.
    	switch (this.action) {
    		case 0: FamilyAdminAdapter.invokeAvatarClick(this.host, (BaseViewHolder) this.holder, view);
    			break;
    		default: FamilyAdminAdapter.invokeDeleteClick(this.host, (BaseViewHolder) this.holder, view);
    			break;
    	}
    }
}
