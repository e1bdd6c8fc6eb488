/*
 * Packs up to three stored references and an int selector into a Runnable, so that a call can be
 * queued and carried out later. run casts the stored references to the types its case expects and
 * forwards them to a static helper. A reference of the wrong type makes run throw
 * ClassCastException, while null passes through the casts unchanged.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

// Runs one of several deferred calls, chosen by selector, with the stored arguments.
public final class SwitchRunnable2 implements Runnable {
    public final int selector;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Parameter order here is target, first, second, selector. The other constructor takes the
     * selector first and requires a String for firstArg, so whichever one is used must fill the
     * fields the chosen case reads.
     */
    public SwitchRunnable2(Object target, Object firstArg, Object secondArg, int selector) {
        this.selector = selector;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public SwitchRunnable2(int selector, String firstArg, Object target, Object secondArg) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.target = target;
        this.secondArg = secondArg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selectors 2, 10, 11, 12 and 14 have their own case. Any other value, negative ones included, falls to
        // the default branch, which does nothing.
        switch (selector) {
            case 2:
                AtomicInteger rejectedCount = (AtomicInteger) this.target;
                ThreadPoolExecutor pool = (ThreadPoolExecutor) this.firstArg;
                Runnable task = (Runnable) this.secondArg;
                CountingRejectionPolicy.dispatchCountedRejected(rejectedCount, pool, task);
                return;
            case 10:
                RevokedMessageHelper message = (RevokedMessageHelper) this.target;
                String tag = (String) this.firstArg;
                ArrayList priority = (ArrayList) this.secondArg;
                RevokedMessageHelper.queueLoad(message, tag, priority);
                return;
            case 11:
                String info = (String) this.firstArg;
                // The String in firstArg is passed first and target second, which reverses the
                // order that the other cases read those fields.
                Logger2.errorWithThrowable(info, (String) this.target, (Throwable) this.secondArg);
                return;
            case 12:
                // Arguments go in as firstArg, secondArg and then target, so for this case target
                // must hold the View.
                GameGuideFloatingView.onGameViewPosted((GameGuideFloatingView) this.firstArg, (Activity) this.secondArg, (View) this.target);
                return;
            case 14:
                ShareHelper shareHelper = (ShareHelper) this.target;
                String attributes = (String) this.firstArg;
                Activity router = (Activity) this.secondArg;
                ShareHelper.delegateShareImage(shareHelper, attributes, router);
                return;
            default:
                return;
        }
    }
}
