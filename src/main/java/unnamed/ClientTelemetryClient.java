/*
 * Wraps a Google Play services API client that sends client telemetry. The static API descriptor
 * is built once from a ClientFactory and a new client key, and every instance shares it.
 * sendClientTelemetry turns a CodedItemList into a TELEMETRY write request, and doWrite returns
 * the Task that tracks the call.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import android.content.Context;
import com.google.android.gms.common.api.Api;

public final class ClientTelemetryClient extends ApiBase implements ClientTelemetryApi {
   public static final Api API;

   static {
      Api.ClientKey clientKey = new Api.ClientKey<>();
      ClientFactory factory = new ClientFactory();
      API = new Api<>("ClientTelemetry.API", factory, clientKey);
   }

   public ClientTelemetryClient(Context context, ApiKeyOptions options) {
      super(context, API, options, ApiBase.Settings.DEFAULT);
   }

   public final Task<Void> sendClientTelemetry(CodedItemList data) {
      MethodRequest.Builder builder = MethodRequest.newBuilder();
      builder.setFeature(Features.TELEMETRY);
      builder.setSkipMissing(false);
      builder.setOperation(new TelemetryLogCall(data));
      return this.doWrite(builder.build());
   }
}
