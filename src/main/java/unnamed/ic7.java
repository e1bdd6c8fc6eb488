/*
 * Stores string elements as String, ByteChunk or byte[] and decodes them only when read. After
 * decoding, get writes the String back into the list, but only when the bytes were valid text.
 * Mutating methods call ensureMutable first and, when the size changes, increase modCount. Through
 * a() and x(), other lists can copy the raw elements without decoding them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * 使用懒惰策略，包含特定类型对象的列表的实现。
 *
 * 目的是避免重复字符串和字节数组之间的转换开销。
 */
public final class ic7 extends ProtoListCheck
        implements RandomAccess, jc7 {

    static {
        new ic7(false);
    }

    /**
     * Every element is a String, a ByteChunk or a byte[].
     */
    public final List<Object> list;

    public ic7() {
        // The default initial capacity is 10.
        this(10);
    }

    /**
     * @param initialCapacity 初始容量
     */
    public ic7(final int initialCapacity) {
        this(new ArrayList<>(initialCapacity));
    }

    private ic7(final ArrayList<Object> list) {
        super(true);
        this.list = list;
    }

    private ic7(final boolean mutable) {
        super(mutable);
        // Collections.emptyList throws on any structural change.
        list = Collections.emptyList();
    }

    @Override
    public void add(final int index, final Object element) {
        // Only Strings are accepted here; any other type throws ClassCastException even before the
        // mutability check.
        final String s = (String) element;
        ensureMutable();
        list.add(index, s);
        modCount++;
    }

    @Override
    public boolean addAll(final Collection c) {
        return addAll(size(), c);
    }

    @Override
    public boolean addAll(final int index, final Collection c) {
        ensureMutable();
        // When copying from another lazy string list, directly copy the underlying
        // elements rather than forcing each element to be decoded to a String.
        Collection<?> elements = c instanceof jc7 ? ((jc7) c).a() : c;
        final boolean ret = list.addAll(index, elements);
        modCount++;
        return ret;
    }

    @Override
    public void s(final ByteChunk element) {
        // The chunk is stored as it is and decoded on the first get.
        ensureMutable();
        list.add(element);
        modCount++;
    }

    @Override
    public String get(final int index) {
        final Object o = list.get(index);
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof ByteChunk) {
            final ByteChunk bs = (ByteChunk) o;
            final String s = bs.decode(TextEncoding.CHARSET);
            if (bs.isValidText()) {
                // Example: a valid chunk is replaced by its String, so a second get returns at
                // once, while invalid bytes are decoded again on every call.
                list.set(index, s); // 仅缓存有效的UTF-8字节数组转换
            }
            return s;
        } else {
            // Any element that is neither a String nor a ByteChunk is treated as byte[].
            final byte[] ba = (byte[]) o;
            final String s = TextEncoding.decode(ba);
            if (TextBytes.isValid(ba)) {
                list.set(index, s);
            }
            return s;
        }
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Object set(final int index, final Object element) {
        final String s = (String) element;
        ensureMutable();
        // The previous element is returned as a String; modCount stays the same because the size
        // does not change.
        return asString(list.set(index, s));
    }

    @Override
    public void clear() {
        ensureMutable();
        list.clear();
        modCount++;
    }

    @Override
    public Object remove(final int index) {
        ensureMutable();
        final Object o = list.remove(index);
        modCount++;
        return asString(o);
    }

    @Override
    public Object x(final int index) {
        // Returns the raw element without decoding or caching it.
        return list.get(index);
    }

    @Override
    public jc7 g() {
        // A mutable list is wrapped in a read-only view, and an immutable one is returned as it
        // is.
        return isMutable() ? new ReadOnlyStringList(this) : this;
    }

    @Override
    public List<?> a() {
        return Collections.unmodifiableList(list);
    }

    @Override
    public CopyableList copyPrefix(int n) {
        // n must be at least size(): with 3 elements, n=2 throws, while n=5 gives a new mutable
        // list with capacity 5 holding the 3 raw elements.
        if (n < size()) {
            throw new IllegalArgumentException();
        }
        var copy = new ArrayList<>(n);
        copy.addAll(list);
        return new ic7(copy);
    }

    /**
     * Decodes without caching; used for elements that are removed or replaced.
     */
    private static String asString(Object o) {
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof ByteChunk) {
            return ((ByteChunk) o).decode(TextEncoding.CHARSET);
        } else {
            return TextEncoding.decode((byte[]) o);
        }
    }
}
