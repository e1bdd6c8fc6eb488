/*
 * Adapts an appcompat ActionMode onto an ActionBarContextView. Title, subtitle, custom view and
 * the title-optional state are read from and written to that bar, while the menu is a MenuBuilder
 * owned by this wrapper. Menu events go to the client's ActionMode.Callback: a selected item
 * reaches onActionItemClicked, invalidate reruns onPrepareActionMode, and finish calls
 * onDestroyActionMode at most once.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ActionMode implements MenuBuilder.Callback {
    public final ActionMode.Callback callback;
    public final Context context;
    public final MenuBuilder menu;
    public final ActionBarContextView actionBarView;
    /**
     * Held weakly, so getCustomView returns null both when no view was set and when the view has
     * already been collected.
     */
    public WeakReference<View> weakCustomView;
    /**
     * Set by the first finish call so that onDestroyActionMode never runs a second time; later
     * finish calls do nothing.
     */
    public boolean finished;
    private final boolean uiFocusable;

    public ActionModeWrapper(Context context, ActionBarContextView actionBarView, ActionMode.Callback callback,
            boolean isFocusable) {
        this.context = context;
        this.actionBarView = actionBarView;
        this.callback = callback;
        this.uiFocusable = isFocusable;
        // The menu is built on the bar's context. A default show-as-action of 1 is
        // MenuItem.SHOW_AS_ACTION_IF_ROOM, so items sit on the bar when there is space.
        menu = (new MenuBuilder(actionBarView.getContext()))
                .setDefaultShowAsAction(1);
        // Registers this wrapper so that clicks and mode changes in the menu reach
        // onMenuItemSelected and onMenuModeChange.
        menu.setCallback(this);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Reruns onPrepareActionMode before the overflow opens, so the callback can update the
        // items first.
        invalidate();
        actionBarView.showOverflowMenu();
    }

    @Override
    public void finish() {
        if (!finished) {
            finished = true;
            callback.onDestroyActionMode(this);
        }
    }

    @Override
    public View getCustomView() {
        return weakCustomView != null ? weakCustomView.get() : null;
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Returns a new inflater on every call, tied to the bar's context like the menu.
        return new SupportMenuInflater(actionBarView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return actionBarView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return actionBarView.getTitle();
    }

    @Override
    public void invalidate() {
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public boolean isUiFocusable() {
        return uiFocusable;
    }

    @Override
    public boolean isTitleOptional() {
        return actionBarView.isTitleOptional();
    }

    @Override
    public void setCustomView(View view) {
        actionBarView.setCustomView(view);
        weakCustomView = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void setSubtitle(int resId) {
        // The string is resolved through the constructor's context, not the bar's context.
        setSubtitle(context.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subTitle) {
        actionBarView.setSubtitle(subTitle);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(context.getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        actionBarView.setTitle(title);
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        super.setTitleOptionalHint(titleOptional);
        actionBarView.setTitleOptional(titleOptional);
    }
}
