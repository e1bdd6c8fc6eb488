/*
 * Flow slot that lets one coroutine suspend until another signals it, using a single atomic state.
 * allocate claims a free slot by moving it from null to the idle marker, and free returns it to
 * null. await parks a continuation in place of the idle marker, or resumes at once without
 * changing the state if the state is anything else. wakeWaiters either resumes a parked
 * continuation and resets to idle, or records a pending signal. tryTake sets idle and reports
 * whether a signal had been pending.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendMutex extends SlotBase<SharedStateFlow<?>> {
   // Holds null (free), the idle marker, the pending marker or a suspended waiter
   public final AtomicReference<Object> state = new AtomicReference<>(null);

   @Override
   public boolean allocate(SharedStateFlow<?> flow) {
      AtomicReference<Object> state = this.state;
      // Any non-null state means the slot is already taken.
      if (AtomicRefs.read(state) != null) {
         return false;
      }
      AtomicRefs.write(state, MutexImplKt.idleMarker());
      return true;
   }

   public static final AtomicReference getState(SuspendMutex sm) {
      return sm.state;
   }

   public final void wakeWaiters() {
      AtomicReference<Object> state = this.state;

      while (true) {
         Object current = AtomicRefs.read(state);
         // A freed slot has nobody to wake.
         if (current == null) {
            return;
         }
         // A signal is already recorded; a second one is not counted.
         if (current == MutexImplKt.pendingMarker()) {
            return;
         }
         if (current == MutexImplKt.idleMarker()) {
            // Nobody is waiting, so the signal is recorded for the next await or tryTake.
            Marker pending = MutexImplKt.pendingMarker();
            do {
               if (state.compareAndSet(current, pending)) {
                  return;
               }
            } while (state.get() == current);
            continue;
         }
         // The state holds a suspended waiter; swapping it for idle before resuming makes sure it
         // is resumed only once.
         Marker idle = MutexImplKt.idleMarker();
         do {
            if (state.compareAndSet(current, idle)) {
               Continuation waiter = (CancellableContinuationImpl) current;
               int resultInit = Result2.classInit;
               waiter.resumeWith(Result2.of(Unit.INSTANCE));
               return;
            }
         } while (state.get() == current);
      }
   }

   public final Object await(Continuation<? super Unit> continuation) {
      CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
      cancellable.B();
      AtomicReference reference = getState(this);
      Marker idle = MutexImplKt.idleMarker();
      // Retries while the state is still idle; once it holds anything else, such as the pending
      // marker, the waiter resumes immediately and the state is left as it is.
      while (!reference.compareAndSet(idle, cancellable)) {
         if (reference.get() != idle) {
            int resultInit = Result2.classInit;
            cancellable.resumeWith(Result2.of(Unit.INSTANCE));
            break;
         }
      }

      Object result = cancellable.u();
      if (result == CoroutineUtils3.getCoroutineSuspended()) {
         DebugProbesKt.c(continuation);
      }

      if (result == CoroutineUtils3.getCoroutineSuspended()) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public Continuation<Unit>[] free(SharedStateFlow<?> flow) {
      // Writing null makes the slot allocatable again; no waiters are resumed here.
      AtomicRefs.write(state, null);
      return FlowSlots.EMPTY_RESUMES;
   }

   public final boolean tryTake() {
      Object previous = state.getAndSet(MutexImplKt.idleMarker());
      // Throws if the slot was free (null), so call this only on an allocated slot.
      Intrinsics.checkNotNull(previous);
      // True only when a signal arrived since the last take; the state is idle afterwards either
      // way.
      return previous == MutexImplKt.pendingMarker();
   }
}
