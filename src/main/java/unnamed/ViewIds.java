/*
 * Holds int view identifiers under fixed names as static final fields. Of the 78 fields, 37 get
 * their value at the declaration and the other 41 in the static block. Under Java's rules, a
 * static final field set to a constant expression where it is declared is a constant variable, so
 * code that uses it keeps the number itself. The blank ones are not, so users read them from this
 * class after it initializes. All values are distinct and rise in declaration order.
 */
package unnamed;

public final class ViewIds {
    /**
     * This is a blank final, so Java requires exactly one assignment to it in the static block
     * below. Without one, the class does not compile.
     */
    public static final int action_bar;
    public static final int action_bar_activity_content;
    public static final int action_bar_container;
    /**
     * Set in place, this value falls between action_bar_container and action_bar_subtitle, so the
     * ids from action_bar through action_bar_title run unbroken from 2131230788 to 2131230794.
     */
    public static final int action_bar_root = 2131230791;
    public static final int action_bar_spinner = 2131230792;
    public static final int action_bar_subtitle;
    public static final int action_bar_title;
    public static final int action_context_bar;
    public static final int action_menu_divider = 2131230799;
    public static final int action_menu_presenter;
    public static final int action_mode_bar = 2131230801;
    public static final int action_mode_bar_stub;
    public static final int action_mode_close_button;
    public static final int activity_chooser_view_content = 2131230806;
    public static final int add = 2131230807;
    public static final int alertTitle;
    public static final int buttonPanel;
    public static final int checkbox = 2131230863;
    public static final int checked = 2131230864;
    public static final int content;
    public static final int contentPanel;
    public static final int custom;
    public static final int customPanel;
    public static final int decor_content_parent;
    public static final int default_activity_button = 2131230905;
    public static final int edit_query = 2131230935;
    public static final int expand_activities_button = 2131230945;
    public static final int expanded_menu = 2131230946;
    public static final int group_divider;
    public static final int home = 2131230980;
    public static final int icon = 2131230985;
    public static final int image = 2131230991;
    public static final int listMode = 2131231016;
    public static final int list_item = 2131231017;
    public static final int message;
    /**
     * Values jump here from 2131231047 for message to 2131233154, yet the order of the values
     * still matches the order of the declarations.
     */
    public static final int multiply = 2131233154;
    public static final int none = 2131233168;
    public static final int normal = 2131233169;
    public static final int off = 2131233177;
    public static final int on = 2131233178;
    public static final int parentPanel;
    public static final int progress_circular = 2131233202;
    public static final int progress_horizontal = 2131233203;
    public static final int radio = 2131233205;
    public static final int screen = 2131233228;
    public static final int scrollIndicatorDown;
    public static final int scrollIndicatorUp;
    public static final int scrollView;
    public static final int search_badge = 2131233234;
    public static final int search_bar = 2131233235;
    public static final int search_button;
    public static final int search_close_btn;
    public static final int search_edit_frame;
    public static final int search_go_btn;
    public static final int search_mag_icon;
    public static final int search_plate;
    public static final int search_src_text;
    public static final int search_voice_btn;
    public static final int select_dialog_listview = 2131233258;
    public static final int shortcut;
    public static final int spacer;
    public static final int split_action_bar;
    public static final int src_atop = 2131233314;
    public static final int src_in = 2131233315;
    public static final int src_over = 2131233316;
    public static final int submenuarrow;
    public static final int submit_area;
    public static final int tabMode = 2131233330;
    public static final int textSpacerNoButtons;
    public static final int textSpacerNoTitle;
    public static final int title;
    public static final int titleDividerNoCustom;
    public static final int title_template;
    public static final int topPanel;
    public static final int unchecked = 2131233380;
    public static final int uniform = 2131233382;
    public static final int up = 2131233385;
    public static final int wrap_content = 2131233404;

    static {
        // Assigns each of the 41 blank finals declared above exactly once. No statement reads
        // another field, so their order has no effect on the values.
        action_bar = 2131230788;
        action_bar_activity_content = 2131230789;
        action_bar_container = 2131230790;
        action_bar_subtitle = 2131230793;
        action_bar_title = 2131230794;
        action_context_bar = 2131230796;
        action_menu_presenter = 2131230800;
        action_mode_bar_stub = 2131230802;
        action_mode_close_button = 2131230803;
        alertTitle = 2131230810;
        buttonPanel = 2131230848;
        content = 2131230888;
        contentPanel = 2131230889;
        custom = 2131230897;
        customPanel = 2131230898;
        decor_content_parent = 2131230904;
        group_divider = 2131230972;
        message = 2131231047;
        parentPanel = 2131233188;
        scrollIndicatorDown = 2131233230;
        scrollIndicatorUp = 2131233231;
        scrollView = 2131233232;
        search_button = 2131233237;
        search_close_btn = 2131233238;
        search_edit_frame = 2131233239;
        search_go_btn = 2131233240;
        search_mag_icon = 2131233241;
        search_plate = 2131233242;
        search_src_text = 2131233243;
        // search_voice_btn breaks the run of search ids, which go from 2131233237 to 2131233243,
        // by jumping to 2131233257, one below select_dialog_listview.
        search_voice_btn = 2131233257;
        shortcut = 2131233289;
        spacer = 2131233305;
        split_action_bar = 2131233309;
        submenuarrow = 2131233327;
        submit_area = 2131233328;
        textSpacerNoButtons = 2131233348;
        textSpacerNoTitle = 2131233349;
        title = 2131233364;
        titleDividerNoCustom = 2131233365;
        title_template = 2131233366;
        topPanel = 2131233369;
    }
}
