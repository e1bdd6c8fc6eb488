package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.GProQueryRecommendGuildInfoCallbackView;
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;
import subarea.filepath.frames.recoginition.fitsize.PgcSizeAlignedFlowLayoutLayout;
import subarea.filepath.frames.recoginition.fitsize.QShopOrderQuerySvrCheckUnpaidRspView;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code mihaa_layout_recyclerview.xml} layout.
 */
public final class RecyclerViewLayoutBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final PgcSizeAlignedFlowLayoutLayout root;

    /**
     * The view for {@code loadingView}.
     */
    public final GProQueryRecommendGuildInfoCallbackView loadingView;

    /**
     * The view for {@code noDataView}.
     */
    public final SBJson5StreamParserStateObjectGotKey noDataView;

    /**
     * The view for {@code recyclerView}.
     */
    public final QShopOrderQuerySvrCheckUnpaidRspView recyclerView;

    private RecyclerViewLayoutBinding(PgcSizeAlignedFlowLayoutLayout root,
                                      GProQueryRecommendGuildInfoCallbackView loadingView, SBJson5StreamParserStateObjectGotKey noDataView,
                                      QShopOrderQuerySvrCheckUnpaidRspView recyclerView) {
        this.root = root;
        this.loadingView = loadingView;
        this.noDataView = noDataView;
        this.recyclerView = recyclerView;
    }

    @Override
    public PgcSizeAlignedFlowLayoutLayout getRoot() {
        return root;
    }

    /**
     * Binds the specified view.
     *
     * @param view the view to bind
     * @return the resulting binding object
     * @throws NullPointerException when a required field could not be bound to its corresponding view
     */
    public static RecyclerViewLayoutBinding bind(View view) {
        // id always holds the id of the last view looked up, so the exception names the first one
        // missing.
        int id;
        // Views are looked up in order: loadingView, noDataView, recyclerview. The first missing
        // one stops the lookup.
        missingId:
        {
            id = R.id.mihaa_loadingView;
            GProQueryRecommendGuildInfoCallbackView loadingView = (GProQueryRecommendGuildInfoCallbackView) ViewFinder.find(view, id);
            if (loadingView != null) {
                id = R.id.mihaa_noDataView;
                SBJson5StreamParserStateObjectGotKey noDataView = (SBJson5StreamParserStateObjectGotKey) ViewFinder.find(view, id);
                if (noDataView != null) {
                    id = R.id.mihaa_recyclerview;
                    QShopOrderQuerySvrCheckUnpaidRspView recyclerView = (QShopOrderQuerySvrCheckUnpaidRspView) ViewFinder.find(view, id);
                    if (recyclerView != null) {
                        // The root passed in must be of the root view type, otherwise the cast
                        // throws ClassCastException.
                        return new RecyclerViewLayoutBinding((PgcSizeAlignedFlowLayoutLayout) view, loadingView, noDataView,
                                recyclerView);
                    }
                }
                // This is reached when noDataView or recyclerview is missing. A missing
                // loadingView falls out of the block directly. Both paths throw below.
                break missingId;
            }
        }
        String missingId1 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    /**
     * Inflates a new view hierarchy from the specified layout inflater.
     *
     * @param inflater the layout inflater to use
     * @return the resulting binding object
     */
    public static RecyclerViewLayoutBinding inflate(LayoutInflater inflater) {
        // There is no parent here, so layout_ attributes on the XML root have no parent to apply
        // them against.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the specified layout inflater.
     *
     * @param inflater the layout inflater to use
     * @param parent the parent of the inflated view hierarchy
     * @param attachToParent {@code true} to attach the inflated view hierarchy to
     *     the parent
     * @return the resulting binding object
     */
    public static RecyclerViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // The view is inflated unattached and added by hand so that bind receives the inflated
        // root rather than the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.mihaa_layout_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
