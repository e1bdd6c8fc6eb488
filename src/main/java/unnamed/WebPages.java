package unnamed;

/**
 * Web pages the room opens in its web dialog (on the web host, as AppConfig's game pages).
 */
public final class WebPages {
    /** The red envelope game that the room banner's envelope item opens. */
    public static final String BANNER_GAME = ApiEndpoints.WEB_HOST + "/game/red-envelope";

    private WebPages() {
    }
}
