/*
 * Builds a ServiceClientImpl for a context, using ApiKeyOptions.DEFAULT unless the caller passes
 * its own options.
 */
package unnamed;

import android.content.Context;

public final class ClientFactory2 {
    public static ServiceClient createDefault(Context context) {
        return create(context, ApiKeyOptions.DEFAULT);
    }

    public static ServiceClient create(Context context, ApiKeyOptions apiKeyOptions) {
        return new ServiceClientImpl(context, apiKeyOptions);
    }
}
