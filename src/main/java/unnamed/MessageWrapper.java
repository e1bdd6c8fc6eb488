package unnamed;

/**
 * Room messages handed on to the room view.
 */
public final class MessageWrapper {
    private MessageWrapper() {
    }

    /**
     * A banner message: its sender, the original content and the banner url.
     */
    public static final class Payload {
        public final RoomUserInfo user;
        public final String content;
        public final String bannerUrl;

        public Payload(RoomUserInfo user, String content, String bannerUrl) {
            this.user = user;
            this.content = content;
            this.bannerUrl = bannerUrl;
        }
    }
}
