/*
 * Abstract base that creates one StateProvider per instance, at construction.
 */
package unnamed;

public abstract class AbstractHolder extends ProtoMessageBase implements StateSource {
    protected final StateProvider provider;

    public AbstractHolder() {
        provider = StateProvider.create();
    }
}
