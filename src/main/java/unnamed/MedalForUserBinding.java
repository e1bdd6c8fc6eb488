/*
 * View binding for the medal-for-user screen. It keeps typed references to the root layout, the
 * avatar, the medal background image, two lists and the empty-data text. inflate inflates the
 * layout, attaches it if asked, and passes the view to bind. bind looks up each required child by
 * id and throws NullPointerException naming the first one it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.QOfflineMapView;
import subarea.filepath.frames.recoginition.fitsize.XCDeviceUtilLayout;

public final class MedalForUserBinding implements ViewBinding {
    public final XCDeviceUtilLayout root;

    public final QOfflineMapView avatar;

    public final ImageView medalBackground;

    public final RecyclerView labelsList;

    public final RecyclerView medalList;

    public final TextView emptyText;

    private MedalForUserBinding(
            XCDeviceUtilLayout rootView,
            QOfflineMapView attachmentBlock,
            ImageView backgroundImage,
            LinearLayout contentSection,
            RecyclerView recyclerView1,
            RecyclerView recyclerView2,
            ToolbarBinding headerSection,
            TextView placeholderLabel
    ) {
        this.root = rootView;
        this.avatar = attachmentBlock;
        this.medalBackground = backgroundImage;
        this.labelsList = recyclerView1;
        this.medalList = recyclerView2;
        this.emptyText = placeholderLabel;
    }

    /**
     * i always holds the id of the lookup in progress, so the error names the view that was
     * missing. The lookups run in this order: avatar, background, avatar container, labels,
     * medals, toolbar, no-data text. If the labels list is absent, the message carries the full
     * resource name of mihaa_rv_labels.
     */
    public static MedalForUserBinding bind(View rootView) {
        int i = R.id.mihaa_gsv_user_avatar;
        QOfflineMapView qOfflineMapView = (QOfflineMapView) ViewFinder.findView(rootView, R.id.mihaa_gsv_user_avatar);
        if (qOfflineMapView != null) {
            i = R.id.mihaa_iv_medal_bg;
            ImageView imageView = (ImageView) ViewFinder.findView(rootView, R.id.mihaa_iv_medal_bg);
            if (imageView != null) {
                i = R.id.mihaa_ll_user_avatar;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(rootView, R.id.mihaa_ll_user_avatar);
                if (linearLayout != null) {
                    i = R.id.mihaa_rv_labels;
                    RecyclerView recyclerView1 = (RecyclerView) ViewFinder.findView(rootView, R.id.mihaa_rv_labels);
                    if (recyclerView1 != null) {
                        i = R.id.mihaa_rv_medal;
                        RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findView(rootView, R.id.mihaa_rv_medal);
                        if (recyclerView2 != null) {
                            i = R.id.mihaa_tool_bar;
                            View toolbarView = ViewFinder.findView(rootView, R.id.mihaa_tool_bar);
                            if (toolbarView != null) {
                                // The toolbar is bound through its own ToolbarBinding, which does
                                // its own child lookups.
                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                i = R.id.mihaa_tv_no_data;
                                TextView textView = (TextView) ViewFinder.findView(rootView, R.id.mihaa_tv_no_data);
                                if (textView != null) {
                                    // The root is cast to XCDeviceUtilLayout, so the layout's top
                                    // element must be of that type.
                                    return new MedalForUserBinding((XCDeviceUtilLayout) rootView, qOfflineMapView, imageView, linearLayout, recyclerView1, recyclerView2, toolbarBinding, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name used in the message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static MedalForUserBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the root's layout parameters from the XML are not applied until it is
        // added somewhere.
        return inflate(layoutInflater, null, false);
    }

    public static MedalForUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the inflated root itself rather than the parent,
        // which is what bind needs. Attaching is then done by hand, so parent must be non-null
        // when attachToParent is true.
        View view = inflater.inflate(R.layout.mihaa_activity_medal_for_user, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public XCDeviceUtilLayout getRoot() {
        return this.root;
    }
}
