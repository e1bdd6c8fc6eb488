/*
 * A Runnable that, when run, passes its wrapped runnable and handle to one of three TaskRunner
 * entry points chosen by kind: 0 calls runNow, 1 calls runNext, and any other value calls runLast.
 */
package unnamed;

public final class RunnableDispatcher2 implements Runnable {
   public final int kind;
   public final Runnable runnable;
   public final TaskState.Handle handle;

   public RunnableDispatcher2(Runnable runnable, TaskState.Handle handle, int kind) {
      this.kind = kind;
      this.runnable = runnable;
      this.handle = handle;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            TaskRunner.runNow(this.runnable, this.handle);
            return;
         case 1:
            TaskRunner.runNext(this.runnable, this.handle);
            return;
         default:
            TaskRunner.runLast(this.runnable, this.handle);
            return;
      }
   }
}
