/*
 * Function0 whose invoke picks one of two QMAThemeHelper calls by caseId and passes the stored
 * manager to it.
 */
package unnamed;

import subarea.filepath.frames.launguage.bach.securing.gamelivecore.QMAThemeHelper;
import kotlin.jvm.functions.Function0;

public final class SwitchSupplier3 implements Function0 {
    public final int caseId;
    public final QMAThemeHelper manager;

    public SwitchSupplier3(QMAThemeHelper rewardViewManager, int caseId) {
        this.caseId = caseId;
        this.manager = rewardViewManager;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        // caseId 0 calls lazyInit; every other value, negatives included, falls to
        // ItemUpdateRunnable.create.
        switch (this.caseId) {
            case 0:
                return QMAThemeHelper.lazyInit(this.manager);
            default:
                return QMAThemeHelper.ItemUpdateRunnable.create(this.manager);
        }
    }
}
