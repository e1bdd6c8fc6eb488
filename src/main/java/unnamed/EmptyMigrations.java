package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Holds no state, so the single INSTANCE is shared by every caller.
 */
public final class EmptyMigrations extends y62<List<? extends ValueChannel<gw3>>> implements
		wg1<Context, List<? extends ValueChannel<gw3>>> {
	public static final EmptyMigrations INSTANCE = new EmptyMigrations();

	public EmptyMigrations() {
		super(1);
	}

	@Override
	public final List<ValueChannel<gw3>> invoke(Context context) {
		// context is checked under the name "it" but is otherwise unused.
		wz1.g(context, "it");
		return ArrayListFactory.l();
	}
}
