/*
 * Node holding a key, value, scope, saver, handle, modifier list, policy map and child entries, so
 * entries nest into a tree through children. Only the modifier list can be replaced after
 * construction, through setModifiers.
 */
package unnamed;

import androidx.core.util.Pair;
import java.util.List;

public final class SlotEntry {
    public final ContentKey<Object> key;
    public final ContentKey<Object> getKey() {
        return key;
    }

    public final SlotHandle handle;
    public final SlotHandle getHandle() {
        return handle;
    }

    public final CompositionScope scope;
    public final CompositionScope getScope() {
        return scope;
    }
    public final StateSaver saver;
    public final StateSaver getSaver() {
        return saver;
    }

    public List<? extends Pair<ModifierKey, ? extends Object>> modifiers;
    public final List<Pair<ModifierKey, Object>> getModifiers() {
        // The unchecked cast neither copies the list nor checks its elements, so the caller gets
        // the stored list itself.
        return (List<Pair<ModifierKey, Object>>) (List) modifiers;
    }

    public final CompositionLocalMap2 policy;
    public final CompositionLocalMap2 getPolicy() {
        return policy;
    }

    public final List<SlotEntry> children;
    public final List<SlotEntry> getChildren() {
        return children;
    }

    public final Object value;
    public final Object getValue() {
        return value;
    }

    /**
     * The lists are stored as given, not copied, so later changes to the caller's lists show up in
     * this entry.
     */
    public SlotEntry(ContentKey<Object> key, Object value, CompositionScope scope, StateSaver saver, SlotHandle handle, List<? extends Pair<ModifierKey, ? extends Object>> modifiers, CompositionLocalMap2 policy, List<SlotEntry> children) {
        this.key = key;
        this.value = value;
        this.scope = scope;
        this.saver = saver;
        this.handle = handle;
        this.modifiers = modifiers;
        this.policy = policy;
        this.children = children;
    }

    public final void setModifiers(List<? extends Pair<ModifierKey, ? extends Object>> list) {
        this.modifiers = list;
    }
}
