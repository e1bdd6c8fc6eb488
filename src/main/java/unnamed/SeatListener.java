package unnamed;

/**
 * Hooks around a seat bind of RadioSeatAdapter (setSeatListener): beforeBind runs first, afterBind after it with
 * the change payload of a partial bind (null for a full bind). destroy lets the listener unregister itself.
 */
public interface SeatListener {
    void beforeBind(RadioSeatAdapter.SeatViewHolder holder, int position);

    void afterBind(RadioSeatAdapter.SeatViewHolder holder, int position, RadioSeatAdapter.SeatChangePayload payload);

    void destroy();
}
