/*
 * Mutable builder over an ItemListMessage. Getters read the current message, and each setter calls
 * prepareForWrite before changing it through ItemListMessage's static setters, then returns this.
 * Both constructors start from the default instance, and the public one ignores its token.
 */
package unnamed;

public final class MessageBuilder extends MessageBuilderBase implements ItemListMessageOrBuilder {
    private MessageBuilder() { super(ItemListMessage.defaultInstance()); }
    public MessageBuilder(BuilderAccessToken token) { super(ItemListMessage.defaultInstance()); }
    public final int getCount() { return ((ItemListMessage)this.message).itemCount(); }
    public final String getName() { return ((ItemListMessage)this.message).getName(); }
    public final ItemEntry getItem(int index) { return ((ItemListMessage)this.message).getItem(index); }
    public final MessageBuilder setName(String name) { this.prepareForWrite(); ItemListMessage.setName((ItemListMessage)this.message, name); return this; }
    public final MessageBuilder setItem(int index, ItemEntry item) { this.prepareForWrite(); ItemListMessage.setItem((ItemListMessage)this.message, index, item); return this; }
}
