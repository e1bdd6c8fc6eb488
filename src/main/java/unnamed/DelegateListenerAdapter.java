/*
 * Bridges the recycler adapter's item-click and load-more callbacks to static handlers on
 * PagedListScreen. It passes along the host screen it was built with, plus the clicked adapter,
 * view and position.
 */
package unnamed;

import android.view.View;

public final class DelegateListenerAdapter implements BaseRecyclerAdapter.OnItemClickListener, LoadMoreListener {

    public final PagedListScreen host;

    public DelegateListenerAdapter(PagedListScreen host) {
        this.host = host;
    }

    @Override
    public void onLoadMore() {
        PagedListScreen.handleLoadMore(this.host);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int i) {
        PagedListScreen.handleItemClick(this.host, adapter, view, i);
    }
}
