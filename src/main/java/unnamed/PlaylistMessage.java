/*
 * A protobuf-lite message with a name, start and end times, an int type and a repeated list of
 * PlaylistItem. The static mutators take the message as their first argument, write a field and
 * mark its presence in bitField0_. The presence bits are 1 for name, 2 for startTime, 4 for
 * endTime and 8 for type. The repeated list is replaced by a mutable copy before its first write
 * whenever it is not modifiable. dynamicMethod is the GeneratedMessageLite hook that supplies the
 * default instance, new instances, builders and schema info.
 */
package unnamed;

import java.util.List;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;

public final class PlaylistMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * The static block registers this instance so that GeneratedMessageLite can look up the
     * default by class.
     */
    private static final PlaylistMessage DEFAULT_INSTANCE = new PlaylistMessage();
    private int bitField0_;
    private long startTime_;
    private long endTime_;
    private int type_;
    /**
     * The list starts as the shared empty list, which is not modifiable, so the first write goes
     * through ensureItemsIsMutable.
     */
    private Internal.ProtobufList items_ = GeneratedMessageLite.emptyProtobufList();
    private String name_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(PlaylistMessage.class, DEFAULT_INSTANCE);
    }

    private PlaylistMessage() {
    }

    public static PlaylistMessageBuilder newBuilder() {
        return (PlaylistMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PlaylistMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setItems(PlaylistMessage message, int i, PlaylistItem item) {
        // getClass throws NullPointerException on a null item before the list is touched. As a
        // result, the single-item setters never store null.
        item.getClass();
        message.ensureItemsIsMutable();
        message.items_.set(i, item);
    }

    public static void addItems(PlaylistMessage message, PlaylistItem item) {
        item.getClass();
        message.ensureItemsIsMutable();
        message.items_.add(item);
    }

    public static void addAllItems(PlaylistMessage message, Iterable iterable) {
        message.ensureItemsIsMutable();
        addAll(iterable, message.items_);
    }

    public static void clearItems(PlaylistMessage message) {
        // Clearing swaps in the shared empty list instead of emptying the current one, so the next
        // write makes a fresh copy.
        message.items_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static void removeItems(PlaylistMessage message, int i) {
        message.ensureItemsIsMutable();
        message.items_.remove(i);
    }

    public static void setName(PlaylistMessage message, String str) {
        str.getClass();
        // Bit 1 records that name was set. A null str is rejected by getClass before either field
        // changes.
        message.bitField0_ |= 1;
        message.name_ = str;
    }

    public static void setStartTime(PlaylistMessage message, long j) {
        message.bitField0_ |= 2;
        message.startTime_ = j;
    }

    public static void setEndTime(PlaylistMessage message, long j) {
        message.bitField0_ |= 4;
        message.endTime_ = j;
    }

    private final void ensureItemsIsMutable() {
        Internal.ProtobufList items = this.items_;
        // Any list that is not modifiable, such as the shared empty list, is copied once. After
        // that, writes go to the copy.
        if (!items.isModifiable()) {
            this.items_ = GeneratedMessageLite.mutableCopy(items);
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object obj, Object obj2) {
        // Ordinals follow GeneratedMessageLite.MethodToInvoke: 0 asks for the memoized
        // is-initialized value, 2 builds message info, 3 creates a new instance, 4 creates a
        // builder and 5 returns the default. Every other ordinal returns null.
        int i2 = i.ordinal();
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 == 4) {
                        return new PlaylistMessageBuilder(null);
                    }
                    if (i2 == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    return null;
                }
                return new PlaylistMessage();
            }
            // The schema info passes PlaylistItem.class as the element type of the repeated field.
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", PlaylistItem.class, "", "", "", ""});
        }
        // Byte 1 reports the message as always initialized.
        return Byte.valueOf((byte) 1);
    }

    public final int getType() {
        return this.type_;
    }

    public final int getItemCount() {
        return this.items_.size();
    }

    public final long getEndTime() {
        return this.endTime_;
    }

    public final long getStartTime() {
        return this.startTime_;
    }

    public final PlaylistItem getItem(int i) {
        return (PlaylistItem) this.items_.get(i);
    }

    public final String getName() {
        return this.name_;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public final List getItemsList() {
        return this.items_;
    }

    public final boolean hasType() {
        return (this.bitField0_ & 8) != 0;
    }

    public final boolean hasEndTime() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean hasStartTime() {
        return (this.bitField0_ & 2) != 0;
    }
}
