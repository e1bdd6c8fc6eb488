/*
 * Collects named int constants, one per field, so other code can refer to each value by name. Most
 * fields are constant expressions, so the Java compiler copies their values into any class that
 * reads them, and changing a value here means recompiling those classes. The two browser_actions
 * fields are blank finals that get their values in the static initializer, so readers fetch them
 * at run time after this class loads.
 */
package unnamed;

public final class DimensionIds {
    public static final int compat_button_inset_horizontal_material = 2131099748;

    public static final int compat_button_inset_vertical_material = 2131099749;

    public static final int compat_button_padding_horizontal_material = 2131099750;

    public static final int compat_button_padding_vertical_material = 2131099751;

    public static final int compat_control_corner_material = 2131099752;

    public static final int compat_notification_large_icon_max_height = 2131099753;

    public static final int compat_notification_large_icon_max_width = 2131099754;

    /**
     * This is not a constant expression: it has no initializer and gets its value in the static
     * block below.
     */
    public static final int browser_actions_context_menu_min_padding;

    public static final int browser_actions_context_menu_max_width;

    public static final int notification_action_icon_size = 2131100512;

    public static final int notification_action_text_size = 2131100513;

    public static final int notification_big_circle_margin = 2131100514;

    public static final int notification_content_margin_start = 2131100515;

    public static final int notification_large_icon_height = 2131100516;

    public static final int notification_large_icon_width = 2131100517;

    public static final int notification_main_column_padding_top = 2131100518;

    public static final int notification_media_narrow_margin = 2131100519;

    public static final int notification_right_icon_size = 2131100520;

    public static final int notification_right_side_padding_top = 2131100521;

    public static final int notification_small_icon_background_padding = 2131100522;

    public static final int notification_small_icon_size_as_large = 2131100523;

    public static final int notification_subtext_size = 2131100524;

    public static final int notification_top_pad = 2131100525;

    public static final int notification_top_pad_large_text = 2131100526;

    static {
        browser_actions_context_menu_max_width = 2131099730;
        browser_actions_context_menu_min_padding = 2131099731;
    }
}
