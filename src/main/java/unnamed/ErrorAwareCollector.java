/*
 * Collector that can also filter values and classify failures as recoverable.
 */
package unnamed;

public interface ErrorAwareCollector<T> extends Collector<T> {
    boolean accepts(T value);

    boolean isRecoverable(Throwable th);
}
