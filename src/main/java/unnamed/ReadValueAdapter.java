/*
 * Maps a result message to its value, casting it to ValueMessage first.
 */
package unnamed;

public final class ReadValueAdapter implements RequestAwaiter.Mapper {
    @Override
    public final Object map(ResultMessage t) {
        return ((ValueMessage) t).getValue();
    }

    public ReadValueAdapter(ValueReader reader) {
    }
}
