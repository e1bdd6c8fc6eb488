/*
 * Wraps support-library menu items and submenus in platform MenuItem and SubMenu objects. It keeps
 * one wrapper per source, so repeated lookups return the same instance. Both caches start null and
 * are created on the first wrap. The clear and remove methods act only on a cache that already
 * exists.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

public abstract class BaseMenuWrapper {
    public final Context context;
    
    
    
    /**
     * Keyed by the support item. It stays null until wrapMenuItem first sees a SupportMenuItem, so
     * every reader checks for null.
     */
    public SimpleArrayMap<SupportMenuItem, MenuItem> menuItemCache;
    
    
    public SimpleArrayMap<SupportSubMenu, SubMenu> subMenuCache;

    public BaseMenuWrapper(Context context) {
        this.context = context;
    }

    /**
     * Items that are not a SupportMenuItem pass through unchanged. For the others, a
     * MenuItemWrapperICS is built once per key and reused, so a source maps to the same wrapper
     * for as long as it stays cached.
     */
    public final MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof SupportMenuItem) {
            SupportMenuItem supportMenuItem = (SupportMenuItem)item;
            if (this.menuItemCache == null) {
                this.menuItemCache = new SimpleArrayMap<>();
            }

            MenuItem existingMenuItem = this.menuItemCache.get(supportMenuItem);
            if (existingMenuItem == null) {
                MenuItem wrappedMenuItem = new MenuItemWrapperICS(this.context, supportMenuItem);
                this.menuItemCache.put(supportMenuItem, wrappedMenuItem);
                return wrappedMenuItem;
            } else {
                return existingMenuItem;
            }
        } else {
            return item;
        }
    }

    /**
     * Uses the same caching scheme as wrapMenuItem, but builds a SubMenuWrapper for SupportSubMenu
     * inputs.
     */
    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof SupportSubMenu) {
            SupportSubMenu supportSubMenu = (SupportSubMenu)subMenu;
            if (this.subMenuCache == null) {
                this.subMenuCache = new SimpleArrayMap<>();
            }

            SubMenu existingSubMenu = this.subMenuCache.get(supportSubMenu);
            if (existingSubMenu == null) {
                SubMenu w = new SubMenuWrapper(this.context, supportSubMenu);
                this.subMenuCache.put(supportSubMenu, w);
                return w;
            } else {
                return existingSubMenu;
            }
        } else {
            return subMenu;
        }
    }

    public final void clearCaches() {
        if (this.menuItemCache != null) {
            this.menuItemCache.clear();
        }
        if (this.subMenuCache != null) {
            this.subMenuCache.clear();
        }
    }

    public final void removeItemsByGroup(int groupId) {
        if (this.menuItemCache != null) {
            for(int i = 0; i < this.menuItemCache.size(); ++i) {
                if (this.menuItemCache.keyAt(i).getGroupId() == groupId) {
                    // Decrementing i after a removal re-checks the entry that shifted into slot i.
                    // Example: keys at 0 and 1 both match; 0 is removed, the old 1 moves to 0, and
                    // it is tested next instead of being skipped.
                    this.menuItemCache.removeAt(i--);
                }
            }

        }
    }

    public final void removeItemById(int itemId) {
        if (this.menuItemCache != null) {
            for(int i = 0; i < this.menuItemCache.size(); ++i) {
                if (this.menuItemCache.keyAt(i).getItemId() == itemId) {
                    // Only the first entry with this id is removed, because the loop stops there.
                    this.menuItemCache.removeAt(i);
                    break;
                }
            }

        }
    }
}
