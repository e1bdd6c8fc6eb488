/*
 * Starts a coroutine by sending its first resume through its interceptor, and sends any failure
 * during that start to a completion continuation. Both start functions wrap the continuation with
 * intercepted and resume it with Unit in cancellable mode. A throwable from that step goes to
 * resumeWithException, which unwraps a DispatchException to its cause, fails the completion with
 * it and then rethrows it unchecked.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlin.ResultKt;

public final class CoroutineStartKt {
   private static final void resumeWithException(Continuation<?> completion, Throwable e) {
      try {
         if (e instanceof DispatchException) {
            e = ((DispatchException)e).getCause();
         }

         // The completion is failed first and the same throwable is thrown afterwards, so the
         // caller still sees the error after the completion has been told.
         completion.resumeWith(ResultKt.createFailure(e));
         throw e;
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   public static final void startCoroutineCancellable(Continuation<? super Unit> continuation, Continuation<?> fatalCompletion) {
      try {
         Continuation intercepted = IntrinsicsKt.intercepted(continuation);
         DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE);
      } catch (Throwable e) {
         resumeWithException(fatalCompletion, e);
      }
   }

   public static final <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver,
         Continuation<? super T> completion) {
      try {
         // The coroutine built here from block, receiver and completion does not run until it is
         // resumed on the next line.
         Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
         DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE);
      } catch (Throwable e) {
         resumeWithException(completion, e);
      }
   }

   // throws any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The RuntimeException return type is never produced; it only lets callers write throw
      // rethrow$(e) so the compiler treats that branch as ending.
      throw (T) thrown;
   }
}
