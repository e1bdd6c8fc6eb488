package unnamed;

/**
 * Marker that AbstractCloneable's subclasses carry; it declares no members.
 */
public interface MessageContract {
}
