/*
 * Runnable that makes the owner's chat session ready, runs the session scheduler's pending work,
 * refreshes the session and then hands it the stored request message, all on whatever thread runs
 * it.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class RefreshTask implements Runnable {

   public final ChatController owner;
   public final ChatMessage request;


   public RefreshTask(ChatController ctrl, ChatMessage req) {
      this.owner = ctrl;
      this.request = req;
   }

   @Override
   public final void run() {
      ChatController controller = owner;
      ChatSession current = ChatController.getSession(controller);
      current.ensureReady();
      ChatSession session = ChatController.getSession(controller);
      session.getScheduler().runPending();
      session.refresh();
      ChatMessage message = this.request;
      // A request with a null key throws NullPointerException here, before the session sees it.
      Preconditions.checkNotNull(message.key);
      session.handle(message);
   }
}
