package unnamed;

/** One topic as RecordTopicLoader.requestTopic reads it: its text. */
public class TopicInfo {
    public String text;
}
