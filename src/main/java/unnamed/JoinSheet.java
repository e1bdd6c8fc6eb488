package unnamed;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import org.nown.ciefq.R;

/**
 * The room's gather sheet (top bar "gather" action), shown and dismissed by SeatDialogController:
 * the room's fans call as RoomController keeps it (RoomState2: its title, count and the time left
 * of its countdown), and for the owner or an admin while none runs, its start (TraceFacade.markEnd,
 * the fans call's start request).
 */
public class JoinSheet extends BaseDialogFragment {
    public TextView titleView;
    public TextView countView;
    public TextView timeView;
    public TextView startView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RoomState2 state = RoomController.getInstance().getCountdownState();
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(inflater.getContext());
        titleView.setText(state.mode == 1 ? R.string.mihaa_conveneing : R.string.mihaa_fan_call);
        layout.addView(titleView);
        countView = new TextView(inflater.getContext());
        countView.setText(String.valueOf(state.count));
        layout.addView(countView);
        long left = Math.max(0L, state.endTime - SystemClock.elapsedRealtime()) / 1000L;
        timeView = new TextView(inflater.getContext());
        timeView.setText(state.gathering == 1 ? String.format(Locale.US, "%02d:%02d", left / 60, left % 60) : "");
        layout.addView(timeView);
        RoomUserInfo self = RoomController.getInstance().getSelfUser();
        if (state.gathering != 1 && self != null && self.isManager()) {
            startView = new TextView(inflater.getContext());
            startView.setText(R.string.mihaa_open_now);
            startView.setOnClickListener(v -> {
                TraceFacade.markEnd();
                dismissAllowingStateLoss();
            });
            layout.addView(startView);
        }
        return layout;
    }
}
