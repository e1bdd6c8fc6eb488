/*
 * Runnable that calls one of two static PartyRankFragment hooks on its target: taskId 0 runs
 * onViewPagerInit, and any other id runs onViewPagerUpdate.
 */
package unnamed;

public final class RankTaskRunnable implements Runnable {
   public final int taskId;
   public final PartyRankFragment target;

   public RankTaskRunnable(PartyRankFragment target, int taskId) {
      this.taskId = taskId;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.taskId) {
      case 0:
         PartyRankFragment.onViewPagerInit(this.target);
         return;
      default:
         PartyRankFragment.onViewPagerUpdate(this.target);
         return;
      }
   }
}
