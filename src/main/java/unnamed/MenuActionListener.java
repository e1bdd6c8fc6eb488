/*
 * Callbacks for a menu item being prepared and for it being selected.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
    void onMenuItemPrepared(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item);

    void onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item);
}
