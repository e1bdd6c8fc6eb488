/*
 * Forwards each click to a static handler on PhotoPickerFragment.PhotoAdapter, passing the stored
 * binding, the adapter and the clicked view, so the handler knows which row was clicked.
 */
package unnamed;

import android.view.View;

/**
 * One listener type serves two click targets of an ItemPhotoBinding; action picks the handler.
 */
public final class ClickDispatcher10 implements View.OnClickListener {
    public final int action;
    public final ItemPhotoBinding holder;
    public final PhotoPickerFragment.PhotoAdapter adapter;

    public ClickDispatcher10(ItemPhotoBinding holder, PhotoPickerFragment.PhotoAdapter photoAdapter, int action) {
        this.action = action;
        this.holder = holder;
        this.adapter = photoAdapter;
    }

    @Override
    public final void onClick(View view) {
        // Only action 0 goes to the cancel handler; every other value, not just 1, falls through
        // to the cut handler.
        switch (this.action) {
            case 0:
                PhotoPickerFragment.PhotoAdapter.lambdaCancelClick(this.holder, this.adapter, view);
                break;
            default:
                PhotoPickerFragment.PhotoAdapter.lambdaCutClick(this.holder, this.adapter, view);
                break;
        }
    }
}
