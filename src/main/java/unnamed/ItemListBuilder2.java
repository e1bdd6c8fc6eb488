package unnamed;

public final class ItemListBuilder2 extends AbstractBuilder implements LiteOrBuilder {

    private ItemListBuilder2() {
        super(MTimestamps.getDefaultInstance());
    }

    /**
     * prepareWrite runs before every change to message. Any new mutator must keep that order.
     */
    public final ItemListBuilder2 addAllItems(Iterable iterable) {
        prepareWrite();
        MTimestamps.addAllTimestamps((MTimestamps) this.message, iterable);
        return this;
    }

    /**
     * Passes payload to MTimestamps.setCount.
     */
    public final ItemListBuilder2 addItem(int payload) {
        prepareWrite();
        MTimestamps.setCount((MTimestamps) this.message, payload);
        return this;
    }

    public ItemListBuilder2(BuilderMarker marker) {
        super(MTimestamps.getDefaultInstance());
    }
}
