package unnamed;

import android.view.View;

/**
 * The room's horn bar (mihaa_topHornView, inflated from the room screen's mihaa_vsHorn stub): shown while a horn
 * message is up, hidden again on release.
 */
public final class HornViewHolder {
    public final View view;

    public HornViewHolder(View view) {
        this.view = view;
    }

    /** A horn message, the room-wide broadcast the bar shows. */
    public static class HornMessage {
    }

    public void show(HornMessage message) {
        view.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }

    public void release() {
        view.setVisibility(View.GONE);
    }
}
