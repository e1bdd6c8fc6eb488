package unnamed;

/**
 * The Optional that holds no value; Optional.absent() hands out INSTANCE.
 */
final class AbsentOptional extends Optional {
    static final AbsentOptional INSTANCE = new AbsentOptional();

    private AbsentOptional() {
    }

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public Object get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }
}
