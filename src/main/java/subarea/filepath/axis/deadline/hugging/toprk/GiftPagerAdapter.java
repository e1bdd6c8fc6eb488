package subarea.filepath.axis.deadline.hugging.toprk;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.nown.ciefq.R;

import unnamed.ApiResponse2;
import unnamed.BaseViewHolder;
import unnamed.GiftData;
import unnamed.HttpClient;
import unnamed.MapFactory;
import unnamed.RequestCallback;
import unnamed.RoomMemberInfo;

/**
 * The gift panel's pager: one U30OptionArgsPage per tab. loadPage asks for the tab's gifts and
 * shows them in pages of two rows; the tab of the panel (position, type) goes with the request.
 * The rebate tab (10003, as GiftPanel names it; -5 is the backpack) is the taller page (judged).
 */
public class GiftPagerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public interface OnTabChangeListener {
        void onTabChanged(GiftData current, GiftData old, int oldPosition);
    }

    public final List<GiftData> tabs = new ArrayList<>();
    /** The loaded page data, by tab position. */
    public final HashMap<Integer, GiftData> pages = new HashMap<>();
    /** The tabs by tab id, as the last refresh laid them out (the backpack check looks up -5). */
    public final SparseArray<GiftData> giftById = new SparseArray<>();
    public boolean needRefresh;
    private final U30OptionArgsPage.GiftListener listener;
    private OnTabChangeListener onTabChangeListener;
    private int current = -1;
    private int tabPosition;
    private int tabType;
    private boolean attached;
    private ViewPager2 pager;

    public GiftPagerAdapter(U30OptionArgsPage.GiftListener listener) {
        this.listener = listener;
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        onTabChangeListener = listener;
    }

    public void setTab(int position, int type) {
        tabPosition = position;
        tabType = type;
    }

    /**
     * Runs the panel's tab refresh (ProfileFragment$TabRefreshTask: tabs, default tab, tab bar, backpack check) once per
     * refresh, follows the pager's page and opens the page it shows.
     */
    public static void showTabs(GiftPanel panel) {
        GiftPagerAdapter adapter = panel.pagerAdapter;
        if (adapter.needRefresh) {
            adapter.pages.clear();
            adapter.needRefresh = false;
            new ProfileFragment$TabRefreshTask(panel).run();
        }
        if (!adapter.attached) {
            adapter.attached = true;
            adapter.pager = panel.viewPager;
            panel.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    adapter.select(position);
                }
            });
        }
        int selected = panel.viewPager.getCurrentItem();
        if (!adapter.tabs.isEmpty()) {
            adapter.select(selected);
            adapter.loadPage(selected);
        }
    }

    /** Switches the pager to the tab at index (the tab's position). */
    public void selectTab(int index) {
        if (pager != null && index >= 0 && index < tabs.size()) pager.setCurrentItem(index, false);
    }

    private void select(int position) {
        if (position == current || position >= tabs.size()) return;
        GiftData old = current >= 0 && current < tabs.size() ? tabs.get(current) : null;
        int oldPosition = current;
        current = position;
        if (onTabChangeListener != null) onTabChangeListener.onTabChanged(tabs.get(position), old, oldPosition);
    }

    public void clearSelection() {
        for (GiftData page : pages.values()) {
            page.selectedGroup = 0;
            page.selectedItem = -1;
        }
        notifyDataSetChanged();
    }

    /** Asks for the tab's gifts; the page shows them in groups of columnCount x 2. */
    public void loadPage(int position) {
        if (position < 0 || position >= tabs.size()) return;
        GiftData tab = tabs.get(position);
        HashMap<String, Object> params = MapFactory.buildParams("giftList");
        params.put("tabId", tab.tabId);
        params.put("tabType", tabType);
        params.put("tabPosition", tabPosition);
        HttpClient.request(params, new RequestCallback<ApiResponse2<List<RoomMemberInfo>>>() {
            @Override
            public void onSuccess(int code, ApiResponse2<List<RoomMemberInfo>> body, int requestId, Object extra) {
                GiftData page = new GiftData(tab.label, tab.type, tab.tabId, tab.defaultSelected);
                page.groups = new ArrayList<>();
                List<RoomMemberInfo> gifts = body != null && body.data != null ? body.data : new ArrayList<>();
                int size = page.columnCount * 2;
                for (int i = 0; i < gifts.size(); i += size) {
                    page.groups.add(new ArrayList<>(gifts.subList(i, Math.min(gifts.size(), i + size))));
                }
                pages.put(position, page);
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public int getItemViewType(int position) {
        return tabs.get(position).tabId == 10003 ? 2 : 1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        U30OptionArgsPage page = (U30OptionArgsPage) LayoutInflater.from(parent.getContext()).inflate(R.layout.mihaa_gift_page, parent, false);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.setListener(listener);
        return new BaseViewHolder(page);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        U30OptionArgsPage page = (U30OptionArgsPage) holder.itemView;
        GiftData data = pages.get(position);
        if (data == null) {
            page.showLoading();
            return;
        }
        page.hideLoading();
        page.setGiftData(data);
    }
}
