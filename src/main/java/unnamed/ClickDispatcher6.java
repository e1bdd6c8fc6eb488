/*
 * One click listener class that serves two actions of a ListenerHost, chosen by the kind given at
 * construction.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher6 implements View.OnClickListener {
    public final int kind;
    public final ListenerHost owner;

    public ClickDispatcher6(ListenerHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int tag = this.kind;
        // Kind 0 runs the primary action; any other value, such as 1, runs the secondary one.
        switch (tag) {
            case 0:
                ListenerHost.onPrimaryClick(owner, view);
                break;
            default:
                ListenerHost.onSecondaryClick(owner, view);
                break;
        }
    }
}
