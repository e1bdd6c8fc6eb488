/*
 * Wraps a ServiceHost, implements the screen dependency accessors, and forwards start and stop to
 * the host's scheduler.
 */
package unnamed;

import android.content.Context;

import org.checkerframework.dataflow.qual.Pure;
import com.google.android.gms.common.internal.Preconditions;

public class ContextualServiceWrapper implements ScreenDependencies {
    public final ServiceHost owner;
    public ContextualServiceWrapper(ServiceHost owner) {
        // Rejects a null owner at construction, so start and stop can use it without a null check.
        Preconditions.checkNotNull(owner);
        this.owner = owner;
    }

    @Override
    @Pure
    public final ServiceClock getClock() {
        throw null;
    }

    @Override
    @Pure
    public final ServiceConfig getConfig() {
        throw null;
    }

    @Override
    @Pure
    public final Context getContext() {
        throw null;
    }

    @Override
    @Pure
    public final ServiceLogger getLogger() {
        throw null;
    }

    @Override
    @Pure
    public final ServiceScheduler getScheduler() {
        throw null;
    }

    /**
     * The scheduler is fetched from the owner on each call and not cached.
     */
    public void start() {
        owner.getScheduler().start();
    }

    public void stop() {
        owner.getScheduler().stop();
    }
}
