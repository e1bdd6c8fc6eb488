package unnamed;

/** The seat panel's animation assets (KroomSeatPanel): the file its seats play while their user speaks. */
public final class SeatAnimations {
    public static final String seatAnimationFile = "kroom_seat_speaking.svga";

    private SeatAnimations() {
    }
}
