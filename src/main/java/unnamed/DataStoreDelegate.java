/*
 * Acts as a property delegate that creates one shared preferences data store per delegate instance
 * on first read and returns that store from then on. getValue uses double-checked locking on a
 * private lock over a volatile cache field. The first caller builds the store from the application
 * context, the migration list produced for that context, the scope and the corruption handler. It
 * also passes a FileProvider2 that names the backing file after this delegate's name.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.core.Preferences;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class DataStoreDelegate implements ReadOnlyProperty<Context, SharedDataSource<Preferences>> {
  public final String name;
  public final Object lock;
  public final Function1<Context, List<ValueChannel<Preferences>>> produceMigrations;
  public final CoroutineScope scope;
  public final ReplaceFileCorruptionHandler<Preferences> corruptionHandler;
  /**
   * Volatile, so a thread that reads a non-null value outside the lock also sees the fully built
   * store.
   */
  public volatile SharedDataSource<Preferences> cachedDataStore;

  public DataStoreDelegate(
      String name,
      ReplaceFileCorruptionHandler<Preferences> serializer,
      Function1<? super Context, ? extends List<? extends ValueChannel<Preferences>>> produceMigrations,
      CoroutineScope scope) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
    Intrinsics.checkNotNullParameter(scope, "scope");
    this.name = name;
    this.produceMigrations = (Function1)produceMigrations;
    this.scope = scope;
    // Unlike the other constructor arguments, this one is not null-checked.
    this.corruptionHandler = serializer;
    this.lock = new Object();
  }

  /**
   * Static accessor through which FileProvider2 reads the file name.
   */
  public static final String getFileName(DataStoreDelegate delegate) {
    return delegate.name;
  }

  @Override
  public SharedDataSource<Preferences> getValue(
      Context thisRef,
      KProperty<?> property) {
    SharedDataSource<Preferences> result;
    Intrinsics.checkNotNullParameter(thisRef, "thisRef");
    Intrinsics.checkNotNullParameter(property, "property");
    // Fast path: once the store exists, reads take no lock.
    if ((result = cachedDataStore) == null) {
      synchronized(lock) {
        // Checked again under the lock so two threads that both passed the first check create only
        // one store.
        if (cachedDataStore == null) {
          // The store is built from the application context, not from whichever context first read
          // the property.
          Context applicationContext = thisRef.getApplicationContext();
          DataStoreFactory factory = DataStoreFactory.INSTANCE;
          Function1 produceMigrations = this.produceMigrations;
          Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
          Object produceFile = new FileProvider2(applicationContext, this);
          cachedDataStore = factory.create(this.corruptionHandler, (List)produceMigrations.invoke(applicationContext), this.scope, (Function0)produceFile);
        }
        result = cachedDataStore;
        Intrinsics.checkNotNull(result);
      }
    }
    return result;
  }
}
