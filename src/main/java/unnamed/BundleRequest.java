/*
 * A messenger request whose reply is a Bundle. The nested "data" bundle from each response
 * completes the request, and a reply is always expected.
 */
package unnamed;

import android.os.Bundle;

public final class BundleRequest extends MessengerRequest<Bundle> {
  public BundleRequest(int id, int what, Bundle bundle) {

    super(id, 1, bundle);
  }

  @Override // unnamed.MessengerRequest
  public final void onResponse(Bundle response) {
    Bundle bundle = response.getBundle("data");
    // A response without a "data" entry completes with Bundle.EMPTY, so completion never receives
    // null.
    if (bundle == null) {
      bundle = Bundle.EMPTY;
    }

    complete(bundle);
  }

  @Override // unnamed.MessengerRequest
  public final boolean isOneWay() {
    return false;
  }
}
