/*
 * Abstract strategy whose subclasses check, fetch, freeze, parse, size, serialize and look up a
 * message's extension fields, all typed by the descriptor T. The read and write methods pass on
 * IOException from the reader or writer. getExtensions and getMutableExtensions give separate read
 * and write access to the extension set. parseUnknownFields takes an unknown-field builder of type
 * UB and returns one, working through the given WireSchema.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * Hooks for reading, writing and looking up message extensions.
 */
public abstract class ExtensionSchema2<T extends ExtensionFields.Descriptor<T>> {
  public abstract boolean hasExtensions(ProtoMessage prototype);

  public abstract ExtensionFields<T> getExtensions(Object message);

  public abstract void makeImmutable(Object message);

  public abstract void parseField(FieldReader reader, Object extensionObject,
      ExtensionLookup extensionRegistry, ExtensionFields<T> extensions) throws IOException;

  public abstract int getExtensionSize(Map.Entry<?, ?> extension);

  public abstract void serializeExtension(SortOptions writer, Map.Entry<?, ?> extension) throws IOException;

  /**
   * The lookup is by field number against the given default instance, and the result is an untyped
   * Object.
   */
  public abstract Object findExtension(ExtensionLookup extensionRegistry,
      ProtoMessage defaultInstance, int number);

  public abstract ExtensionFields<T> getMutableExtensions(Object message);

  public abstract void parseMessageItem(CodedOutput reader, Object message, ExtensionLookup extensionRegistry,
      ExtensionFields<T> extensions) throws IOException;

  public abstract <UT, UB> UB parseUnknownFields(FieldReader reader, Object messageDefaultInstance,
      ExtensionLookup extensionRegistry, ExtensionFields<T> extensions, UB unknownFields,
      WireSchema<UT, UB> unknownFieldSchema) throws IOException;
}
