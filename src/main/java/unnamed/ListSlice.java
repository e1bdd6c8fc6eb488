/*
 * Presents a b67 list as an AbstractSlice: its size goes to super, and each get reads through to
 * the list.
 */
package unnamed;

public final class ListSlice extends AbstractSlice {
    public final b67 list;

    public ListSlice(b67 list, int temp) {
        super(list.size(), temp);
        this.list = list;
    }

    @Override
    public final Object get(int index) {
        return this.list.get(index);
    }
}
