/*
 * Maps each AppCompat layout name to a fixed int id. The fields are static final ints set to
 * literal values, so they are compile-time constants that javac copies into every class that reads
 * them. After changing a value, every such class must be recompiled, or it keeps the old number.
 * All ids share the upper half 0x7f0b and differ in the low 16 bits, so no two names share an id.
 */
package unnamed;

/** Layout resource ids of the AppCompat library. */
public final class AppCompatLayoutIds {
    /**
     * The abc_ ids run consecutively from 0x7f0b0000 to 0x7f0b001b, one step per field in
     * declaration order.
     */
    public static final int abc_action_bar_title_item = 0x7f0b0000;
    public static final int abc_action_bar_up_container = 0x7f0b0001;
    public static final int abc_action_menu_item_layout = 0x7f0b0002;
    public static final int abc_action_menu_layout = 0x7f0b0003;
    public static final int abc_action_mode_bar = 0x7f0b0004;
    public static final int abc_action_mode_close_item_material = 0x7f0b0005;
    public static final int abc_activity_chooser_view = 0x7f0b0006;
    public static final int abc_activity_chooser_view_list_item = 0x7f0b0007;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0b0008;
    public static final int abc_alert_dialog_material = 0x7f0b0009;
    public static final int abc_alert_dialog_title_material = 0x7f0b000a;
    public static final int abc_cascading_menu_item_layout = 0x7f0b000b;
    public static final int abc_dialog_title_material = 0x7f0b000c;
    public static final int abc_expanded_menu_layout = 0x7f0b000d;
    public static final int abc_list_menu_item_checkbox = 0x7f0b000e;
    public static final int abc_list_menu_item_icon = 0x7f0b000f;
    public static final int abc_list_menu_item_layout = 0x7f0b0010;
    public static final int abc_list_menu_item_radio = 0x7f0b0011;
    public static final int abc_popup_menu_header_item_layout = 0x7f0b0012;
    public static final int abc_popup_menu_item_layout = 0x7f0b0013;
    public static final int abc_screen_content_include = 0x7f0b0014;
    public static final int abc_screen_simple = 0x7f0b0015;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0016;
    public static final int abc_screen_toolbar = 0x7f0b0017;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0018;
    public static final int abc_search_view = 0x7f0b0019;
    public static final int abc_select_dialog_material = 0x7f0b001a;
    public static final int abc_tooltip = 0x7f0b001b;
    /**
     * The select_dialog ids resume at 0x7f0b02ed and run consecutively to 0x7f0b02ef.
     */
    public static final int select_dialog_item_material = 0x7f0b02ed;
    public static final int select_dialog_multichoice_material = 0x7f0b02ee;
    public static final int select_dialog_singlechoice_material = 0x7f0b02ef;
    /**
     * This id, 0x7f0b02f4, does not follow directly on the one before it.
     */
    public static final int support_simple_spinner_dropdown_item = 0x7f0b02f4;
}
