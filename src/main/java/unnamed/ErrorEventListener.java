/*
 * Forwards error reports to a MessagePresenter as _err events with origin auto, attaching the
 * scope when one is given.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class ErrorEventListener implements ErrorCallback {
    public final MessagePresenter measurement;

    public ErrorEventListener(MessagePresenter measurement) {
        this.measurement = measurement;
    }

    @Override
    public final void onError(String scope, String message, Bundle bundle) {
        // TextUtils.isEmpty is true for both null and the empty string, so either one takes the
        // unscoped logEvent path.
        if (!TextUtils.isEmpty(scope)) {
            this.measurement.logEventFor("auto", "_err", bundle, scope);
        } else {
            this.measurement.logEvent("auto", "_err", bundle);
        }
    }
}
