package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout;

/**
 * The profile page's card header row: the celebrity panel, the CP card and the family card.
 */
public final class CelebrityBinding implements ViewBinding {
    public final LinearLayout root;
    public final Panel panel;
    public final CpBindingHolder cpPanel;
    public final FamilyCardBinding familyPanel;

    private CelebrityBinding(LinearLayout root, Panel panel, CpBindingHolder cpPanel, FamilyCardBinding familyPanel) {
        this.root = root;
        this.panel = panel;
        this.cpPanel = cpPanel;
        this.familyPanel = familyPanel;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static CelebrityBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.mihaa_fragment_user_aboutme_cards, null, false);
        return new CelebrityBinding((LinearLayout) view,
                Panel.bind(view.findViewById(R.id.mihaa_celebrity_panel)),
                CpBindingHolder.bind(view.findViewById(R.id.mihaa_cp_panel)),
                FamilyCardBinding.bind(view.findViewById(R.id.mihaa_family_panel)));
    }

    /** The celebrity panel: its header row and the pager of celebrity cards. */
    public static final class Panel implements ViewBinding {
        public final LinearLayout root;
        public final DownloadModelTransferLayout moreView;
        public final TextView titleText;
        public final TextView labelText;
        public final TextView countText;
        public final FrameLayout contentLayout;
        public final ViewPager2 mihaaViewPager;

        private Panel(LinearLayout root, DownloadModelTransferLayout moreView, TextView titleText, TextView labelText,
                TextView countText, FrameLayout contentLayout, ViewPager2 mihaaViewPager) {
            this.root = root;
            this.moreView = moreView;
            this.titleText = titleText;
            this.labelText = labelText;
            this.countText = countText;
            this.contentLayout = contentLayout;
            this.mihaaViewPager = mihaaViewPager;
        }

        @Override
        public LinearLayout getRoot() {
            return this.root;
        }

        public static Panel bind(View view) {
            return new Panel((LinearLayout) view,
                    (DownloadModelTransferLayout) view.findViewById(R.id.mihaa_ll_category),
                    (TextView) view.findViewById(R.id.mihaa_tv_title),
                    (TextView) view.findViewById(R.id.mihaa_tv_celebrity_label),
                    (TextView) view.findViewById(R.id.mihaa_tv_celebrity_count),
                    (FrameLayout) view.findViewById(R.id.mihaa_cl_content),
                    (ViewPager2) view.findViewById(R.id.mihaa_viewPager));
        }
    }
}
