/*
 * Empty subclass of BaseViewModel2 that adds no members of its own.
 */
package unnamed;

public final class Placeholder2 extends BaseViewModel2 {
}
