/*
 * An Iterator that also offers nextByte for reading elements as primitive bytes.
 */
package unnamed;

import java.util.Iterator;

public interface ByteIterator extends Iterator {

    byte nextByte();
}
