/*
 * Holds the resource ids of six fragment transition animations. They are assigned in a static
 * block rather than in their declarations, so they are not compile-time constants and callers read
 * them at run time instead of inlining them.
 */
package unnamed;

public final class FragmentAnimRes {
    public static final int fragment_close_enter;
    public static final int fragment_close_exit;
    public static final int fragment_fade_enter;
    public static final int fragment_fade_exit;
    public static final int fragment_open_enter;
    public static final int fragment_open_exit;

    static {
        fragment_close_enter = 2130837507;
        fragment_close_exit = 2130837508;
        fragment_fade_enter = 2130837509;
        fragment_fade_exit = 2130837510;
        fragment_open_enter = 2130837511;
        fragment_open_exit = 2130837512;
    }
}
