/*
 * Holds a protobuf-lite settings message with an icon, a title, a description, an enabled flag and
 * a numeric badge that is read as a mode. Presence of optional fields is tracked by bits of
 * bitField0. The protobuf runtime creates instances and builders through dynamicMethod. It works
 * against the shared default instance registered in the static block.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoSettings extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    private static final ProtoSettings DEFAULT_INSTANCE;
    private int bitField0;
    private int badge;
    private boolean enabled;
    /**
     * Unset string fields read as empty strings rather than null.
     */
    private String icon = "";
    private String title = "";
    private String description = "";

    private ProtoSettings() {
    }

    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoSettings getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Presence bits are 1 title, 2 subtitle, 4 description, 8 badge and 16 icon. Each has-check
     * tests a single bit, so fields are present independently.
     */
    public final boolean hasIcon() {
        return (this.bitField0 & 16) != 0;
    }

    public final boolean hasBadge() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasTitle() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasSubtitle() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean hasDescription() {
        return (this.bitField0 & 4) != 0;
    }

    /**
     * Converts the stored badge number through ModeCodes and turns a result of 0 into 1. For
     * example, if forNumber gives 0, getMode returns 1; any other result passes through unchanged.
     */
    public final int getMode() {
        int mode = ModeCodes.forNumber(this.badge);
        return mode == 0 ? 1 : mode;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The switch is on ordinal plus 1, so case 1 is the first MethodToInvoke constant.
        // Constants without a case return null.
        switch (method.ordinal() + 1) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] objects = new Object[]{"", "", ModeVerifier.INSTANCE, "", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                // Returns a fresh instance for the runtime to fill, separate from
                // DEFAULT_INSTANCE.
                return new ProtoSettings();
            case 5:
                return new Builder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoSettings defaultInstance = new ProtoSettings();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering lets the protobuf runtime look up the default instance by class before any
        // getter is called.
        GeneratedMessageLite.registerDefaultInstance(ProtoSettings.class, defaultInstance);
    }
}
