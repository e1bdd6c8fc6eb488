/*
 * Drives a screen with a header for one member and a list of member slots, both fed by LiveData on
 * a RecordHistoryViewModel4. onCreateView inflates the binding that onViewCreated then fills.
 * selectedRecordLiveData updates the header through bindMember, and favoriteRecordsLiveData
 * rebuilds the slots through applySelection. Tapping a vacant slot picks a member, marks it with
 * setRole and asks confirmAppoint before addRecord. Tapping delete on an occupied slot asks
 * confirmRemove before removeRecord.
 */
package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.nown.ciefq.R
import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity

class MemberListFragment : BaseFragment3() {
    /**
     * Built on first use by newAdapter and then kept for the life of the fragment instance, so the
     * same adapter outlives any recreated view.
     */
    private val lazyAdapter: FamilyAdminAdapter by lazy { newAdapter() }
    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: FamilyAdminBinding

    private val adapter: FamilyAdminAdapter
        get() {
            return lazyAdapter
        }

    /**
     * The casts of viewModel below all assume it is the RecordHistoryViewModel4 returned here.
     */
    override fun createViewModel(): BaseViewModel2 = memberViewModel

    /**
     * Not cached: each read asks ViewModelUtils.getSharedViewModel again, passing this fragment.
     */
    val memberViewModel: RecordHistoryViewModel4
        get() {
            return ViewModelUtils.getSharedViewModel(this, RecordHistoryViewModel4::class.java)
        }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        viewBinding = FamilyAdminBinding.inflate(inflater, viewGroup, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        viewBinding.apply {
            tvLeaderLabel.text = ResourceStrings.getString(R.string.mihaa_family_role_deputy_head)

            // Inside run, a bare adapter means the RecyclerView's own property, so the fragment's
            // lazy adapter is named through this@MemberListFragment.
            rvLeader.run {
                layoutManager = MCATRouteDetailWalkControllerManager(requireContext(), 4)
                adapter = this@MemberListFragment.adapter
            }
        }

        (viewModel as RecordHistoryViewModel4).run {
            // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and
            // are added again with the next view.
            selectedRecordLiveData.observe(viewLifecycleOwner) { bindMember(viewBinding, this@MemberListFragment, it) }
            favoriteRecordsLiveData.observe(viewLifecycleOwner) { applySelection(this@MemberListFragment, it) }
        }

        // Clicks reported by the adapter go to onItemClick, which dispatches on the clicked view's
        // id.
        adapter.setOnItemClickListener { clickedAdapter, clickedView, position ->
            onItemClick(this, clickedAdapter, clickedView, position)
        }

        (viewModel as RecordHistoryViewModel4).loadRecords()
    }

    private fun confirmRemove(historyItem: HistoryItem) {
        // The message is the delete text formatted with the member's name. Only onConfirm acts,
        // and ButtonStyler is passed in to style the dialog.
        ConfirmDialog.builder.showDeleteConfirm(
            childFragmentManager,
            UserBadgeUtils.formatSafe(
                ResourceStrings.getString(R.string.mihaa_family_dele_admin),
                historyItem.name
            ),
            object : ConfirmListener {
                override fun onConfirm() {
                    (viewModel as RecordHistoryViewModel4).removeRecord(historyItem)
                }

                override fun onCancel() {

                }
            },
            ButtonStyler())
    }

    private fun confirmAppoint(historyItem: HistoryItem) {
        // The message carries the member's name and the role name that setRole has just stored.
        // Confirming passes the same item to addRecord.
        ConfirmDialog.builder.showAppointConfirm(
            childFragmentManager,
            UserBadgeUtils.formatSafe(
                ResourceStrings.getString(R.string.mihaa_family_appoint_menber),
                historyItem.name,
                FamilyRoleInfo.roleName(historyItem.role)
            ),
            object : ConfirmListener {
                override fun onConfirm() {
                    (viewModel as RecordHistoryViewModel4).addRecord(historyItem)
                }

                override fun onCancel() {

                }
            })
    }

    private fun newAdapter(): FamilyAdminAdapter {
        return FamilyAdminAdapter()
    }

    companion object {
        /**
         * baseAdapter must be non-null and position must lie inside its items, or the !! and the
         * list access throw. Cells of type 0 and other view ids do nothing.
         */
        private fun onItemClick(fragment: MemberListFragment, baseAdapter: BaseRecyclerAdapter<*, *>?, view: View, position: Int) {
            when (view.id) {
                R.id.mihaa_ivAvatar -> {
                    val cell = baseAdapter!!.items[position] as MemberCell
                    when (cell.type) {
                        // vacant slot
                        1 -> {
                            // The picker opens only when totalPagesLiveData holds exactly 1, and a
                            // null value fails this check. This is the same rule that
                            // applySelection uses for setEditable.
                            if ((fragment.viewModel as RecordHistoryViewModel4).totalPagesLiveData.value == 1) {
                                if (!ClickGuard.isFastClick(view.id)) {
                                    // The tapped position becomes the member's index, which
                                    // applySelection later matches against cell indexes to place
                                    // the member.
                                    MemberSelectDialog.factory.create(2,
                                        { memberInfo -> setRole(2, position, fragment, memberInfo) }).show(
                                        fragment.childFragmentManager,
                                        StringDecoder.decode("HBcLSw0b=")
                                    )
                                }
                            }
                        }
                        // occupied slot
                        2 -> {
                            val historyItem = cell.member
                            if (historyItem != null) {
                                // Occupied cells start AudioKit6AKDripActivity with the member's
                                // userId, with no page-count or fast-click check.
                                AudioKit6AKDripActivity.start(fragment.requireContext(), historyItem.userId)
                            }
                        }
                    }
                }
                // Delete taps do nothing for cells without a member. Unlike vacant-slot taps, they
                // are not gated by totalPagesLiveData.
                R.id.mihaa_ivDelete -> {
                    val cell = baseAdapter!!.items[position] as MemberCell
                    val item = cell.member
                    if (item != null) {
                        if (!ClickGuard.isFastClick(view.id)) {
                            fragment.confirmRemove(item)
                        }
                    }
                }
            }
        }

        /**
         * Rebuilds every cell from scratch on each emission, while a null list leaves the current
         * cells as they are.
         */
        private fun applySelection(fragment: MemberListFragment, list: SparseArray<HistoryItem>?) {
            if (list == null) {
                return
            }
            val size = list.size()
            val cells = ArrayList<MemberCell>()
            val selectedPositions = ArrayList<Int>()
            for (index in 0 until size) {
                list.keyAt(index)
                // Collects each member's index field rather than its SparseArray key. These
                // indexes decide which slots count as occupied.
                selectedPositions.add(list.valueAt(index).index)
            }
            var slotIndex = 0
            val totalCount = (fragment.viewModel as RecordHistoryViewModel4).totalCount
            // Creates totalCount cells of type 0, and a totalCount of 0 or less gives an empty
            // list.
            while (true) {
                if (slotIndex >= totalCount) {
                    break
                }
                cells.add(MemberCell(0))
                slotIndex++
            }
            val slotLimit = (fragment.viewModel as RecordHistoryViewModel4).sortOrder
            // Only the first min(sortOrder, totalCount) cells become slots. With totalCount 5,
            // sortOrder 3 and one member whose index is 1, the types are [1, 2, 1, 0, 0].
            for (cellIndex in 0 until slotLimit) {
                // Keeps the loop inside the cells list when sortOrder is larger than totalCount.
                if (cellIndex < (fragment.viewModel as RecordHistoryViewModel4).totalCount) {
                    val memberCell = cells[cellIndex]
                    if (selectedPositions.contains(cellIndex)) {
                        memberCell.type = 2
                        // The member is read by SparseArray key cellIndex, while the check above
                        // matched on the index field.
                        memberCell.member = list[cellIndex]
                    } else {
                        memberCell.type = 1
                    }
                }
            }
            // Editing is on only when totalPagesLiveData is exactly 1, matching the check before a
            // vacant slot opens the picker.
            fragment.adapter.setEditable((fragment.viewModel as RecordHistoryViewModel4).totalPagesLiveData.value == 1)
            fragment.adapter.setItems(cells)
        }

        /**
         * Called only from the vacant-slot tap, with role 2 and selectState set to the tapped
         * position.
         */
        private fun setRole(role: Int, selectState: Int, fragment: MemberListFragment, memberInfo: HistoryItem) {
            // The item is changed in place before the dialog opens, so the role and index
            // stay set even if the user cancels.
            memberInfo.role = role
            memberInfo.index = selectState
            fragment.confirmAppoint(memberInfo)
        }

        private fun bindMember(
            familyAdminBinding: FamilyAdminBinding,
            fragment: MemberListFragment,
            historyItem: HistoryItem?
        ) {
            // A null item leaves the header showing whatever it showed before.
            if (historyItem != null) {
                familyAdminBinding.tvPatriarchName.text = historyItem.name
                ImageLoaderProxy.getInstance()
                    .displayInImageView(historyItem.avatarUrl, familyAdminBinding.ivPatriarchAvatar)
                // Each emission replaces the previous listener, so a tap opens only the latest
                // member.
                familyAdminBinding.ivPatriarchAvatar.setOnClickListener { onAvatarClick(fragment, historyItem, it) }
                familyAdminBinding.tvPatriarchRole.text = FamilyRoleInfo.roleName(historyItem.role)
            }
        }

        private fun onAvatarClick(fragment: MemberListFragment, historyItem: HistoryItem, view: View) {
            AudioKit6AKDripActivity.start(fragment.context, historyItem.userId)
        }
    }
}
