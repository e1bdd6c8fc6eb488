package unnamed;

/**
 * The Optional that holds a reference; Optional.of(reference) builds one.
 */
final class PresentOptional extends Optional {
    private final Object reference;

    PresentOptional(Object reference) {
        this.reference = reference;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public Object get() {
        return reference;
    }
}
