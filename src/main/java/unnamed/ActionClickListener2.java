/*
 * Forwards a view click to one of six static handlers on LiveAnchorEndReasonConstActivity, chosen
 * by the action id given at construction, so one listener class serves several views of the same
 * activity. Each handler receives the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import subarea.filepath.frames.fecth.zipcode.subheader.LiveAnchorEndReasonConstActivity;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Set once per instance; onClick uses it to pick the handler.
     */
    public final int actionId;
    public final LiveAnchorEndReasonConstActivity activity;

    public ActionClickListener2(LiveAnchorEndReasonConstActivity liveAnchorEndReasonConstActivity, int i) {
        this.actionId = i;
        this.activity = liveAnchorEndReasonConstActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                LiveAnchorEndReasonConstActivity.onFirstActionClick(this.activity, view);
                break;
            case 1:
                LiveAnchorEndReasonConstActivity.onSecondActionClick(this.activity, view);
                break;
            case 2:
                LiveAnchorEndReasonConstActivity.onThirdActionClick(this.activity, view);
                break;
            case 3:
                LiveAnchorEndReasonConstActivity.onFourthActionClick(this.activity, view);
                break;
            case 4:
                LiveAnchorEndReasonConstActivity.onFifthActionClick(this.activity, view);
                break;
            // Any id outside 0 to 4 lands here, so 5, 9 or -1 all call onSixthActionClick.
            default:
                LiveAnchorEndReasonConstActivity.onSixthActionClick(this.activity, view);
                break;
        }
    }
}
