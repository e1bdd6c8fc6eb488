/*
 * Two-constant enum choosing between no bounds handling and bounds; the constants carry no
 * behavior of their own.
 */
package unnamed;

// ============================================================================
//  BoundsMode: 边界模式
//  说明: 边界模式。
// ============================================================================
public enum BoundsMode {
    NONE,
    BOUNDS,
}
