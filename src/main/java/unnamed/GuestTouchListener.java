/*
 * Adapts AccountGuest.BannerHolder.dispatchTouch to View.OnTouchListener, passing the stored
 * holder and guest along with each view and event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import subarea.filepath.frames.launguage.bach.securing.AccountGuest;

public final class GuestTouchListener implements View.OnTouchListener {
    public final AccountGuest.BannerHolder handler;
    public final AccountGuest guest;

    public GuestTouchListener(AccountGuest guest, AccountGuest.BannerHolder handler) {
        this.handler = handler;
        this.guest = guest;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Android treats a true result as the event having been consumed.
        return AccountGuest.BannerHolder.dispatchTouch(handler, guest, view, event);
    }
}
