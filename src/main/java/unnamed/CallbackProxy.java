/*
 * Holds a callback for a ServiceClient and delivers it at most once. deliverCallback notifies it,
 * marks the proxy delivered, then clears the callback and removes the proxy from the client's
 * proxy collection.
 */
package unnamed;

import android.util.Log;

public abstract class CallbackProxy {
   public final ServiceClient client;
   public Object callback;
   public boolean delivered;

   public CallbackProxy(ServiceClient client, Object callback) {
      this.client = client;
      this.callback = callback;
      this.delivered = false;
   }

   public final void deliverCallback() {
      Object callback;
      synchronized(this) {
         callback = this.callback;
         if(this.delivered) {
            Log.w("GmsClient", "Callback proxy " + this + " being reused. This is not safe.");
         }
      }

      // notifyCallback runs outside the lock and is skipped once clearCallback has nulled the
      // field.
      if(callback != null) {
         this.notifyCallback(callback);
      }

      synchronized(this) {
         this.delivered = true;
      }
      this.unregister();
   }

   public final void clearCallback() {
      synchronized(this) {
         this.callback = null;
      }
   }

   public final void unregister() {
      this.clearCallback();
      // Locks the client's collection itself while removing.
      synchronized(ServiceClient.getCallbackProxies(this.client)) {
         ServiceClient.getCallbackProxies(this.client).remove(this);
      }
   }

   public abstract void notifyCallback(Object callback);

   public abstract void onComplete();
}
