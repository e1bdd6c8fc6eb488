package subarea.filepath.frames.recoginition.jastor;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.OnTabSelectedListener;

/**
 * A row of equal tabs: each tab is its title, with its icon under the title while selected. A tap
 * selects the tab and tells the listener (onTabReselected for the tab already selected).
 */
public class DXTraceMonitorLayout extends LinearLayout {
    private int[] icons = new int[0];
    private int current = -1;
    private OnTabSelectedListener listener;

    public DXTraceMonitorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setTabData(String[] titles, int[] icons) {
        this.icons = icons != null ? icons : new int[0];
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(v -> {
                boolean again = position == current;
                setCurrentTab(position);
                if (listener != null) {
                    if (again) listener.onTabReselected(position);
                    else listener.onTabSelected(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        current = -1;
        if (titles.length > 0) setCurrentTab(0);
    }

    public int getTabCount() {
        return getChildCount();
    }

    public void setCurrentTab(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? Color.parseColor("#FFFF8A00") : Color.parseColor("#FF666666"));
            int icon = selected && i < icons.length ? icons[i] : 0;
            tab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, icon);
        }
    }
}
