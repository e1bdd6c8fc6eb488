package unnamed;

public final class GeneratedStringMessage extends ProtoMessageBase
    implements StateSource {
  private GeneratedStringMessage() {
    stringValue_ = "";
  }

  private static final GeneratedStringMessage DEFAULT_INSTANCE;
  private int intValue_;
  private int secondIntValue_;
  private String stringValue_;

  static {
    GeneratedStringMessage defaultInstance = new GeneratedStringMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessageBase.registerDefaultInstance(
        GeneratedStringMessage.class, defaultInstance);
  }

  public static GeneratedStringMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(
      int structuredAnnotation, Object object, Object object2) {
    switch (structuredAnnotation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objArr =
            new Object[] {
                    "",
                    "",
                    IntValueDestination.VERIFIER,
                    ""
            };
        return ProtoMessageBase.newMessageInfo(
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
