package subarea.filepath.axis.deadline;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;

import unnamed.AppearanceProxy;
import unnamed.Dimens2;
import unnamed.GradientTextHelper;
import unnamed.HomeTabListener;
import unnamed.StringDecoder;

/**
 * Horizontal tab bar. Each tab is an animated MihaaTabView, or a MihaaEastTabView with an icon and
 * a title when the material style is on. The tabs come from a TabDataSource.
 */
public class LiveSendGiftAction extends RelativeLayout {
    public int selectedIndex;
    public TabListener listener;
    public final LinearLayout tabLayout;
    public boolean showText = false;
    public TabDataSource dataSource;

    public LiveSendGiftAction(Context context) {
        this(context, null);
    }

    public LiveSendGiftAction(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inner row is built in code and fills this view. Child clipping is off so badges and
        // animations can draw outside a tab's bounds.
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        tabLayout.setId(R.id.mihaa_tab_layout_id);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(tabLayout, params);
        setClipChildren(false);
    }

    public interface TabListener {
    }

    /**
     * Rebuilds the tabs at once. showText must already be set, because titles are only applied
     * while the tabs are being built.
     */
    public void setDataSource(TabDataSource dataSource) {
        this.dataSource = dataSource;
        refreshTabs();
    }

    /**
     * Rebuilds every tab from scratch but leaves selectedIndex as it is. dataSource must not be
     * null.
     */
    public void refreshTabs() {
        tabLayout.removeAllViews();
        TabDataSource tabDataSource = this.dataSource;
        int tabCount = tabDataSource.getCount();
        for (int tabIndex = 0; tabIndex < tabCount; tabIndex++) {
            CharSequence tabTitle = tabDataSource.getTabTitle(tabIndex);
            // A null title becomes an empty string, so setTitle never gets null.
            if (tabTitle == null) {
                tabTitle = "";
            }
            addTab(tabIndex, tabTitle, tabDataSource.getTabAnimation(tabIndex));
        }
        requestLayout();
    }

    /**
     * Zero width with weight 1 splits the row evenly, e.g. four tabs get a quarter each. The base
     * MihaaTabView never creates titleText, so its setTitle does nothing.
     */
    private void addTab(int index, CharSequence titleText, String anim) {
        MihaaTabView tab;
        if (AppearanceProxy.isMaterialStyle()) {
            tab = new MihaaEastTabView(getContext());
        } else {
            tab = new MihaaTabView(getContext());
        }
        tab.index = index;
        tab.setFocusable(true);
        tab.setOnClickListener(clickListener);
        if (showText) {
            tab.setTitle(titleText);
        }
        tab.bindAnimation(anim);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        tabLayout.addView(tab, params);
    }

    public final OnClickListener clickListener = new SelectionClickListener();

    private class SelectionClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            MihaaTabView tab = (MihaaTabView) v;
            LiveSendGiftAction tabLayout = LiveSendGiftAction.this;
            int previousIndex = tabLayout.selectedIndex;
            int currentIndex = tab.getIndex();
            // Tapping the tab that is already selected does nothing, so its animation is not
            // replayed.
            if (previousIndex == currentIndex) {
                return;
            }
            // The old tab is deselected inside selectTab before the new tab is marked. listener
            // must be a HomeTabListener, otherwise the cast throws.
            tabLayout.selectTab(currentIndex);
            tab.updateSelection(true);
            TimonDelegateActivity.switchTab(((HomeTabListener) tabLayout.listener).owner, tab.getIndex());
        }
    }

    /**
     * Deselects the previous tab and stores the new index, but does not mark the new tab; the
     * caller does that. When the data source has no tabs, the index becomes -1.
     */
    public void selectTab(int tabIndex) {
        if (dataSource.hasTabs()) {
            // getChildAt returns null for an index out of range, including -1, so the null check
            // covers both.
            View currentTabView = tabLayout.getChildAt(selectedIndex);
            if (currentTabView != null) {
                if (currentTabView instanceof MihaaTabView) {
                    ((MihaaTabView) currentTabView).updateSelection(false);
                }
            }
            selectedIndex = tabIndex;
        } else {
            selectedIndex = -1;
        }
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
    }

    public void setListener(TabListener listener) {
        this.listener = listener;
    }

    /**
     * forMode is used as the child index of the tab. The update is posted, so it runs later on the
     * UI thread.
     */
    public void updateBadge(final int count, final int forMode) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                ((MihaaTabView) tabLayout.getChildAt(forMode)).setBadgeCount(count, forMode);
            }
        });
    }

    public class MihaaTabView extends RelativeLayout {
        public ImageView iconImage;
        public TextView titleText;
        public TextView badgeText;
        public int index;
        public VSVoiceBusinessUIDataSourceView animView;

        public MihaaTabView(Context context) {
            super(context);
            initViews();
        }

        /**
         * Called from the constructor. MihaaEastTabView overrides it, so animView stays null there
         * and the animation-based methods return early.
         */
        public void initViews() {
            animView = new VSVoiceBusinessUIDataSourceView(getContext());
            animView.setAutoPlay(true);
            animView.setId(R.id.mihaa_tab_layout_icon_id);
            LayoutParams params = new LayoutParams(Dimens2.tabAnimSize, Dimens2.tabAnimSize);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            addView(animView, params);
            badgeText = new TextView(getContext());
            LayoutParams badgeParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Dimens2.dp(18.67f));
            badgeParams.addRule(ALIGN_START, R.id.mihaa_tab_layout_icon_id);
            badgeParams.addRule(ALIGN_PARENT_TOP);
            badgeParams.setMarginStart(Dimens2.badgeMarginStart);
            badgeParams.setMargins(0, Dimens2.badgeTopMargin, 0, 0);
            badgeText.setIncludeFontPadding(false);
            badgeText.setMinWidth(Dimens2.badgeMinWidth);
            badgeText.setBackgroundResource(R.drawable.mihaa_shape_home_unread);
            badgeText.setPadding(Dimens2.badgePadding, 0, Dimens2.badgePadding, 0);
            badgeText.setVisibility(INVISIBLE);
            badgeText.setGravity(Gravity.CENTER);
            badgeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9.34f);
            badgeText.setTextColor(Color.WHITE);
            addView(badgeText, badgeParams);
        }

        public void bindAnimation(String anim) {
            if (animView == null) {
                return;
            }
            animView.setAssetName(anim);
            // Plays once and keeps its last frame, so the completion callback below fires after
            // each play.
            animView.setLoopCount(1);
            animView.setClearAfterStop(false);
            animView.setClearAfterDetach(false);
            animView.setOnCompleteListener(new VSVoiceBusinessUIDataSourceView.OnCompleteListener() {
                @Override
                public void onComplete() {
                    LinearLayout tabLayout = getOuter().tabLayout;
                    if (tabLayout != null) {
                        int count = tabLayout.getChildCount();
                        // After the animation ends, each tab matches its state to whether it is
                        // still the selected child. If selectedIndex is -1, getChildAt gives null
                        // and the tab is deselected.
                        if (count > selectedIndex) {
                            updateSelection(tabLayout.getChildAt(selectedIndex) == MihaaTabView.this);
                        }
                    }
                }
            });
        }

        public void setTitle(CharSequence text) {
            if (titleText != null) {
                titleText.setText(text);
            }
        }

        public void setBadgeCount(int badgeCount, int forMode) {
            if (badgeText == null) {
                return;
            }
            if (badgeCount > 0) {
                // Counts above 99 show a fixed string instead of the number.
                badgeText.setText(badgeCount > 99 ? StringDecoder.decode("VktM=") : ("" + badgeCount));
                badgeText.setVisibility(VISIBLE);
            } else if (badgeCount < 0) {
                // a negative count shows a small dot instead of a number
                RelativeLayout.LayoutParams dotParams = new RelativeLayout.LayoutParams(Dimens2.dp(10.67f), Dimens2.dp(10.67f));
                dotParams.addRule(ALIGN_START, R.id.mihaa_tab_layout_icon_id);
                dotParams.addRule(ALIGN_TOP, R.id.mihaa_tab_layout_icon_id);
                dotParams.setMarginStart(Dimens2.badgeMarginStart);
                badgeText.setLayoutParams(dotParams);
                badgeText.setVisibility(VISIBLE);
            } else {
                // Zero clears the text and hides the badge but keeps its space.
                badgeText.setText("");
                badgeText.setVisibility(INVISIBLE);
            }
        }

        public void updateSelection(boolean selected) {
            if (animView == null) {
                return;
            }
            if (selected) {
                animView.startAnimation();
            } else {
                // Jumps back to the start of the animation instead of playing it.
                animView.stepToPercentage(0.0, false);
            }
        }

        public int getIndex() {
            return index;
        }

        final LiveSendGiftAction getOuter() {
            return LiveSendGiftAction.this;
        }
    }

    /**
     * Tab with a static icon and a gradient title below it. It reuses the icon id, so the badge
     * and title rules anchor to the icon.
     */
    public class MihaaEastTabView extends MihaaTabView {
        public MihaaEastTabView(Context context) {
            super(context);
        }

        @Override
        public void initViews() {
            titleText = new TextView(getContext());
            titleText.setId(R.id.mihaa_tab_layout_text_id);
            LayoutParams tp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // The title is added before the icon it is placed below. RelativeLayout resolves ids
            // at layout time, so this order is fine.
            tp.addRule(RelativeLayout.BELOW, R.id.mihaa_tab_layout_icon_id);
            // A negative margin pulls the title 2dp up toward the icon.
            tp.topMargin = -Dimens2.dp(2f);
            titleText.setGravity(Gravity.CENTER_HORIZONTAL);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
            GradientTextHelper.apply(titleText,
                    new String[] {
                        StringDecoder.decode("TDQhbVhfRQ==="),
                        StringDecoder.decode("TDQmaFtaQQ==="),
                        StringDecoder.decode("TDQhbVpfRQ===")
                    },
                    false, null,
                    R.style.mihaa_gradient_text_style_east,
                    Shader.TileMode.CLAMP);
            titleText.setIncludeFontPadding(false);
            addView(titleText, tp);

            iconImage = new ImageView(getContext());
            iconImage.setId(R.id.mihaa_tab_layout_icon_id);
            LayoutParams params = new LayoutParams(Dimens2.tabIconSize,
                    Dimens2.tabIconSize);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            addView(iconImage, params);

            badgeText = new TextView(getContext());
            LayoutParams badgeParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Dimens2.dp(18.67f));
            badgeParams.addRule(ALIGN_START, R.id.mihaa_tab_layout_icon_id);
            badgeParams.addRule(ALIGN_PARENT_TOP);
            badgeParams.setMargins(0, Dimens2.badgeTopMargin, 0, 0);
            badgeText.setIncludeFontPadding(false);
            badgeText.setMinWidth(Dimens2.badgeMinWidth);
            badgeText.setBackgroundResource(R.drawable.mihaa_shape_home_unread);
            badgeText.setPadding(Dimens2.badgePadding, 0, Dimens2.badgePadding, 0);
            badgeText.setVisibility(INVISIBLE);
            badgeText.setGravity(Gravity.CENTER);
            badgeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9.34f);
            badgeText.setTextColor(Color.WHITE);
            addView(badgeText, badgeParams);
        }

        @Override
        public void bindAnimation(String anim) {
            if (iconImage != null) {
                if (selectedIndex == index) {
                    iconImage.setImageResource(dataSource.getTabIcon(index, true));
                } else {
                    iconImage.setImageResource(dataSource.getTabIcon(index, false));
                }
            }
            setSelected(selectedIndex == index);
        }

        @Override
        public void updateSelection(boolean selected) {
            if (iconImage != null) {
                iconImage.setImageResource(dataSource.getTabIcon(index, selected));
            }
            setSelected(selected);
        }
    }

    public interface TabDataSource {
        int getCount();
        String getTabAnimation(int position);
        /**
         * The boolean selects the icon for the selected or unselected state.
         */
        int getTabIcon(int position, boolean selected);
        CharSequence getTabTitle(int position);
        boolean hasTabs();
    }

    public View getTabAt(int position) {
        return tabLayout.getChildAt(position);
    }
}
