/*
 * Runs one request for user properties against a remote service and hands the result to a receiver
 * as a Bundle. run gets the service through s87.H. With no service it logs and stops; otherwise it
 * asks service.I for entries and copies each into a Bundle as a string, long or double. The
 * finally block always passes a bundle and the receiver to client.a.N().G, so the receiver is
 * reached once per run, with an empty bundle after the early return or a RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Iterator;
import java.util.List;

public final class UserPropertiesLoader implements Runnable {
    public final s87 client;
    public final String target;
    public final String scope;
    public final di7 request;
    public final boolean filterFlag;
    public final oi6 receiver;

    public UserPropertiesLoader(s87 client, String target, String scope, di7 request, boolean filterFlag, oi6 receiver) {
        this.client = client;
        this.target = target;
        this.scope = scope;
        this.request = request;
        this.filterFlag = filterFlag;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        Bundle bundle = new Bundle();
        try {
            oq6 service = s87.H(client);
            if (service == null) {
                client.a.d().r().c("Failed to get user properties; not connected to service", target, scope);
                return;
            }
            tv3.m(request);
            // target, scope, filterFlag and the request go straight through; a null list gives an
            // empty result.
            List list = service.I(target, scope, filterFlag, request);
            Bundle properties = new Bundle();
            if (list != null) {
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    yb7 entry = (yb7) iterator.next();
                    String stringValue = entry.e;
                    String name = entry.b;
                    // String wins over long, and long over double. An entry with all three null is
                    // skipped, and a repeated name overwrites the earlier value.
                    if (stringValue != null) {
                        properties.putString(name, stringValue);
                        continue;
                    }
                    Long longValue = entry.d;
                    if (longValue != null) {
                        properties.putLong(name, longValue);
                        continue;
                    }
                    Double doubleValue = entry.g;
                    if (doubleValue != null) {
                        properties.putDouble(name, doubleValue);
                    }
                }
            }
            // From here on the collected properties are reported, even on failure.
            bundle = properties;
            s87.N(client);
        } catch (RemoteException e) {
            client.a.d().r().c("Failed to get user properties; remote exception", target, e);
        } finally {
            client.a.N().G(receiver, bundle);
        }
    }
}
