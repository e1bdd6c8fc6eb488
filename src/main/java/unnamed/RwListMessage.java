/*
 * Protobuf-lite message holding one repeated field of Item values. The static block creates and
 * registers the default instance that newBuilder and the lite runtime rely on. dynamicMethod
 * answers the runtime's requests for new instances, builders, the default instance and schema
 * info, and addItem appends to a message's list after making it writable.
 */
package unnamed;

import java.util.List;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;

public final class RwListMessage extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    private static final RwListMessage DEFAULT_INSTANCE;

    /**
     * Starts as the shared empty list, which cannot be modified, so addItem must copy it before
     * the first append.
     */
    private Internal.ProtobufList<Item> items = GeneratedMessageLite.emptyProtobufList();

    private RwListMessage() {
    }

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RwListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addItem(RwListMessage message, Item value) {
        // Calling getClass throws NullPointerException for a null value, so null never enters the
        // list.
        value.getClass();
        Internal.ProtobufList<Item> list = message.items;
        // Copy-on-write: a message whose list is unmodifiable, such as the shared empty one, gets
        // a mutable copy first; later adds go straight to that copy.
        if (!list.isModifiable()) {
            message.items = (Internal.ProtobufList<Item>) GeneratedMessageLite.mutableCopy(list);
        }
        message.items.add(value);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object a, Object b) {
        // Cases follow the library's MethodToInvoke ordinal order: 0 is
        // GET_MEMOIZED_IS_INITIALIZED and reports initialized, 2 is BUILD_MESSAGE_INFO, 3
        // NEW_MUTABLE_INSTANCE, 4 NEW_BUILDER and 5 GET_DEFAULT_INSTANCE; any other ordinal
        // returns null.
        switch (method.ordinal()) {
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
        return (Item) this.items.get(idx);
    }

    /**
     * Returns the field itself; after addItem swaps in a copy, a list obtained earlier no longer
     * shows new items.
     */
    public final List getItemsList() {
        return this.items;
    }

    static {
        // Runs at class load, so DEFAULT_INSTANCE is set before newBuilder or dynamicMethod can
        // read it.
        RwListMessage instance = new RwListMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(RwListMessage.class, instance);
    }
}
