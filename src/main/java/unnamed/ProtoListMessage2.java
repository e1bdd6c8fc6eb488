/*
 * A protobuf lite message with a repeated field and an optional nested settings message.
 * dynamicMethod is where the lite runtime asks for message info, new instances, builders and the
 * default instance. A single default instance is created and registered when the class loads.
 */
package unnamed;

import java.util.List;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class ProtoListMessage2 extends GeneratedMessageLite implements ProtoListMessage2OrBuilder {
   // field names are looked up reflectively by the message info
   private int zzd;
   private SettingsMessage zzf;
   private Internal.ProtobufList zze;
   private static final ProtoListMessage2 DEFAULT_INSTANCE;

   private ProtoListMessage2() {
      // The repeated field starts as the shared empty list rather than null, so getItemsList on a
      // fresh message returns an empty list.
      this.zze = GeneratedMessageLite.emptyProtobufList();
   }

   public static ProtoListMessage2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      // Cases are the ordinal plus one, so case 1 is the first MethodToInvoke constant, which
      // returns byte 1. Values 2 and 7 and up fall through to null.
      switch(method.ordinal() + 1) {
      case 1:
         return (byte)1;
      case 3:
         Object[] objects = new Object[]{"", "", ConfigMessage.class, ""};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 4:
         return new ProtoListMessage2();
      case 5:
         return new ProtoListMessage2Builder(null);
      case 6:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   static {
      // The static block runs once when the class loads, so every call to getDefaultInstance and
      // case 6 returns the same registered object.
      ProtoListMessage2 instance = new ProtoListMessage2();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(ProtoListMessage2.class, instance);
   }

   public final SettingsMessage getSettings() {
      SettingsMessage settings = this.zzf;
      // An unset settings field reads as SettingsMessage's default instance, so callers never get
      // null here.
      return settings == null ? SettingsMessage.getDefaultInstance() : settings;
   }

   public final List getItemsList() {
      return this.zze;
   }
}
