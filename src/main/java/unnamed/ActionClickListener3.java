/*
 * Routes a click to one of three static ActionPanel handlers, chosen by the action code fixed at
 * construction, and passes along the owning panel and the clicked view.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener3 implements View.OnClickListener {
    public final int action;
    public final ActionPanel owner;

    public ActionClickListener3(ActionPanel owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 have their own handlers; every other value, negatives included, goes to the
        // third handler.
        switch (action) {
            case 0:
                ActionPanel.onFirstActionClick(owner, view);
                break;
            case 1:
                ActionPanel.onSecondActionClick(owner, view);
                break;
            default:
                ActionPanel.onOtherActionClick(owner, view);
                break;
        }
    }
}
