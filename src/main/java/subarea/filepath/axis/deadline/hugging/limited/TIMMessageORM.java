/*
 * Tab header view that inflates its own layout into itself and keeps a reference to the title
 * TextView from it. Every constructor runs initView, so titleView is found before setTitle or
 * setSelected can use it. setSelected passes the selection state down to the title, so its styling
 * can change with the tab.
 */
package subarea.filepath.axis.deadline.hugging.limited;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import androidx.core.view.ViewCompat;

public class TIMMessageORM extends RelativeLayout {

    public transient int count;
    public transient float ratio;

    public long getStamp() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1l;
    }

    public int getSpanHint(int start, int end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public TextView titleView;

    private void initView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Clears any padding given by the style or attributes, using start and end so it holds in
        // both layout directions.
        ViewCompat.setPaddingRelative(this,
                0, 0,
                0, 0);
        // Inflating with this view as root adds the layout's views as its own children, which
        // findViewById then searches.
        LayoutInflater.from(getContext()).inflate(R.layout.mihaa_face_group_icon, this);
        titleView = findViewById(R.id.mihaa_face_group_tab_title);
    }

    public TIMMessageORM(Context context) {
        super(context);
        initView();
    }


    public TIMMessageORM(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TIMMessageORM(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setTitle(String title) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        titleView.setText(title);
    }

    @Override
    public void setSelected(boolean selected) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.setSelected(selected);
        // Passing the state on lets the title's state-based styling follow the tab's selection.
        titleView.setSelected(selected);
    }
}
