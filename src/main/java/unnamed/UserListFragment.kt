/*
 * Shows a paged list of UserRank rows backed by GiftRankViewModel, with a GiftRankAdapter2 that is
 * given the target user's id when it is created. Row clicks go through onItemClick, which opens a
 * user's page, navigates to the target user or selects a rank, depending on the clicked view.
 * onViewCreated subscribes four LiveData streams to companion handlers. These push rank data and
 * max rank into the adapter, stop loading on close, or navigate when auto send turns on. The casts
 * of viewModel and adapter depend on createViewModel and createAdapter returning those two types.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.util.Pair

import org.nown.ciefq.R

import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity

class UserListFragment : PagedListFragment<UserRank, GiftRankViewModel>() {
    companion object {
        fun create(): UserListFragment {
            return UserListFragment().apply { arguments = Bundle() }
        }

        /**
         * Every navigation branch skips navigating when the target user is the signed-in session
         * user; a position with no item never reaches selectRank.
         */
        private fun onItemClick(fragment: UserListFragment, adapter: BaseRecyclerAdapter<*, *>, v: View, position: Int) {
            val userRank = fragment.adapter.getItemOrNull(position)
            when (v.id) {
                R.id.mihaa_ivUserAvatar -> {
                    if (userRank == null) {
                        if ((fragment.viewModel as GiftRankViewModel).getTargetUserId() != UserSession.getUserId()) {
                            fragment.navigator.navigate((fragment.viewModel as GiftRankViewModel).getTargetUser())
                        }
                    } else {
                        // A real row's avatar opens that row's own user, not the target user.
                        AudioKit6AKDripActivity.start(fragment.activity, userRank.userId)
                    }
                }

                R.id.mihaa_tvAction -> {
                    if ((fragment.viewModel as GiftRankViewModel).getTargetUserId() != UserSession.getUserId()) {
                        fragment.navigator.navigate((fragment.viewModel as GiftRankViewModel).getTargetUser())
                    }
                }

                else -> {
                    if (userRank == null) {
                        if ((fragment.viewModel as GiftRankViewModel).getTargetUserId() != UserSession.getUserId()) {
                            fragment.navigator.navigate((fragment.viewModel as GiftRankViewModel).getTargetUser())
                        }
                    } else {
                        (fragment.viewModel as GiftRankViewModel).selectRank(userRank)
                    }
                }
            }
        }

        @JvmStatic
        private fun newNavigator(fragment: UserListFragment): Navigator {
            return Navigator(fragment.activity)
        }

        @JvmStatic
        private fun onCloseRequested(fragment: UserListFragment, state: Pair<Int, ItemBundle>?) {
            fragment.stopLoading()
        }

        @JvmStatic
        private fun onNavigateRequested(fragment: UserListFragment, result: Pair<Int, ItemBundle>?) {
            val resultCode = result?.first
            val bundle = result?.second
            // Only result code 0 with a bundle that carries an owner updates the max rank;
            // anything else, including a null pair, is ignored.
            if (resultCode == 0 && bundle != null) {
                val userRank = bundle.owner
                if (userRank != null) {
                    val adapter = fragment.adapter
                    (adapter as GiftRankAdapter2).setMaxRank(userRank.rank)
                }
            }
        }

        @JvmStatic
        private fun onAutoSendChanged(fragment: UserListFragment, autoSend: Boolean) {
            // Turning auto send off does nothing.
            if (autoSend && (fragment.viewModel as GiftRankViewModel).getTargetUserId() != UserSession.getUserId()) {
                fragment.navigator.navigate((fragment.viewModel as GiftRankViewModel).getTargetUser())
            }
        }

        @JvmStatic
        private fun onItemsLoaded(fragment: UserListFragment, list: Pair<UserRank, List<GiftItem>>?) {
            val adapter = fragment.adapter
            (adapter as GiftRankAdapter2).setRankData(list)
        }
    }

    /**
     * Built on first access from the fragment's activity at that moment; both onViewCreated and
     * click handling can trigger that first access.
     */
    val navigator by lazy { newNavigator(this) }

    override fun createViewModel(): BaseViewModel2 {
        return provideViewModel()
    }

    override fun startLoading() {
        // Only re-enables load-more on the adapter.
        adapter.setEnableLoadMore(true)
    }

    override fun createAdapter(): BaseRecyclerAdapter<UserRank, *> {
        val rankAdapter = GiftRankAdapter2()
        rankAdapter.setCurrentUserId((viewModel as GiftRankViewModel).getTargetUserId())
        rankAdapter.setOnItemClickListener { clickedAdapter, view, position ->
            onItemClick(this, clickedAdapter, view, position)
        }
        return rankAdapter
    }

    fun provideViewModel(): GiftRankViewModel = ViewModelUtils.getViewModel(this, GiftRankViewModel::class.java, true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel as GiftRankViewModel).getRankData().observe(viewLifecycleOwner) { onItemsLoaded(this, it) }
        navigator.getCloseEvent().observe(viewLifecycleOwner) { onCloseRequested(this, it) }
        (viewModel as GiftRankViewModel).getSendResult()
            .observe(viewLifecycleOwner) { onNavigateRequested(this, it) }
        (viewModel as GiftRankViewModel).getAutoSend().observe(viewLifecycleOwner) { onAutoSendChanged(this, it) }
    }
}
