/*
 * Callback contract for building, preparing, reacting to creation of, and handling item selection
 * in an options Menu.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuCallback {
    void onCreateMenu(Menu message, MenuInflater inflater);

    void onPrepareMenu(Menu message);

    void onMenuCreated(Menu menu);

    boolean onMenuItemSelected(MenuItem item);
}
