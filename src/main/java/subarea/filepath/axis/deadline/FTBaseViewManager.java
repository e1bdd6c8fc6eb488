/*
 * Lays out RecyclerView children with Flexbox, but any Exception thrown by the base layout pass is
 * logged through Logger2 and swallowed. The children are then left as far as the base code got
 * before it failed.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import unnamed.Logger2;
import unnamed.StringDecoder;

public class FTBaseViewManager extends FlexboxLayoutManager {

    public FTBaseViewManager(Context context) {
        super(context);
    }

    public FTBaseViewManager(Context context, int orientation) {
        super(context, orientation);
    }

    public FTBaseViewManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 布局异常只记录日志，不抛出
        try {
            // Only Exception is caught; Errors still propagate.
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("OAAGXj0bFglJBhsAAjwOHAZJCx0="), e);
        }
    }
}
