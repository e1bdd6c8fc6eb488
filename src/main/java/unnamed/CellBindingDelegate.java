/*
 * Acts as a seat listener for a RadioSeatAdapter: the constructor registers it with the adapter
 * and destroy unregisters it, so those two calls bracket the time it receives callbacks. After
 * each bind, afterBind redraws only the parts the payload marks as changed, or both parts when the
 * payload is null. An empty seat gets a lock or sofa image. An occupied seat gets its microphone
 * icon.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class CellBindingDelegate implements SeatListener {
    public transient int spareInt;
    public transient float spareFloat;
    public final RadioSeatAdapter host;

    public CellBindingDelegate(RadioSeatAdapter radioSeatAdapter) {
        this.host = radioSeatAdapter;
        // Registers itself with the host here; destroy is the only place in this class that
        // removes it.
        radioSeatAdapter.setSeatListener(this);
    }

    /**
     * Returns 1 whatever the arguments; stableId likewise always returns 1L.
     */
    public int measureSize(int i, int i2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long stableId() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    @Override
    public void destroy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.host.removeSeatListener(this);
    }

    @Override
    public void beforeBind(RadioSeatAdapter.SeatViewHolder seatViewHolder, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // getClass() throws a NullPointerException when the holder is null; nothing else happens
        // before bind.
        seatViewHolder.getClass();
    }

    @Override
    public void afterBind(RadioSeatAdapter.SeatViewHolder seatViewHolder, int i, RadioSeatAdapter.SeatChangePayload seatChangePayload) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RoomUserInfo giftAnimationView = seatViewHolder.seatUser;
        // A null payload means a full bind, so both blocks below can run; with a payload, each
        // block runs only when its own flag is set.
        if (giftAnimationView == null && (seatChangePayload == null || seatChangePayload.occupancyChanged)) {
            // The host's isSeatOccupied(i) picks the image: the lock drawable when it is true, the
            // sofa drawable when it is false.
            ImageLoaderProxy.getInstance().displayInImageView(this.host.isSeatOccupied(i) ? R.drawable.mihaa_kroom_seat_lock : R.drawable.mihaa_radio_sofa, seatViewHolder.avatarView);
            // Only position 0 gets its name text set here; other empty seats keep whatever text
            // their holder already had.
            if (i == 0) {
                String text = StringDecoder.decode("IR1JHw===");
                seatViewHolder.nameView.setText(text);
            }
        }
        if (giftAnimationView != null && (seatChangePayload == null || seatChangePayload.micStateChanged)) {
            seatViewHolder.avatarView.setVisibility(View.INVISIBLE);
            int micState = giftAnimationView.getStatus().micState;
            ImageView micIcon = seatViewHolder.mikeStatusView;
            // micState 1 takes precedence: a user with micState 1 and getMicStatus() 1 gets the
            // ban icon, not the close icon.
            if (micState == 1) {
                micIcon.setVisibility(View.VISIBLE);
                micIcon.setImageResource(R.drawable.mihaa_mike_ban);
            } else if (giftAnimationView.getStatus().getMicStatus() == 1) {
                micIcon.setImageResource(R.drawable.mihaa_mike_close);
                micIcon.setVisibility(View.VISIBLE);
            } else {
                micIcon.setVisibility(View.INVISIBLE);
            }
        }
    }
}
