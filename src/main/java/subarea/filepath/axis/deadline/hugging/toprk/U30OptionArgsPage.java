/*
 * Shows a paged gift panel: a ViewPager2 whose pages are each a grid of items, with a row of dot
 * pointers under it that tracks the current page. setGiftData gives the outer GiftAdapter a
 * GiftData whose groups list holds one item list per page, refreshes it, then posts
 * syncPointerTask to resize the pointer row to the page count and return to page 0. Each
 * GiftHolder copies its group into its own items list, and its nested adapter binds each item by
 * type: GiftData as a banner image, CachedRecord as a lucky box, and RoomMemberInfo as a gift with
 * cost, quantity, expiry, tags and badges. A click goes back to onGiftItemClick, which acts on the
 * item, notifies the GiftListener, stores the selected page and item on the GiftData and rebinds
 * the old and new pages. The view lookups run only in initViews, which onFinishInflate calls, so
 * the widget needs a layout that holds those ids.
 */
package subarea.filepath.axis.deadline.hugging.toprk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.GProQueryRecommendGuildInfoCallbackView;
import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;

import unnamed.BaseViewHolder;
import unnamed.CachedRecord;
import unnamed.DimensionUtils;
import unnamed.GiftCustomBubble;
import unnamed.GiftData;
import unnamed.GiftTagAdapter;
import unnamed.ImageLoader;
import unnamed.ImageLoaderProxy;
import unnamed.DisplayOptions;
import unnamed.ActivityRouter;
import unnamed.ResourceCache;
import unnamed.ResourceUtils;
import unnamed.SeatDialogController;
import unnamed.RoomMemberInfo;
import unnamed.SharedPrefsHolder;
import unnamed.StringDecoder;
import unnamed.GiftTag;
import unnamed.UserBadgeUtils;
import unnamed.ToastUtils2;
import unnamed.Logger2;

/**
 * Until initViews runs, pager, pointerLayout, loadingView and emptyText are null, and setGiftData
 * and setEmptyText need them.
 */
public class U30OptionArgsPage extends RelativeLayout {
    /**
     * Static, so every instance shares it. It starts as the pending flag from SharedPrefsHolder,
     * and onGiftItemClick sets it to false after clearing that flag.
     */
    public static boolean giftTipEnabled;
    static {
        StringDecoder.decode("IhsPTw8oHghaNQAAESEOFQI==");
        // Read once, when the class is first loaded. This class never reads the stored flag again,
        // so the clear in onGiftItemClick runs at most once while the field stays false.
        giftTipEnabled = SharedPrefsHolder.getInstance()
                .isPendingFlagL();
    }

    /**
     * Index of the pointer child that now has the selected background, or -1 for none.
     * ViewGroup.getChildAt returns null for -1 or any index past the end, so setPointerSelected
     * skips the restore step in those cases.
     */
    public int selectedIndex = -1;
    /**
     * These defaults hold only until initViews calls setPointerBackgrounds, which sets selected to
     * the primary circle and normal to the gray circle.
     */
    public int selectedBackgroundRes = R.drawable.mihaa_shape_circle_gray;
    public int normalBackgroundRes =
            R.drawable.mihaa_shape_circle_chat_statu_gray;
    /**
     * Holds one page per entry in giftData.groups; its adapter is the GiftAdapter created in
     * initViews.
     */
    public ViewPager2 pager;
    /**
     * Holds one ImageView pointer per page, in page order, so child index equals page position.
     */
    public LinearLayout pointerLayout;
    /**
     * Shown and hidden only through showLoading and hideLoading, each of which skips the call when
     * the view wasn't found.
     */
    public GProQueryRecommendGuildInfoCallbackView loadingView;
    public TextView emptyText;
    /**
     * The last data passed to setGiftData. The adapter keeps its own pageData reference to the
     * same object, and onGiftItemClick works on that object.
     */
    public GiftData giftData;
    /**
     * Called from onGiftItemClick with no null check, so setListener must run before any lucky box
     * or gift can be clicked.
     */
    public GiftListener listener;

    /**
     * Pool of pointer views that syncPointerTask removed when the page count shrank.
     * createPointerView takes from the front of it before building new views.
     */
    public final java.util.ArrayList recycledViews =
            new java.util.ArrayList();

    /**
     * Static forwarder so the anonymous callback and runnable can reach the private
     * setPointerSelected on a given instance.
     */
    public static void refreshPointer(U30OptionArgsPage instObj, int adapterPos) {
        instObj.setPointerSelected(adapterPos);
    }

    /**
     * Posted by setGiftData, so it runs on the UI thread after the adapter has taken the new data.
     * Example: 5 pointers and 3 pages removes children 4 and 3 into the pool, adds none, then
     * selects page 0.
     */
    public final Runnable syncPointerTask = new Runnable() {
        @Override
        public void run() {
            // 同步底部 pointer 数量与页数
            int pageCount = pager.getAdapter().getItemCount();
            // The row is made visible on every sync, even when it ends up with no children.
            pointerLayout.setVisibility(View.VISIBLE);
            int currentChildCount = pointerLayout.getChildCount();

            // 移除多余的 pointers
            while (currentChildCount > pageCount) {
                // Removes from the end, so the pointers that remain keep indices 0 to pageCount-1
                // and still match page positions.
                View child = pointerLayout.getChildAt(currentChildCount - 1);
                if (child != null) {
                    // removeViewInLayout drops the child without asking for a new layout pass each
                    // time.
                    pointerLayout.removeViewInLayout(child);
                    if (child instanceof ImageView) {
                        // Only ImageViews go into the pool, because createPointerView casts what
                        // it takes out to ImageView.
                        recycledViews.add((ImageView) child);
                    }
                }
                // Decremented even when the child is null, so the loop always ends at pageCount.
                currentChildCount--;
            }

            // 添加缺少的 pointers
            while (currentChildCount < pageCount) {
                // Every added pointer starts with normalBackgroundRes; the refresh below then
                // marks the selected one.
                pointerLayout.addView(createPointerView());
                currentChildCount++;
            }

            // 切到第一页并刷新指示器
            pager.setCurrentItem(0);
            // ViewPager2 does not call onPageSelected when it is already idle on that item, so the
            // pointer is refreshed here directly. A stale selectedIndex past the new child count
            // gives getChildAt a null and is skipped.
            refreshPointer(U30OptionArgsPage.this, 0);

            // Drops any other queued copies of this runnable, so one sync covers several quick
            // setGiftData calls.
            pager.removeCallbacks(this);
        }
    };

    /**
     * Example: selectedIndex 2 and index 0 puts normalBackgroundRes back on child 2 and
     * selectedBackgroundRes on child 0. An index with no child only updates selectedIndex.
     */
    private void setPointerSelected(int index) {
        View oldView = pointerLayout.getChildAt(selectedIndex);
        if (oldView != null) {
            oldView.setBackgroundResource(normalBackgroundRes);
        }

        selectedIndex = index;

        View newView = pointerLayout.getChildAt(selectedIndex);
        if (newView != null) {
            newView.setBackgroundResource(selectedBackgroundRes);
        }
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.show();
        }
    }

    public U30OptionArgsPage(Context context) {
        super(context);
    }

    public U30OptionArgsPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs from onFinishInflate. The backgrounds are set first, so any pointer made later uses the
     * primary and gray circles.
     */
    public void initViews() {
        setPointerBackgrounds(
                R.drawable.mihaa_shape_circle_primary,
                R.drawable.mihaa_shape_circle_gray);

        // Each lookup needs the matching id in the inflated layout. A missing pager or pointer
        // layout leaves a null that the next lines and setGiftData dereference.
        loadingView = findViewById(R.id.mihaa_chat_bootombar_loading);

        emptyText = findViewById(R.id.mihaa_noData);

        pager = findViewById(R.id.mihaa_chat_bottombar_page);


        pointerLayout = findViewById(R.id.mihaa_chat_bottombar_pointer_layout);
        // Keeps the pointer row in step with swipes. The same refresh is done by hand in
        // syncPointerTask for the programmatic jump to page 0.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                refreshPointer(U30OptionArgsPage.this, position);
            }
        });
        // pageData is still null here, so the pager shows zero pages until setGiftData runs.
        GiftAdapter adapter = new GiftAdapter();
        // Ids are the page positions (see getItemId), so a page keeps its id only while its index
        // stays the same.
        adapter.setHasStableIds(true);
        pager.setAdapter(adapter);
    }

    /**
     * Returns 1.0f for every index.
     */
    public float getPointerScale(int index) {
        return 1.0f;
    }

    /**
     * Builds or reuses one pointer dot, which syncPointerTask then adds to pointerLayout.
     */
    public ImageView createPointerView() {
        ImageView view;
        view = null;
        // Takes the oldest pooled view, if any, while holding the pool's lock.
        synchronized (recycledViews) {
            if (!recycledViews.isEmpty()) {
                view = (ImageView) recycledViews.remove(0);
            }
        }

        // A view that still has a parent can't be added again, because addView throws
        // IllegalStateException for it, so a fresh view is made instead. Fresh views get about
        // 3.34dp of margin on each side.
        if (view == null || view.getParent() != null) {
            view = new ImageView(getContext());
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMarginStart(DimensionUtils.dpToPx(getContext(), 3.34f));
            lp.setMarginEnd(DimensionUtils.dpToPx(getContext(), 3.34f));
            view.setLayoutParams(lp);
        }
        // Resets the background, because a pooled view may still show the selected drawable from
        // its last use.
        view.setBackgroundResource(normalBackgroundRes);
        return view;
    }

    /**
     * Returns 1L for any coordinates.
     */
    public long getTouchTag(float x, float y) {
        return 1L;
    }

    /**
     * page is the panel data, position is the page index, and holderPos is the item index within
     * that page. Every exception thrown inside is caught and logged, and then the selection is
     * left unchanged.
     */
    public void onGiftItemClick(GiftData page, int position, int holderPos) {
        try {
            // A null page or null groups ignores the click. This can happen if a holder is clicked
            // before setGiftData runs.
            if (page == null || page.groups == null) {
                return;
            }

            // An index out of range, such as -1 from an unbound holder, throws and lands in the
            // catch below.
            List<Object> objects = (List<Object>) page.groups.get(position);
            if (objects == null) {
                return;
            }

            Object data = objects.get(holderPos);
            if (data instanceof GiftData) {
                // A banner opens a link and is never selected.
                GiftData item = (GiftData) data;

                // primaryLink wins. secondaryLink is used only when primary is blank, and nothing
                // opens when both are blank. The return skips the selection update below.
                if (!UserBadgeUtils.isBlank(item.primaryLink)) {
                    ActivityRouter.openLink(getContext(), item.primaryLink);
                } else if (!UserBadgeUtils.isBlank(item.secondaryLink)) {
                    ActivityRouter.openLink(getContext(), item.secondaryLink);
                }
                return;
            } else if (data instanceof CachedRecord) {
                // Lucky boxes go straight to the listener and then fall through to the selection
                // update.
                listener.onLuckyBoxClicked(page, (CachedRecord) data);
            } else if (data instanceof RoomMemberInfo) {
                RoomMemberInfo gift = (RoomMemberInfo) data;
                // 自定义气泡入口: 打开编辑页面
                if (gift.giftId == -10) {
                    Bundle bundle = new Bundle();
                    bundle.putString(CelloObserverRegisteringView.EXTRA_DATA, gift.customData);
                    bundle.putFloat(CelloObserverRegisteringView.EXTRA_RATIO, 1.304f);
                    SeatDialogController.getInstance().launchActivity(bundle);
                    SeatDialogController.getInstance().dismissPopupWindow();
                    return;
                }

                // 礼物资源未缓存时不能点击
                if (!SnsCapaAlbumExport.isEnabled() &&
                        !TextUtils.isEmpty(gift.resourceUrl)) {
                    String path =
                            ResourceCache.getInstance()
                                    .getCachedPath(gift.resourceUrl);
                    if (UserBadgeUtils.isBlank(path)) {
                        ToastUtils2.showToast(
                                SnsCapaAlbumExport.requireInstance(),
                                R.string.mihaa_resources_loading);
                        return;
                    }
                }

                // Only a gift whose category equals the decoded constant clears the tip. The
                // shared flag and the static field are both reset, so later clicks skip this step.
                if (StringDecoder.decode("WA===")
                        .equals(gift.category) && giftTipEnabled) {
                    // 点击后清除提示标志
                    SharedPrefsHolder.getInstance().clearPendingFlagL();
                    giftTipEnabled = false;
                }
                // Reached only after the checks above pass. The listener gets the base gift even
                // when a selected variant was shown in the cell.
                listener.onGiftClicked(page, gift);
            }
            // Reached for lucky boxes, for gifts that passed the checks, and for items of any type
            // not tested above. Banners, the custom bubble entry and uncached gifts returned
            // earlier.
            int previous = page.selectedGroup;
            page.selectedGroup = position;
            page.selectedItem = holderPos;
            // Rebinds the new page, then the old one, so the check mark moves. Example: previous 1
            // and position 2 notifies pages 2 and 1. previous is -1 before the first selection, so
            // the second notify is skipped.
            pager.getAdapter().notifyItemChanged(position);
            if (previous >= 0) {
                pager.getAdapter().notifyItemChanged(previous);
            }
        } catch (Exception e) {
            // Exceptions are logged under a decoded tag and are not passed on to the caller.
            Logger2.errorAsyncNoMessage(StringDecoder.decode("OzMg="),
                    e);
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    /**
     * Needs initViews to have run, since it casts pager's adapter to GiftAdapter. It hands the
     * same GiftData object to the adapter without copying it.
     */
    public void setGiftData(GiftData data) {
        giftData = data;
        ((GiftAdapter) pager.getAdapter()).pageData = giftData;
        // A full refresh, because the number of pages and their contents may both have changed.
        pager.getAdapter().notifyDataSetChanged();
        // Removing the task before posting it keeps only one pointer sync queued, however many
        // times data is set before the next frame.
        pager.removeCallbacks(syncPointerTask);
        pager.post(syncPointerTask);
    }


    /**
     * Needed before any lucky box or gift click, since onGiftItemClick calls the listener with no
     * null check.
     */
    public void setListener(GiftListener listener) {
        this.listener = listener;
    }

    /**
     * Only changes what later calls to setPointerSelected and createPointerView apply. Pointers
     * already on screen keep their backgrounds until then.
     */
    public void setPointerBackgrounds(int selectedRes, int normalRes) {
        this.selectedBackgroundRes = selectedRes;
        this.normalBackgroundRes = normalRes;
    }

    /**
     * The callbacks from onGiftItemClick, each given the panel data plus the clicked lucky box
     * record or gift.
     */
    public interface GiftListener {
        void onGiftClicked(GiftData data, RoomMemberInfo gift);
        void onLuckyBoxClicked(GiftData data, CachedRecord record);
    }

    /**
     * Null or empty text hides the label (TextUtils.isEmpty is true for both). Any other text
     * shows it.
     */
    public void setEmptyText(String text) {
        emptyText.setText(text);
        emptyText.setVisibility(
                TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * The child views exist only after inflation finishes, so initViews runs here and not in the
     * constructors.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Outer pager adapter: one page per entry in pageData.groups. Each page is a GiftHolder
     * wrapping its own nested RecyclerView.
     */
    public final class GiftAdapter
            extends RecyclerView.Adapter {
        /**
         * Set by setGiftData. Null gives zero pages, so no holder is created or bound while it is
         * null.
         */
        public GiftData pageData = null;

        @Override
        public int getItemCount() {
            // A null pageData or null groups both give zero pages.
            return pageData != null && pageData.groups != null ?
                    pageData.groups.size() : 0;
        }

        @Override
        public long getItemId(int position) {
            // The position is the id, which matches setHasStableIds(true) in initViews.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Type -4 maps to 1 and all others to 2. createHolder ignores the type, so both build
            // the same holder. pageData is non-null here, because this is only called when
            // getItemCount is above zero.
            return pageData.type == -4 ? 1 : 2;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((GiftHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pluggedOpera) {
            return createHolder(parent, pluggedOpera);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // Fixed size and no item animator stop the pager's inner RecyclerView from resizing or
            // animating when whole pages are notified as changed.
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(null);

            super.onAttachedToRecyclerView(recyclerView);
        }

        /**
         * Looks up the group for this page and passes on the selected item only for the selected
         * page. Any exception, such as a non-list group, is swallowed, and the holder keeps its
         * previous items.
         */
        public void bindHolder(GiftHolder holder, int position) {
            try {
                List<Object> items = (List<Object>) pageData.groups.get(position);
                // Only the page whose holder.getAdapterPosition() equals selectedGroup receives the selected item;
                // every other page gets -1 and shows no check mark.
                holder.bindData(items, holder.getAdapterPosition() == pageData.selectedGroup ? pageData.selectedItem : -1);
            } catch (Exception e) {
            }
        }

        public GiftHolder createHolder(ViewGroup group, int viewType) {
            // viewType is ignored. Every page is a new RecyclerView, which the GiftHolder
            // constructor sets up as a grid.
            return new GiftHolder(new RecyclerView(getContext()));
        }

        /**
         * Page holder. It keeps a copy of its group in items and the selected index in
         * selectedPosition, and nestedAdapter reads both when binding cells.
         */
        public final class GiftHolder
                extends RecyclerView.ViewHolder {
            /**
             * Field initializers run after super() and before the rest of this body, so
             * nestedAdapter and imageOptions already exist when they are used below.
             */
            public GiftHolder(RecyclerView recyclerView) {
                super(recyclerView);
                ViewGroup.LayoutParams params =
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The page fills the pager's whole area.
                recyclerView.setLayoutParams(params);

                recyclerView.setHasFixedSize(true);
                // The nested adapter reports positions as ids, so stable ids follow cell indices.
                nestedAdapter.setHasStableIds(true);
                recyclerView.setItemAnimator(null);
                // The cast below needs a SimpleItemAnimator. The block runs only when an animator
                // is present.
                RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
                if (itemAnimator != null) {
                    itemAnimator.setChangeDuration(0L);
                    ((androidx.recyclerview.widget.SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(
                            false);
                }
                // The column count is read from pageData once, when the holder is created.
                // Existing pages keep their column count until they are recreated.
                GridLayoutManager layoutManager =
                        new MCATRouteDetailWalkControllerManager(
                                getContext(), pageData.columnCount);
                // Banner cells (type 2, a GiftData) take two spans and every other cell takes one,
                // within the span count given above.
                layoutManager.setSpanSizeLookup(
                        new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                return (nestedAdapter.getItemViewType(
                                        position) != 2) ? 1 : 2;
                            }
                        });
                recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(nestedAdapter);
            }

            /**
             * Display options for the bar label image in bindItem. They are built once per holder
             * and reused across binds.
             */
            public final DisplayOptions imageOptions =
                    new DisplayOptions
                    .Builder()
                    .config(Bitmap.Config
                            .ARGB_8888)
                    .size(Integer.MIN_VALUE,
                            Integer.MIN_VALUE)
                    .build();

            /**
             * Inner adapter for one page. Every method reads the enclosing holder's items and
             * selectedPosition, so bindData must update both before notifying.
             */
            public final RecyclerView.Adapter nestedAdapter =
                    new RecyclerView.Adapter() {
                        @Override
                        public int getItemCount() {
                            return items.size();
                        }

                        @Override
                        public long getItemId(int position) {
                            return position;
                        }

                        @Override
                        public int getItemViewType(int position) {
                            // A GiftData item is a banner (type 2). Every other item, lucky box or
                            // gift, uses type 1.
                            return items.get(
                                    position) instanceof GiftData ? 2 : 1;
                        }

                        @Override
                        public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                int position) {
                            bindItem((BaseViewHolder) holder, position);
                        }

                        @Override
                        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group,
                                int viewType) {
                            return createItemHolder(group, viewType);
                        }

                        public BaseViewHolder createItemHolder(
                                ViewGroup group, int viewType) {
                            // Type 2 inflates the banner image layout, and every other type
                            // inflates the shared gift item layout. Because gifts and lucky boxes
                            // share cells, each bind resets the views it doesn't use.
                            final BaseViewHolder holder =
                                    new BaseViewHolder(
                                            LayoutInflater
                                                    .from(getContext())
                                                    .inflate(viewType == 2 ?
                                            R.layout
                                                    .mihaa_gift_item_banner_image :
                                            R.layout
                                                    .mihaa_input_gift_item,
                                            group, false));
                            // Both positions are read when the click happens, not when the cell is
                            // bound. An unbound holder reports -1, which onGiftItemClick turns
                            // into a caught exception.
                            View.OnClickListener clickJump =
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            GiftAdapter outer =
                                                    outerAdapter();
                                            U30OptionArgsPage page =
                                                    outer.outerPage();
                                            page.onGiftItemClick(
                                                    outer.pageData,
                                                    GiftHolder.this.getBindingAdapterPosition(),
                                                    holder.getBindingAdapterPosition());
                                        }
                                    };
                            holder.itemView
                                    .setOnClickListener(clickJump);
                            return holder;
                        }

                        // Binds one cell by the item's runtime type. Any exception skips the
                        // remaining steps, and the recycled views keep whatever state they had
                        // before.
                        public void bindItem(BaseViewHolder holder,
                                int position) {
                            try {
                                Object item = items.get(position);
                                if (item instanceof GiftData) {
                                    // Banner images are center-cropped with rounded corners of
                                    // DimensionUtils.cornerRadius.
                                    ImageLoader.getInstance()
                                            .displayWithTransform(
                                                    ((GiftData) item).imageUrl,
                                                    (ImageView) holder
                                                            .getView(R.id
                                                                    .mihaa_image),
                                                    new DisplayOptions
                                                    .Builder()
                                                            .scaleType(
                                                                    ImageView
                                                                            .ScaleType
                                                                            .CENTER_CROP)
                                                            .transform(
                                                                    new RoundedCorners((int) DimensionUtils.cornerRadius))
                                                            .build());
                                } else if (item instanceof CachedRecord) {
                                    CachedRecord record = (CachedRecord) item;
                                    // Picks the lucky box tier from the record's primary id: 2 is
                                    // advanced, 3 is super, and any other value is normal. For
                                    // example 5 shows the normal name and icon.
                                    int level = record.getPrimaryId();
                                    int nameResId;
                                    int iconResId;
                                    if (level != 2) {
                                        if (level != 3) {
                                            nameResId = R.string.mihaa_lucky_box_normal_gift;
                                            iconResId = R.drawable.mihaa_lucky_box_normal_gift;
                                        } else {
                                            nameResId = R.string.mihaa_lucky_box_super_gift;
                                            iconResId = R.drawable.mihaa_lucky_box_super_gift;
                                        }
                                    } else {
                                        nameResId = R.string.mihaa_lucky_box_advanced_gift;
                                        iconResId = R.drawable.mihaa_lucky_box_advanced_gift;
                                    }
                                    holder.setTextRes(R.id
                                            .mihaa_friends_song_menu_gift_item_gift,
                                            nameResId);
                                    // The cost label shows the record's secondary id as plain
                                    // text.
                                    holder.setText(R.id
                                            .mihaa_friends_song_menu_gift_item_coins_layout_cost,
                                            String.valueOf(record
                                                    .getSecondaryId()));
                                    ImageLoaderProxy.getInstance()
                                            .displayInImageView(
                                                    iconResId,
                                                    (ImageView) holder
                                                            .getView(R.id
                                                                    .mihaa_friends_song_menu_gift_item_iv));
                                    // The check mark shows only on the cell whose position equals
                                    // selectedPosition, which is -1 on pages that aren't selected.
                                    holder.setViewVisibility(R.id
                                            .mihaa_friends_song_menu_gift_item_choose,
                                            selectedPosition != position ?
                                            View.GONE : View.VISIBLE);
                                    // Gift cells use these views, so they are hidden here in case
                                    // this holder last showed a gift.
                                    holder.setViewVisibility(R.id.mihaa_tvEndTime,
                                            View.GONE);

                                    holder.setViewVisibility(R.id.mihaa_tvNumber,
                                            View.GONE);

                                    holder.setViewVisibility(R.id.mihaa_leftTags,
                                            View.GONE);
                                    holder.setViewVisibility(R.id.mihaa_rightTags,
                                            View.GONE);
                                    holder.setViewVisibility(R.id.mihaa_ivBarLabel,
                                            View.GONE);
                                    holder.setViewVisibility(R.id.mihaa_ivNewGift,
                                            View.GONE);
                                    // Made visible again because the custom bubble path hides the
                                    // cost view on recycled holders.
                                    holder.setViewVisibility(R.id
                                            .mihaa_friends_song_menu_gift_item_coins_layout_cost,
                                            View.VISIBLE);

                                } else if (item instanceof RoomMemberInfo) {
                                    RoomMemberInfo gift = (RoomMemberInfo) item;

                                    // 自定义气泡入口
                                    if (GiftCustomBubble.customGiftTag.equals(gift.giftTag)) {
                                        GiftCustomBubble.bindGiftItem(gift, outerAdapter().outerPage());
                                        holder.setText(R.id.mihaa_friends_song_menu_gift_item_gift, gift.name);
                                        ((ImageView) holder.getView(R.id.mihaa_friends_song_menu_gift_item_iv))
                                                .setImageResource(R.drawable.mihaa_gift_custom_bubble_new_ic);
                                        holder.setViewVisibility(R.id.mihaa_friends_song_menu_gift_item_coins_layout_cost, GONE);
                                        holder.setViewVisibility(R.id.mihaa_friends_song_menu_gift_item_choose, View.GONE);
                                        holder.setViewVisibility(R.id.mihaa_tvEndTime, View.GONE);
                                        holder.setViewVisibility(R.id.mihaa_tvNumber, View.GONE);
                                        holder.setViewVisibility(R.id.mihaa_leftTags, View.GONE);
                                        holder.setViewVisibility(R.id.mihaa_rightTags, View.GONE);
                                        holder.setViewVisibility(R.id.mihaa_ivBarLabel, View.GONE);
                                        holder.setViewVisibility(R.id.mihaa_ivNewGift, View.GONE);
                                        return;
                                    }
                                    // Undoes the custom bubble path's GONE on a recycled holder.
                                    // The visibility check further down can still make it
                                    // INVISIBLE.
                                    holder.setViewVisibility(R.id.mihaa_friends_song_menu_gift_item_coins_layout_cost, VISIBLE);
                                    List<RoomMemberInfo>
                                            giftAccessories =
                                            gift.variants;
                                    // When variants exist, the cell shows the selected one. If
                                    // several are flagged, the last one in the list wins, and if
                                    // none is flagged the base gift stays.
                                    if (gift.variantCount > 0 &&
                                            giftAccessories != null &&
                                            giftAccessories.size() >
                                                    0) {
                                        // 取被选中的子礼物
                                        for (int i = 0; i <
                                                giftAccessories
                                                        .size(); ++i) {
                                            RoomMemberInfo accessory =
                                                    giftAccessories.get(
                                                            i);
                                            if (accessory.selected) {
                                                gift = accessory;
                                            }
                                        }
                                    }
                                    holder.setText(R.id.mihaa_friends_song_menu_gift_item_gift,
                                            gift.name);
                                    ImageLoader.getInstance()
                                            .displayInImageView(
                                                    gift.iconUrl,
                                                    (ImageView) holder
                                                            .getView(R.id
                                                                    .mihaa_friends_song_menu_gift_item_iv));

                                    // Cost always exists in this layout. The number and end time
                                    // views may be null until their ViewStubs are inflated.
                                    TextView cost =
                                            (TextView) holder.getView(
                                                    R.id
                                                            .mihaa_friends_song_menu_gift_item_coins_layout_cost);

                                    TextView number =
                                            (TextView) holder.getView(
                                                    R.id
                                                            .mihaa_tvNumber);
                                    TextView endTime =
                                            (TextView) holder.getView(
                                                    R.id
                                                            .mihaa_tvEndTime);

                                    // Owned gifts show price, then charm, then the free label, in
                                    // that order of preference. Unowned gifts always show the
                                    // price (see the else branch).
                                    if (gift.ownedCount > 0) {
                                        if (gift.price > 0) {
                                            cost.setText(
                                                    "" + gift.price);
                                            // The decoded currency constant selects the bean icon,
                                            // and any other currency, null included, shows the
                                            // gold icon.
                                            if (StringDecoder
                                                    .decode("DRcGQA===")
                                                    .equals(gift.currency)) {
                                                cost.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                        0, 0, R
                                                                .drawable
                                                                .mihaa_gift_bean,
                                                        0);
                                            } else {
                                                cost.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                        0, 0, R
                                                                .drawable
                                                                .mihaa_gold,
                                                        0);
                                            }
                                        } else if (gift.charm > 0) {
                                            // Charm is shown only when there is no positive price.
                                            cost.setText(
                                                    String.valueOf(
                                                            gift.charm));
                                            cost.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                    0, 0, R
                                                            .drawable
                                                            .mihaa_kroom_gift_charm,
                                                    0);
                                        } else {
                                            cost.setText(
                                                    ResourceUtils
                                                            .getString(R
                                                                    .string
                                                                    .mihaa_free));
                                            cost.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                    0, 0, 0, 0);
                                        }

                                        // The number view is inflated from its ViewStub on first
                                        // need. ViewStub.inflate swaps the stub for the inflated
                                        // layout, so later binds find the TextView and skip this
                                        // step.
                                        if (gift.quantity > 0) {
                                            if (number == null) {
                                                ViewStub stub =
                                                        (ViewStub) holder
                                                                .getView(
                                                                        R
                                                                                .id
                                                                                .mihaa_vsNumber);
                                                if (stub != null) {
                                                    number =
                                                            (TextView) stub.inflate()
                                                                    .findViewById(
                                                                            R
                                                                                    .id
                                                                                    .mihaa_tvNumber);
                                                }
                                            }

                                            if (number != null) {
                                                number.setVisibility(
                                                        View.VISIBLE);
                                                // Fills the quantity into the mihaa_x_num format
                                                // string through formatSafe.
                                                number.setText(
                                                        UserBadgeUtils.formatSafe(
                                                                ResourceUtils
                                                                        .getString(
                                                                                R
                                                                                        .string
                                                                                        .mihaa_x_num),
                                                                String.valueOf(
                                                                        gift.quantity)));
                                            }
                                        } else {
                                            if (number != null) {
                                                number.setVisibility(
                                                        View.GONE);
                                            }
                                        }

                                        // Expiry is shown only for owned gifts with a positive
                                        // expireTime, and its stub is inflated on first need in
                                        // the same way as the number view.
                                        if (gift.expireTime > 0) {
                                            if (endTime == null) {
                                                ViewStub stub =
                                                        (ViewStub) holder
                                                                .getView(
                                                                        R
                                                                                .id
                                                                                .mihaa_vsEndTime);
                                                if (stub != null) {
                                                    endTime =
                                                            (TextView) stub.inflate()
                                                                    .findViewById(
                                                                            R
                                                                                    .id
                                                                                    .mihaa_tvEndTime);
                                                }
                                            }

                                            if (endTime != null) {
                                                endTime.setVisibility(
                                                        gift.expireTime > 0 ?
                                                                View.VISIBLE : View.GONE);
                                                // A daysLeft of exactly 1 shows the expires-today
                                                // string. Any other value is formatted into the days
                                                // string; for example 3 fills the days template with
                                                // 3.
                                                endTime.setText(
                                                        gift.daysLeft == 1 ?
                                                                ResourceUtils
                                                                        .getString(R
                                                                                .string
                                                                                .mihaa_expired_today) :
                                                                UserBadgeUtils.formatSafe(
                                                                        ResourceUtils
                                                                                .getString(R
                                                                                        .string
                                                                                        .mihaa_expires_in_days),
                                                                        gift.daysLeft));
                                            }
                                        } else {
                                            if (endTime != null) {
                                                endTime.setVisibility(
                                                        View.GONE);
                                            }
                                        }

                                    } else {
                                        // Unowned gifts show the price with its currency icon and
                                        // hide the quantity and expiry views that a recycled
                                        // holder may still show.
                                        cost.setText(
                                                "" + gift.price);
                                        if (StringDecoder.decode(
                                                        "DRcGQA===")
                                                .equals(gift.currency)) {
                                            cost.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                    0, 0, R
                                                            .drawable
                                                            .mihaa_gift_bean,
                                                    0);
                                        } else {
                                            cost.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                    0, 0, R
                                                            .drawable
                                                            .mihaa_gold,
                                                    0);
                                        }
                                        if (endTime != null) {
                                            endTime.setVisibility(
                                                    View.GONE);
                                        }
                                        if (number != null) {
                                            number.setVisibility(
                                                    View.GONE);
                                        }
                                    }

                                    // The cost turns INVISIBLE, still taking its space, only when
                                    // giftId, price and charm are all zero or below. For example
                                    // giftId 0, price 0 and charm 0 hides it; charm 5 keeps it.
                                    if (gift.giftId <= 0 && gift.price <= 0 &&
                                            gift.charm <= 0) {
                                        cost.setVisibility(View.INVISIBLE);
                                    } else {
                                        cost.setVisibility(View.VISIBLE);
                                    }
                                    // The tags use the variant chosen above, not the base gift.
                                    bindTags(holder, gift);
                                    // 新礼物标志
                                    if (TextUtils.isEmpty(gift.newBadgeUrl)) {
                                        holder.setViewVisibility(R.id.mihaa_ivNewGift,
                                                View.GONE);
                                    } else {
                                        holder.setViewVisibility(R.id.mihaa_ivNewGift,
                                                View.VISIBLE);
                                        ImageLoader.getInstance()
                                                .displayInImageView(
                                                        gift.newBadgeUrl,
                                                        (ImageView) holder
                                                                .getView(R.id
                                                                        .mihaa_ivNewGift));
                                    }

                                    // The bar label is inflated from its ViewStub only when a
                                    // label URL is present. It loads with imageOptions and is
                                    // hidden when there is no URL.
                                    ImageView label =
                                            (ImageView) holder.getView(
                                                    R.id.mihaa_ivBarLabel);
                                    if (!TextUtils.isEmpty(gift.labelUrl)) {
                                        if (label == null) {
                                            ViewStub stub =
                                                    (ViewStub) holder
                                                            .getView(
                                                                    R
                                                                            .id
                                                                            .mihaa_vsBarLabel);
                                            if (stub != null) {
                                                label =
                                                        (ImageView) stub.inflate()
                                                                .findViewById(
                                                                        R.id.mihaa_ivBarLabel);
                                            }
                                        }
                                        label.setVisibility(View.VISIBLE);
                                        ImageLoader.getInstance()
                                                .displayWithTransform(
                                                        gift.labelUrl,
                                                        label,
                                                        imageOptions);
                                    } else if (label != null) {
                                        label.setVisibility(View.GONE);
                                    }

                                    // Same rule as for lucky boxes: only the selected position
                                    // shows the check mark.
                                    holder.setViewVisibility(R.id
                                                    .mihaa_friends_song_menu_gift_item_choose,
                                            selectedPosition != position ?
                                                    View.GONE : View.VISIBLE);
                                }
                            } catch (Exception e) {
                            }
                        }

                        // Fills the two tag lists (leftTags into topRight, rightTags into
                        // bottomRight). Each list's adapter and spacing decoration are created
                        // once per cell and reused.
                        private void bindTags(BaseViewHolder holder,
                                RoomMemberInfo gift) {
                            RecyclerView topRight =
                                    (RecyclerView) holder.getView(
                                            R.id.mihaa_leftTags);
                            RecyclerView bottomRight =
                                    (RecyclerView) holder.getView(
                                            R.id.mihaa_rightTags);

                            // With no tag info both lists are hidden, so a recycled cell shows no
                            // old tags.
                            if (gift.tagInfo == null) {
                                topRight.setVisibility(View.GONE);
                                bottomRight.setVisibility(View.GONE);
                                return;
                            }

                            List<String> tags =
                                    gift.tagInfo.getLeftTags();
                            // A null list hides its view. An empty but non-null list still makes
                            // the view visible, with no items.
                            if (tags != null) {
                                topRight.setVisibility(View.VISIBLE);
                                // The decoration is added only while no adapter is set, so a
                                // recycled cell never stacks extra spacing.
                                if (topRight.getAdapter() == null) {
                                    topRight.addItemDecoration(
                                            new RecyclerView.ItemDecoration() {
                                                @Override
                                                public void getItemOffsets(Rect outRect,
                                                        View view,
                                                        RecyclerView parent,
                                                        RecyclerView.State state) {
                                                    super.getItemOffsets(outRect,
                                                            view,
                                                            parent,
                                                            state);
                                                    // Every tag gets a bottom offset of
                                                    // DimensionUtils.toPx(4.0f) and no other offset.
                                                    outRect.set(0, 0, 0,
                                                            DimensionUtils
                                                                    .toPx(4.0f));
                                                }
                                            });
                                    topRight.setAdapter(
                                            new GiftTagAdapter());
                                }
                                GiftTagAdapter adapter2 =
                                        (GiftTagAdapter) topRight.getAdapter();
                                // Each tag string is wrapped as GiftTag(s, 0), and the list is
                                // rebuilt on every bind.
                                ArrayList<GiftTag> tagItems = new ArrayList<>();
                                for (String s : tags) {
                                    tagItems.add(
                                            new GiftTag(s, 0));
                                }
                                adapter2.setItems(tagItems);
                            } else {
                                topRight.setVisibility(View.GONE);
                            }

                            tags = gift.tagInfo.getRightTags();
                            if (tags != null) {
                                bottomRight.setVisibility(View.VISIBLE);
                                if (bottomRight.getAdapter() == null) {
                                    bottomRight.addItemDecoration(
                                            new RecyclerView.ItemDecoration() {
                                                @Override
                                                public void getItemOffsets(Rect outRect,
                                                        View view,
                                                        RecyclerView parent,
                                                        RecyclerView.State state) {
                                                    super.getItemOffsets(outRect,
                                                            view,
                                                            parent,
                                                            state);
                                                    outRect.set(0, 0, 0,
                                                            DimensionUtils
                                                                    .toPx(4.0f));
                                                }
                                            });
                                    // The right list is built with GiftTagAdapter(true) and the
                                    // left with the no-argument constructor. Otherwise the two
                                    // branches match.
                                    bottomRight.setAdapter(
                                            new GiftTagAdapter(
                                                    true));
                                }

                                GiftTagAdapter adapter2 =
                                        (GiftTagAdapter) bottomRight.getAdapter();
                                ArrayList<GiftTag> tagItems = new ArrayList<>();
                                for (String s : tags) {
                                    tagItems.add(
                                            new GiftTag(s, 0));
                                }
                                adapter2.setItems(tagItems);
                            } else {
                                bottomRight.setVisibility(View.GONE);
                            }
                        }
                    };

            /**
             * This page's own copy of its group. bindData replaces its contents, so later changes
             * to the source list don't show until the next bind.
             */
            public final ArrayList<Object> items = new ArrayList<>();

            /**
             * Index of the selected cell on this page, or -1 when this page isn't the selected
             * group.
             */
            public int selectedPosition = -1;

            /**
             * Copies the list and the selection, then fully refreshes the nested grid, so every
             * cell rebinds and the check mark moves.
             */
            public void bindData(List<Object> songs, int selected) {
                items.clear();
                items.addAll(songs);
                selectedPosition = selected;
                nestedAdapter.notifyDataSetChanged();
            }
        }

        /**
         * Only initViews creates this adapter.
         */
        private GiftAdapter() {
        }

        /**
         * Gives the anonymous click listener a reference to this adapter, and through it the
         * pageData.
         */
        final GiftAdapter outerAdapter() {
            return GiftAdapter.this;
        }

        /**
         * Lets nested classes reach the enclosing widget for onGiftItemClick and
         * GiftCustomBubble.bindGiftItem.
         */
        final U30OptionArgsPage outerPage() {
            return U30OptionArgsPage.this;
        }
    }
}
