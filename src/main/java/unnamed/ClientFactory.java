/*
 * Plugs into the Play services Api machinery as the builder that creates an AuthApiClient, passing
 * the context, looper, settings and both connection listeners through unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class ClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
        // A non-null options object of another type makes this cast throw ClassCastException; null
        // passes the cast and reaches the client as null.
        ApiKeyOptions apiKeyOptions = (ApiKeyOptions) options;
        return new AuthApiClient(context, looper, settings, apiKeyOptions, callbacks, failureListener);
    }
}
