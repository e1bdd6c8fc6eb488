/*
 * Handles the menu's report item: it dismisses the popup, then asks to confirm a delete when the
 * row's user id equals UserSession.getUserId(), and otherwise opens the report page with the row's
 * user and moment ids.
 */
package unnamed;

import android.view.View;

import subarea.filepath.frames.recoginition.fitsize.inteval.Popup;

public final class ReportClickListener implements View.OnClickListener {
    public final MoreMenuProvider provider;

    public ReportClickListener(MoreMenuProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onClick(View view) {
        Popup popup = provider.fragment.moreMenuPopup;
        if (popup != null) {
            popup.dismiss();
        }
        if (provider.info.getUserId() == UserSession.getUserId()) {
            provider.fragment.showDeleteConfirm(provider.info);
        } else {
            MomentFragment.loadMomentPageFrom(provider.fragment, provider.info.getUserId(), provider.info.getMomentId());
        }
    }
}
