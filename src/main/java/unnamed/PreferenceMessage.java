package unnamed;

public final class PreferenceMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static final PreferenceMessage DEFAULT_INSTANCE;
   private int bitField;
   private String name;
   private String value;

   static {
      PreferenceMessage defaultInstance = new PreferenceMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.w(PreferenceMessage.class, defaultInstance);
   }

   private PreferenceMessage() {
      super();
      this.name = "";
      this.value = "";
   }

   public static PreferenceMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object A(int method, Object arg, Object extra) {
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] fields = new Object[]{"", "", ""};
            return GeneratedMessageLite.t(DEFAULT_INSTANCE, "", fields);
         case 3:
            return new PreferenceMessage();
         case 4:
            return new PreferenceMessageBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }
}
