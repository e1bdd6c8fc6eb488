package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.KGLyricDaoLayout;

/** Binding of the theme list page (ThemeMoreFragment): mihaa_fragment_theme_more, the pull-to-refresh list. */
public final class ThemeBinding implements ViewBinding {
    public final FrameLayout root;
    public final Content content;

    /** The refresh layout and the list inside it. */
    public static final class Content {
        public final KGLyricDaoLayout refreshLayout;
        public final RecyclerView recyclerView;

        Content(KGLyricDaoLayout refreshLayout, RecyclerView recyclerView) {
            this.refreshLayout = refreshLayout;
            this.recyclerView = recyclerView;
        }
    }

    private ThemeBinding(FrameLayout root, Content content) {
        this.root = root;
        this.content = content;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ThemeBinding bind(View view) {
        return new ThemeBinding((FrameLayout) view, new Content(ViewFinder.<KGLyricDaoLayout>findRequiredView(view, R.id.mihaa_refreshLayout),
                ViewFinder.<RecyclerView>findRequiredView(view, R.id.mihaa_recyclerview)));
    }

    public static ThemeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mihaa_fragment_theme_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
