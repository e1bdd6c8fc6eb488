/*
 * Empty subclass of BaseObject that adds no members.
 */
package unnamed;

public class LegacyBase extends BaseObject {


}
