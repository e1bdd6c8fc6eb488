package unnamed;

import android.view.View;

/**
 * One listener class serves several buttons. Action 0 closes, 1 to 3 pick levels 1 to 3, and any
 * other value goes to level 4.
 */
public final class ClickDispatcher12 implements View.OnClickListener {
    public final MedalDialogFragment target;
    public final int action;

    public ClickDispatcher12(MedalDialogFragment medalDialogFragment, int i) {
        this.action = i;
        this.target = medalDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MedalDialogFragment.onCloseClicked(this.target, view);
                return;
            }
            case 1: {
                MedalDialogFragment.onLevel1Clicked(this.target, view);
                return;
            }
            case 2: {
                MedalDialogFragment.onLevel2Clicked(this.target, view);
                return;
            }
            case 3: {
                MedalDialogFragment.onLevel3Clicked(this.target, view);
                return;
            }
            default: {
                MedalDialogFragment.onLevel4Clicked(this.target, view);
            }
        }
    }
}
