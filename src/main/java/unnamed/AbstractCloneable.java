/*
 * Abstract base joining Cloneable with MessageContract; it adds no members.
 */
package unnamed;

public abstract class AbstractCloneable implements Cloneable, MessageContract {
}
