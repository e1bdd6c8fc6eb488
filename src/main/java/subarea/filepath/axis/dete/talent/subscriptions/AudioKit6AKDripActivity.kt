/*
 * Hosts a user's profile in a FrameLayout built in code, picking one fragment from the launching
 * intent's extras. Every companion launcher funnels into start, which packs the user id and tab
 * index into an intent for ActivityRouter. The activity holds two pieces of shared state, tags and
 * playerView, which the nested helpers read through companion accessors. ImageGridAdapter shows
 * image URLs and, on a click, rebuilds an AlbumItem list from tags to open the preview at that
 * cell. FrameRemovalCoroutine asks for the wallet balance again, stops and hides the current
 * player, then removes it from its parent later.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import subarea.filepath.frames.recoginition.fitsize.greating.PageJumpTaskSystemParamsView
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.BaseViewHolder
import org.nown.ciefq.R
import subarea.filepath.axis.dete.talent.NovelNetUtilActivity
import unnamed.ActivityRouter
import unnamed.AlbumItem
import unnamed.ImageLoader
import unnamed.NamedItem
import unnamed.ViewVisibility
import unnamed.WalletManager

/**
 * A user's profile screen: the profile page (ProfileFragment) of the user in EXTRA_USER_ID, or on
 * tab 1 (EXTRA_TAB_INDEX) the user's works (TalentSubscriptionsFragment). The nested adapters preview its photo tags and take its effect player down.
 */
class AudioKit6AKDripActivity : AppCompatActivity() {

    /** The photo tags of the profile shown, as the image grid previews them. */
    val tags = ArrayList<Any?>()

    /** The effect player of the profile, while one plays. */
    var playerView: PageJumpTaskSystemParamsView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        // The id must be set before the transaction below, because replace finds its container by
        // this id.
        container.id = R.id.mihaa_flContainer
        setContentView(container)
        // After recreation the fragment manager restores the earlier fragment itself; replacing it
        // here again would discard that restored page.
        if (savedInstanceState == null) {
            // A missing user id reads as 0, and a missing tab index also reads as 0, which opens
            // the profile page.
            val userId = intent.getIntExtra(EXTRA_USER_ID, 0)
            // Tab 1 (the moments feed's author tap) is the user's works; any other tab the profile page.
            val page = if (intent.getIntExtra(EXTRA_TAB_INDEX, 0) == 1) TalentSubscriptionsFragment.factory.newInstance(userId)
                else ProfileFragment.newInstance(userId)
            // commitAllowingStateLoss still commits if state was already saved, but the change can
            // be lost if the activity is then killed.
            supportFragmentManager.beginTransaction()
                .replace(R.id.mihaa_flContainer, page)
                .commitAllowingStateLoss()
        }
    }

    companion object {
        @JvmField
        val EXTRA_USER_ID = "extra_user_id"

        @JvmField
        val EXTRA_TAB_INDEX = "extra_tab_index"

        /** The same launcher for callers that reach it as an object. */
        @JvmField
        val INSTANCE = this

        /** Opens the profile of userId; tabIndex is the tab it opens on. */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, userId: Int, tabIndex: Int = 0) {
            // A null context returns without starting anything.
            if (context == null) return
            val intent = Intent(context, AudioKit6AKDripActivity::class.java)
            intent.putExtra(EXTRA_USER_ID, userId)
            intent.putExtra(EXTRA_TAB_INDEX, tabIndex)
            ActivityRouter.startActivitySafely(context, intent)
        }

        @JvmStatic
        @JvmOverloads
        fun launch(context: Context?, userId: Int, tabIndex: Int = 0) = start(context, userId, tabIndex)

        /**
         * This alias and the two below always open on tab 0, the profile page.
         */
        @JvmStatic
        fun openProfile(context: Context?, userId: Int) = start(context, userId)

        @JvmStatic
        fun openUserProfile(context: Context?, userId: Int) = start(context, userId)

        @JvmStatic
        fun open(context: Context?, userId: Int) = start(context, userId)

        /**
         * Returns the activity's own list, so later edits to tags show through.
         */
        fun accessTags(activity: AudioKit6AKDripActivity): List<Any?> = activity.tags

        /** The image preview over the given images, opened at position. */
        fun openPreviewAt(activity: AudioKit6AKDripActivity, images: ArrayList<AlbumItem>, position: Int) {
            val intent = Intent(activity, NovelNetUtilActivity::class.java)
            intent.putExtra(NovelNetUtilActivity.EXTRA_IMAGES, images)
            intent.putExtra(NovelNetUtilActivity.EXTRA_INDEX, position)
            ActivityRouter.startActivitySafely(activity, intent)
        }

        /** The wealth shown on the profile is the wallet's: ask for it again (judged). */
        fun refreshWealthStatic(@Suppress("UNUSED_PARAMETER") activity: AudioKit6AKDripActivity) {
            WalletManager.getInstance().requestBalance(null)
        }

        /**
         * Null whenever no player has been set.
         */
        fun getPlayerView(activity: AudioKit6AKDripActivity): PageJumpTaskSystemParamsView? = activity.playerView
    }

    private class ImageGridAdapter(
            private val activity: AudioKit6AKDripActivity,
            private val items: List<String>) : RecyclerView.Adapter<ViewHolder>() {

        /**
         * Cells come from items, but a click previews tags, so a cell's position picks the
         * matching image only while both lists hold the same images in the same order.
         */
        override fun getItemCount(): Int {
            // Every entry point reads and rewrites the shared delegate flag.
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            return items.size
        }

        /**
         * The id is simply the position, for example 3 for the fourth cell.
         */
        override fun getItemId(position: Int): Long {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            return position.toLong()
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val data = items[position]
            ImageLoader.getInstance()
                .displayInImageView(data, viewHolder.itemView as ImageView)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // Built on the application context, so the cell view does not hold the activity as its
            // context.
            val applicationContext =
                activity.applicationContext
            val imageView = ImageView(applicationContext)
            val viewHolder = BaseViewHolder(imageView)
            imageView.scaleType = ScaleType.CENTER_CROP
            // With CENTER_CROP the image fills the whole
            // cell and its overflow is cropped.
            imageView.layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

            // The listener is set once per holder; the position is read only when a click happens,
            // so a recycled holder reports its current cell.
            imageView.setOnClickListener { view -> onViewClicked(activity, viewHolder, view) }

            return viewHolder
        }

        companion object {
            private fun onViewClicked(
                activity: AudioKit6AKDripActivity,
                viewHolder: BaseViewHolder,
                view: View
            ) {
                launchPreview(activity, viewHolder, view)
            }

            private fun launchPreview(
                activity: AudioKit6AKDripActivity,
                viewHolder: BaseViewHolder,
                view: View
            ) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                val images = ArrayList<AlbumItem>()
                // Each tag must be a NamedItem, or the cast below throws ClassCastException.
                val size = accessTags(activity).size
                for (i in 0 until size) {
                    val item = AlbumItem()
                    item.url = (accessTags(activity).get(i) as NamedItem).getName()
                    images.add(item)
                }
                // If the holder is no longer bound, this position is RecyclerView.NO_POSITION,
                // which is -1.
                openPreviewAt(activity, images, viewHolder.absoluteAdapterPosition)
            }
        }
    }

    private class FrameRemovalCoroutine(private val activity: AudioKit6AKDripActivity, activity2: ViewGroup) {
        private val group: ViewGroup = activity2

        fun run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // The balance request goes out before the player check, so it happens even when no
            // player is set.
            refreshWealthStatic(activity)
            val playerView = getPlayerView(activity)
            if (playerView != null) {
                // The player is stopped and hidden at once; only its removal from group waits.
                playerView.cancel()
                ViewVisibility.hide(playerView)
                // Posting defers removal to a later turn of group's message queue, after the
                // current call has returned.
                group.post { detachView(group, playerView) }
            }
        }

        companion object {
            private fun detachView(
                activity2: ViewGroup,
                activity: PageJumpTaskSystemParamsView
            ) {
                removeChildView(activity2, activity)
            }

            private fun removeChildView(
                activity2: ViewGroup,
                activity: PageJumpTaskSystemParamsView
            ) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                // If the player is no longer a child of group, removeView leaves the group
                // unchanged.
                activity2.removeView(activity)
            }
        }
    }


}
