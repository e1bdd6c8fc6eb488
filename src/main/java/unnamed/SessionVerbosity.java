/*
 * Enum of two session verbosity levels with numbers 0 and 1, which can be looked up by number.
 */
package unnamed;

public enum SessionVerbosity implements ByteUtils.HasNumber {
    SESSION_VERBOSITY_NONE(0),
    GAUGES_AND_SYSTEM_EVENTS(1);

    public final int value;

    static {
        // anonymous instance created once at class initialisation
        new Object() {};
    }

    private SessionVerbosity(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * Inverse of getNumber; any number other than 0 or 1 yields null, so callers must handle
     * unknown values.
     */
    public static SessionVerbosity fromNumber(int number) {
        switch (number) {
            case 0: return SESSION_VERBOSITY_NONE;
            case 1: return GAUGES_AND_SYSTEM_EVENTS;
            default: return null;
        }
    }

    /**
     * Returns the single shared verifier instance held by the nested class.
     */
    public static ByteUtils.Tagged getInternalVerifier() {
        return VerbosityVerifier.INSTANCE;
    }

    public static final class VerbosityVerifier implements ByteUtils.Tagged {
        public static final VerbosityVerifier INSTANCE = new VerbosityVerifier();

        private VerbosityVerifier() {
        }
    }
}
