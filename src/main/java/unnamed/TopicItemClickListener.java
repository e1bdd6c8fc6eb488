package unnamed;

import android.view.View;

/** A tap on a row of the featured topics list: FeaturedTopicsFragment selects or clears that topic. */
public final class TopicItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    public final FeaturedTopicsFragment fragment;
    public final int kind;

    public TopicItemClickListener(FeaturedTopicsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        FeaturedTopicsFragment.invokeOnItemClick(fragment, adapter, view, position);
    }
}
