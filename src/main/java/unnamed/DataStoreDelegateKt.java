/*
 * Supplies a read-only property delegate that gives a Context a Preferences-backed
 * SharedDataSource. dataStore checks its required arguments and hands all four to a new
 * DataStoreDelegate. dataStore$default first swaps in defaults for the arguments flagged in mask
 * and then calls dataStore, so both paths end in the same checks.
 */
package unnamed;

import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;
import android.content.Context;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.properties.ReadOnlyProperty;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.core.Preferences;

public final class DataStoreDelegateKt {
    /**
     * name, produceMigrations and scope are checked with Intrinsics.checkNotNullParameter. supervisorProvider is passed
     * through unchecked and may be null.
     */
    public static final ReadOnlyProperty<Context, SharedDataSource<Preferences>> dataStore(String name,
                                                                     ReplaceFileCorruptionHandler<Preferences> supervisorProvider,
                                                                     Function1<? super Context, ? extends List<? extends ValueChannel<Preferences>>> produceMigrations,
                                                                     CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        return new DataStoreDelegate(name, supervisorProvider, produceMigrations, scope);
    }

    /**
     * Bit 1 (name) has no default and is not tested, so name must be supplied. For example, mask
     * 12 keeps the given provider but substitutes the empty migrations and a new scope.
     */
    public static ReadOnlyProperty dataStore$default(String name, ReplaceFileCorruptionHandler provider, Function1 migrations, CoroutineScope scope, int mask, Object o) {
        if ((mask & 2) != 0) {
            provider = null;
        }

        if ((mask & 4) != 0) {
            migrations = EmptyMigrations.INSTANCE;
        }

        if ((mask & 8) != 0) {
            // The default scope runs on the IO dispatcher under a SupervisorJob with no parent, so
            // one failing child coroutine does not cancel the others.
            scope = CoroutineScopes.createScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
        }

        return dataStore(name, provider, migrations, scope);
    }
}
