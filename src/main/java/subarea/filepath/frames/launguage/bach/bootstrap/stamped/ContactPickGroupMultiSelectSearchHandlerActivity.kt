/*
 * Hosts a tabbed editor for a gift whose integer id comes in the launching intent: onCreate builds
 * the view, starts collectors on the view model's flows, then asks it to fetch details. When the
 * gift item list arrives, setupTabs builds one ViewPager2 page per item, picking the fragment by
 * item type, and keeps tab titles in step with selection through the item stored in each tab
 * view's tag. The preview button builds a publish request in a coroutine. The upload button first
 * runs validateGiftItems, which jumps to the first incomplete tab, and otherwise shows a confirm
 * dialog whose positive action calls uploadEdit. Upload results arrive through a flow and either
 * close the screen after a second or show a failure toast.
 */
package subarea.filepath.frames.launguage.bach.bootstrap.stamped

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.nown.ciefq.R
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity
import subarea.filepath.frames.recoginition.fitsize.PlayerDMFilterGlobalApi
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ActivityRouter
import unnamed.ActivityContactPickBinding
import unnamed.CellTypes
import androidx.viewpager2.adapter.FragmentStateAdapter
import unnamed.GiftCustomEditFragment
import unnamed.GiftCustomVideoFragment
import unnamed.GiftItem2
import unnamed.PhotoPickerFragment
import unnamed.PickerDialog
import unnamed.PreviewNavigator
import unnamed.PublishSheetCellViewModel
import unnamed.ResourceUtils
import unnamed.StringDecoder
import unnamed.TabItemBinding
import unnamed.ToastUtils2
import unnamed.ToolbarHelper
import unnamed.UploadConfirmDialog

class ContactPickGroupMultiSelectSearchHandlerActivity : NewDiscoveryViewControllerActivity() {

    /**
     * Lazy, so the layout is inflated on first access, which is the setContentView call in
     * initViews; createBinding also sets the two button labels at that moment.
     */
    private val binding: ActivityContactPickBinding by lazy { createBinding(this) }
    private val viewModel: PublishSheetCellViewModel by viewModels()
    /**
     * Stays -1 until initViews reads the extra; any value of zero or below ends the activity.
     */
    private var groupId: Int = -1

    companion object Launcher {
        /**
         * Stores groupId under the same extra key that initViews reads back, so both decode calls
         * must keep the same argument.
         */
        fun start(context: Context, groupId: Int) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val intent = Intent(context, ContactPickGroupMultiSelectSearchHandlerActivity::class.java)
            intent.putExtra(StringDecoder.decode("BhY=="), groupId)
            ActivityRouter.startActivitySafely(context, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.onCreate(savedInstanceState)
        // initViews runs first so the binding exists and the selection index is set before the
        // collectors subscribe and fetchCardDetail starts loading.
        initViews()
        collectStates()
        collectTabs()
        viewModel.fetchCardDetail()
    }

    private fun initViews() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        setContentView(binding.root)

        ToolbarHelper.setBackButtonText(
            toolbar,
            this,
            ResourceUtils.getString(R.string.mihaa_txt_gift_custom_upload_title),
            backListener
        )

        // The -1 default covers a missing extra, so an absent id falls into the check below.
        groupId = intent.getIntExtra(StringDecoder.decode("BhY=="), -1)

        // Ids of 0 or less, including the -1 default, show the no-network toast and close the
        // screen before the selection index or buttons are set up.
        if (groupId <= 0 ) {
            showNoNetworkAndFinish()
            return
        }

        viewModel.setSelectionIndex(groupId)

        bindButtons()
    }

    private fun showNoNetworkAndFinish() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtils2.showToastRes(this, R.string.mihaa_no_network)
        finish()
    }

    private fun setupTabs(gifts: List<GiftItem2>,tabTitles: List<Spanned>) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val tabLayout: PlayerDMFilterGlobalApi = binding.tabLayout
        val viewPager: ViewPager2 = binding.viewPager
        // Keeps up to two pages on each side of the current one alive, so with three tabs every
        // fragment stays created while swiping.
        viewPager.offscreenPageLimit = 2

        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                // Maps item type to a page: kindOne gives the video fragment, kindTwo the photo
                // picker, and kindThree or any other type the text edit fragment; position indexes
                // the same gifts list the tab titles were built from.
                return when (gifts[position].type) {
                    CellTypes.kindOne -> GiftCustomVideoFragment()
                    CellTypes.kindTwo -> PhotoPickerFragment()
                    CellTypes.kindThree -> GiftCustomEditFragment()
                    else -> GiftCustomEditFragment()
                }
            }

            override fun getItemCount(): Int {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                return gifts.size
            }
        }

        // Tabs must exist before the loop below, since a null getTabAt result skips the apply
        // block and that item keeps its plain title.
        tabLayout.bindViewPager(viewPager,tabTitles)

        gifts.forEachIndexed { index, gift ->
                tabLayout.getTabAt(index)?.apply {
                    val tabItemBinding = TabItemBinding.inflate(this@ContactPickGroupMultiSelectSearchHandlerActivity.layoutInflater)
                    val textView = tabItemBinding.root
                    // The GiftItem2 is kept in the tag so updateTabTitle can rebuild the title
                    // later without the gifts list.
                    textView.setTag(R.id.mihaa_tvValue, gift)
                    // Only the first tab starts in the selected style, matching the pager's
                    // starting position of 0.
                    textView.text = gift.title(index == 0)
                    customView = textView
                }
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                updateTabTitle(tab,true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                updateTabTitle(tab,false)
            }
        })
    }

    private fun updateTabTitle(tab:TabLayout.Tab?, selected: Boolean) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val tabView = tab?.customView as? TextView
        // Returns early when the tab has no TextView custom view or its tag is not a GiftItem2, so
        // such tabs are left unchanged.
        val gift  = tabView?.getTag(R.id.mihaa_tvValue) as? GiftItem2 ?: return
        tabView?.text = gift.title(selected)
    }

    private fun bindButtons() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        binding.pickButton.setOnClickListener {
            lifecycleScope.launch {
                // A null request ends the coroutine without showing the preview.
                val data =  viewModel.buildPublishRequest() ?: return@launch

                PreviewNavigator.getInstance().showPreview(supportFragmentManager, data)
            }
        }

        // Upload starts disabled; the submitting flow collected in collectStates is what enables
        // it.
        binding.uploadButton.isEnabled = false
        binding.uploadButton.isClickable = false
        binding.uploadButton.setOnClickListener {
            // validateGiftItems returns true once it has reported a problem, so the dialog opens
            // only when all three checks pass.
            if(validateGiftItems()) return@setOnClickListener

            showUploadDialog()
        }
    }

    // Returns true after pointing the user to the first tab whose required content is missing.
    private fun validateGiftItems(): Boolean {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Checks run in the order video, images, text, and the first failure wins; a video is
        // required only when maxItems is positive and the selected file is missing on disk.
        if(viewModel.maxItems > 0 && !viewModel.getSelectedVideoFile().exists()) {
            ToastUtils2.showToast(
                this,
                ResourceUtils.getString(R.string.mihaa_txt_gift_custom_add_video)
            )
            selectTab(CellTypes.kindOne)
            return true
        }

        // Images fail only when slots exist and none are filled; one filled slot out of three
        // passes.
        if( viewModel.mediaCount > 0 && viewModel.getFilledMediaCount() == 0) {
            ToastUtils2.showToast(
                this,
                ResourceUtils.getString(R.string.mihaa_txt_gift_custom_add_image)
            )
            selectTab(CellTypes.kindTwo)
            return true
        }

        if(viewModel.customInputCount > 0) {
            val first = ResourceUtils.getString(R.string.mihaa_txt_gift_custom_item_text1)
            val second = ResourceUtils.getString(R.string.mihaa_txt_gift_custom_add_tip)

            // An input is invalid when its text is empty or it is flagged prohibited; labels are
            // joined with the default ", " separator after the first string, so labels A and B
            // give first followed by "A, B".
            val invalid = viewModel.getCustomInputs()
                .filter { it.text.isEmpty() ||  it.isProhibited }.map { it.label }
            if(invalid.isNotEmpty()) {
                val missing = invalid.joinToString(prefix = first)

                ToastUtils2.showToast(
                    this,
                    StringDecoder.decodeFormat("AhsPTw8wVF8IUkkIDxkOEzgNXElF=", second, missing)
                )
                selectTab(CellTypes.kindThree)
                return true
            }
        }

        return false
    }

    private fun selectTab(kind: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The tab position comes from the view model because tab order follows the gift list, not
        // the kind constants.
        val index = viewModel.indexOfGift(kind)
        val tab = binding.tabLayout.getTabAt(index)
        binding.tabLayout.selectTab(tab)
    }

    private fun showUploadDialog() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val fm = supportFragmentManager
        // The three lambdas configure the dialog, run uploadEdit on confirm, and do nothing on
        // cancel.
        UploadConfirmDialog.show(
            fm,
            { configureUploadDialog(this, it) },
            { onUploadConfirmed(this) },
            { noopAction() }
        )
    }

    private fun collectStates() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Each flow gets its own coroutine because collectLatest suspends for as long as the flow
        // is active and would hold back any collector placed after it.
        lifecycleScope.launch { viewModel.loading.collectLatest { if (it) showLoading() else dismissLoading() } }

        lifecycleScope.launch { viewModel.getSubmittingFlow().collectLatest {
            // Upload is enabled while the emitted value is true and disabled on false.
            binding.uploadButton.isEnabled = it
            binding.uploadButton.isClickable = it
        } }

        lifecycleScope.launch { viewModel.getUploadResultFlow().collectLatest {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // Results whose second value equals this decoded marker are ignored entirely, with no
            // toast and no finish.
            if(it.second == StringDecoder.decode("BhwOWg===")) return@collectLatest
            val success = it.first
            if (success) {
                ToastUtils2.showToast(this@ContactPickGroupMultiSelectSearchHandlerActivity, ResourceUtils.getString(R.string.mihaa_txt_gift_custom_upload_success))
                // Finishing waits 1000 ms so the success toast shows before the screen closes.
                binding.root.postDelayed({ this@ContactPickGroupMultiSelectSearchHandlerActivity.finish() }, 1000)
            } else {
                ToastUtils2.showToast(this@ContactPickGroupMultiSelectSearchHandlerActivity, ResourceUtils.getString(R.string.mihaa_txt_gift_custom_upload_fail))
            }
        } }
    }

    private fun collectTabs() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        lifecycleScope.launch {
            viewModel.giftItems.collectLatest {
                // Empty lists are skipped, so the pager keeps its previous adapter instead of
                // showing zero tabs.
                if(it.isEmpty()) return@collectLatest

                // Titles all start unselected here; setupTabs then redraws the first tab as
                // selected.
                val titles = it.map { item ->
                    item.title(false)
                }
                setupTabs(it, titles)
            }
        }
        lifecycleScope.launch {
            // Uses collect rather than collectLatest, so every emission is handled; first is taken
            // as a tab position and its title is redrawn as selected only if that tab is the
            // current one.
            viewModel.getSizeEventsFlow().collect {
                if( it == null) return@collect

                val tab = binding.tabLayout.getTabAt(it.first)
                if(tab != null) {
                    updateTabTitle(tab,binding.tabLayout.selectedTabPosition == it.first)
                }
            }
        }
    }


    private fun createBinding(activity: ContactPickGroupMultiSelectSearchHandlerActivity) =
        ActivityContactPickBinding.inflate(activity.layoutInflater).also { b ->
            b.pickButton.text = ResourceUtils.getString(R.string.mihaa_selector_preview)
            b.uploadButton.text = ResourceUtils.getString(R.string.mihaa_txt_gift_custom_upload_commit)
        }

    private fun onUploadConfirmed(activity: ContactPickGroupMultiSelectSearchHandlerActivity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Goes through the activity parameter, which showUploadDialog passes as this, so it
        // reaches the same view model.
        activity.viewModel.uploadEdit()
    }

    private fun noopAction() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    }

    private fun configureUploadDialog(
        activity: ContactPickGroupMultiSelectSearchHandlerActivity,
        ll: UploadConfirmDialog,
    ): UploadConfirmDialog {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ll.setTitle(ResourceUtils.getString(R.string.mihaa_txt_gift_custom_upload_sure))
        ll.setPositiveText(ResourceUtils.getString(R.string.mihaa_gift_custom_upload_commit))
        ll.setNegativeText(ResourceUtils.getString(R.string.mihaa_i_think))
        // Kept in a variable because the HTML message below reuses it after the warning line.
        val confirm = ResourceUtils.getString(R.string.mihaa_txt_gift_custom_upload_confirm)

        ll.setMessage(confirm)

        val text = if (activity.viewModel.hasSelectedVideo) ResourceUtils.getString(R.string.mihaa_txt_gift_custom_upload_landscape) else ""

        // With a selected video the message becomes the landscape warning in red, a line break,
        // then the confirm text; otherwise the plain confirm message set above stays.
        if (text.isNotEmpty()) {
            ll.setHtmlMessage(Html.fromHtml("<font color='red'>$text</font><br/>$confirm"))
        }
        return ll
    }

}
