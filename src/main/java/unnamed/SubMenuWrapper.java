/*
 * Adapts a SubMenuDelegate to the platform SubMenu interface on top of MenuWrapperBase. Header and
 * icon setters forward to the delegate and return this wrapper. Chained calls therefore stay on
 * the wrapper rather than on the delegate. getItem passes the delegate's item through
 * wrapMenuItem, so callers receive the wrapped form.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class SubMenuWrapper extends MenuWrapperBase implements SubMenu {
    public final SubMenuDelegate delegate;

    public SubMenuWrapper(Context ctx, SubMenuDelegate delegate) {
        super(ctx, delegate);
        // Kept with its SubMenuDelegate type so SubMenu-only calls need no cast; the same object
        // also goes to super.
        this.delegate = delegate;
    }

    @Override // android.view.SubMenu
    public void clearHeader() {
        this.delegate.clearHeader();
    }

    @Override // android.view.SubMenu
    public MenuItem getItem() {
        // Wrapped so callers never get the delegate's raw MenuItem.
        return wrapMenuItem(this.delegate.getItem());
    }

    @Override // android.view.SubMenu
    public SubMenu setHeaderIcon(int iconRes) {
        this.delegate.setHeaderIcon(iconRes);
        // Returns this rather than the delegate's result, keeping chains on the wrapper.
        return this;
    }

    @Override // android.view.SubMenu
    public SubMenu setHeaderTitle(int titleRes) {
        this.delegate.setHeaderTitle(titleRes);
        return this;
    }

    @Override // android.view.SubMenu
    public SubMenu setHeaderView(View view) {
        this.delegate.setHeaderView(view);
        return this;
    }

    @Override // android.view.SubMenu
    public SubMenu setIcon(int iconRes) {
        this.delegate.setIcon(iconRes);
        return this;
    }

    @Override // android.view.SubMenu
    public SubMenu setHeaderIcon(Drawable icon) {
        this.delegate.setHeaderIcon(icon);
        return this;
    }

    @Override // android.view.SubMenu
    public SubMenu setHeaderTitle(CharSequence title) {
        this.delegate.setHeaderTitle(title);
        return this;
    }

    @Override // android.view.SubMenu
    public SubMenu setIcon(Drawable icon) {
        this.delegate.setIcon(icon);
        return this;
    }
}
