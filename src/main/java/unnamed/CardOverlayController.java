package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;

import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;

/**
 * The room game's card over the room (MusicRoomFragment): the room's game state (setRoomInfo, from the game-state
 * message) tells whether a game is running; showCardLater shows a card with the game's text over the content
 * container on the next turn of the main thread, and the card goes again after a few seconds or on a tap.
 */
public final class CardOverlayController {
    private static final long CARD_SHOWN_MS = 5000L;

    public final NewDiscoveryViewControllerActivity activity;
    private final Lazy cardHandler = LazyKt.lazy(new DispatchingFunction(this, 11));
    private final Runnable hideRunnable = new RunnableDispatcher(this, 22);
    private GameStateInfo roomInfo;
    private FrameLayout container;
    private TextView cardView;

    public CardOverlayController(NewDiscoveryViewControllerActivity activity) {
        this.activity = activity;
    }

    public void setRoomInfo(GameStateInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    /** State 2 of the room's game state is playing. */
    public boolean isGameRunning() {
        return roomInfo != null && roomInfo.state == 2;
    }

    public void showCardLater(FrameLayout container, int type, Bundle bundle) {
        getCardHandler().post(new DispatchRunnable4(this, type, container, bundle));
    }

    private Handler getCardHandler() {
        return (Handler) cardHandler.getValue();
    }

    private void showCard(int type, FrameLayout container, Bundle bundle) {
        if (activity.isFinishing()) return;
        hideCard();
        this.container = container;
        cardView = new TextView(container.getContext());
        cardView.setGravity(Gravity.CENTER);
        cardView.setText(roomInfo != null ? roomInfo.text : "");
        cardView.setOnClickListener(v -> hideCard());
        container.addView(cardView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        getCardHandler().postDelayed(hideRunnable, CARD_SHOWN_MS);
    }

    private void hideCard() {
        getCardHandler().removeCallbacks(hideRunnable);
        if (container != null && cardView != null) {
            container.removeView(cardView);
        }
        cardView = null;
    }

    public static void runShowRunnable(CardOverlayController controller, int type, FrameLayout container, Bundle bundle) {
        controller.showCard(type, container, bundle);
    }

    public static void runDelayedShow$lambda2(CardOverlayController controller) {
        controller.hideCard();
    }

    /** The handler the card's delayed steps run on: the main thread's. */
    public static Handler releaseCardHandler(CardOverlayController controller) {
        return new Handler(Looper.getMainLooper());
    }
}
