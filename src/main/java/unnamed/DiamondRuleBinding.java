package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.XCDeviceUtilLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of mihaa_dialog_diamond_rule: the diamond rule dialog's title, rule text and close button. */
public final class DiamondRuleBinding implements ViewBinding {
    public final XCDeviceUtilLayout rootView;
    public final TextView titleText;
    public final TextView ruleText;
    public final View closeButton;

    private DiamondRuleBinding(XCDeviceUtilLayout rootView, TextView titleText, TextView ruleText, View closeButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.ruleText = ruleText;
        this.closeButton = closeButton;
    }

    @Override
    public XCDeviceUtilLayout getRoot() {
        return rootView;
    }

    public static DiamondRuleBinding bind(View rootView) {
        return new DiamondRuleBinding((XCDeviceUtilLayout) rootView, ViewFinder.<TextView>findRequiredView(rootView, R.id.mihaa_tvTitle),
                ViewFinder.<TextView>findRequiredView(rootView, R.id.mihaa_tvContent), ViewFinder.findRequiredView(rootView, R.id.mihaa_ivClose));
    }

    public static DiamondRuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DiamondRuleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mihaa_dialog_diamond_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
