/*
 * Lists four process states, each tied to a fixed int from 0 to 3 that getNumber returns.
 * internalValueMap supplies one shared ByteUtils.Tagged holder instance.
 */
package unnamed;

public enum ProcessState implements ByteUtils.HasNumber {

    APPLICATION_PROCESS_STATE_UNKNOWN(0),

    FOREGROUND(1),

    BACKGROUND(2),

    FOREGROUND_BACKGROUND(3);
    /**
     * Set from the constructor argument, not the ordinal, so reordering the constants keeps each
     * one's number.
     */
    public final int number;

    // Creates a throwaway anonymous instance; nothing keeps it
    static {
        new Object() {
        };
    }

    ProcessState(int value) {
        number = value;
    }

    /**
     * @return The number of the enum value.
     */

    @Override
    public final int getNumber() {
        return number;
    }

    /**
     * Every call returns the same ProcessStateHolder, created once when that nested class is
     * loaded.
     */
    public static ByteUtils.Tagged internalValueMap() {
        return ProcessStateHolder.INSTANCE;
    }

    public static final class ProcessStateHolder implements ByteUtils.Tagged {
        public static final ProcessStateHolder INSTANCE = new ProcessStateHolder();

        private ProcessStateHolder() {
        }
    }
}
