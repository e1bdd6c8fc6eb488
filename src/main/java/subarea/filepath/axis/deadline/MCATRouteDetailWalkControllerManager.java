/*
 * Extends GridLayoutManager. Its constructors only forward to the parent. onLayoutChildren wraps
 * the parent's layout pass so that an exception thrown there is logged and not passed up to the
 * caller.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.Logger2;
import unnamed.StringDecoder;

public class MCATRouteDetailWalkControllerManager extends GridLayoutManager {
    public MCATRouteDetailWalkControllerManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * The parent takes these arguments in a different order, with spanCount before orientation.
     */
    public MCATRouteDetailWalkControllerManager(Context context, int orientation, int spanCount, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public MCATRouteDetailWalkControllerManager(Context context, AttributeSet attrs, int attrs2, int defStyleAttr) {
        super(context,attrs,attrs2,defStyleAttr);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // layout failures are logged instead of crashing
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // The exception is handed to the logger together with the decoded message.
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw84BQ9eIAYLEhQBBiBcBws7D1cMHBErEAETAEsc="), e);
        }
    }
}
