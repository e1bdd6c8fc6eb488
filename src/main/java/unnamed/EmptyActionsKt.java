/*
 * Holds a static helper that takes a boolean and ignores it, so a call to it has no effect.
 */
package unnamed;

// ============================================================================
//  EmptyActionsKt: 空操作工具类
//  说明: 空操作工具类。
// ============================================================================
public final class EmptyActionsKt {
    public static final void doNothing(boolean x) {
    }
}
