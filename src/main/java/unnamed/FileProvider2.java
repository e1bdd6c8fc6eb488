/*
 * Supplies the file behind a DataStoreDelegate's store: each invoke resolves a data store file in
 * the application context, named after the delegate's name, so the path is worked out when
 * invoked, not when constructed.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.datastore.DataStoreFile;

public final class FileProvider2 extends Lambda<File> implements Function0<File> {
  public final Context applicationContext;
  public final DataStoreDelegate delegate;

  public FileProvider2(Context context, DataStoreDelegate delegate) {
    // Arity 0, matching Function0.
    super(0);
    this.applicationContext = context;
    this.delegate = delegate;
  }

  @Override
  public final File invoke() {
    Context applicationContext = this.applicationContext;
    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
    return DataStoreFile.dataStoreFile(applicationContext, DataStoreDelegate.getFileName(delegate));
  }
}
