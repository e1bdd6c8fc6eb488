package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * The room screen as RoomController drives it while the room is entered or re-entered.
 */
public interface RoomScreen {
    boolean isUiActive();

    FragmentActivity getActivity();

    void showLoading();

    void showToast(int resId);
}
