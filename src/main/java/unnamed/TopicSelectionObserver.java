package unnamed;

import androidx.lifecycle.Observer;

/** Shows the view model's selected topic in the featured topics list (the tick on its row). */
public final class TopicSelectionObserver implements Observer<Object> {
    public final TopicCellDelegate adapter;
    public final int kind;

    public TopicSelectionObserver(TopicCellDelegate adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        FeaturedTopicsFragment.invokeSelectItem(adapter, (SplashAdItem) value);
    }
}
