/*
 * Keeps one helper per activity that ties an ApiManager to that activity's lifecycle. attach looks
 * in the activity's lifecycle fragment for a helper stored under the tag
 * "ConnectionlessLifecycleHelper" and builds one if none is found; the constructor stores the new
 * helper under that same tag, so later attach calls reuse it. Each attach adds an API key and
 * registers the helper with the client. onStart and onResume register it again while any key is
 * held, onStop unregisters it, and m and n forward a connection failure or a resume to the client.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.internal.Preconditions;

public final class ConnectionlessHelper extends ConnectionLifecycleCallback
{
    public final ApiManager client;
    public final ArraySet2 apiKeys = new ArraySet2<>();

    public static void attach(Activity activity, ApiManager client, ConnectionClient apiKey)
    {
        LifecycleFragment2 activityFragment = LifecycleCallback.getFragment(activity);
        ConnectionlessHelper someHelper = (ConnectionlessHelper) activityFragment.getCallbackOrNull(
                "ConnectionlessLifecycleHelper",
                ConnectionlessHelper.class
        );
        if (someHelper == null)
        {
            someHelper = new ConnectionlessHelper(activityFragment, client, ApiAvailability.getInstance());
        }

        // The null check runs only after any new helper has been built and added to the fragment,
        // so a null key still leaves that helper in place.
        Preconditions.checkNotNull(apiKey, "ApiKey cannot be null");
        someHelper.apiKeys.add(apiKey);
        client.addConnectionlessHelper(someHelper);
    }

    public ConnectionlessHelper(LifecycleFragment2 fragment, ApiManager client, ApiAvailability availability)
    {
        super(fragment, availability);
        this.client = client;
        mLifecycleFragment.addCallback("ConnectionlessLifecycleHelper", (LifecycleCallback) this);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        this.refreshClient();
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        this.refreshClient();
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        this.client.removeConnectionlessHelper(this);
    }

    @Override
    public final void m(ConnectionResult result, int errorCode)
    {
        this.client.reportConnectionFailure(result, errorCode);
    }

    @Override
    public final void n()
    {
        this.client.resumeConnections();
    }

    private final void refreshClient()
    {
        if (!this.apiKeys.isEmpty())
        {
            this.client.addConnectionlessHelper(this);
        }
    }

    public final ArraySet2 getApiKeys()
    {
        return apiKeys;
    }
}
