/*
 * Lazy-list item that draws a join button whose look and click depend on a join status collected
 * from the view model's join-type flow. drawJoinItem collects the flow as Compose state, starting
 * from JOIN until the flow emits. It remembers a click lambda that calls joinAction, which goes
 * through performJoin and asks the view model to join with the status current at click time.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class JoinButtonItem implements Function3 {

    public final ViewModelHolder viewModel;

    public JoinButtonItem(ViewModelHolder enterRoomGuideViewModel) {
        this.viewModel = enterRoomGuideViewModel;
    }

    /**
     * Static entry point used by the remembered lambda; it only delegates to performJoin.
     */
    public static Unit joinAction(ViewModelHolder viewModel, ValueProvider joinStatus$delegate) {
        return performJoin(viewModel, joinStatus$delegate);
    }

    private static final JoinStatus getValue(ValueProvider<? extends JoinStatus> joinStatus$delegate) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return joinStatus$delegate.get();
    }

    private static final Unit performJoin(ViewModelHolder $viewModel, ValueProvider joinStatus$delegate) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter($viewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(joinStatus$delegate, "$joinStatus$delegate");
        // The status is read through the delegate at click time, not taken from the value captured
        // during composition, so the view model gets the latest collected status.
        $viewModel.joinMember(getValue(joinStatus$delegate));
        return Unit.INSTANCE;
    }

    public final void drawJoinItem(LazyItemScope $this$item, Composer $composer, int $changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        if (($changed & 17) != 16 || !$composer.getSkipping()) {
            ViewModelHolder enterRoomGuideViewModel = this.viewModel;
            // JOIN is what both the button and a click see until the flow emits its first value.
            ValueProvider joinStatus$delegate = androidx.compose.runtime.SnapshotStateKt.collectAsState(enterRoomGuideViewModel.getJoinTypeFlow(), JoinStatus.JOIN, null, $composer, 48, 2)::getValue;
            JoinStatus joinStatus = getValue(joinStatus$delegate);
            $composer.startReplaceGroup(-1773782576);
            // The lambda is rebuilt when the view-model instance or the delegate reports a change,
            // or when nothing has been remembered yet; otherwise the stored lambda is reused.
            boolean changed = $composer.changedInstance(enterRoomGuideViewModel) | $composer.changed(joinStatus$delegate);
            Object rememberedValue = $composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                // case 5 of the shared lambda calls joinAction
                Object value = (Function0) () -> joinAction(enterRoomGuideViewModel, joinStatus$delegate);
                $composer.updateRememberedValue(value);
                rememberedValue = value;
            }
            Function0 it = (Function0) rememberedValue;
            // This closes the replace group begun with startReplaceGroup above; the two calls must
            // stay paired.
            $composer.endReplaceGroup();
            // The button gets the composition-time status for drawing, while clicks read the
            // delegate again through the lambda.
            RoomVipComponentsKt.joinButtonContent(joinStatus, it, $composer, 0);
            return;
        }
        $composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The changed flags arrive boxed and are unboxed to int.
        drawJoinItem((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
