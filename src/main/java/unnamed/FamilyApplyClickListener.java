package unnamed;

import android.view.View;

/** The buttons of FamilyApplyFragment's action bar: 0 cancel, 1 reject, 2 confirm. */
public final class FamilyApplyClickListener implements View.OnClickListener {
    public final FamilyApplyFragment fragment;
    public final int id;

    public FamilyApplyClickListener(FamilyApplyFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 0:
                FamilyApplyFragment.dispatchCancelClick(fragment, view);
                return;
            case 1:
                FamilyApplyFragment.dispatchRejectClick(fragment, view);
                return;
            default:
                FamilyApplyFragment.dispatchConfirmClick(fragment, view);
        }
    }
}
