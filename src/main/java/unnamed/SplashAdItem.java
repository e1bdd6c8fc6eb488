package unnamed;

import java.io.Serializable;

/** A moments topic as the topic lists and the feed show it. */
public class SplashAdItem implements Serializable {
    public int id;
    public String topicId;
    public int count;
    public String momentCount;
    public int participateStatus;
    public String name;
    public String topicName;
    public String title;
    public String label;
    public String description;
    public String coverUrl;
}
