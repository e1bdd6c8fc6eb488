/*
 * Builds an RwListMessage starting from its default instance. addItem calls copyOnWrite before
 * appending the built Item, and getItem reads from whatever instance is current.
 */
package unnamed;

public final class ItemListBuilder extends MessageBuilder
        implements ItemListOrBuilder {

    private ItemListBuilder() {
        super(RwListMessage.getDefaultInstance());
    }

    public final ItemListBuilder addItem(ItemBuilder value) {
        copyOnWrite();
        RwListMessage.addItem((RwListMessage) instance, (Item) value.build());
        return this;
    }

    // Reads the item at the given index
    public final Item getItem(int index) {
        return ((RwListMessage) instance).getItem(index);
    }

    /**
     * The marker argument is ignored; both constructors start from the default instance.
     */
    public ItemListBuilder(BuilderConstructorMarker marker) {
        super(RwListMessage.getDefaultInstance());
    }

}
