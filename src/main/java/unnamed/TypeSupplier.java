package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * One lambda class for several call sites; kind tells them apart: the label lists' can-scroll checks (4 rank item
 * tags, 8 rank list labels, 13 user list titles) and the closed-database warning text (5).
 */
public final class TypeSupplier implements Function0<Object> {
    public final int kind;

    public TypeSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 4:
                return RankAdapter2.shouldConsume();
            case 5:
                return DatabaseHelper.getDescription();
            case 8:
                return RankListFragment.alwaysFalse();
            default:
                return UserListAdapter.computeHidden();
        }
    }
}
