package unnamed;

import java.io.Serializable;

/** A moments topic as the topic lists and the feed show it. */
public class SplashAdItem implements Serializable {
    public String id;
    public String topicId;
    public String count;
    public String momentCount;
    public int participateStatus;
    public String name;
    public String topicName;
    public String title;
    public String label;
    public String description;
    public String coverUrl;
}
