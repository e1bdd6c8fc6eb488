/*
 * Shows a horizontal row of text tabs inside a scroll view, built from a data source, and
 * highlights one tab at a time. The data source must implement TabListSource. populateTabs
 * rebuilds one MihaaTabView per title, clamps selectedIndex, and posts the first highlight until
 * after layout. A tab click goes through highlightTab and then reports the index to the listener,
 * which must implement TabSelectionHandler. When AppConfig.isFeatureEnabled() is true, selectTabAt
 * mirrors its index and the posted runnable scrolls to the far end.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.axis.dete.talent.MallIPHomeInfoApiActivity.TabListSource;
import subarea.filepath.axis.dete.talent.MallIPHomeInfoApiActivity.TabSelectionHandler;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.AppConfig;
import unnamed.Dimens2;
import unnamed.StringDecoder;
import unnamed.TabAdapter;

public class LiveRankButton  extends RelativeLayout{
    public  transient char indicatorChar;
    public  transient long animationDuration;
    /**
     * Index of the highlighted tab. It is written only by highlightTab and by the clamp in
     * populateTabs, and may be -1 when there are no tabs.
     */
    public  int selectedIndex;
    /**
     * Declared as TabAdapter but cast to TabListSource wherever it is read, so it must implement
     * both types.
     */
    public  TabAdapter dataSource;
    /**
     * Stored as TabSelectListener but cast to TabSelectionHandler in the click handler, so a
     * listener must be set and must implement that type before any tab is clicked.
     */
    public  TabSelectListener tabSelectListener;
    /**
     * Shared by every tab that addTab creates. The view passed to onClick is therefore always a
     * MihaaTabView carrying its own tabIndex.
     */
    public  final OnClickListener tabClickListener = new OnClickListener() {
        public transient long duration;
        public transient int count;
        public transient float ratio;

        public void setDuration(long oldDuration){
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public void setCount(int newCount, int oldCount){
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public void resetState(){
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        @Override
        public void onClick(View v) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            MihaaTabView tabView = (MihaaTabView) v;
            int oldSelected = LiveRankButton.this.selectedIndex;
            int newSelected = tabView.getTabIndex();
            // The tab is highlighted by its raw index, without the mirroring that selectTabAt
            // applies. The listener is then told the same index.
            selectTabFrom(LiveRankButton.this,newSelected);
            ((TabSelectionHandler) LiveRankButton.this.tabSelectListener).onTabSelected(newSelected);
        }
    };
    public  final HorizontalScrollView scrollView;
    public  final LinearLayout tabContainer;

    public LiveRankButton(Context context) {
        this(context, null);
    }

    public LiveRankButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The tab row's height comes from a dimension resource. The scroll view itself wraps its
        // content, so this value sets the height of the whole strip.
        int tabHeight = context.getResources().getDimensionPixelSize(R.dimen.mihaa_tab_height);
        this.scrollView = new HorizontalScrollView(context);
        this.scrollView.setId(R.id.mihaa_tab_layout_id);
        // fillViewport stretches the tab container to at least the scroll view's width. This lets
        // the weighted tabs share the visible width when they would not fill it.
        this.scrollView.setFillViewport(true);
        this.scrollView.setHorizontalScrollBarEnabled(false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        this.addView(this.scrollView, params);
        this.tabContainer = new LinearLayout(context);
        // Padding of 5 dp on every side is applied inside this fixed height, so the tabs get the
        // tab height minus 10 dp.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tabHeight);
        this.tabContainer.setPadding(Dimens2.dpToPx(5.0F), Dimens2.dpToPx(5.0F),
                Dimens2.dpToPx(5.0F), Dimens2.dpToPx(5.0F));
        this.scrollView.addView(this.tabContainer, lp);
    }

    public void setIndicatorChar(char indicatorChar) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public MihaaTabView createTabView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        MihaaTabView tabView = new MihaaTabView(this.getContext());
        return tabView;
    }

    public void populateTabs() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Old tabs are dropped first so the child index always equals the tab index that the
        // highlight loop compares against.
        this.tabContainer.removeAllViews();
        TabListSource source = (TabListSource) this.dataSource;
        int tabCount = source.getTabCount();

        for (int i = 0; i < tabCount; ++i) {
            CharSequence title = source.getTabTitle(i);
            // A null title becomes an empty string, so each position still gets a tab.
            if (title == null) {
                title = "";
            }
            addTab(i, title);
        }
        // An index at or above tabCount is pulled back to the last tab. For example, with
        // 3 tabs, 5 becomes 2. With 0 tabs it becomes -1, and no child is highlighted.
        if(selectedIndex>=tabCount){
            selectedIndex = tabCount -1;
        }
        // Tab positions are not known until the next layout pass. The highlight and scroll are
        // therefore posted to run after it rather than done here.
        requestLayout();
        this.post(new Runnable() {
            public transient int index;
            public transient float offset;

            public void setRange(int start, int end) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public long getDelay() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // The index is mirrored here and mirrored again in selectTabAt when the flag is set.
                int target = AppConfig.isFeatureEnabled() ? ((TabListSource) LiveRankButton.this.dataSource).getTabCount() - 1 - LiveRankButton.this.selectedIndex : LiveRankButton.this.selectedIndex;
                LiveRankButton.this.selectTabAt(target);
                if (AppConfig.isFeatureEnabled()) {
                    // With the flag set, the scroll jumps to the container's full width, which
                    // HorizontalScrollView clamps to its rightmost position. This replaces the
                    // scroll that highlightTab just made.
                    LiveRankButton.this.scrollView.scrollTo(LiveRankButton.this.tabContainer.getWidth(), 0);
                }

            }
        });
    }

    /**
     * Replaces the source and rebuilds all tabs immediately, so call it again after the source's
     * titles or count change.
     */
    public void setDataSource(TabAdapter dataSource) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.dataSource = dataSource;
        this.populateTabs();
    }

    /**
     * With the flag set the index is mirrored. For example, with 4 tabs, 1 highlights tab 2.
     * Without the flag it passes straight through.
     */
    public void selectTabAt(int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        highlightTab(AppConfig.isFeatureEnabled() ? ((TabListSource) this.dataSource).getTabCount() - 1 - index : index);
    }

    /**
     * Static entry used by the click handler. Like setSelectedTab, it highlights the raw index
     * with no mirroring.
     */
    public static void selectTabFrom( LiveRankButton button, int index) {
        button.highlightTab(index);
    }

    public void setSelectedTab(int index) {
        highlightTab(index);
    }

    /**
     * Stores the index, then marks exactly one child as selected and active. An index outside
     * 0..childCount-1, such as -1, leaves every tab inactive and skips the scroll.
     */
    private   void highlightTab( int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.selectedIndex = index;
        LinearLayout container = this.tabContainer;
        int childCount = container.getChildCount();
        View selectedChild = null;

        for (int i = 0; i < childCount; ++i) {
            View childView = container.getChildAt(i);
            boolean selected = i == index;
            childView.setSelected(selected);
            if (selected) {
                ((MihaaTabView) childView).setActive(true);
                selectedChild = childView;
            } else {
                ((MihaaTabView) childView).setActive(false);
            }
        }

        if (selectedChild != null) {
            // Scrolls so the chosen tab's left edge, less its start margin, is at the left of the
            // viewport. For example, a tab at left 240 with no margin scrolls to x 240, and the
            // scroll view clamps this at the end of the content. The cast holds because addTab
            // gives every child LinearLayout.LayoutParams.
            this.scrollView.scrollTo(
                    selectedChild.getLeft()
                            - ((LinearLayout.LayoutParams) selectedChild.getLayoutParams()).getMarginStart(),
                    0
            );
        }
    }

    public void setOnTabSelectListener( TabSelectListener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.tabSelectListener = listener;
    }
   /**
    * The tab's index is written directly into tabIndex, which getTabIndex later returns to the
    * click handler.
    */
   private void addTab( int index,CharSequence title) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        MihaaTabView tabView = this.createTabView();
        tabView.tabIndex = index;
        tabView.setFocusable(true);
        tabView.setOnClickListener(this.tabClickListener);
        tabView.setTitle(title);
        // Width MATCH_PARENT with weight 1 makes all tabs share the container's width equally.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
        this.tabContainer.addView(tabView, lp);

    }

    /**
     * Returns 1.0 whatever indices are passed.
     */
    public float getTabWidthRatio(long fromIndex, long toIndex) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    /**
     * One tab: a centered 13 dp title and a 7 dp dot at its end edge, which starts hidden.
     * setActive switches between the selected and unselected look.
     */
    public static class MihaaTabView extends RelativeLayout {
        public  transient int animationIndex;
        public  transient float animationFraction;
        public  TextView titleView;
        public  int tabIndex;
        public  View unreadDot;

        public MihaaTabView( Context context) {
            super(context);
            this.initViews();
        }

        public int getTabIndex() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.tabIndex;
        }

        public void initViews() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.titleView = new TextView(this.getContext());
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            textParams.addRule(CENTER_IN_PARENT);
            int padding = this.getResources().getDimensionPixelSize(R.dimen.mihaa_14px);
            this.titleView.setCompoundDrawablePadding(padding);
            this.titleView.setGravity(Gravity.CENTER);
            this.titleView.setTextColor(Color.parseColor(StringDecoder.decode("TEokFldWQg===")));
            this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
            this.addView(this.titleView, textParams);
            this.unreadDot = new View(this.getContext());
            // The dot is sized in dp converted to pixels and placed 4 dp from the top, aligned to
            // the parent's end edge.
            LayoutParams dotParams = new LayoutParams(Dimens2.dpToPx(7.0F), Dimens2.dpToPx(7.0F));
            dotParams.addRule(ALIGN_PARENT_END);
            dotParams.setMarginEnd(Dimens2.dpToPx(13.0F));
            dotParams.setMargins(0, Dimens2.dpToPx(4.0F), 0, 0);
            this.unreadDot.setBackgroundResource(R.drawable.mihaa_shape_home_unread);
            this.addView(this.unreadDot, dotParams);
            // The dot takes no space until it is shown.
            this.unreadDot.setVisibility(View.GONE);
        }

        public void setTitle( CharSequence title) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.titleView.setText(title);
        }

        /**
         * Active tabs get the primary-container text color and a white rounded background.
         * Inactive tabs get the on-primary-container color, and background resource 0 removes any
         * background.
         */
        public void setActive(boolean active) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if(active){
                titleView.setTextColor(getResources().getColor(R.color.mihaa_primary_container));
                setBackgroundResource(R.drawable.mihaa_shape_bg_white_p100_r90);
            }else{
                titleView.setTextColor(getResources().getColor(R.color.mihaa_on_primary_container));
                setBackgroundResource(0);
            }
        }

        public long getDurationFor(float oldAlpha, float newAlpha) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public float getAlphaForPosition( int position) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }
    }

    /**
     * Has no methods. The click handler needs the object given to setOnTabSelectListener to also
     * be a TabSelectionHandler.
     */
    public interface TabSelectListener {

    }
}
