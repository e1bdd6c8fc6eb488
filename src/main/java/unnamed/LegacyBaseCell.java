/*
 * Declares a final, empty subclass of SingletonHolder with no members of its own.
 */
package unnamed;

public final class LegacyBaseCell extends SingletonHolder {
}
