/*
 * Abstract schema over message type T. It sizes a message, writes its fields and unknown fields to
 * a SortingOptions writer, merges one message into another, builds from another object and sets
 * extension data onto a message.
 */
package unnamed;

import java.io.IOException;

public abstract class FieldSetSchema<T, B> {

    public abstract int getSerializedSize(T message);

    public abstract int getSizeOf(T message);

    public abstract void writeFields(T message, SortingOptions writer) throws IOException;

    public FieldSetSchema() {
    }

    public abstract T mergeFrom(T message, T fromMessage);

    public abstract T newBuilder(Object other);

    public abstract void writeUnknownFields(T message, SortingOptions writer) throws IOException;

    public abstract void discardUnknown(Object builder);

    public abstract void setToMessage(Object message, T extensions);
}
