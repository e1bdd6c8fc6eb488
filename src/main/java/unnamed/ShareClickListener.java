/*
 * Handles the menu's share item by dismissing the stored popup, if there is one, and then passing
 * the row to the fragment's share flow.
 */
package unnamed;

import android.view.View;

import subarea.filepath.frames.recoginition.fitsize.inteval.Popup;

public final class ShareClickListener implements View.OnClickListener {
    public final MoreMenuProvider provider;

    public ShareClickListener(MoreMenuProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onClick(View view) {
        Popup popup = provider.fragment.moreMenuPopup;
        if (popup != null) {
            popup.dismiss();
        }

        MomentFragment.shareMomentFrom(provider.fragment, provider.info);
    }
}
