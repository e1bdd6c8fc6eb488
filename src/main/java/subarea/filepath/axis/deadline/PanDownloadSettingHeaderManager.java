/*
 * Linear layout manager whose horizontal scrollability can be switched at runtime through a
 * callback, and which logs exceptions from child layout instead of rethrowing them.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.Logger2;
import unnamed.StringDecoder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class PanDownloadSettingHeaderManager extends LinearLayoutManager {

    public Function0<Boolean> canScrollCallback;

    public PanDownloadSettingHeaderManager(Context context) {
        super(context);
    }

    public PanDownloadSettingHeaderManager(Context context, int orientation,
            boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public PanDownloadSettingHeaderManager(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollHorizontally() {
        Function0<Boolean> func = canScrollCallback;
        // The callback is asked on every check, so its answer can change between scrolls. With no
        // callback, the default based on orientation applies.
        return func != null ? func.invoke() : super.canScrollHorizontally();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler,
            RecyclerView.State state) {
        // Null arguments fail here with an exception before any layout work starts.
        Intrinsics.checkNotNullParameter(recycler, "recycler");
        Intrinsics.checkNotNullParameter(state, "state");

        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // The exception is logged and swallowed, so this layout pass may be incomplete.
            Logger2.i(StringDecoder.decode("IhsPTw84BQ9eIAYLEhQBBitHAAoWHGICEAoTBSITCU8JCgU=="), e);
        }
    }

    public final void setCanScrollCallback(Function0<Boolean> cb) {
        // Null is rejected here, so clearing the callback requires assigning the public field
        // directly.
        Intrinsics.checkNotNullParameter(cb, "cb");
        canScrollCallback = cb;
    }
}
