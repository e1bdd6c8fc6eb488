/*
 * Defines the operations for one message type on untyped message objects: creating, freezing,
 * checking initialization, sizing, hashing, comparing, merging, parsing a byte range and writing
 * to a ProtoWriter.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema3<T> {

   void makeImmutable(Object message);

   boolean isInitialized(Object message);

   int getSerializedSize(Object message);

   int hashCodeOf(Object message);

   void merge(Object target, Object source);

   boolean isEqual(Object first, Object second);

   Object newInstance();

   /**
    * Parses the bytes from offset up to limit into message, with context carried through the
    * decode.
    */
   void mergeFrom(Object message, byte[] data, int offset, int limit, DecodeContext context) throws IOException;

   void writeTo(Object message, ProtoWriter writer) throws IOException;
}
