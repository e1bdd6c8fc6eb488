/*
 * Routes a click to one of five handlers on a MedalDialogFragment, chosen by the action code fixed
 * at construction, so one listener class serves handleClose and the four level handlers.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher12 implements View.OnClickListener {
    public final MedalDialogFragment target;
    public final int action;

    public ClickDispatcher12(MedalDialogFragment medalDialogFragment, int action) {
        this.action = action;
        this.target = medalDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                this.target.handleClose();
                return;
            }
            case 1: {
                this.target.handleLevel1Click();
                return;
            }
            case 2: {
                this.target.handleLevel2Click();
                return;
            }
            case 3: {
                this.target.handleLevel3Click();
                return;
            }
            // Any code other than 0 to 3, negative values included, ends up in handleLevel4Click.
            default: {
                this.target.handleLevel4Click();
            }
        }
    }
}
