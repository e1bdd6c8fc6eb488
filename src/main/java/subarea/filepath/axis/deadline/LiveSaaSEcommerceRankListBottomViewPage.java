/*
 * Hosts a ViewPager of GridView pages with a row of dot indicators under it. initViews looks up
 * the pager and the dot row among this layout's inflated children and attaches the adapter and
 * this page-change listener. Callers fill pages and pageCount, then call reset or rebuildPointers
 * to refresh the pager and build one ImageView dot per page. When the user swipes, onPageSelected
 * stores the new index and updatePointers repaints the dots, so selectedIndex and pageCount are
 * the state both paths share.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import org.nown.ciefq.R;

import unnamed.Dimens2;
import unnamed.IndexUtils;

public class LiveSaaSEcommerceRankListBottomViewPage extends RelativeLayout
        implements AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener {
    public ViewPager pager;
    public LinearLayout pointerLayout;
    public final int pointerDrawable = R.drawable.mihaa_shape_circle_chat_statu_gray;
    public final int selectedPointerDrawable = R.drawable.mihaa_shape_circle_gray;
    /**
     * Index of the highlighted dot; updatePointers compares it with each dot's child index.
     */
    public int selectedIndex = 0;
    /**
     * Number of dots to build; the adapter counts pages.size() instead, so callers keep the two in
     * step.
     */
    public int pageCount = 0;

    public ArrayList<GridView> pages;

    public LiveSaaSEcommerceRankListBottomViewPage(Context context) {
        super(context);
    }

    public LiveSaaSEcommerceRankListBottomViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run after the child views are inflated, because findViewById searches only this
     * layout's descendants.
     */
    public void initViews() {
        pager = (ViewPager) findViewById(R.id.mihaa_chat_bottombar_page);
        pointerLayout = (LinearLayout) findViewById(R.id.mihaa_chat_bottombar_pointer_layout);
        pager.setOnPageChangeListener(this);
        pager.setCurrentItem(0);
        pager.setAdapter(new PageAdapter());
    }

    /**
     * Returns to the first page and removes a lone dot from the layout when there is only one
     * page.
     */
    public void reset() {
        rebuildPointers(false, true);
    }

    /**
     * hideIfSinglePage picks GONE, which frees the dot's space, or INVISIBLE, which keeps it.
     */
    public void rebuildPointers(boolean keepSelectedIndex, boolean hideIfSinglePage) {
        // Because getItemPosition reports every page as changed, this makes the pager rebuild all
        // its pages.
        pager.getAdapter().notifyDataSetChanged();
        if (!keepSelectedIndex) {
            selectedIndex = 0;
            pager.setCurrentItem(IndexUtils.wrapIndex(selectedIndex, pageCount));
        }
        pointerLayout.setVisibility(VISIBLE);
        // Clearing the old dots first keeps repeated calls from stacking duplicates.
        pointerLayout.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView pointer = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMarginStart(Dimens2.dpToPx(getContext(), 3.34f));
            lp.setMarginEnd(Dimens2.dpToPx(getContext(), 3.34f));
            pointer.setLayoutParams(lp);
            pointerLayout.addView(pointer);
            if (pageCount == 1) {
                pointer.setVisibility(hideIfSinglePage ? GONE : INVISIBLE);
            }
        }
        // Drawables are applied only after every dot exists, since updatePointers walks the
        // current children.
        updatePointers();
    }

    private void updatePointers() {
        int childCount = pointerLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView pointer = (ImageView) pointerLayout.getChildAt(i);
            // If selectedIndex is at or past the child count, no dot is highlighted.
            if (i == selectedIndex) {
                pointer.setBackgroundResource(selectedPointerDrawable);
            } else {
                pointer.setBackgroundResource(pointerDrawable);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    public final class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // -2 is PagerAdapter.POSITION_NONE.
            return -2;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The requested position goes through IndexUtils.wrapIndex before it indexes pages.
            position = IndexUtils.wrapIndex(position, getCount());
            container.addView(pages.get(position), 0);
            return pages.get(position);
        }

        @Override
        public void destroyItem(View view, int position, Object object) {
            ((ViewPager) view).removeView(((View) object));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Passes the pager position through the same wrapIndex call used in rebuildPointers, then
        // repaints.
        selectedIndex = IndexUtils.wrapIndex(position, pageCount);
        updatePointers();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

}
