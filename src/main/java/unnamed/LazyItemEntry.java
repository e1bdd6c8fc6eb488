package unnamed;

/**
 * Pairs a key function with the content block of a lazy list item.
 */
public final class LazyItemEntry implements va2.a {

    public final LazyItemsBlock<Marker, Integer, db0, Integer, el5> content;
    public final wg1<Integer, Object> key;

    public final LazyItemsBlock<Marker, Integer, db0, Integer, el5> getContent() {
        return this.content;
    }

    /**
     * The casts only narrow generic types; no runtime check is made.
     */
    public LazyItemEntry(wg1<? super Integer, ? extends Object> key, LazyItemsBlock<? super Marker, ? super Integer, ? super db0, ? super Integer, el5> content) {
        super();
        this.key = (wg1<Integer, Object>) key;
        this.content = (LazyItemsBlock<Marker, Integer, db0, Integer, el5>) content;
    }

    @Override
    public wg1<Integer, Object> getKey() {
        return this.key;
    }

    @Override
    public final wg1 getType() {
        return ua2.a(this);
    }
}
