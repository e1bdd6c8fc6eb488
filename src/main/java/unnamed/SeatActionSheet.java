package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function2;

/**
 * The action sheet of a seat: its position, the largest value it may take and the callback that
 * receives (success, value).
 */
public class SeatActionSheet extends BaseDialogFragment {

    public int position;
    public long maxValue;
    public Function2<Boolean, Long, ?> callback;

    public static SeatActionSheet show(FragmentActivity activity, int position, long maxValue, Function2<Boolean, Long, ?> callback) {
        SeatActionSheet sheet = new SeatActionSheet();
        sheet.position = position;
        sheet.maxValue = maxValue;
        sheet.callback = callback;
        sheet.show(activity.getSupportFragmentManager(), "SeatActionSheet");
        return sheet;
    }
}
