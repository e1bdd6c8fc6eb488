/*
 * Turns a menu item click into a call to the host activity's settings handler and returns that
 * handler's result, which tells the menu whether the click was consumed.
 */
package unnamed;

import android.view.MenuItem;

import subarea.filepath.frames.loacl.drumsticks.checkin.AdSearchGameConfigModelActivity;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
    // Selects which host handler receives the click
    public final int kind;

    public MenuClickListener(AdSearchGameConfigModelActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Kind 0 and every other kind reach the same handler, so kind does not change the outcome.
        switch (this.kind) {
            case 0:
                return AdSearchGameConfigModelActivity.access$onSettingsItemSelected(host, item);
            default:
                return AdSearchGameConfigModelActivity.access$onSettingsItemSelected(host, item);
        }
    }

    public final AdSearchGameConfigModelActivity host;
}
