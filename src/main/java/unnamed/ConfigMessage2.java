/*
 * Message holding a label, an enabled flag, a list of items and a config type, with presence bits
 * kept in bitField0. dynamicMethod is the single dispatch point through which GeneratedMessage
 * obtains the message info, fresh instances and the shared default instance, which the static
 * initializer creates and registers.
 */
package unnamed;

import java.util.List;

public final class ConfigMessage2 extends GeneratedMessage implements ItemListOrBuilder {
  private ConfigMessage2() {
    this.label = "";
    this.items = GeneratedMessage.emptyList();
  }

  private int bitField0;

  private String label;

  private boolean enabled;

  private ProtoFieldList items;
  private int configType;
  private static final ConfigMessage2 DEFAULT_INSTANCE;

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // Codes are shifted down by one: 1 yields the byte 1, 3 the message info, 4 a fresh empty
    // message, 5 a new ScopedViewModel and 6 the default instance; 2 and any other code return
    // null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = new Object[] {"", "", ConfigTypeVerifier.INSTANCE, "", "", ""};
          String info = "";
          return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new ConfigMessage2();
      case 4:
        return new ScopedViewModel(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public final int getItemsCount() {
    return this.items.size();
  }

  public final String getLabel() {
    return this.label;
  }

  public final List getItemsList() {
    return this.items;
  }

  public final boolean getEnabled() {
    return this.enabled;
  }

  public final boolean hasLabelFlag() {
    return (1 & this.bitField0) != 0;
  }

  public final boolean hasConfigTypeFlag() {
    return (2 & this.bitField0) != 0;
  }

  public final boolean hasEnabledFlag() {
    return (4 & this.bitField0) != 0;
  }

  /**
   * A raw value that EnumHelper maps to 0 is reported as 1, so this getter never returns 0.
   */
  public final int getConfigType() {
    int number = EnumHelper.fromNumber(this.configType);
    return number == 0 ? 1 : number;
  }

  public static ConfigMessage2 getDefaultInstanceCopy() {
    return DEFAULT_INSTANCE;
  }

  static {
    ConfigMessage2 defaultInstance = new ConfigMessage2();
    GeneratedMessage.registerDefaultInstance(ConfigMessage2.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static ConfigMessage2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
