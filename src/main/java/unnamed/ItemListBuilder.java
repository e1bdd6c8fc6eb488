package unnamed;

public final class ItemListBuilder extends MessageBuilder
        implements ItemListOrBuilder {

    private ItemListBuilder() {
        super(RwListMessage.getDefaultInstance());
    }

    /**
     * Builds value at call time and appends the result; returns this for chaining.
     */
    public final ItemListBuilder addItem(ItemBuilder value) {
        copyOnWrite();
        RwListMessage.addItem((RwListMessage) instance, (Item) value.build());
        return this;
    }

    // Always reads the first item, whatever index is passed
    public final Item getItem(int index) {
        return ((RwListMessage) instance).getItem(0);
    }

    /**
     * The marker only selects this overload; the builder starts from the same default instance as
     * the private constructor.
     */
    public ItemListBuilder(BuilderConstructorMarker marker) {
        super(RwListMessage.getDefaultInstance());
    }

}
