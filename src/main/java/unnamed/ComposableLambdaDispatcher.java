/*
 * Packs several two-argument callbacks into one Function2: invoke picks a static handler by kind
 * and passes it the captured target, the captured index and both call arguments cast to the types
 * that handler takes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import subarea.filepath.frames.undirectional.ComVisualCheckerActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambdaDispatcher implements Function2 {
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * Parameter order differs from field order: the second argument becomes index and the third
     * becomes kind, so new ComposableLambdaDispatcher(t, 4, 2) calls taskListEntry with index 4.
     */
    public ComposableLambdaDispatcher(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 expects (Integer, String) and a Function3 target, while kinds 1 to 5 and the
        // default expect (Composer, Integer); a mismatched target or argument type throws
        // ClassCastException, and any kind outside 0 to 5 reaches composeBody.
        switch (this.kind) {
            case 0:
                return BanListContentRenderer.invokeUnsealAction((Function3) this.target, this.index, ((Integer) obj).intValue(), (String) obj2);
            case 1:
                return ComVisualCheckerActivity.recomposeAppScaffold((ComVisualCheckerActivity) this.target, this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return RoomVipComponentsKt.taskListEntry((MembershipTaskList) this.target, this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return RoomVipComponentsKt.awardIconEntry((AwardIconInfo) this.target, this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return RoomVipComponentsKt.levelProgressEntry((MihaaLevelInfo) this.target, this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return RewardDialogFragment.levelUpTipContent((RewardDialogFragment) this.target, this.index, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return PartyRankFragment.composeBody((PartyRankFragment) this.target, this.index, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
