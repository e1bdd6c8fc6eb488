/*
 * Schedules transport events off the caller's thread. schedule hands each event to the executor.
 * There scheduleEvent looks up the backend named by the context, lets the backend decorate the
 * event, and then, inside the guard's critical section, persists it and asks the work scheduler to
 * schedule the context. The callback gets null on success or the exception on failure. By type,
 * eventStore is the WorkScheduler, eventHandler is the EventStore and scheduler is the
 * SynchronizationGuard.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public final class TransportEventScheduler implements Scheduler {

    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    public final Executor executor;
    public final BackendRegistry transportRegistry;
    public final WorkScheduler eventStore;
    public final EventStore eventHandler;
    public final SynchronizationGuard scheduler;

    public TransportEventScheduler(Executor executor, BackendRegistry transportRegistry, WorkScheduler eventStore,
            EventStore eventHandler, SynchronizationGuard scheduler) {
        this.executor = executor;
        this.transportRegistry = transportRegistry;
        this.eventStore = eventStore;
        this.eventHandler = eventHandler;
        this.scheduler = scheduler;
    }

    @Override
    public void schedule(TransportContext transportContext, EventInternal data, TransportScheduleCallback seatEventCallback) {
        // schedule returns at once; the callback runs later on the executor's thread.
        executor.execute(() -> {
            scheduleEvent(transportContext, seatEventCallback, data);
        });
    }

    private Object storeEvent( TransportContext transportContext, EventInternal event) {
        // Persisting and scheduling happen together inside one critical section, persist first.
        eventHandler.persist(transportContext, event);
        eventStore.schedule(transportContext, 1);
        // Returns null only because runCriticalSection takes a value-returning lambda.
        return null;
    }

    private void scheduleEvent( TransportContext transportContext, TransportScheduleCallback seatEventCallback, EventInternal data) {
        TransportBackend transport;
        try {
            transport = transportRegistry.get(transportContext.getBackendName());
            // For an unregistered backend, a warning is logged, the callback gets an
            // IllegalArgumentException, and nothing is persisted.
            if (transport == null) {
                String errorMessage = "Transport backend '" + transportContext.getBackendName() + "' is not registered";
                LOGGER.warning(errorMessage);
                seatEventCallback.onSchedule(new IllegalArgumentException(errorMessage));
                return;
            }

            EventInternal decoratedEvent = transport.decorate(data);
            SynchronizationGuard scheduler = this.scheduler;
            scheduler.runCriticalSection(() -> {
                    return storeEvent(transportContext, decoratedEvent);
            });

            // Success is reported only after the critical section has returned.
            seatEventCallback.onSchedule(null);
        } catch (Exception e) {
            LOGGER.warning("Error scheduling event " + e.getMessage());
            seatEventCallback.onSchedule(e);
        }
    }

}
