package unnamed;

import java.util.List;

public final class EmptyProvider4 implements ContentProvider {
    /**
     * The private constructor keeps this the only instance.
     */
    public static final EmptyProvider4 INSTANCE = new EmptyProvider4();

    private EmptyProvider4() {
    }

    @Override // unnamed.ContentProvider
    public final Object get() {
        List interestTab = ConfigKeys.keys;
        return DefaultValues.create();
    }
}
