package subarea.filepath.axis.deadline;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The empty view of a list: a centred tip text. setTipText chooses the text, build shows it.
 */
public class EmptyTipView extends AppCompatTextView {
    private int tipText;

    public EmptyTipView(Context context) {
        super(context);
    }

    public EmptyTipView setTipText(int tipText) {
        this.tipText = tipText;
        return this;
    }

    public EmptyTipView build() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER);
        if (tipText != 0) {
            setText(tipText);
        }
        return this;
    }
}
