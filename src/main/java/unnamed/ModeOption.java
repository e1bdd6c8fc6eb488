package unnamed;

/**
 * A room mode that can be picked: its group, the mic mode it sets, the name and description shown,
 * and its icon.
 */
public final class ModeOption {
    public final int group;
    public final int mode;
    public final String name;
    public final String description;
    public final int iconRes;

    public ModeOption(int group, int mode, String name, String description, int iconRes) {
        this.group = group;
        this.mode = mode;
        this.name = name;
        this.description = description;
        this.iconRes = iconRes;
    }
}
