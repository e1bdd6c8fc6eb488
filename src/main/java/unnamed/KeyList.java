/*
 * Read-only list view over every second slot of a shared array, starting at offset, which suits
 * interleaved key/value storage; the array is not copied.
 */
package unnamed;

import java.util.Objects;

public final class KeyList extends ImmutableList2 {

  public final transient Object[] elements;
  public final transient int offset;
  public final transient int length;

  public KeyList(Object[] elements, int offset, int length) {
    this.elements = elements;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final Object get(int index) {
    Preconditions3.checkElementIndex(index, this.length, "index");
    // With offset 0, index 2 reads slot 4; with offset 1 it reads slot 5. A null slot throws
    // NullPointerException.
    return Objects.requireNonNull(this.elements[index + index + this.offset]);
  }

  @Override
  public final int size() {
    return this.length;
  }

  @Override
  public final boolean isPartialView() {
    return true;
  }
}
