package unnamed;

/** One point of a drawn gift's route (RouteRecord.points), as the gift's text lists them. */
public final class RoutePoint {
    public float x;
    public float y;

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
