package subarea.filepath.frames.launguage.bach.sheltered;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.filepath.frames.recoginition.fitsize.chlid.MiniAppLaunchIServiceLayout;
import unnamed.MusicRoomFragment;

/**
 * The voice room screen that RoomController opens: it hosts the room fragment, which gets this screen's extras
 * (whether the room is new, the entry message and the progress) as its arguments.
 */
public class StBatchTicketQueryRspActivity extends NewDiscoveryViewControllerActivity {
    public static final String EXTRA_NEW_ROOM = "new_room";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_PROGRESS = "progress";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            MusicRoomFragment fragment = new MusicRoomFragment();
            fragment.setArguments(getIntent().getExtras());
            // The entry action (an app link, e.g. a game to open in the room) runs once the room is joined.
            fragment.openAppUrl(getIntent().getStringExtra(EXTRA_MESSAGE), getIntent().getFloatExtra(EXTRA_PROGRESS, 0f));
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        }
    }

    /** The swipe-back layout's listener: told when a swipe starts, how far it is (0..1), and how it ends. */
    public interface BatchTicketSwipeListener extends MiniAppLaunchIServiceLayout.SwipeListener {
        void onSwipeStarted();

        void onSwipeProgress(float progress);

        void onSwipeDismissed();

        void onSwipeCancelled();
    }
}
