/*
 * A LinearLayoutManager whose child layout catches IndexOutOfBoundsException and logs it, so the
 * RecyclerView layout pass ends instead of propagating the exception. getOffsetAdjust and
 * getSmoothScale return the constant 1.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.StringDecoder;

public class CacheInfoForPhassetManager extends LinearLayoutManager {
    public transient char charValue;
    public transient long longValue;

    public CacheInfoForPhassetManager(Context context) {
        super(context);
    }

    public CacheInfoForPhassetManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private static final String TAG = StringDecoder.decode("DQcA=");

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // If the exception is thrown partway through, that pass can leave children only partly
            // laid out; a later layout pass runs the full layout again.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, StringDecoder.decode("DAAGXQZPHgAOMQwGHxIDFxV4BwoA="));
        }
    }

    public long getOffsetAdjust(long i, long i1) {
        return 1;
    }

    public float getSmoothScale(char x) {
        return 1;
    }
}
