/*
 * Contract pairing a test on an Item, accepts, with an action, apply.
 */
package unnamed;

public interface ItemFilter2 {
   boolean accepts(Item item);

   void apply(Item item);
}
