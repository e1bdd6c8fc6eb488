package unnamed;

import kotlin.jvm.functions.Function0;

/** Looks up one of FamilyApplyFragment's views on first use: 0 the action bar group, 1 vacancies, 2 cancel, 3 reject, 4 confirm. */
public final class FamilyApplyViewLoader implements Function0<Object> {
    public final FamilyApplyFragment fragment;
    public final int id;

    public FamilyApplyViewLoader(FamilyApplyFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 0:
                return FamilyApplyFragment.createActionGroup(fragment);
            case 1:
                return FamilyApplyFragment.createVacancyText(fragment);
            case 2:
                return FamilyApplyFragment.createCancelText(fragment);
            case 3:
                return FamilyApplyFragment.createRejectText(fragment);
            default:
                return FamilyApplyFragment.createConfirmText(fragment);
        }
    }
}
