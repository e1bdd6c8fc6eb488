/*
 * Decodes protocol-buffer fields from a reader into a builder of type B and leaves every
 * type-specific step to subclasses. mergeFrom calls parseField repeatedly; parseField splits each
 * tag into field number and wire type and hands the value to the matching add method. A
 * start-group tag recurses into a fresh builder until an end-group tag stops the inner loop. The
 * remaining abstract methods cover building, merging, sizing and writing messages of type T.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.WireFormat;
import java.io.IOException;

public abstract class WireSchema<T, B> {

  /** Merges a protocol message of fields from the source into the builder. */
  public final void mergeFrom(B builder, CodedOutput reader) throws IOException {
    // Stops when getFieldNumber reports Integer.MAX_VALUE or when parseField returns false on an
    // end-group tag; parseField does all the work, so the body is empty.
    while (reader.getFieldNumber() != Integer.MAX_VALUE && parseField(builder, reader)) {
      // nothing to do here
    }
  }

  /**
   * Parse a single value from the reader and merge it into the <code>builder</code>. Return true if
   * the reader should continue reading additional fields.
   */
  public final boolean parseField(B builder, CodedOutput reader) throws IOException {
    int tag = reader.getTag();
    // Protobuf tags keep the wire type in the low three bits and the field number above them, so
    // tag 10 gives field 1 with wire type 2 (length-delimited).
    int number = WireFormat.getTagFieldNumber(tag);
    switch (WireFormat.getTagWireType(tag)) {
      case 0:
        addVarint(builder, number, reader.readVarint64());
        return true;
      case 1:
        addFixed64(builder, number, reader.readFixed64());
        return true;
      case 2:
        addLengthDelimited(builder, number, reader.readBytes());
        return true;
      case 3:
        B group = newBuilderInstance();
        // The nested mergeFrom returns after an end-group tag, which must equal startTag, computed
        // from this field number and 4, or an exception is thrown.
        int startTag = qx5.c(number, 4);
        mergeFrom(group, reader);
        if (startTag != reader.getTag()) {
          throw c02.a();
        }
        addGroup(builder, number, buildMessage(group));
        return true;
      case 4:
        // End-group: returning false ends the enclosing mergeFrom loop so case 3 can check the
        // closing tag.
        return false;
      case 5:
        addFixed32(builder, number, reader.readFixed32());
        return true;
      default:
        // Wire types 6 and 7 match no case and are rejected with an exception.
        throw c02.d();
    }
  }

  public abstract void addFixed32(B builder, int number, int value);

  public abstract void addFixed64(B builder, int number, long value);

  public abstract void addGroup(B builder, int number, T value);

  public abstract void addLengthDelimited(B builder, int number, ByteString value);

  public abstract void addVarint(B builder, int number, long value);

  public abstract B newBuilder(Object builder);

  public abstract T toMessage(Object other);

  public abstract int getSerializedSize(T value);

  public abstract int getSerializedSizeMessageSet(T value);

  public abstract void makeImmutable(Object target);

  public abstract T mergeMessages(T previous, T next);

  public abstract B newBuilderInstance();

  public abstract void setBuilderResult(Object target, B value);

  public abstract void setMessage(Object target, T value);

  public abstract boolean hasFieldToRead(CodedOutput reader);

  public abstract T buildMessage(B value);

  public abstract void writeTo(T value, SortOptions writer) throws IOException;

  public abstract void writeMessageSetTo(T value, SortOptions writer) throws IOException;
}
