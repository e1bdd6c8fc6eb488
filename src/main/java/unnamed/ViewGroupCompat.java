/*
 * Static wrappers over the ViewGroup transition-group and nested-scroll methods, routed through
 * the nested Api21Impl class.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewGroupCompat {
    public static boolean isTransitionGroup(ViewGroup group) {
        return Api21Impl.isTransitionGroup(group);
    }

    /**
     * Each method calls the ViewGroup method of the same name directly, with no version check
     * here.
     */
    public static final class Api21Impl {
        public static int getNestedScrollAxes(ViewGroup group) {
            return group.getNestedScrollAxes();
        }

        public static boolean isTransitionGroup(ViewGroup group) {
            return group.isTransitionGroup();
        }

        public static void setTransitionGroup(ViewGroup group, boolean transitionGroup) {
            group.setTransitionGroup(transitionGroup);
        }
    }
}
