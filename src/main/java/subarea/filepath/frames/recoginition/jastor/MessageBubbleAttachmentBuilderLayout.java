package subarea.filepath.frames.recoginition.jastor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import unnamed.OnTabSelectedListener;

/**
 * A strip of title tabs kept in step with a ViewPager: tapping a tab turns the pager, turning the
 * pager selects the tab, and the selected tab can be underlined (the indicator).
 */
public class MessageBubbleAttachmentBuilderLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private OnTabSelectedListener tabListener;
    private boolean indicatorVisible;
    private int currentTab;
    private float textSize;

    public MessageBubbleAttachmentBuilderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#FF6A3D"));
        textSize = toPixels(14);
    }

    /** dp to pixels. */
    public float toPixels(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** The titles' size, in dp. */
    public void setTextSize(float size) {
        textSize = toPixels(size);
        for (int i = 0; i < getTabCount(); i++) {
            getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    /** The titles' size, in pixels. */
    public float getTextSize() {
        return textSize;
    }

    public void setTabListener(OnTabSelectedListener listener) {
        tabListener = listener;
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorVisible = visible;
        invalidate();
    }

    public void setViewPager(ViewPager pager, String[] titles) {
        viewPager = pager;
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        tabs.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            int padding = (int) toPixels(12);
            title.setPadding(padding, 0, padding, 0);
            title.setOnClickListener(view -> {
                if (position == currentTab && tabListener != null) {
                    tabListener.onTabReselected(position);
                }
                setCurrentTab(position);
            });
            tabs.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        setCurrentTab(pager.getCurrentItem());
    }

    public void setupWithTitles(ViewPager pager, String[] titles) {
        setViewPager(pager, titles);
    }

    public int getTabCount() {
        return tabs.getChildCount();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public View getTabView(int position) {
        return tabs.getChildAt(position);
    }

    public TextView getTitleView(int position) {
        return (TextView) tabs.getChildAt(position);
    }

    public void setCurrentTab(int position) {
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
            return;
        }
        selectTab(position);
    }

    private void selectTab(int position) {
        boolean changed = position != currentTab;
        currentTab = position;
        for (int i = 0; i < getTabCount(); i++) {
            getTabView(i).setSelected(i == position);
        }
        invalidate();
        if (changed && tabListener != null) {
            tabListener.onTabSelected(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getTabView(currentTab);
        if (indicatorVisible && tab != null) {
            float height = toPixels(3);
            float inset = tab.getWidth() / 3f;
            canvas.drawRect(tab.getLeft() + inset, getHeight() - height, tab.getRight() - inset, getHeight(), indicatorPaint);
        }
    }
}
