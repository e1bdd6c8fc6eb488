/*
 * Protobuf lite message holding two string fields, name and value, both non-null from
 * construction. The static block creates the shared default instance and registers it with
 * GeneratedMessageLite, so the runtime can look it up by class. dynamicMethod is the single
 * dispatch point the runtime calls to create instances and builders, get message info and reach
 * the default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PreferenceMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static final PreferenceMessage DEFAULT_INSTANCE;
   private int bitField;
   private String name;
   private String value;

   static {
      PreferenceMessage defaultInstance = new PreferenceMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(PreferenceMessage.class, defaultInstance);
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
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg, Object extra) {
      switch(method.ordinal()) {
         case 0:
            // The first MethodToInvoke ordinal asks whether the message is initialized, and
            // answering 1 reports that it always is.
            return (byte)1;
         case 2:
            Object[] fields = new Object[]{"", "", ""};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", fields);
         case 3:
            // Each request gets a fresh mutable instance, never the shared default.
            return new PreferenceMessage();
         case 4:
            return new PreferenceMessageBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }

   /**
    * Builder of PreferenceMessage (the lite runtime's copy-on-write builder over the default instance).
    */
   public static final class PreferenceMessageBuilder extends GeneratedMessageLite.Builder {
       // The argument only marks the constructor that PreferenceMessage.dynamicMethod calls.
       public PreferenceMessageBuilder(Object marker) {
           super(PreferenceMessage.getDefaultInstance());
       }
   }
}
