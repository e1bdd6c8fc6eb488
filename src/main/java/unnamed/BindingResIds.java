/*
 * Holds one compile-time int constant, binding_reference, referred to by name elsewhere.
 */
package unnamed;

public final class BindingResIds {
    public static final int binding_reference = 2131230833;
}
