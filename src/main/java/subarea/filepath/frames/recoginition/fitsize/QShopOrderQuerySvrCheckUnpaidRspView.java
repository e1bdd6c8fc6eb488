package subarea.filepath.frames.recoginition.fitsize;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView that the layouts and bindings name (the rv/recy ids); callers set its layout manager and adapter. */
public class QShopOrderQuerySvrCheckUnpaidRspView extends RecyclerView {

    public QShopOrderQuerySvrCheckUnpaidRspView(Context context) {
        super(context);
    }

    public QShopOrderQuerySvrCheckUnpaidRspView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QShopOrderQuerySvrCheckUnpaidRspView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
