/*
 * Displays one user's profile header, a medal list and four medal statistics, keyed by a page id
 * passed in the start intent. onCreate inflates the binding, reads the id, wires both adapters,
 * then starts the profile load from ProfileCacheManager and a lifecycle-scoped coroutine that
 * fetches the medal list and then the statistics. The companion holds the static entry points and
 * small helpers through which the lazy fields, the coroutine and the click path reach private
 * members. Tapping a medal entry leads to a MedalDialog for that entry.
 */
package subarea.filepath.axis.dete.talent.bilateral.zhaokao

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiResult
import unnamed.CoroutineRunner
import unnamed.BaseRecyclerAdapter
import unnamed.CallbackDispatcher2
import unnamed.ImageLoaderProxy
import unnamed.MedalDialog
import unnamed.MedalForUserBinding
import unnamed.MedalLabelAdapter
import unnamed.MedalListAdapter2
import unnamed.ParamsBuilder
import unnamed.ProfileCacheManager
import unnamed.RequestUtils
import unnamed.ResourceStrings
import unnamed.SourceEntry
import unnamed.StringDecoder
import unnamed.ToolbarHelper
import unnamed.FeedItem
import unnamed.ViewVisibility

/**
 * Shows a user's profile header, medal statistics and medal list.
 */
class QAvatarPendantDIYManagerProtocolActivity : NewDiscoveryViewControllerActivity() {

    companion object Starter {
        /**
         * Intent extra key shared by start, which writes the page id, and onCreate, which reads it
         * back, so both sides must use this same value.
         */
        private val EXTRA_PAGE_ID = StringDecoder.decode("CgoTXA8wAgdK=")

        @JvmStatic
        fun start(context: Context?, pageId: Int) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // A null context makes this a no-op: no activity starts and no error is raised.
            context?.let {
                val intent = Intent(it, QAvatarPendantDIYManagerProtocolActivity::class.java)
                intent.putExtra(EXTRA_PAGE_ID, pageId)
                it.startActivity(intent)
            }
        }

        /**
         * Inflates with the activity's own inflater and loads the medal background drawable once,
         * at creation, so every binding built here already has its background set.
         */
        private fun buildBinding(activity: QAvatarPendantDIYManagerProtocolActivity): MedalForUserBinding {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val binding = MedalForUserBinding.inflate(activity.layoutInflater)
            ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_ic_medal_bg,
                    binding.medalBackground)
            return binding
        }

        private fun bindingOf(activity: QAvatarPendantDIYManagerProtocolActivity): MedalForUserBinding {
            return buildBinding(activity)
        }

        /**
         * Public static entry for item clicks that forwards the same arguments to handleItemClick.
         */
        @JvmStatic
        fun onItemClickStatic(
            activity: QAvatarPendantDIYManagerProtocolActivity,
            adapter: BaseRecyclerAdapter<*, *>,
            view: View,
            position: Int
        ) {
            handleItemClick(activity, adapter, view, position)
        }

        private fun createStatsAdapter(): MedalLabelAdapter {
            return newStatsAdapter()
        }

        /** The medal adapter's and the binding's lazy initializers (ActivityResultProvider kinds 0 and 1). */
        @JvmStatic
        fun createPrimaryValue(activity: QAvatarPendantDIYManagerProtocolActivity): MedalListAdapter2 = medalAdapterOf(activity)

        @JvmStatic
        fun createSecondaryValue(activity: QAvatarPendantDIYManagerProtocolActivity): MedalForUserBinding = bindingOf(activity)

        private fun medalAdapterOf(activity: QAvatarPendantDIYManagerProtocolActivity): MedalListAdapter2 {
            return buildMedalAdapter(activity)
        }

        private fun statsAdapterOf(activity: QAvatarPendantDIYManagerProtocolActivity): MedalLabelAdapter {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            return activity.statsAdapter
        }

        /**
         * Read from the medal coroutine; pageId is set in onCreate before loadMedals starts, so
         * the coroutine sees the intent value rather than the field's starting 0.
         */
        private fun pageIdOf(activity: QAvatarPendantDIYManagerProtocolActivity): Int {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            return activity.pageId
        }

        /**
         * Called from loadMedals inside withContext(Dispatchers.Main), because showMedals changes
         * the adapter and views.
         */
        private fun submitMedalList(
            activity: QAvatarPendantDIYManagerProtocolActivity,
            list: List<SourceEntry>
        ) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            activity.showMedals(list)
        }

        /**
         * Used by the profile callback, which passes only non-null profiles.
         */
        private fun applyProfile(activity: QAvatarPendantDIYManagerProtocolActivity, profile: FeedItem) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            activity.showProfile(profile)
        }

        private fun handleItemClick(
            activity: QAvatarPendantDIYManagerProtocolActivity,
            adapter: BaseRecyclerAdapter<*, *>,
            view: View,
            position: Int
        ) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // Clicks that arrive while the activity is finishing or destroyed are dropped, so no
            // dialog is shown through a dead fragment manager; clicks from any adapter other than
            // MedalListAdapter2 are ignored as well.
            if (!activity.activity.isDestroyed && !activity.activity.isFinishing && adapter is MedalListAdapter2) {
                val dialog = MedalDialog()
                // If the item at position is not a SourceEntry, the safe cast fails and the method
                // returns, and the dialog already built is never shown.
                dialog.showWithItem(activity.getSupportFragmentManager(), adapter.getItem(position) as? SourceEntry ?: return)
            }
        }

        private fun newStatsAdapter(): MedalLabelAdapter {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            return MedalLabelAdapter()
        }

        private fun buildMedalAdapter(
            activity: QAvatarPendantDIYManagerProtocolActivity
        ): MedalListAdapter2 {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val adapter = MedalListAdapter2(activity)
            // The listener from createItemClickListener is attached before the adapter is
            // returned, so it is in place by the time setupViews assigns the adapter to the list.
            adapter.setOnItemClickListener(activity.createItemClickListener())
            return adapter
        }

        /**
         * A second static entry point that passes its arguments to start unchanged.
         */
        @JvmStatic
        fun launch(context: Context?, pageId: Int) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            start(context, pageId)
        }
    }

    /**
     * Stays 0 until onCreate reads the extra; a missing extra also leaves it at 0, and both loads
     * then use 0.
     */
    private var pageId = 0

    /**
     * Built on first access, which is setupViews during onCreate; the default lazy is
     * synchronized, so each activity gets one instance.
     */
    private val medalAdapter: MedalListAdapter2 by lazy {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        medalAdapterOf(this)
    }

    private val statsAdapter: MedalLabelAdapter by lazy {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        createStatsAdapter()
    }

    /**
     * First touched by setContentView in onCreate, after super.onCreate, so the inflater is ready;
     * every later access reuses the same views.
     */
    private val binding: MedalForUserBinding by lazy {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        bindingOf(this)
    }

    override fun shouldUseTranslucentBar(): Boolean {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.onCreate(savedInstanceState)
        // Must come before setupViews and showProfile, which write into the views of this same
        // binding.
        setContentView(binding.root)
        pageId = intent.getIntExtra(EXTRA_PAGE_ID, 0)
        setupViews()

        // Both loads read pageId, so they run only after it is set above; loadProfile may draw a
        // cached profile at once, while loadMedals returns as soon as its coroutine is launched.
        loadProfile()
        loadMedals()
    }

    private fun setupViews() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The text is set here once; showMedals only toggles its visibility, so if the medal
        // request fails the text keeps whatever visibility the layout gives it.
        binding.emptyText.text = ResourceStrings.getString(R.string.mihaa_no_medal)

        // Adapters and layout managers are set once here; later loads only replace the adapters'
        // items.
        binding.medalList.layoutManager = MCATRouteDetailWalkControllerManager(this, 3)
        binding.medalList.adapter = medalAdapter
        binding.labelsList.adapter = statsAdapter
        binding.labelsList.layoutManager = PanDownloadSettingHeaderManager(this, 0, false)
    }

    private fun createItemClickListener(): BaseRecyclerAdapter.OnItemClickListener {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return CallbackDispatcher2(this, 12)
    }

    private fun loadProfile() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // getOrFetch may return a profile at once and may also deliver one later through the
        // callback; both paths end in showProfile, and a null from either path leaves the header
        // unchanged.
        val profile = ProfileCacheManager.getInstance().getOrFetch(pageId,
            object : ProfileCacheManager.ProfileResultCallback {
                override fun onResult(flag: Boolean, userProfile: FeedItem?, extra: Any?) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                    userProfile?.let {
                        applyProfile(this@QAvatarPendantDIYManagerProtocolActivity, it)
                    }
                }
            }, null)
        profile?.let { showProfile(it) }
    }

    private fun loadMedals() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // refresh is called before the coroutine starts, and dismissDialog runs only at its very
        // end, after both requests and whatever their outcome.
        refresh()
        // Runs in lifecycleScope, so the work is cancelled when the activity is destroyed and late
        // results never reach destroyed views.
        lifecycleScope.launch {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val levelParams = ParamsBuilder.INSTANCE.createLevelParams(pageIdOf(this@QAvatarPendantDIYManagerProtocolActivity))
            // When SnsCapaAlbumExport is not bound, the params are signed first and a different
            // fetch routine is used; the count request below has the same split.
            val listResult = if (SnsCapaAlbumExport.isBound()) {
                CoroutineRunner.runInScope { FetchMedalsDispatchCoroutine(true, levelParams)() }
            } else {
                RequestUtils.sign(levelParams)
                CoroutineRunner.runInScope { medalsGetCoroutine(false, false, levelParams) }
            }

            // A failed list request shows nothing and does not stop the stats request; the cast
            // below relies on isSuccess being true only for ApiSuccess.
            if (RequestUtils.isSuccess(listResult)) {
                withContext(Dispatchers.Main) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                    submitMedalList(this@QAvatarPendantDIYManagerProtocolActivity,
                        (listResult as ApiResult.ApiSuccess).data)
                }
            }

            // Starts only after the medal list request has finished, so the two requests run one
            // after the other, not in parallel.
            val countParams = ParamsBuilder.createCountParams(pageIdOf(this@QAvatarPendantDIYManagerProtocolActivity))
            val statsResult = if (SnsCapaAlbumExport.isBound()) {
                CoroutineRunner.runInScope { medalsPostCoroutine(true, true, countParams) }
            } else {
                RequestUtils.sign(countParams)
                CoroutineRunner.runInScope { medalsPostDispatch(false, false, countParams) }
            }

            withContext(Dispatchers.Main) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                if (RequestUtils.isSuccess(statsResult)) {
                    val stats = (statsResult as ApiResult.ApiSuccess).data
                    // The labels adapter receives these four values in this fixed order: top,
                    // left, height, width.
                    val list = listOf(stats.top, stats.left, stats.height, stats.width)
                    statsAdapterOf(this@QAvatarPendantDIYManagerProtocolActivity).setItems(list)
                }
                // Sits outside the success check, so it runs even when the stats request fails.
                dismissDialog()
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun showTitle(title: String) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Each call reapplies the back text, theme, bar color, title color and back icon, so every
        // showProfile call redraws the whole toolbar.
        ToolbarHelper.setBackButtonText(getToolbar(), this, title, this.backListener)
        ToolbarHelper.setLightTheme(getToolbar())
        ToolbarHelper.setActionBarColor(this, 0)
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a color
        // string it accepts.
        ToolbarHelper.getTitleView(getToolbar()).setTextColor(Color.parseColor(StringDecoder.decode("TDRTai8uRA===")))
        ToolbarHelper.getBackView(getToolbar()).setCompoundDrawablesRelativeWithIntrinsicBounds(resources.getDrawable(
            R.drawable.mihaa_ic_medal_back, null), null, null, null)
    }

    private fun showProfile(profile: FeedItem) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        binding.avatar.loadImage(profile.avatarUrl)
        binding.avatar.loadMap(profile.alias, profile.tagline)
        // A null locationText becomes an empty title instead of keeping the previous one.
        showTitle(profile.locationText ?: "")
    }

    private fun showMedals(medals: List<SourceEntry>) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        medalAdapter.setItems(medals)
        // Visibility follows the list just delivered: an empty list shows the no-medal text, and a
        // list of three medals hides it.
        ViewVisibility.setVisible(binding.emptyText, medals.isEmpty())
    }
}
