/*
 * Protocol buffer lite message with two int fields and one string field, driven by the protobuf
 * runtime through dynamicMethod. One default instance is built and registered when the class
 * loads. The runtime gets new instances, builders, field layout and the default instance by
 * calling dynamicMethod with a method ordinal.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class GeneratedStringMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  private GeneratedStringMessage() {
    // The string starts empty rather than null, so the default instance holds a non-null string.
    stringValue_ = "";
  }

  private static final GeneratedStringMessage DEFAULT_INSTANCE;
  private int intValue_;
  private int secondIntValue_;
  private String stringValue_;

  static {
    GeneratedStringMessage defaultInstance = new GeneratedStringMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        GeneratedStringMessage.class, defaultInstance);
  }

  public static GeneratedStringMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke structuredAnnotation, Object object, Object object2) {
    switch (structuredAnnotation.ordinal()) {
      case 0:
        // Ordinal 0 reports the cached initialization state as 1, meaning initialized.
        return (byte) 1;
      case 2:
        Object[] objArr =
            new Object[] {
                    "",
                    "",
                    IntValueDestination.VERIFIER,
                    ""
            };
        return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE, "", objArr);
      case 3:
        return new GeneratedStringMessage();
      case 4:
        return new GeneratedStringMessageBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        throw null;
    }
  }
}
