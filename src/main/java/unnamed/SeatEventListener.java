/*
 * Callback receiving a seat event type, an IoEvent and an ErrorCallback.
 */
package unnamed;

public interface SeatEventListener {

    void onSeatEvent(SeatEventType type, IoEvent io, ErrorCallback errorCallback);

}
