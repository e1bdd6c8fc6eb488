/*
 * Holds one interval of a Compose lazy layout. It pairs a key function, which maps an item index
 * to its key, with a composable content function that takes a Marker, the index, the Composer and
 * an int.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyItemEntry implements LazyLayoutIntervalContent.Interval {

    public final Function4<Marker, Integer, Composer, Integer, Unit> content;
    public final Function1<Integer, Object> key;

    public final Function4<Marker, Integer, Composer, Integer, Unit> getContent() {
        return this.content;
    }

    public LazyItemEntry(Function1<? super Integer, ? extends Object> key, Function4<? super Marker, ? super Integer, ? super Composer, ? super Integer, Unit> content) {
        super();
        // The wildcard-typed arguments are cast to exact types so the fields match the getters.
        // These unchecked casts only narrow the generic view.
        this.key = (Function1<Integer, Object>) key;
        this.content = (Function4<Marker, Integer, Composer, Integer, Unit>) content;
    }

    @Override
    public Function1<Integer, Object> getKey() {
        return this.key;
    }

    @Override
    public final Function1 getType() {
        // Defers to the interface's default type function, so this interval provides no content
        // type of its own.
        return LazyLayoutIntervalContent.Interval.super.getType();
    }
}
