package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of a podium user's state (RankFragmentBinding's three includes): the online dot and the in-room
 * animation.
 */
public final class OnlineViewBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView mihaaTvOnLine;

    public final VSVoiceBusinessUIDataSourceView mihaaIvInTheRoom;

    private OnlineViewBinding(FrameLayout rootView, ImageView mihaaTvOnLine, VSVoiceBusinessUIDataSourceView mihaaIvInTheRoom) {
        this.rootView = rootView;
        this.mihaaTvOnLine = mihaaTvOnLine;
        this.mihaaIvInTheRoom = mihaaIvInTheRoom;
    }

    public static OnlineViewBinding bind(View rootView) {
        int id = R.id.mihaa_tv_on_line;
        ImageView mihaaTvOnLine = ViewBindings.findChildViewById(rootView, id);
        if (mihaaTvOnLine != null) {
            id = R.id.mihaa_iv_in_the_room;
            VSVoiceBusinessUIDataSourceView mihaaIvInTheRoom = ViewBindings.findChildViewById(rootView, id);
            if (mihaaIvInTheRoom != null) {
                return new OnlineViewBinding((FrameLayout) rootView, mihaaTvOnLine, mihaaIvInTheRoom);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
