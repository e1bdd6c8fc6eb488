/*
 * Drives a nested gift panel built from RecyclerView adapters: each section row is either a
 * ViewPager2 of child sections (view type 2) or a gift grid pane (view type 1). A pager row owns a
 * child GiftPageAdapter whose parent points back here, so adapters form a tree that only the root
 * (the one built with a listener) reports out of. A grid selection walks up the tree via
 * onChildGiftSelected or onChildRecordSelected, clearing the old selection in siblings and
 * ancestors and recording activeChild at each level. Sections are fetched lazily through
 * GiftRequestManager when their page is shown, and responses are split into pages of 8 and rebound
 * by section id.
 */
package subarea.filepath.axis.deadline.hugging.toprk;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.PlayerDMFilterGlobalApi;

import unnamed.CachedRecord;
import unnamed.CellViewHolder;
import unnamed.Dimens2;
import unnamed.GiftCustomBubble;
import unnamed.GiftInfo;
import unnamed.GiftRequestManager;
import unnamed.GiftSection;
import unnamed.Logger2;
import unnamed.ResourceStrings;
import unnamed.StringDecoder;
import unnamed.UserBadgeUtils;

/**
 * Hosts slides, each slide hosts a grid.
 */
public final class GiftPageAdapter extends RecyclerView.Adapter implements U30OptionArgsPage.GiftListener, GiftRequestManager.Listener {
    /**
     * Log tag passed to every Logger2 error report in this class.
     */
    public static final String TAG = StringDecoder.decode("IhsPTw8/FhxLDR0xBxMuFgZeGgoF=");
    
    /**
     * Non-null when directly hosting slides
     */
    public U30OptionArgsPage.GiftListener listener;
    /**
     * Non-null when hosting slides
     */
    public GiftPageAdapter parent;
    /**
     * Set in onAttachedToRecyclerView; loadSection posts its refresh through it.
     */
    public RecyclerView recyclerView;
    /**
     * Valid when parent is null
     */
    public GiftPageAdapter activeChild;

    /**
     * The current section data which is showing on current hosting slides
     */
    public GiftSection boundItem;

    /**
     * Set by loadSection for category 10004 and reset after each gift response, so auto-selection
     * applies only to the response that follows that request.
     */
    public boolean autoSend = false;

    public ItemClickListener clickListener;

    /**
     * Raw list of GiftSection rows; the position in this list is the adapter position, and each
     * section's own position field is used for notifyItemChanged.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Maps a section id to its section so responses, which carry only a type or request tag, can
     * find the row to update; nested adapters get a clone of the host's childrenById on bind.
     */
    public SparseArray<GiftSection> itemsById = new SparseArray<>();
    /**
     * Section of this adapter whose grid holds the current selection; at most one per adapter.
     */
    public GiftSection selectedItem = null;
    /**
     * Both ids are copied down to nested adapters on bind; sceneId also filters gift responses in
     * onGiftsResponse.
     */
    public int roomId = 0;
    public int sceneId = 0;

    /**
     * Root constructor: the listener is the only exit for selections, and parent stays null.
     */
    public GiftPageAdapter(U30OptionArgsPage.GiftListener listener) {
        this.listener = listener;
    }

    /**
     * Nested constructor used for pager rows: selections are forwarded to the parent instead of a
     * listener.
     */
    public GiftPageAdapter(GiftPageAdapter parent) {
        this.parent = parent;
    }
    
    public void onLoadStart() {
    }

    // listener start

    @Override
    public void onRecordSelected(GiftSection section, CachedRecord gift) {
        // Called by a grid pane of this adapter; passing this as the child marks the selection as
        // local.
        onChildRecordSelected(section, gift, this);
    }

    @Override
    public void onGiftSelected(GiftSection section, GiftInfo gift) {
        // Same entry as onRecordSelected but for a GiftInfo; both start the upward walk in
        // onChildGiftSelected.
        onChildGiftSelected(section, gift, this);
    }

    // listener end

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Parameter order is sceneId then roomId, while the fields are assigned the other way round.
     */
    public void setIds(int sceneId, int roomId) {
        this.roomId = roomId;
        this.sceneId = sceneId;
    }

    /**
     * boundItem is only set on nested adapters during bind, so only they report page changes; the
     * click listener must implement GiftPanel.SectionPageListener or the cast fails.
     */
    private void notifyPageSelected(int page) {
        if (this.clickListener != null && this.boundItem != null && page >= 0 && page < items.size()) {
            ((GiftPanel.SectionPageListener) clickListener).onSectionPageSelected(this.boundItem, (GiftSection) items.get(page), page);
        }
    }

    /**
     * Clears this adapter's selection and then every ancestor's, stopping at the root; children
     * are left untouched.
     */
    public void clearSelectionAndParents() {
        if (this.selectedItem != null) {
            this.selectedItem.selectedPage = -1;
            this.selectedItem.selectedIndex = -1;
            notifyItemChanged(this.selectedItem.position);
            this.selectedItem = null;
        }
        GiftPageAdapter parentAdapter = this.parent;
        if (parentAdapter != null) {
            parentAdapter.clearSelectionAndParents();
        }
    }

    /**
     * Clears this adapter's selection and walks down through activeChild, detaching each level so
     * none of them still claims the selection.
     */
    public void clearSelectionAndChildren() {
        if (this.selectedItem != null) {
            this.selectedItem.selectedPage = -1;
            this.selectedItem.selectedIndex = -1;
            notifyItemChanged(this.selectedItem.position);
            this.selectedItem = null;
        }
        GiftPageAdapter child = this.activeChild;
        if (child != null) {
            child.clearSelectionAndChildren();
            this.activeChild = null;
        }
    }

    /**
     * Handles a gift selection either made here (childAdapter == this) or reported by a child
     * adapter. Example with root R, child C: a tap in C's grid runs C's local branch, which clears
     * C's subtree and R, then calls R with C as child; R clears any other active child, records C
     * and calls the listener.
     */
    public void onChildGiftSelected(GiftSection section, GiftInfo gift, GiftPageAdapter childAdapter) {
        U30OptionArgsPage.GiftListener giftListener = this.listener;
        GiftPageAdapter parentAdapter = this.parent;
        // Local branch: the tapped grid belongs to one of this adapter's own sections.
        if (childAdapter == this) {
            GiftSection previous = this.selectedItem;
            // Resetting page and index to -1 and rebinding the old row removes its highlight; the
            // same section keeps its indices because the grid has just set them.
            if (previous != null && previous != section) {
                previous.selectedPage = -1;
                previous.selectedIndex = -1;
                notifyItemChanged(previous.position);
            }
            this.selectedItem = section;
            GiftPageAdapter child = this.activeChild;
            if (child != null) {
                // A selection here invalidates anything selected deeper in the active child chain.
                child.clearSelectionAndChildren();
            }
            if (parentAdapter != null) {
                // Ancestors are cleared before the upward call. That call then sets
                // activeChild on each of them and clears any other child, so their selectedItem
                // stays null.
                parentAdapter.clearSelectionAndParents();
                parentAdapter.onChildGiftSelected(section, gift, this);
            } else if (giftListener != null) {
                giftListener.onGiftSelected(section, gift);
            }
            return;
        }

        // Upward branch: only a different child is cleared, so repeated taps inside the same child
        // keep its state.
        GiftPageAdapter previousChild = this.activeChild;
        if (previousChild != null && previousChild != childAdapter) {
            previousChild.clearSelectionAndChildren();
        }
        // Records which child now holds the selection so the next clearSelectionAndChildren
        // reaches it.
        this.activeChild = childAdapter;
        if (parentAdapter != null) {
            parentAdapter.onChildGiftSelected(section, gift, this);
        } else if (giftListener != null) {
            giftListener.onGiftSelected(section, gift);
        }
    }

    /**
     * Mirrors onChildGiftSelected step for step for CachedRecord items, ending in onRecordSelected
     * on the root listener.
     */
    public void onChildRecordSelected(GiftSection section, CachedRecord gift, GiftPageAdapter childAdapter) {
        U30OptionArgsPage.GiftListener giftListener = this.listener;
        GiftPageAdapter parentAdapter = this.parent;
        if (childAdapter == this) {
            GiftSection mihaaSection = this.selectedItem;
            if (mihaaSection != null && mihaaSection != section) {
                mihaaSection.selectedPage = -1;
                mihaaSection.selectedIndex = -1;
                notifyItemChanged(mihaaSection.position);
            }
            this.selectedItem = section;
            GiftPageAdapter child = this.activeChild;
            if (child != null) {
                child.clearSelectionAndChildren();
            }
            if (parentAdapter != null) {
                parentAdapter.clearSelectionAndParents();
                parentAdapter.onChildRecordSelected(section, gift, this);
            } else if (giftListener != null) {
                giftListener.onRecordSelected(section, gift);
            }
            return;
        }

        GiftPageAdapter previousChild = this.activeChild;
        if (previousChild != null && previousChild != childAdapter) {
            previousChild.clearSelectionAndChildren();
        }
        this.activeChild = childAdapter;
        if (parentAdapter != null) {
            parentAdapter.onChildRecordSelected(section, gift, this);
        } else if (giftListener != null) {
            giftListener.onRecordSelected(section, gift);
        }
    }

    // Gift slide page framework
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Kept so loadSection can post row refreshes; fixed size is set because row sizes do not
        // depend on adapter contents.
        this.recyclerView = recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        RecyclerView.ItemAnimator preAnimator = recyclerView.getItemAnimator();
        if (preAnimator != null) {
            preAnimator.setChangeDuration(0L);
            SimpleItemAnimator anim = (SimpleItemAnimator) preAnimator;
            anim.setSupportsChangeAnimations(false);
        }
        super.onAttachedToRecyclerView(recyclerView);
    }

    // Gift scroll content framework
    @Override
    public int getItemViewType(int position) {
        // A section with an id and category 0 is a container of child sections; everything else is
        // rendered as a grid.
        GiftSection section = (GiftSection) items.get(position);
        // 2 hosts a pager of slides, 1 hosts a grid
        return section.hasId() && section.categoryId == 0 ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onViewHolderCreate(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((CellViewHolder) holder, position);
    }

    public interface ItemClickListener {
    }

    /**
     * Starts the fetch for the section at position if it needs one. Container sections (id with
     * categoryId <= 0) and sections already in flight are skipped, and the type picks the request:
     * -5 backpack, -3 commonly used, -4 records, others regular gifts. Any exception, such as an
     * out-of-range position, is swallowed.
     */
    public void loadSection(int position) {
        try {
            GiftSection item = (GiftSection) this.items.get(position);
            if (item == null || (item.hasId() && item.categoryId <= 0)) {
                return;
            }

            // 1 marks a request in flight
            if (item.loadState == 1) {
                return;
            }

            switch (item.type) {
                case -5: {
                    requestBackpack(item);
                    break;
                }

                case -3: {
                    requestCommonlyUsed(item);
                    break;
                }

                case -4: {
                    requestRecords(item);
                    break;
                }

                default: {
                    // Category 10004 turns on auto-selection of the first returned gift in
                    // onGiftInfoResponse.
                    if (item.categoryId == 10004) {
                        autoSend = true;
                        item.autoSelect = true;
                    }
                    requestGifts(item);
                    break;
                }
            }

            // Only requests that actually started leave loadState at 1; the refresh is posted
            // because this runs from bind and page callbacks, where RecyclerView rejects
            // synchronous change notifications.
            if (item.loadState == 1) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyItemChanged(position);
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    // Gift slide item framework
    public CellViewHolder onViewHolderCreate(ViewGroup parent, int viewType) {
        CellViewHolder holder;

        // Pager rows get their own child adapter per view holder; it shares the click listener and
        // loads each page only when it becomes selected.
        if (viewType == 2) {
            holder = new CellViewHolder(parent, R.layout.mihaa_gift_layout_activity_layout);
            ViewPager2 page = (ViewPager2) holder.findViewById(R.id.mihaa_giftPage);
            GiftPageAdapter adapter = new GiftPageAdapter(this);
            adapter.setClickListener(this.clickListener);

            page.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Loading happens before the page notification so listeners see the section
                    // already marked in flight.
                    adapter.loadSection(position);
                    dispatchPageSelected(adapter, position);
                }
            });
            page.setAdapter(adapter);
        } else  {
            holder = new CellViewHolder(parent, R.layout.mihaa_gift_grid_layout);
            // Grid panes report selections to this adapter, which starts the local branch of the
            // selection walk.
            U30OptionArgsPage pane = (U30OptionArgsPage) holder.content;
            pane.setListener(this);
        }
        return holder;
    }

    public void onBindViewHolder(CellViewHolder holder, int position) {
        GiftSection item = (GiftSection) this.items.get(position);
        int type = getItemViewType(position);
        if (type == 2) {
            ViewPager2 page = (ViewPager2) holder.findViewById(R.id.mihaa_giftPage);
            GiftPageAdapter adapter = (GiftPageAdapter) page.getAdapter();
            // The child adapter is rebuilt only when the holder now shows a different section or
            // its child count changed; otherwise a rebind just restores the page.
            if (adapter.boundItem != item || adapter.getItemCount() != item.childrenById.size()) {
                adapter.setIds(sceneId, roomId);
                adapter.clearSelectionAndChildren();
                adapter.boundItem = item;
                adapter.activeChild = null;
                // Cloned so later changes to the host's map do not alter the child's lookup and
                // the reverse.
                adapter.itemsById = item.childrenById.clone();
                adapter.items.clear();
                adapter.items.addAll(item.children);
                adapter.notifyDataSetChanged();

                PlayerDMFilterGlobalApi tabLayoutMediator;
                tabLayoutMediator = (PlayerDMFilterGlobalApi) holder.findViewById(R.id.mihaa_tabLayout);
                final PlayerDMFilterGlobalApi tabs = tabLayoutMediator;
                // The first child of the tab view is unclipped so custom tab views can draw
                // outside their bounds.
                View minorPart = tabLayoutMediator.getChildAt(0);
                if (minorPart != null) {
                    ViewGroup slim = (ViewGroup) minorPart;
                    slim.setClipChildren(false);
                    slim.setClipToPadding(false);
                }

                tabLayoutMediator.attachToPager(page, new TabLayoutMediator.TabConfigurationStrategy() {

                    public long b(int position) {
                        return 1;
                    }

                    public long a() {
                        return 1;
                    }

                    public void c(float offset, float weight) {

                    }


                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {
                        try {
                            // Each tab gets a custom 32dp view showing the child section's name;
                            // failures leave the default tab.
                            GiftSection item = (GiftSection) adapter.items.get(position);
                            View v = LayoutInflater.from(tabs.getContext()).inflate(R.layout.mihaa_gift_custom_tab, null);
                            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dimens2.dp2px(32.0F)));
                            TextView tvName = (TextView) v.findViewById(R.id.mihaa_tvName);
                            tvName.setText(item.name);
                            tab.view.setClipChildren(false);
                            tab.view.setClipToPadding(false);
                            tab.setCustomView(v);
                        } catch (Exception e) {
                        }
                    }
                });

                try {
                    // selectedPage >= 0 means the host remembers a selection; it is replayed
                    // through the child adapter so activeChild links and the listener match the
                    // restored state.
                    if (item.selectedPage >= 0) {
                        try {
                            if (item.pages != null) {
                                // pages holds lists of items, and selectedIndex picks the entry
                                // within the selected page.
                                List page0 = (List) item.pages.get(item.selectedPage);
                                if (page0 != null) {
                                    Object mihaaItem = page0.get(item.selectedIndex);
                                    if (mihaaItem instanceof CachedRecord) {
                                        adapter.onRecordSelected(item, (CachedRecord) mihaaItem);
                                    } else if (mihaaItem instanceof GiftInfo) {
                                        adapter.onGiftSelected(item, (GiftInfo) mihaaItem);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger2.errorAsyncNoMessage(TAG, e);
                        }
                        // Jumps without animation since the adapter contents were just replaced.
                        page.setCurrentItem(item.selectedPage, false);
                        adapter.loadSection(item.selectedPage);
                    } else {
                        // With no remembered selection, the first page is loaded eagerly because
                        // the page callback may not fire for page 0.
                        adapter.loadSection(0);
                    }
                } catch (Exception ignored) {
                }
            } else if (item.selectedPage >= 0) {
                // Unchanged adapter: only the page is restored, this time with the default smooth
                // scroll.
                page.setCurrentItem(item.selectedPage);
                adapter.loadSection(item.selectedPage);
            }
        } else {
            U30OptionArgsPage pane = (U30OptionArgsPage) holder.content;
            pane.setEmptyText(item.emptyText);
            // Loading hides the empty text so it is not shown under the spinner.
            if (item.isRemote() && item.loadState == 1) {
                pane.setEmptyText("");
                pane.showLoading();
            } else {
                pane.hideLoading();
            }
            // The pane renders the section's pages; it is called on every bind so new response
            // data appears after notifyItemChanged.
            pane.setGiftData(item);
        }
    }

    // Gift slide data management

    public void requestGifts(GiftSection section) {
        try {
            // Only remote sections are fetched; the section type travels with the request and the
            // request tag can override it in the response.
            if (section.isRemote()) {
                section.loadState = 1;
                GiftRequestManager.getInstance().requestGifts(this.sceneId, this.roomId, section.type, section.getRequestTag(), this);
            }
        } catch (Exception e) {
            Logger2.errorAsyncNoMessage(TAG, e);
        }
    }

    public void requestBackpack(GiftSection section) {
        try {
            // Unlike the other request methods, the backpack is always marked in flight without an
            // isRemote check.
            section.loadState = 1;
            GiftRequestManager.getInstance().requestBackpackGifts(this.roomId, this);
        } catch (Exception e) {
            Logger2.errorAsyncNoMessage(TAG, e);
        }
    }

    public void requestRecords(GiftSection section) {
        try {
            if (section.isRemote()) {
                section.loadState = 1;
                GiftRequestManager.getInstance().requestRecordGifts(this);
            }
        } catch (Exception e) {
            Logger2.errorAsyncNoMessage(TAG, e);
        }
    }

    public void requestCommonlyUsed(GiftSection section) {
        try {
            if (section == null) {
                return;
            }
            section.loadState = 1;
            GiftRequestManager.getInstance().requestCommonlyUsedGifts(this);
        } catch (Exception e) {
            Logger2.errorAsyncNoMessage(TAG, e);
        }
    }

    public void onGiftsResponse(boolean success, ArrayList<GiftInfo> responseGifts, int sceneId, int type, String requestTag) {
        // Responses for another scene are ignored. A non-empty numeric tag replaces the type as
        // the lookup id; an unparsable or null tag keeps the type.
        if (sceneId == this.sceneId) {
            try {
                if (!requestTag.isEmpty()) {
                    type = Integer.parseInt(requestTag);
                }
            } catch (Exception ignored) {
            }
            onGiftInfoResponse(success, type, responseGifts);
        }
    }

    public void onBackpackResponse(boolean success, ArrayList<GiftInfo> responseGifts) {
        // Backpack and commonly used sections are looked up by their fixed ids -5 and -3.
        onGiftInfoResponse(success, -5, responseGifts);
    }

    public void onCommonlyUsedResponse(boolean success, ArrayList<GiftInfo> responseGifts) {
        onGiftInfoResponse(success, -3, responseGifts);
    }

    public void onRecordsResponse(boolean success, List<CachedRecord> responseGifts) {
        GiftSection targetSection = null;
        try {
            // The records section is always stored under id -4; loadState 2 marks the load
            // finished, which hides the loading view.
            targetSection = this.itemsById.get(-4);
            targetSection.loadState = 2;
            List<List> pages = targetSection.pages;

            // An empty or null result always gets the load-fail text and no pages; the success
            // flag is not consulted here.
            if (responseGifts == null || responseGifts.isEmpty()) {
                targetSection.emptyText = ResourceStrings.getString(R.string.mihaa_load_fail);
                pages.clear();
            } else {
                List<List> newPages = new ArrayList<>();
                int total = responseGifts.size();
                // Pages of 8: for 19 records, 19 % 8 = 3 gives 19 / 8 + 1 = 3 pages holding 8, 8
                // and 3 items.
                int pageSize = 8;
                int slide = total % pageSize;
                int size = total / pageSize + (slide == 0 ? 0 : 1);
                int start = 0;
                for (int i = 0; i < size; ++i) {
                    int end = start + pageSize;
                    // The end is clamped to total, and toArray copies the slice so the page does
                    // not depend on the response list.
                    newPages.add(Arrays.asList(responseGifts.subList(start, end = end >= total ? total : end).toArray()));
                    start = end;
                }
                targetSection.emptyText = "";

                pages.clear();
                pages.addAll(newPages);
            }

            notifyItemChanged(targetSection.position);
        } catch (Exception e) {
            Logger2.errorAsyncNoMessage(TAG, e);
        }
    }


    public void onGiftInfoResponse(boolean success, int responseType, List<GiftInfo> responseGifts) {
        GiftSection targetSection = null;
        try {
            // A missing section throws here and is only logged, leaving the row as it was.
            targetSection = this.itemsById.get(responseType);
            targetSection.loadState = 2;
            List<List> pages = targetSection.pages;

            // The empty path is taken only when the section also has no header, because a header
            // alone still fills a page.
            if ((responseGifts == null || responseGifts.isEmpty()) && UserBadgeUtils.isEmpty(targetSection.header)) {
                switch (targetSection.type) {
                    case -3:
                        targetSection.emptyText = ResourceStrings.getString(success ? R.string.mihaa_no_commonly_used_gift : R.string.mihaa_load_fail);
                        break;
                    case -5:
                        targetSection.emptyText = ResourceStrings.getString(R.string.mihaa_backpack_empty);
                        break;
                    default:
                        targetSection.emptyText = ResourceStrings.getString(R.string.mihaa_load_fail);
                        break;
                }
                pages.clear();
            } else {
                List<List> newPages = new ArrayList<>();
                // Despite its name, reserved is true when there is no header; when a header exists
                // the section itself is placed first on page 0.
                boolean reserved = UserBadgeUtils.isEmpty(targetSection.header);
                // If the response already contains the selected gift, auto-selection is cancelled
                // so it is not overridden.
                boolean canSend = GiftCustomBubble.containsSelectedGift(targetSection, responseGifts);
                if (canSend) {
                    autoSend = false;
                }
                int total = responseGifts.size();
                int pageSize = 8;
                // Without reserved space the first page keeps two slots for the section header
                int slide = (total + (!reserved ? 2 : 0)) % pageSize;
                // With a header and 10 gifts: (10 + 2) % 8 = 4, so 12 / 8 + 1 = 2 pages; page 0
                // takes gifts 0 to 5 and page 1 takes 6 to 9.
                int size = (total + (!reserved ? 2 : 0)) / pageSize + (slide == 0 ? 0 : 1);
                int start = 0;
                for (int i = 0; i < size; ++i) {
                    // The first page gives up two gift slots for the header only when there are
                    // more than two gifts; with two or fewer the single page takes them all.
                    int end = start + pageSize - (!reserved && i == 0 && total > 2 ? 2 : 0);
                    // Wrapped in a new ArrayList so page 0 can grow when the header section is
                    // inserted at index 0.
                    newPages.add(new ArrayList(Arrays.asList(responseGifts.subList(start, end = end >= total ? total : end).toArray())));
                    start = end;
                }

                // With a header and 0 gifts there is still one page, which then contains only the
                // section.
                if (!reserved && newPages.size() > 0) {
                    newPages.get(0).add(0, targetSection);
                }
                targetSection.emptyText = "";

                pages.clear();
                pages.addAll(newPages);
            }

            // Auto-selection needs the section flag and the adapter flag from loadSection plus at
            // least one gift; it selects through this adapter so the normal upward walk runs.
            if (targetSection.autoSelect && autoSend && responseGifts != null && !responseGifts.isEmpty()) {
                targetSection.selectedPage = 0;
                targetSection.selectedIndex = 0;
                // Type 2 sections select index 1 and the second gift instead of the first.
                if (targetSection.type == 2) {
                    targetSection.selectedIndex = 1;
                    this.onGiftSelected(targetSection, responseGifts.get(1));
                } else {
                    this.onGiftSelected(targetSection, responseGifts.get(0));
                }
            }

            notifyItemChanged(targetSection.position);
            // Cleared after every handled response so only one response can auto-select per
            // request.
            autoSend = false;
        } catch (Exception e) {
            Logger2.errorAsyncNoMessage(TAG, e);
        }
    }
    
    /**
     * Static entry used by the pager callback in onViewHolderCreate to reach the private
     * notifyPageSelected of a child adapter.
     */
    public static void dispatchPageSelected(GiftPageAdapter adapter, int position) {
        adapter.notifyPageSelected(position);
    }
}
