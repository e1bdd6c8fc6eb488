/*
 * A single-argument function that returns an empty list of migrations for any non-null Context.
 * Its shared INSTANCE is the migrations default in DataStoreDelegateKt.dataStore$default.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.datastore.preferences.core.Preferences;
import kotlin.collections.CollectionsKt;

public final class EmptyMigrations extends Lambda<List<? extends ValueChannel<Preferences>>> implements
		Function1<Context, List<? extends ValueChannel<Preferences>>> {
	public static final EmptyMigrations INSTANCE = new EmptyMigrations();

	public EmptyMigrations() {
		super(1);
	}

	@Override
	public final List<ValueChannel<Preferences>> invoke(Context context) {
		// A null Context is rejected before the list is returned.
		Intrinsics.checkNotNullParameter(context, "it");
		return CollectionsKt.emptyList();
	}
}
