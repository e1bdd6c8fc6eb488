package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.PlayerDMFilterGlobalApi;
import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;

public final class RankTabsBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView backgroundView;

    public final RMSquareBtnManagerView headerView;

    public final ImageView ivBack;

    public final ImageView mihaaIvQuestion;

    public final ViewPager2 mihaaViewPager;

    public final PlayerDMFilterGlobalApi tabs;

    private RankTabsBinding(FrameLayout rootView, ImageView backgroundView, RMSquareBtnManagerView headerView, ImageView ivBack,
            ImageView mihaaIvQuestion, ViewPager2 mihaaViewPager, PlayerDMFilterGlobalApi tabs) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.headerView = headerView;
        this.ivBack = ivBack;
        this.mihaaIvQuestion = mihaaIvQuestion;
        this.mihaaViewPager = mihaaViewPager;
        this.tabs = tabs;
    }

    public static RankTabsBinding bind(View rootView) {
        int id = R.id.mihaa_ivBg;
        ImageView backgroundView = (ImageView) ViewFinder.findChildViewById(rootView, id);
        if (backgroundView != null) {
            id = R.id.mihaa_header;
            RMSquareBtnManagerView headerView = (RMSquareBtnManagerView) ViewFinder.findChildViewById(rootView, id);
            if (headerView != null) {
                id = R.id.mihaa_ivBack;
                ImageView ivBack = (ImageView) ViewFinder.findChildViewById(rootView, id);
                if (ivBack != null) {
                    id = R.id.mihaa_ivQuestion;
                    ImageView ivQuestion = (ImageView) ViewFinder.findChildViewById(rootView, id);
                    if (ivQuestion != null) {
                        id = R.id.mihaa_viewPager;
                        ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(rootView, id);
                        if (viewPager != null) {
                            id = R.id.mihaa_tabLayout;
                            PlayerDMFilterGlobalApi tabs = (PlayerDMFilterGlobalApi) ViewFinder.findChildViewById(rootView, id);
                            if (tabs != null) {
                                return new RankTabsBinding((FrameLayout) rootView, backgroundView, headerView, ivBack, ivQuestion,
                                        viewPager, tabs);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static RankTabsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.mihaa_rank_tabs, null, false));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
