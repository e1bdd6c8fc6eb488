/*
 * Wraps another ValueMapper so that the animation spec it builds carries a fixed delay in
 * milliseconds. wrap asks the inner source for its spec with the same converter, then passes that
 * spec and delayMillis to DelayedVectorAnimationSpec. Equality and hashing use both the delay and
 * the inner source.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedAnimationSpec;

public final class DelayedSource<T> implements ValueMapper<T> {
    public final long delayMillis;
    public final ValueMapper<T> source;

    public DelayedSource(ValueMapper<T> source, long delayMillis) {
        this.source = source;
        this.delayMillis = delayMillis;
    }

    @Override
    public <V extends MotionVector> VectorizedAnimationSpec<V> wrap(TwoWayConverter<T, V> converter) {
        return new DelayedVectorAnimationSpec<>(this.source.wrap(converter), this.delayMillis);
    }

    public boolean equals(Object other) {
        if (!(other instanceof DelayedSource)) {
            return false;
        }
        DelayedSource delayedSource = (DelayedSource) other;
        // Intrinsics.areEqual is null-aware, so two null sources count as equal.
        return delayedSource.delayMillis == this.delayMillis && Intrinsics.areEqual(delayedSource.source, this.source);
    }

    public int hashCode() {
        int hashCode = this.source.hashCode() * 31;
        long delay = this.delayMillis;
        // Folds the 64-bit delay into an int by XOR-ing its high and low halves, as Long.hashCode
        // does; a delay of 1000 adds 1000 to 31 times the source hash.
        return hashCode + ((int) (delay ^ (delay >>> 32)));
    }
}
