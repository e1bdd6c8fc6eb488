package unnamed;

/** The answer to a topic's details request: the topic itself. */
public class TopicDetailResponse {
    public SplashAdItem topic;
}
