/*
 * Reuse policy for subcomposed slots that groups slot ids by the content type the content factory
 * reports. getSlotsToRetain keeps at most seven candidate ids of each type and removes the rest.
 * areCompatible allows reuse only between ids of equal content type.
 */
package unnamed;

import androidx.collection.MutableObjectIntMap;
import androidx.collection.ObjectIntMapKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ItemLimitFilter implements SubcomposeSlotReusePolicy {
    public final LazyLayoutItemContentFactory keyMapper;
    public final MutableObjectIntMap<Object> counts;

    public ItemLimitFilter(LazyLayoutItemContentFactory keyMapper) {
        this.keyMapper = keyMapper;
        this.counts = ObjectIntMapKt.mutableObjectIntMapOf();
    }

    @Override
    public void getSlotsToRetain(SubcomposeSlotReusePolicy.SlotIdsSet items) {
        // The map is kept across calls, so it is emptied first to keep counts from a previous pass
        // out.
        this.counts.clear();
        Iterator<Object> iterator = items.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            Object type = this.keyMapper.getContentType(item);
            int count = this.counts.getOrDefault(type, 0);
            // keep at most seven items of each content type
            if (count == 7) {
                iterator.remove();
                continue;
            }
            this.counts.set(type, count + 1);
        }
    }

    @Override
    public boolean areCompatible(Object prev, Object next) {
        // Two null content types count as equal, so untyped slots can reuse each other.
        return Intrinsics.areEqual(this.keyMapper.getContentType(prev), this.keyMapper.getContentType(next));
    }
}
