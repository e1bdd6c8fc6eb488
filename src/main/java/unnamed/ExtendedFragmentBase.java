/*
 * Subclass of LegacyBase that adds no members or behaviour of its own.
 */
package unnamed;

public class ExtendedFragmentBase extends LegacyBase {
}
