/*
 * One listener for both pull-to-refresh and item child clicks on a ThemeMoreFragment: onRefresh
 * calls ThemeMoreFragment.retryLoad, and onItemChildClick calls ThemeMoreFragment.onItemClick,
 * each with the owner as first argument.
 */
package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListenerAdapter implements BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
   public final ThemeMoreFragment owner;

   public RefreshListenerAdapter(ThemeMoreFragment owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void onRefresh() {
      ThemeMoreFragment.retryLoad(this.owner);
   }

   @Override
   public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
      ThemeMoreFragment.onItemClick(this.owner, adapter, view, position);
   }
}
