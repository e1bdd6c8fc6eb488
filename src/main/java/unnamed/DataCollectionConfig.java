/*
 * Gathers an app's identifiers and data-collection settings from AppOptions into one object bound
 * to the application context. Without options, only the context and installation id are set, and
 * dataCollectionEnabled stays true.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import com.google.android.gms.common.internal.Preconditions;

public final class DataCollectionConfig {
  public final Context appContext;
  public final Long installationId;

  public String projectId;
  public String apiKey;
  public String appId;
  public String storageBucket;
  public AppOptions options;

  public long creationTime;

  public boolean dataCollectionEnabled = true;

  public Boolean defaultEnabledFlag;

  public DataCollectionConfig(Context context, AppOptions options, Long installationId) {
    Preconditions.checkNotNull(context);
    // Keeps the application context rather than the one passed in, so this object does not hold a
    // shorter-lived context.
    Context applicationContext = context.getApplicationContext();
    Preconditions.checkNotNull(applicationContext);
    appContext = applicationContext;

    this.installationId = installationId;

    if (options != null) {
      this.options = options;

      projectId = options.projectId;
      appId = options.appId;
      apiKey = options.apiKey;

      dataCollectionEnabled = options.enabled;
      creationTime = options.creationTime;
      storageBucket = options.storageBucket;

      BaseBundle metadata = options.metadata;
      if (metadata != null) {
        // The key defaults to true when it is absent from the metadata; when metadata is null the
        // flag stays null.
        defaultEnabledFlag = metadata.getBoolean("dataCollectionDefaultEnabled", true);
      }
    }
  }
}
