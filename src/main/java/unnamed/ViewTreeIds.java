/*
 * Holds one int id, set in a static block so it is not a compile-time constant and callers read it
 * at run time.
 */
package unnamed;

public final class ViewTreeIds {
    public static final int view_tree_view_model_store_owner;

    static {
        view_tree_view_model_store_owner = 2131233395;
    }
}
