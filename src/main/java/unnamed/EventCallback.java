/*
 * Callback interface receiving an action, category, parameter bundle and item count.
 */
package unnamed;

import android.os.Bundle;

public interface EventCallback {
    void onEvent(String action, String category, Bundle params, long itemCount);
}
