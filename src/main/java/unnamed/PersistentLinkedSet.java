/*
 * Immutable set that keeps insertion order on top of a persistent hash trie. Each element maps to
 * a ValuePair whose first links to the previous element and whose second links to the next one,
 * while the first and last fields mark the ends. Adding or removing builds a new set from the
 * updated map and leaves the receiver unchanged. Iteration starts at first and follows the links
 * through LinkedSetIterator.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PersistentLinkedSet<E> extends BaseSet<E> implements EditableSet<E> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * The empty set uses Sentinel for both ends, so withElement checks isEmpty before it reads
     * last.
     */
    public static final PersistentLinkedSet EMPTY = new PersistentLinkedSet(Sentinel.INSTANCE, Sentinel.INSTANCE, HashTrieMap.companion.empty());
    public final Object first;
    public final Object last;
    public final HashTrieMap<E, ValuePair> map;

    public PersistentLinkedSet(Object obj, Object obj2, HashTrieMap<E, ValuePair> map) {
        this.first = obj;
        this.last = obj2;
        this.map = map;
    }

    public static final PersistentLinkedSet emptyInstance() {
        return EMPTY;
    }

    @Override
    public int getSize() {
        return this.map.size();
    }

    @Override
    public boolean contains(Object obj) {
        return this.map.containsKey((E) obj);
    }

    @Override
    public Iterator<E> iterator() {
        return new LinkedSetIterator<>(this.first, this.map);
    }

    @Override
    public EditableSet<E> withElement(E e) {
        E e2 = e;
        HashTrieMap<E, ValuePair> entries = this.map;
        // Adding a duplicate returns the same instance, so the element keeps its original
        // position.
        if (entries.containsKey(e2)) {
            return this;
        }
        if (isEmpty()) {
            // The first element is both ends and has a pair with no links.
            return new PersistentLinkedSet<>(e2, e2, entries.plus(e2, new ValuePair()));
        }
        Object e3 = this.last;
        Object obj = entries.get((E) e3);
        Intrinsics.checkNotNull(obj);
        // Appending rewrites two entries. The old last gets a next link to e, and e gets a pair
        // pointing back to the old last. For example, [a, b] plus c stores b with next c and c
        // with previous b, and first stays a.
        return new PersistentLinkedSet<>(this.first, e2, entries.plus((E) e3, ((ValuePair) obj).withSecond(e2)).plus(e2, new ValuePair(e3)));
    }

    @Override
    public EditableSet<E> withoutElement(E e) {
        HashTrieMap<E, ValuePair> entries = this.map;
        ValuePair valuePair = entries.get(e);
        if (valuePair == null) {
            return this;
        }
        HashTrieMap remaining = entries.minus(e);
        ValuePair valuePair2 = valuePair;
        // Unlinking joins the neighbours. The predecessor's next becomes the removed element's
        // next, and the successor's previous becomes its previous. For example, removing b from
        // [a, b, c] links a and c directly.
        if (valuePair2.hasFirst()) {
            Object obj = remaining.get(valuePair2.getFirst());
            Intrinsics.checkNotNull(obj);
            Object obj2 = obj;
            remaining = remaining.plus(valuePair2.getFirst(), ((ValuePair) obj2).withSecond(valuePair2.getSecond()));
        }
        if (valuePair2.hasSecond()) {
            Object obj3 = remaining.get(valuePair2.getSecond());
            Intrinsics.checkNotNull(obj3);
            Object obj4 = obj3;
            remaining = remaining.plus(valuePair2.getSecond(), ((ValuePair) obj4).withFirst(valuePair2.getFirst()));
        }
        // With no predecessor the removed element was first, so its successor becomes first. With
        // no successor it was last, so its predecessor becomes last.
        Object appendElement = !valuePair2.hasFirst() ? valuePair2.getSecond() : this.first;
        Object obj5 = !valuePair2.hasSecond() ? valuePair2.getFirst() : this.last;
        return new PersistentLinkedSet<>(appendElement, obj5, remaining);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final <E> EditableSet<E> getEmpty() {
            return PersistentLinkedSet.emptyInstance();
        }
    }
}
