/*
 * Compose semantics helpers. Two builders chain a semantics element onto a Modifier, an inspector
 * hook copies a SemanticsConfiguration into a map from property name to value, and a process-wide
 * counter hands out ids.
 */
package unnamed;

import kotlin.ranges.RangesKt;
import kotlin.Pair;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.AppendedSemanticsElement;
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class SemanticsUtils {

    /**
     * Shared across threads. addAndGet gives each caller a distinct value until the int overflows
     * and wraps to negative.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(0);

    public static final void inspect(InspectorInfo state, SemanticsConfiguration config) {
        addInspectorProperties(state, config);
    }

    /**
     * Adds all semantics to the inspector info for debugging and testing purposes.
     */
    private static final void addInspectorProperties(InspectorInfo state, SemanticsConfiguration config) {
        ValueElementSequence events = state.getProperties();
        // collectionSizeOrDefault gives the size, or 10 when config is not a Collection.
        // mapCapacity allows for the load factor, then the result is raised to at least 16.
        // Example: 10 becomes 14, which is then raised to 16.
        int i = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(config, 10)), 16);
        LinkedHashMap linkedHashMap = new LinkedHashMap(i);
        Iterator it = config.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            SemanticsPropertyKey key = (SemanticsPropertyKey) entry.getKey();
            Object value = entry.getValue();
            Pair pair = PairsKt.pairOf(key.getName(), value);
            // Keyed by property name. If two keys share a name, the later value overwrites the
            // earlier one, but the LinkedHashMap keeps the first insertion's position.
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        // Published under "properties" in the inspector's value sequence.
        events.set("properties", linkedHashMap);
    }

    public static final Modifier clearAndSetSemantics(final Modifier modifier, final Function1<? super SemanticsPropertyReceiver, Unit> properties) {
        return modifier.then(new ClearAndSetSemanticsElement(properties));
    }

    public static final int generateId() {
        // The first call returns 1.
        return idCounter.addAndGet(1);
    }

    public static final Modifier appendSemantics(final Modifier modifier, final boolean isMergeDescendants, final Function1<? super SemanticsPropertyReceiver, Unit> properties) {
        return modifier.then(new AppendedSemanticsElement(isMergeDescendants, properties));
    }

    /**
     * A Kotlin default-argument bridge. If bit 0 of mask is set, isMergeDescendants was omitted
     * and false is used. Example: mask 1 gives false even when true is passed. marker is ignored.
     */
    public static Modifier appendSemantics$default(Modifier modifier, boolean isMergeDescendants, Function1 properties, int mask, Object marker) {
        return appendSemantics(modifier, (mask & 1) != 0 ? false : isMergeDescendants, properties);
    }

}
