/*
 * Singleton ValueProvider whose get returns ConfigFlags.defaultValue(); the private constructor
 * leaves INSTANCE as the only instance.
 */
package unnamed;

import java.util.List;

public final class DefaultValueProvider3 implements ValueProvider {

    public static final DefaultValueProvider3 INSTANCE = new DefaultValueProvider3();

    private DefaultValueProvider3(){}

    @Override
    public final Object get() {
        List defaults = ConfigKeys.KEYS;
        return ConfigFlags.defaultValue();
    }
}
