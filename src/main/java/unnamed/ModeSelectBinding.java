/*
 * View binding for a mode-select layout that holds two QShopOrderQuerySvrCheckUnpaidRspView
 * children and four TextViews in final fields. inflate loads the layout and attaches it if asked,
 * then hands the root to bind. bind looks up each child by ID in a fixed order. The first child
 * that is not found stops the lookup and raises a NullPointerException that names that ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.nown.ciefq.R;

import androidx.viewbinding.ViewBinding;

import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout;
import subarea.filepath.frames.recoginition.fitsize.QShopOrderQuerySvrCheckUnpaidRspView;

public final class ModeSelectBinding implements ViewBinding {
    public final QShopOrderQuerySvrCheckUnpaidRspView modeRecy;
    public final QShopOrderQuerySvrCheckUnpaidRspView numberRecy;
    public final DownloadModelTransferLayout root;
    public final TextView mihaaTvAction;
    public final TextView mihaaTvMoodGame;
    public final TextView mihaaTvNumber;
    public final TextView mihaaTvNumberDesc;

    private ModeSelectBinding(DownloadModelTransferLayout rootView, QShopOrderQuerySvrCheckUnpaidRspView mihaaRecyMode, QShopOrderQuerySvrCheckUnpaidRspView mihaaRecyNumber, TextView mihaaTvAction, TextView mihaaTvMoodGame, TextView mihaaTvNumber, TextView mihaaTvNumberDesc) {
        this.root = rootView;
        this.modeRecy = mihaaRecyMode;
        this.numberRecy = mihaaRecyNumber;
        this.mihaaTvAction = mihaaTvAction;
        this.mihaaTvMoodGame = mihaaTvMoodGame;
        this.mihaaTvNumber = mihaaTvNumber;
        this.mihaaTvNumberDesc = mihaaTvNumberDesc;
    }

    @Override
    public DownloadModelTransferLayout getRoot() {
        return this.root;
    }

    public static ModeSelectBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against any parent, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ModeSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, then adds the view by hand, so
        // bind always receives the inflated layout rather than the parent. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.mihaa_kroom_fragment_mode_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModeSelectBinding bind(View rootView) {
        // id is updated before each lookup, so when a lookup returns null it still holds the ID
        // that failed, and the error message reports that ID.
        int id = R.id.mihaa_recyMode;
        QShopOrderQuerySvrCheckUnpaidRspView mihaaRecyMode = (QShopOrderQuerySvrCheckUnpaidRspView) ViewFinder.findView(rootView, R.id.mihaa_recyMode);
        if (mihaaRecyMode != null) {
            id = R.id.mihaa_recyNumber;
            QShopOrderQuerySvrCheckUnpaidRspView mihaaRecyNumber = (QShopOrderQuerySvrCheckUnpaidRspView) ViewFinder.findView(rootView, R.id.mihaa_recyNumber);
            if (mihaaRecyNumber != null) {
                id = R.id.mihaa_tvAction;
                TextView mihaaTvAction = (TextView) ViewFinder.findView(rootView, R.id.mihaa_tvAction);
                if (mihaaTvAction != null) {
                    id = R.id.mihaa_tv_mood_game;
                    TextView mihaaTvMoodGame = (TextView) ViewFinder.findView(rootView, R.id.mihaa_tv_mood_game);
                    if (mihaaTvMoodGame != null) {
                        id = R.id.mihaa_tvNumber;
                        TextView mihaaTvNumber = (TextView) ViewFinder.findView(rootView, R.id.mihaa_tvNumber);
                        if (mihaaTvNumber != null) {
                            id = R.id.mihaa_tvNumberDesc;
                            TextView mihaaTvNumberDesc = (TextView) ViewFinder.findView(rootView, R.id.mihaa_tvNumberDesc);
                            if (mihaaTvNumberDesc != null) {
                                // The root is cast to DownloadModelTransferLayout, so the layout's
                                // root view must be of that type or bind throws
                                // ClassCastException.
                                return new ModeSelectBinding((DownloadModelTransferLayout) rootView, mihaaRecyMode, mihaaRecyNumber, mihaaTvAction, mihaaTvMoodGame, mihaaTvNumber, mihaaTvNumberDesc);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
