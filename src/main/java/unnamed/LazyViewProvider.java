package unnamed;

import kotlin.jvm.functions.Function0;

import subarea.filepath.frames.loacl.drumsticks.checkin.AdSearchGameConfigModelActivity;

/** Looks up one of the family member screen's views on first use: 0 the tab bar, 1 the pager, 2 the toolbar's action menu. */
public final class LazyViewProvider implements Function0<Object> {
    public final AdSearchGameConfigModelActivity activity;
    public final int index;

    public LazyViewProvider(AdSearchGameConfigModelActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                return AdSearchGameConfigModelActivity.access$getTabLayout(activity);
            case 1:
                return AdSearchGameConfigModelActivity.access$getViewPager(activity);
            default:
                return AdSearchGameConfigModelActivity.access$getActionMenu(activity);
        }
    }
}
