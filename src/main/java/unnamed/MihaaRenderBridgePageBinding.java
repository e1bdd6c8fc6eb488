package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.greating.FollowingTagLabelView;

/** Binding of mihaa_render_bridge_page (NXERenderBridgeFragment): the animation, and below it the get button with its countdown. */
public final class MihaaRenderBridgePageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout mihaaAnimLayout;
    public final FollowingTagLabelView animPlayer;
    public final LinearLayout mihaaActon;
    public final TextView getButtonText;
    public final TextView countDownText;

    private MihaaRenderBridgePageBinding(ConstraintLayout root, ConstraintLayout mihaaAnimLayout, FollowingTagLabelView animPlayer,
                                         LinearLayout mihaaActon, TextView getButtonText, TextView countDownText) {
        this.root = root;
        this.mihaaAnimLayout = mihaaAnimLayout;
        this.animPlayer = animPlayer;
        this.mihaaActon = mihaaActon;
        this.getButtonText = getButtonText;
        this.countDownText = countDownText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static MihaaRenderBridgePageBinding bind(View view) {
        return new MihaaRenderBridgePageBinding((ConstraintLayout) view,
                ViewFinder.<ConstraintLayout>findRequiredView(view, R.id.mihaa_animLayout),
                ViewFinder.<FollowingTagLabelView>findRequiredView(view, R.id.mihaa_animPlayer),
                ViewFinder.<LinearLayout>findRequiredView(view, R.id.mihaa_acton),
                ViewFinder.<TextView>findRequiredView(view, R.id.mihaa_getButtonText),
                ViewFinder.<TextView>findRequiredView(view, R.id.mihaa_countDownText));
    }

    public static MihaaRenderBridgePageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MihaaRenderBridgePageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mihaa_render_bridge_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
