package unnamed;

import java.util.List;

public final class ConfigMessage extends jb7 implements kd7 {
    private int bitField0;
    private double ratio;
    private String title;
    private String subtitle;
    private vb7 items;
    private boolean enabled;
    private int status;

    private static final ConfigMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ConfigMessage();
        jb7.w(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    private ConfigMessage() {
        this.title = "";
        this.subtitle = "";
        this.items = jb7.q();
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object A(int op, Object arg0, Object arg1) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {"", "", wy6.a, "", ConfigMessage.class, "", "", "", ""};
                return jb7.t(DEFAULT_INSTANCE,
                        "", objArr);
            }
            case 3:
                return new ConfigMessage();
            case 4:
                return new qy6(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                break;
        }
        return null;
    }

    public final double getRatio() {
        return ratio;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final List getItems() {
        return items;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean hasRatio() {
        return (bitField0 & 0x00000008) != 0;
    }

    public final boolean hasTitle() {
        return (bitField0 & 0x00000010) != 0;
    }

    public final boolean hasStatus() {
        return (bitField0 & 0x00000004) != 0;
    }

    // an unrecognized value maps to 1
    public final int getStatus() {
        int a = zy6.a(status);
        return a == 0 ? 1 : a;
    }
}
