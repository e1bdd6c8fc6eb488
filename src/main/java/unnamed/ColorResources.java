/*
 * Holds color resource identifiers as int constants; call_notification_decline_color is assigned
 * in the static block, so unlike the others it is not a compile-time constant.
 */
package unnamed;

public final class ColorResources {
    public static final int androidx_core_ripple_material_light = 2131034139;
    public static final int androidx_core_secondary_text_default_material_light = 2131034140;
    public static final int call_notification_answer_color = 2131034157;
    public static final int call_notification_decline_color;
    public static final int notification_action_color_filter = 2131035142;
    public static final int notification_icon_bg_color = 2131035143;

    static {
        call_notification_decline_color = 2131034158;
    }
}
