/*
 * Schema adapter that reads, merges, sizes and writes the UnknownFieldData held on a
 * GeneratedMessageBase, reaching the message's unknownFields field directly for reads and writes.
 */
package unnamed;

import java.io.IOException;

public final class UnknownFieldSetSchema extends MessageSchema<UnknownFieldData, UnknownFieldData> {

  @Override
  public void discardUnknown(Object message) {
    // Calls makeImmutable on the message's own unknown field data rather than removing it.
    newBuilder(message).makeImmutable();
  }

  @Override
  public UnknownFieldData newBuilder(Object message) {
    // Returns the field object itself, so changes made through it show up in the message.
    return ((GeneratedMessageBase) message).unknownFields;
  }

  @Override
  public int getSerializedSize(UnknownFieldData f) {
    return f.getSerializedSize();
  }

  @Override
  public int getSerializedSizeAsMessageSet(UnknownFieldData f) {
    return f.getSerializedSizeAsMessageSet();
  }

  @Override
  public UnknownFieldData mergeFields(UnknownFieldData f1, UnknownFieldData f2) {
    // If f2 is the default instance, f1 is returned; if only f1 is, a mutable copy combining both
    // is made instead, so mergeFrom is never called on the default instance.
    return UnknownFieldData.getDefaultInstance().equals(f2) ? f1 : UnknownFieldData.getDefaultInstance().equals(f1) ? UnknownFieldData.mutableCopyOf(f1, f2) : f1.mergeFrom(f2);
  }

  @Override
  public void setToMessage(Object message, UnknownFieldData fields) {
    ((GeneratedMessageBase) message).unknownFields = fields;
  }

  @Override
  public void writeTo(UnknownFieldData unknownFields, SortingOptions writer) throws IOException {
    unknownFields.writeTo(writer);
  }

  @Override
  public void writeAsMessageSetTo(UnknownFieldData unknownFields, SortingOptions writer) throws IOException {
    unknownFields.writeAsMessageSetTo(writer);
  }
}
