/*
 * Adapts one of six room-theme actions to a no-argument Kotlin function, with index selecting the
 * action and owner passed to it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProviderInvoker implements Function0 {
    public final int index;
    public final DriveModeEmptyViewModel owner;

    public ProviderInvoker(DriveModeEmptyViewModel obj, int i) {
        this.index = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 4 select fixed actions; 5 and every other value fall to reloadOnDismiss,
        // and the chosen action's return value is passed back.
        switch (this.index) {
            case 0:
                return RoomThemeScreen.onRefreshRequested(this.owner);
            case 1:
                return RoomThemeListContent.onDismiss(this.owner);
            case 2:
                return RoomThemeDialog.reloadOnTap(this.owner);
            case 3:
                return RoomThemeDialog.reloadOnRefresh(this.owner);
            case 4:
                return RoomThemeDialog.reloadOnBack(this.owner);
            default:
                return RoomThemeDialog.reloadOnDismiss(this.owner);
        }
    }
}
