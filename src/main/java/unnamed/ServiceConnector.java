/*
 * Declares a getter for entries and a connection-result callback; each body throws a
 * NullPointerException, so no call returns normally.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ApiKey;

import java.util.Set;

public final class ServiceConnector {
    public final Set getEntries() {
        throw null;
    }

    public final void onConnectionResult(final ApiKey client, final ConnectionResult result, final String s) {
        throw null;
    }
}
