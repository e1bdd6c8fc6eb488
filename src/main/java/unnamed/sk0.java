/*
 * Bridges a platform ServiceConnection to Custom Tabs: on connect it wraps the raw binder as an
 * ICustomTabsService, pairs it with the component name in a qk0, and hands that to the subclass.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.customtabs.ICustomTabsService;

public abstract class sk0 implements ServiceConnection {
   public abstract void onCustomTabsServiceConnected(ComponentName name, qk0 client);

   @Override
   public final void onServiceConnected(ComponentName name, IBinder binder) {
      onCustomTabsServiceConnected(name, new qk0(ICustomTabsService.Stub.asInterface(binder), name) {});
   }
}
