/*
 * Declares a raw List that also exposes one extra value through getValue.
 */
package unnamed;

import java.util.List;

public interface ItemList3 extends List {
    Object getValue();
}
