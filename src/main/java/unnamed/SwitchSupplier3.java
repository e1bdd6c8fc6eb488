package unnamed;

import subarea.filepath.frames.launguage.bach.securing.gamelivecore.RewardViewManager;
import kotlin.jvm.functions.Function0;

public final class SwitchSupplier3 implements Function0 {
    public final int caseId;
    public final RewardViewManager manager;

    public SwitchSupplier3(RewardViewManager rewardViewManager, int caseId) {
        this.caseId = caseId;
        this.manager = rewardViewManager;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        // Case 0 runs lazyInit; every other caseId, not only 1, creates an ItemUpdateRunnable.
        switch (this.caseId) {
            case 0:
                return RewardViewManager.lazyInit(this.manager);
            default:
                return RewardViewManager.ItemUpdateRunnable.create(this.manager);
        }
    }
}
