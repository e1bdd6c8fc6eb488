package unnamed;

import java.util.List;

/** A task's prize as the task reward dialog shows it: the list of rewards, each an image and a count. */
public class TaskPrize {
    public List<RewardItem> rewards;

    public static class RewardItem {
        public String imageUrl;

        public int count;
    }
}
