package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one of CpDialogFragment's views on first use. index: 0 background animation, 1 start
 * user's name, 2 time icon, 3 intimacy, 4 days, 5 level icon, 6 level, 7 start time, 8 rank icon,
 * 9 rank, 10 rank title, 11 end avatar, 12 end user's name, 13 ring animation, 14 start avatar.
 */
public final class CpDialogViewFinder implements Function0<Object> {
    public final CpDialogFragment fragment;
    public final int index;

    public CpDialogViewFinder(CpDialogFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                return CpDialogFragment.access$onViewCreated$lambda$16(fragment);
            case 1:
                return CpDialogFragment.access$onViewCreated$lambda$14(fragment);
            case 2:
                return CpDialogFragment.access$onViewCreated$lambda$8(fragment);
            case 3:
                return CpDialogFragment.access$onViewCreated$lambda$9(fragment);
            case 4:
                return CpDialogFragment.access$onViewCreated$lambda$7(fragment);
            case 5:
                return CpDialogFragment.access$onViewCreated$lambda$6(fragment);
            case 6:
                return CpDialogFragment.access$onViewCreated$lambda$3(fragment);
            case 7:
                return CpDialogFragment.access$onViewCreated$lambda$11(fragment);
            case 8:
                return CpDialogFragment.access$onViewCreated$lambda$4(fragment);
            case 9:
                return CpDialogFragment.access$onViewCreated$lambda$5(fragment);
            case 10:
                return CpDialogFragment.access$onViewCreated$lambda$10(fragment);
            case 11:
                return CpDialogFragment.access$onViewCreated$lambda$1(fragment);
            case 12:
                return CpDialogFragment.access$onViewCreated$lambda$13(fragment);
            case 13:
                return CpDialogFragment.access$onViewCreated$lambda$15(fragment);
            default:
                return CpDialogFragment.access$onViewCreated$lambda$12(fragment);
        }
    }
}
