/*
 * Handles the shield item by removing the row from the fragment's list adapter and then dismissing
 * the popup; no request is sent here.
 */
package unnamed;

import android.view.View;

import subarea.filepath.frames.recoginition.fitsize.inteval.Popup;

public final class ShieldClickListener implements View.OnClickListener {
    public final MoreMenuProvider provider;

    public ShieldClickListener(MoreMenuProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onClick(View view) {
        MomentFragment.getItemListOf(provider.fragment).removeData(provider.info);
        Popup popup = provider.fragment.moreMenuPopup;
        if (popup != null) {
            popup.dismiss();
        }
    }
}
