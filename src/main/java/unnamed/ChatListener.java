/*
 * Callback receiving old and new positions, old and new StoredRecord lists, and a type string.
 */
package unnamed;

import java.util.List;

public interface ChatListener {
    void onItemsChanged(int oldPosition, int newPosition, List<StoredRecord> oldItem, List<StoredRecord> newItem, String type);
}
