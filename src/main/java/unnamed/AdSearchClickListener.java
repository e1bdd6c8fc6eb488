/*
 * Routes a click to one of two static handlers on FamilySortPopupListener, passing the activity it
 * was built with and the clicked view; the kind fixed at construction picks the handler.
 */
package unnamed;

import android.view.View;

import subarea.filepath.frames.loacl.drumsticks.checkin.AdSearchGameConfigModelActivity;
import subarea.filepath.frames.loacl.drumsticks.checkin.FamilySortPopupListener;

public final class AdSearchClickListener implements View.OnClickListener {
    public final AdSearchGameConfigModelActivity adSearchGameConfigModelActivity;
    public final int kind;

    public AdSearchClickListener(AdSearchGameConfigModelActivity adSearchGameConfigModelActivity, int kind) {
        this.kind = kind;
        this.adSearchGameConfigModelActivity = adSearchGameConfigModelActivity;
    }

    @Override
    public final void onClick(View it) {
        // kind 0 picks onTimeClicked; any other value, such as 1 or -5, falls through to
        // onGrowthClicked.
        if (kind == 0) {
            FamilySortPopupListener.onTimeClicked(adSearchGameConfigModelActivity, it);
        }
        else {
            FamilySortPopupListener.onGrowthClicked(adSearchGameConfigModelActivity, it);
        }
    }
}
