/*
 * Performs a remote call by casting the target to a remote client and submitting the stored
 * CodedItemList to that client's service. It then completes the task result with null, so the
 * waiting task succeeds with no value.
 */
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.common.api.Api;

public final class ClientOperation implements ClientExecutor {
    public final CodedItemList client;

    public ClientOperation(CodedItemList client) {
        this.client = client;
    }

    public final void execute(Object target, Object result) throws RemoteException {
        RemoteClientBase remoteClient = (RemoteClient) target;
        TaskResult taskResult = (TaskResult) result;
        Api api = ClientTelemetryClient.API;
        ((RemoteService) remoteClient.getService()).submit(this.client);
        taskResult.setResult(null);
    }
}
