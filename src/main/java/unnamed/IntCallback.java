/*
 * Adapts many one-argument callbacks into a single Function1. invoke picks a handler by caseIndex,
 * casts the stored target and the incoming value to that case's types, and returns the handler's
 * result. The index, target type and value type are paired at construction, so a mismatched target
 * or argument fails with ClassCastException.
 */
package unnamed;



import subarea.filepath.frames.launguage.bach.bootstrap.recordings.BroadcastMessageOgvRoomMemberChangeEventActivity;
import subarea.filepath.frames.launguage.bach.bootstrap.recordings.ComposeScreen;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class IntCallback implements Function1 {
    /**
     * Selects the branch in invoke; any index without its own case, such as 1 or 20, runs the
     * default branch.
     */
    public final int caseIndex;
    /**
     * Receiver for the chosen handler, kept as Object and cast per case.
     */
    public final Object target;

    public IntCallback(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object value) {
        switch (this.caseIndex) {
            case 0:
                return InviteToMicFragment.onResult((InviteToMicFragment) this.target, (PluginVideoPlayerInfo) value);
            case 4:
                return ReportContent.callItemClick((ReportFragment) this.target, (String) value);
            // applyIdentityFields is called only for its effect, and invoke then returns
            // kotlin.Unit.INSTANCE.
            case 5:
                ((UserSyncViewModel) this.target).applyIdentityFields((ApiResult.ApiSuccess) value); return kotlin.Unit.INSTANCE;
            case 6:
                return ComposeScreen.runShowChange((BroadcastMessageOgvRoomMemberChangeEventActivity) this.target, (CelebrityCustomItem) value);
            case 11:
                String name = (String) value;
                return MedalEditorScreen.changeInput((ExportDestinationViewModel) this.target, name);
            case 12:
                MihaaMedalInfo medalInfo = (MihaaMedalInfo) this.target;
                TextItemBinding holder = (TextItemBinding) value;
                return MedalEditorScreen.bindMedalView(medalInfo, holder);
            case 13:
                VipMedalInfo medalInfo2 = (VipMedalInfo) this.target;
                TextItemBinding holder2 = (TextItemBinding) value;
                return RecordCellBinder.bindCell(medalInfo2, holder2);
            case 15:
                MutableState state = (MutableState) this.target;
                // Unboxing means a null value throws NullPointerException before the handler runs;
                // case 19 behaves the same way.
                return VipInfoComposable.applyShowMore(state, ((Boolean) value).booleanValue());
            case 18:
                return DialogContent.onLinkClicked((FullScreenComposeDialog) this.target, (String) value);
            case 19:
                FixPopoverController popoverController = (FixPopoverController) this.target;
                return FixPopoverGroupListener.syncGroupState(popoverController, ((Boolean) value).booleanValue());
            // The default branch treats the target as a HistoryPickerDialog and unboxes the value
            // as a Long.
            default:
                return PickerContent.selectRecord((HistoryPickerDialog) this.target, ((Long) value).longValue());
        }
    }
}
