/*
 * Shows a room's member list with search and lets the user promote, demote or remove members
 * through confirmation dialogs. newInstance stores the room id and type in the arguments, which
 * onCreateView, createAdapter and getViewModel read back. Adapter rows call the MemberListCallback
 * methods, which open a CountdownDialog whose confirm button submits an action to
 * PagedSearchViewModel. That view model's followCounts, unfollowCounts and likeCounts LiveData
 * each emit a uid, and the companion helpers then set level 100, set level 200 or remove that
 * member in the adapter's data.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.Observer
import org.nown.ciefq.R
import subarea.filepath.axis.deadline.TLSMethodArgumentItem
import subarea.filepath.frames.launguage.bach.sheltered.TrainPickCommonViewDelegateActivity

class MemberAdminFragment : PagedListFragment<VipMedalProfile, ItemHolder>(), MemberListAdapter.MemberListCallback {


    companion object {
        /**
         * Only the room id and type go into the arguments, and the other methods read both back
         * from there rather than from fields.
         */
        fun newInstance(roomId: Int, type: Int): MemberAdminFragment {
            val args = Bundle()
            args.putInt(TrainPickCommonViewDelegateActivity.EXTRA_ROOMID, roomId)
            args.putInt(TrainPickCommonViewDelegateActivity.EXTRA_TYPE, type)

            val fragment = MemberAdminFragment()
            fragment.arguments = args
            return fragment
        }

        // Sets level 100 on the member with this uid and refreshes its row.
        @JvmStatic
        fun markAdminById(mobj: MemberAdminFragment, uid: Int?) {
            val data = mobj.adapter.getData()
            // Only the first member whose getRank() equals uid is changed; if none matches, or uid
            // is null and no rank is null, nothing happens.
            data.firstOrNull { user -> user.getRank() == uid }?.let {
                it.setLevel(100)
                mobj.adapter.notifyItemChanged(mobj.adapter.getData().indexOf(it))
            }
        }

        // Sets level 200 on the member with this uid and refreshes its row.
        @JvmStatic
        fun markMemberById(mobj: MemberAdminFragment, uid: Int?) {
            val data = mobj.adapter.getData()
            // Same lookup as markAdminById: first match only, and no change when nothing matches.
            data.firstOrNull { user -> user.getRank() == uid }?.let {
                it.setLevel(200)
                mobj.adapter.notifyItemChanged(mobj.adapter.getData().indexOf(it))
            }
        }

        // Drops every member with this uid from the list.
        @JvmStatic
        fun removeMemberById(mobj: MemberAdminFragment, uid: Int?) {
            val data = mobj.adapter.getData()
            // Removes every match, not just the first, and refreshes the whole list because the
            // positions of the remaining rows shift.
            data.removeAll { user -> user?.getRank() == uid }
            mobj.adapter.notifyDataSetChanged()
        }

    }

    private lateinit var searchEdit: EditText
    private lateinit var deleteButton: Button

    /**
     * Stays 0 until onCreateView or getViewModel reads it from the arguments; every submitted
     * dialog action sends it with the uid.
     */
    var roomId = 0

    private fun initSearchView(layout: View) {
        searchEdit = layout.findViewById(R.id.mihaa_search_focus_friend_edittext)
        searchEdit.hint = ResourceStrings.getString(R.string.mihaa_search_friends_nick)
        searchEdit.addTextChangedListener(object :
            TLSMethodArgumentItem.TextChangeListener,
            TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val key = editable.toString().trim()

                // Clearing the field resets the search key to "" and restores the hint. Typing
                // text only shows the delete button; the search itself waits for Enter.
                if (key.isEmpty()) {
                    deleteButton.visibility = View.INVISIBLE
                    (viewModel as PagedSearchViewModel).setSearchKey("")
                    searchEdit.hint = ResourceStrings.getString(R.string.mihaa_search_friends_nick)
                } else {
                    deleteButton.visibility = View.VISIBLE
                    searchEdit.hint = ""
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }
        })
        // Acts only on the key-down of Enter, so one press sets the key once, and blank input is
        // ignored. Returning false leaves the key event unconsumed.
        searchEdit.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                // Trimming with it <= ' ' drops control characters as well as spaces, so "  bob\t"
                // searches for "bob".
                val key = searchEdit.text.toString().trim { it <= ' ' }
                if (key.isNotEmpty()) {
                    getViewModel().setSearchKey(key)
                }
            }
            false
        }
        deleteButton = layout.findViewById(R.id.mihaa_delete_btn)
        deleteButton.setOnClickListener(DeleteClickListener())
        // The button starts hidden, and afterTextChanged shows it once the field holds non-blank
        // text.
        deleteButton.visibility = View.INVISIBLE
    }

    private lateinit var rootView: View


    fun showAddAdminDialog(uid: Int) {
        val dialog = CountdownDialog(activity)
        dialog.setTitle(ResourceStrings.getString(R.string.mihaa_tips))
        dialog.setMessage(ResourceStrings.getString(R.string.mihaa_add_admin_tips))
        dialog.setNegativeButton(
            ResourceStrings.getString(R.string.mihaa_cancel),
            CancelAddAdminListener()
        )
        dialog.setPositiveButton(
            ResourceStrings.getString(R.string.mihaa_confirm),
            ItemPainter { z, _ ->
                z?.dismiss()
                // The dialog is dismissed before the request is sent. Any list change comes only
                // through the LiveData observers registered in getViewModel.
                getViewModel().submitFollowAction(uid, StringDecoder.decode("DhYKRwA=="), roomId)
            })

        dialog.show()
    }

    fun showRemoveUserDialog(uid: Int) {
        val dialog = CountdownDialog(activity)
        dialog.setTitle(ResourceStrings.getString(R.string.mihaa_tips))
        dialog.setMessage(ResourceStrings.getString(R.string.mihaa_remove_user_tips))
        dialog.setNegativeButton(
            ResourceStrings.getString(R.string.mihaa_cancel),
            CancelRemoveUserListener()
        )
        dialog.setPositiveButton(
            ResourceStrings.getString(R.string.mihaa_remove),
            ItemPainter { z, _ ->
                z?.dismiss()
                // Confirming sends submitLikeAction for this uid, and a uid emitted by likeCounts
                // removes the row through removeMemberById.
                getViewModel().submitLikeAction(uid, StringDecoder.decode("GRsX="), roomId)
            })

        dialog.show()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView =
            inflater.inflate(R.layout.mihaa_fragment_room_member_list, container, false)
        // Bundle.getInt returns 0 for a missing key, so the !! throws only when the fragment has
        // no arguments at all.
        roomId = arguments?.getInt(TrainPickCommonViewDelegateActivity.EXTRA_ROOMID)!!
        val type = arguments?.getInt(TrainPickCommonViewDelegateActivity.EXTRA_TYPE)!!
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses rootView, which onCreateView sets, so this must run after onCreateView.
        initSearchView(rootView)
        noDataView?.setTitleRes(R.string.mihaa_no_data_user)

    }


    /**
     * The adapter's decline callback opens the add-admin dialog for that uid.
     */
    override fun onDeclineMember(uid: Int) {
        showAddAdminDialog(uid)
    }

    /**
     * The adapter's approve callback opens the remove-admin dialog.
     */
    override fun onApproveMember(uid: Int) {
        showRemoveAdminDialog(uid)
    }

    fun showRemoveAdminDialog(integer: Int) {
        // Any exception while building or showing this dialog is caught and dropped, so the user
        // then sees no dialog and no action is sent.
        try {
            val dialog = CountdownDialog(activity)
            dialog.setTitle(ResourceStrings.getString(R.string.mihaa_tips))
            dialog.setMessage(ResourceStrings.getString(R.string.mihaa_remove_admin_tips))
            dialog.setNegativeButton(
                ResourceStrings.getString(R.string.mihaa_cancel),
                CancelRemoveAdminListener()
            )
            dialog.setPositiveButton(
                ResourceStrings.getString(R.string.mihaa_remove),
                ItemPainter { z, _ ->
                    z?.dismiss()
                    // Sends submitLikeAction with the same decoded argument that
                    // showAddAdminDialog passes to submitFollowAction, together with this uid and
                    // roomId.
                    getViewModel().submitLikeAction(integer, StringDecoder.decode("DhYKRwA=="), roomId)
                })

            dialog.show()
        } catch (ex: Exception) {
        }

    }

    override fun onRemoveMember(uid: Int) {
        showRemoveUserDialog(uid)
    }

    override fun createAdapter(): BaseRecyclerAdapter<VipMedalProfile, *> {
        val adapter = MemberListAdapter()
        // The type from the arguments configures the adapter, and this fragment is passed in as
        // the row callback.
        adapter.configure(this, arguments?.getInt(TrainPickCommonViewDelegateActivity.EXTRA_TYPE)!!)
        @Suppress("UNCHECKED_CAST")
        return adapter as BaseRecyclerAdapter<VipMedalProfile, *>
    }

    override fun createViewModel(): PagedSearchViewModel {
        // Delegates to getViewModel, so the paged-list base class gets the view model with its
        // page set and observers attached.
        return getViewModel()
    }


    override fun getViewModel(): PagedSearchViewModel {
        // Reads roomId again on each call, so a call before onCreateView still sets the page from
        // the arguments.
        roomId = arguments?.getInt(TrainPickCommonViewDelegateActivity.EXTRA_ROOMID)!!
        return ViewModelUtils.getViewModel(this, PagedSearchViewModel::class.java)!!.apply {
            setPage(roomId)

            // The observers use this fragment as lifecycle owner, so they receive values only
            // while it is active. Each one feeds the emitted uid to the matching companion helper.
            followCounts.observe(
                this@MemberAdminFragment,
                Observer { integer -> markAdminById(this@MemberAdminFragment, integer) })
            unfollowCounts.observe(
                this@MemberAdminFragment,
                Observer { integer -> markMemberById(this@MemberAdminFragment, integer) })
            likeCounts.observe(
                this@MemberAdminFragment,
                Observer { integer -> removeMemberById(this@MemberAdminFragment, integer) })
        }


    }
}
