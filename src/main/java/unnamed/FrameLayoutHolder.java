/*
 * Base class for view callbacks. It keeps a LiveRoomFragment, a FrameLayout container and a
 * binding of type T, all fixed at construction.
 */
package unnamed;

import android.widget.FrameLayout;

public abstract class FrameLayoutHolder<T> implements ViewCallback {
    public final T binding;
    public final FrameLayout container;
    public final LiveRoomFragment presenter;

    public FrameLayoutHolder(LiveRoomFragment liveRoomFragment, FrameLayout frameLayout, T binding) {
        this.container = frameLayout;
        this.binding = binding;
        this.presenter = liveRoomFragment;
    }

}
