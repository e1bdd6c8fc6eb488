/*
 * Runs two actions once, just before a view's next draw. runOnPreDraw registers the listener, and
 * its first pre-draw pass unregisters it and posts both runnables to the main looper. frontAction
 * goes to the head of the queue, so it runs ahead of postAction.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class OnPreDrawRunner implements ViewTreeObserver.OnPreDrawListener {
    public final Runnable postAction;
    public final Runnable frontAction;
    public final AtomicReference<View> viewRef;
    @SuppressLint({"ThreadPoolCreation"})
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        // getAndSet(null) lets only the first pass act; any later call finds null and simply lets
        // drawing go on.
        View view = this.viewRef.getAndSet(null);
        if (view == null) {
            return true;
        }
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        this.handler.post(this.postAction);
        this.handler.postAtFrontOfQueue(this.frontAction);
        return true;
    }

    private OnPreDrawRunner(View view, Runnable runnable, Runnable runnable2) {
        this.viewRef = new AtomicReference<>(view);
        this.postAction = runnable;
        this.frontAction = runnable2;
    }

    public static void runOnPreDraw(View view, Runnable runnable, Runnable runnable2) {
        ViewTreeObserver.OnPreDrawListener listener = new OnPreDrawRunner(view, runnable, runnable2);
        view.getViewTreeObserver().addOnPreDrawListener(listener);
    }
}
