/*
 * Declares an empty subclass of SequenceBuilder that adds no members.
 */
package unnamed;

public class BaseHotRoomCell extends SequenceBuilder {
}
