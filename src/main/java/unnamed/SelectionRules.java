/*
 * Selection policy in which every anchor is allowed and no anchor pair is ever excluded.
 */
package unnamed;

public final class SelectionRules {
    public static boolean isAllowed(AnchorTarget anchor) {
        return true;
    }

    public static boolean isExcluded(AnchorTarget targetAnchor, AnchorCandidate otherAnchor) {
        return false;
    }
}
