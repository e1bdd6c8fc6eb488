package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * One user effect on the chat's player overlay, as a task of the shared queue: shown when its turn
 * comes, finished when the overlay closes or, at the latest, after timeoutMillis.
 */
public final class EffectPlayTask implements ToastTaskContract {
    private final PlayerOverlayController overlay;
    private final DisplayInfo info;
    private final long timeoutMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = this::finish;
    private TaskListener listener;
    private boolean finished;

    public EffectPlayTask(PlayerOverlayController overlay, DisplayInfo info, long timeoutMillis) {
        this.overlay = overlay;
        this.info = info;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        overlay.setListener(this::finish);
        overlay.show(info);
        handler.postDelayed(timeout, timeoutMillis);
    }

    private void finish() {
        if (finished) return;
        finished = true;
        handler.removeCallbacks(timeout);
        if (listener != null) listener.onFinished(this);
    }
}
