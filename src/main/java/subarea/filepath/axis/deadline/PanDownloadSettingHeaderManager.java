package subarea.filepath.axis.deadline;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.ug1;
import unnamed.wz1;

public class PanDownloadSettingHeaderManager extends LinearLayoutManager {

    public ug1<Boolean> canScrollCallback;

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

    /**
     * a set callback fully decides the answer; without one the superclass does.
     */
    @Override
    public boolean H() {
        // read once into a local so the null check and the call see the same callback.
        ug1<Boolean> func = canScrollCallback;
        return func != null ? func.invoke() : super.H();
    }

    @Override
    public void s1(RecyclerView.Recycler recycler,
            RecyclerView.State state) {
        wz1.g(recycler, "recycler");
        wz1.g(state, "state");

        // failures are logged and not rethrown, so the layout pass ends quietly.
        try {
            super.s1(recycler, state);
        } catch (Exception e) {
            LogHelper.i(StringDecoder.decode("IhsPTw84BQ9eIAYLEhQBBitHAAoWHGICEAoTBSITCU8JCgU=="), e);
        }
    }

    /**
     * takes effect from the next H() call.
     */
    public final void setCanScrollCallback(ug1<Boolean> cb) {
        wz1.g(cb, "cb");
        canScrollCallback = cb;
    }
}
