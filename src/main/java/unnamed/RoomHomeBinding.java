package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.nown.ciefq.R;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the room home page (RoomHomeFragment, layout mihaa_fragment_room_home): the fragment uses only its
 * root and finds the room list (mihaa_rvMyKroom) itself.
 */
public final class RoomHomeBinding implements ViewBinding {
    public final FrameLayout rootView;

    private RoomHomeBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static RoomHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mihaa_fragment_room_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RoomHomeBinding((FrameLayout) root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
