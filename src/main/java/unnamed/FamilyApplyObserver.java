package unnamed;

import androidx.lifecycle.Observer;

/** Passes FamilyApplyFragment's view-model results on: 0 the delete result (Boolean), 1 the family's vacancy info. */
public final class FamilyApplyObserver implements Observer<Object> {
    public final FamilyApplyFragment fragment;
    public final int id;

    public FamilyApplyObserver(FamilyApplyFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void onChanged(Object value) {
        if (id == 0) {
            FamilyApplyFragment.dispatchDeleteResult(fragment, (Boolean) value);
        } else {
            FamilyApplyFragment.dispatchRecordInfo(fragment, (Album.Artist) value);
        }
    }
}
