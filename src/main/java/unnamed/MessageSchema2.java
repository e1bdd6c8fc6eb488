package unnamed;

import java.io.IOException;

// INTERFACE: A generic interface used to operate on a specific type of message.
public interface MessageSchema2<T> {

    T newInstance();

    boolean isInitialized(T message);

    void makeImmutable(T message);

    void readFrom(T msg, SortOptions reader) throws IOException;

    void writeTo(T message, CodedOutput output, ExtensionRegistryLite extensionRegistry) throws IOException;

    int getSerializedSize(T message);

    /**
     * Keep consistent with hashCodeOf: messages equal here must produce the same hash.
     */
    boolean isEqualTo(T self, T other);

    int hashCodeOf(T message);

    void mergeFrom(T target, T source);
}
