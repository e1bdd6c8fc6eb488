package unnamed;

import java.util.ArrayList;

/**
 * The mic order sheet of a room: the users in line, the seat and the mode; onClose runs when it closes.
 */
public class OrderSheet extends BaseDialogFragment {

    /** Told when the sheet closes. */
    public interface CloseListener {
        void onClose(OrderSheet sheet);
    }

    public int roomId;
    public ArrayList<Long> users;
    public int seat;
    public int mode;
    public CloseListener closeListener;

    public static OrderSheet newInstance(int roomId, ArrayList<Long> users, int seat, int mode, CloseListener closeListener) {
        OrderSheet sheet = new OrderSheet();
        sheet.roomId = roomId;
        sheet.users = users;
        sheet.seat = seat;
        sheet.mode = mode;
        sheet.closeListener = closeListener;
        return sheet;
    }

    @Override
    public void onCancel(android.content.DialogInterface dialog) {
        super.onCancel(dialog);
        if (closeListener != null) {
            closeListener.onClose(this);
        }
    }
}
