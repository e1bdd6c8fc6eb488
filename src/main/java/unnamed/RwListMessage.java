package unnamed;

import java.util.List;

public final class RwListMessage extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    private static final RwListMessage DEFAULT_INSTANCE;

    private ProtoList2<Item> items = GeneratedMessageLite.emptyProtobufList();

    private RwListMessage() {
    }

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RwListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addItem(RwListMessage message, Item value) {
        value.getClass();
        ProtoList2<Item> list = message.items;
        if (!list.isModifiable()) {
            message.items = (ProtoList2<Item>) GeneratedMessageLite.mutableCopy(list);
        }
        message.items.add(value);
    }

    @Override
    public final Object dispatch(int method, Object a, Object b) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] info = new Object[]{
                    "",
                    Item.class
                };
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", info);
            }
            case 3:
                return new RwListMessage();
            case 4:
                return new ItemListBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final Item getItem(int idx) {
        return (Item) this.items.get(0);
    }

    public final List getItemsList() {
        return this.items;
    }

    static {
        RwListMessage instance = new RwListMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(RwListMessage.class, instance);
    }
}
