/*
 * Routes an Integer to one of two ListFragment handlers: index 0 calls onPageSelected, and any
 * other index calls onPageReset.
 */
package unnamed;

import androidx.core.util.Consumer;

public final class IntegerConsumer implements Consumer {
    public final int index;
    public final ListFragment owner;

    public IntegerConsumer(ListFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void accept(Object object) {
        switch (this.index) {
            case 0: {
                // The argument is cast to Integer, so a value of any other type throws
                // ClassCastException.
                ListFragment.onPageSelected(this.owner, (Integer) object);
                return;
            }
            default: {
                ListFragment.onPageReset(this.owner, (Integer) object);
            }
        }
    }
}
