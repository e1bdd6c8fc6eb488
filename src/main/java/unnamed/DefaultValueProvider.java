package unnamed;

import java.util.List;

public final class DefaultValueProvider implements ValueProvider {
	private DefaultValueProvider() {
	}

	@Override
	public final Object get() {
		// reading the field makes sure ConfigKeys is initialized first
		List keys=ConfigKeys.KEYS;
		return DefaultsFactory.create();
	}

	static {
		// Eagerly created singleton; the private constructor keeps outside code from making more.
		DefaultValueProvider instance = new DefaultValueProvider();
		INSTANCE = instance;
	}

	public static final DefaultValueProvider INSTANCE;
}
