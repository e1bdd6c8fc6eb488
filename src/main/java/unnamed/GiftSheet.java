package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * The count sheet over the gift panel (GiftPickerPopup shows it for the gifts of its host kind):
 * a picker of the count, 0 to 99, placed at the panel's height. Each change tells the listener the
 * count and whether the gift comes in several variants; getValues() gives the count for the send.
 */
public final class GiftSheet extends BasePopupWindow {
    private final Activity activity;
    private final Function2<Integer, Boolean, ?> listener;
    private final NumberPicker picker;
    private RoomMemberInfo gift;

    public GiftSheet(Activity activity, Function2<Integer, Boolean, ?> listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        picker = new NumberPicker(activity);
        picker.setMinValue(0);
        picker.setMaxValue(99);
        picker.setOnValueChangedListener((view, oldValue, newValue) -> notifyCount());
        setContentView(picker);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    public void setGift(RoomMemberInfo gift) {
        this.gift = gift;
        picker.setValue(0);
        notifyCount();
    }

    /** Shows the sheet (or moves it) so that its bottom sits at height pixels above the screen's bottom. */
    public void setHeight(int height) {
        if (isShowing()) {
            update(0, height, -1, -1);
        } else {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.END, 0, height);
        }
    }

    /** The index of the gift shown, or -1 without one. */
    public int getCurrentIndex() {
        return gift == null ? -1 : gift.index;
    }

    /** The chosen count for the send; empty while it is 0. */
    public Map<String, Object> getValues() {
        Map<String, Object> values = new HashMap<>();
        if (picker.getValue() > 0) {
            values.put("count", picker.getValue());
        }
        return values;
    }

    private void notifyCount() {
        listener.invoke(picker.getValue(), gift != null && gift.variantCount > 1);
    }
}
