package unnamed;

import androidx.lifecycle.MutableLiveData;

/** The post that a details screen shows, shared with its tabs: the post, and whether the viewer likes it. */
public class FeedLikeViewModel extends BaseViewModel2 {
    public final MutableLiveData<LessonInfo> feed = new MutableLiveData<>();
    public final MutableLiveData<Integer> likeState = new MutableLiveData<>();

    public MutableLiveData<LessonInfo> getFeed() {
        return feed;
    }

    public void setLikeState(int state) {
        likeState.setValue(state);
        LessonInfo current = feed.getValue();
        if (current != null) {
            feed.setValue(current);
        }
    }
}
