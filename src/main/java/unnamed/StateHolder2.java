package unnamed;

/**
 * Gives read access to a protobuf-lite state message and an enabled flag.
 */
public interface StateHolder2 {
    MessageLite getState();

    boolean isEnabled();
}
