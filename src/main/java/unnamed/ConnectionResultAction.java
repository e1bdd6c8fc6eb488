/*
 * Defers handing a ConnectionResult to a client: LockedAction, built with the given scope, calls
 * onLocked, which passes the result to the client's inner target through TaskRunner3.notifyResult.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultAction extends LockedAction {
  public final ClientCallbacks client;
  public final ConnectionResult connectionResult;

  public ConnectionResultAction(ClientCallbacks client, TaskScope scope, ConnectionResult connectionResult) {
    super(scope);
    this.client = client;
    this.connectionResult = connectionResult;
  }

  @Override
  public final void onLocked() {
    TaskRunner3.notifyResult(client.inner, connectionResult);
  }
}
