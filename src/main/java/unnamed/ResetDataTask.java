/*
 * Sends one reset-data request to the measurement service's remote interface. A missing connection
 * is logged and the run returns at once. Otherwise the request is sent, a RemoteException is
 * logged, and the remote is released afterwards.
 */
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.common.internal.Preconditions;

public final class ResetDataTask implements Runnable {
   public final AppMeasurementService service;
   public final ChatMessage resetRequest;

   public ResetDataTask(AppMeasurementService service, ChatMessage resetRequest) {
      this.service = service;
      this.resetRequest = resetRequest;
   }

   @Override
   public final void run() {
      ChatMessage request = this.resetRequest;
      AppMeasurementService service = this.service;
      RemoteUserProperties remote = AppMeasurementService.getRemoteService(service);
      if (remote == null) {
         ConcatHelper.logError(service.app, "Failed to reset data on the service: not connected to service");
         // Returning here skips releaseRemote, because no remote was obtained.
         return;
      }
      try {
         // A null request throws NullPointerException, which the catch does not handle, so
         // releaseRemote is skipped in that case.
         Preconditions.checkNotNull(request);
         remote.resetData(request);
      } catch (RemoteException e) {
         service.app.getLogger().error().log("Failed to reset data on the service: remote exception", e);
      }
      AppMeasurementService.releaseRemote(service);
   }
}
