/*
 * Keeps one view tag resource id as a compile-time constant.
 */
package unnamed;

public final class ViewTagIds {

    public static final int hide_graphics_layer_in_inspector_tag = 2131230976;
}
