package subarea.filepath.frames.recoginition.fitsize;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/**
 * The tab bar that the layouts and bindings name: a TabLayout that binds itself to a ViewPager2 (by titles or by a
 * configuration strategy), with a fixed-size selection indicator and a spacing between the tabs.
 */
public class PlayerDMFilterGlobalApi extends TabLayout {
    private int tabSpacing;
    private TabLayoutMediator mediator;
    private int indicatorWidth;
    private int indicatorHeight;
    private int indicatorMargin;
    private Drawable indicatorDrawable;

    public PlayerDMFilterGlobalApi(Context context) {
        super(context);
    }

    public PlayerDMFilterGlobalApi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerDMFilterGlobalApi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Attaches the tabs to the pager (in place of an earlier binding); the strategy names each tab. */
    public void bindViewPager(ViewPager2 pager, TabLayoutMediator.TabConfigurationStrategy strategy) {
        if (mediator != null) mediator.detach();
        mediator = new TabLayoutMediator(this, pager, strategy);
        mediator.attach();
    }

    /** Attaches the tabs to the pager; tab i shows titles[i]. */
    public void bindViewPager(ViewPager2 pager, List<? extends CharSequence> titles) {
        bindViewPager(pager, (tab, position) -> tab.setText(position < titles.size() ? titles.get(position) : null));
    }

    public void attachViewPager(ViewPager2 pager, TabLayoutMediator.TabConfigurationStrategy strategy) {
        bindViewPager(pager, strategy);
    }

    public void attachToPager(ViewPager2 pager, TabLayoutMediator.TabConfigurationStrategy strategy) {
        bindViewPager(pager, strategy);
    }

    public void setupWithViewPager2(ViewPager2 pager, TabLayoutMediator.TabConfigurationStrategy strategy) {
        bindViewPager(pager, strategy);
    }

    /** The gap in px between two tabs. */
    public void setTabSpacing(int spacing) {
        tabSpacing = spacing;
        for (int i = 0; i < getTabCount(); i++) {
            applySpacing(getTabAt(i));
        }
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        applySpacing(tab);
    }

    private void applySpacing(Tab tab) {
        if (tab == null || tab.view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = tab.view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).setMarginEnd(tabSpacing);
            tab.view.setLayoutParams(lp);
        }
    }

    public void setIndicatorHeight(int height) {
        indicatorHeight = height;
        setSelectedTabIndicatorHeight(height);
        applyIndicator();
    }

    /** The gap in px between the indicator and the bottom edge. */
    public void setIndicatorMargin(int margin) {
        indicatorMargin = margin;
        applyIndicator();
    }

    /** A fixed indicator width in px, centred under the tab (0: the tab's width). */
    public void setIndicatorWidth(int width) {
        indicatorWidth = width;
        applyIndicator();
    }

    public void setIndicatorDrawable(Drawable drawable) {
        indicatorDrawable = drawable;
        applyIndicator();
    }

    private void applyIndicator() {
        if (indicatorDrawable == null) {
            return;
        }
        LayerDrawable layer = new LayerDrawable(new Drawable[]{indicatorDrawable});
        layer.setLayerGravity(0, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        if (indicatorWidth > 0) {
            layer.setLayerWidth(0, indicatorWidth);
        }
        if (indicatorHeight > 0) {
            layer.setLayerHeight(0, Math.max(0, indicatorHeight - indicatorMargin));
        }
        setSelectedTabIndicator(layer);
        if (indicatorHeight > 0) {
            setSelectedTabIndicatorHeight(indicatorHeight);
        }
    }
}
