/*
 * Observer that routes each emitted value to one handler chosen by caseIndex, casting the stored
 * target and the value to that case's types. Indices 3, 4 and 10, any index above 12 and any
 * negative index hit the default branch. That branch throws IllegalStateException with the index
 * as its message.
 */
package unnamed;

import androidx.core.util.Pair;
import java.util.List;

import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import subarea.filepath.frames.fecth.zipcode.subheader.UStickerStatActivity;
import subarea.filepath.frames.loacl.drumsticks.checkin.AdSearchGameConfigModelActivity;
import subarea.filepath.frames.punch.supplement.fileengine.NoteScrollContainerViewActivity;
import androidx.lifecycle.Observer;

public final class RankObserver implements Observer {
    /**
     * Fixed at construction, so one observer instance always runs the same handler.
     */
    public final int caseIndex;
    /**
     * Receiver of the handler, cast per case; a wrong type fails with ClassCastException on the
     * first change.
     */
    public final Object target;

    public RankObserver(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.caseIndex) {
            case 0:
                ProductListFragment.onLoadStatus((ProductListFragment) this.target, (Integer) value);
                return;
            case 1:
                AdSearchGameConfigModelActivity.access$onMemberCountChanged((AdSearchGameConfigModelActivity) this.target, (Integer) value);
                return;
            case 2:
                // A null Boolean throws NullPointerException when unboxed, here and in case 7.
                FamilyMemberDeleteDialog.onDismissChanged((FamilyMemberDeleteDialog) this.target, ((Boolean) value).booleanValue());
                return;
            case 5:
                CpDialogFragment.access$onViewCreated$lambda$17((CpDialogFragment) this.target, (CpInfo) value);
                return;
            case 6:
                // Pair here is androidx.core.util.Pair, so the emitted value must be that type for
                // the cast to succeed.
                NoteScrollContainerViewActivity.launchResultDialog((NoteScrollContainerViewActivity) this.target, (Pair) value);
                return;
            case 7:
                RecognizedRecordHistoryFragment2.setLoadingState((RecognizedRecordHistoryFragment2) this.target, ((Boolean) value).booleanValue());
                return;
            case 8:
                // The target is cast to TopicCellDelegate even though the handler lives on
                // FeaturedTopicsFragment.
                FeaturedTopicsFragment.invokeSelectItem((TopicCellDelegate) this.target, (SplashAdItem) value);
                return;
            case 9:
                ((BirthdayDialogFragment) this.target).bindBirthday((CpInfo) value);
                return;
            case 11:
                UStickerStatActivity.onRankDataChanged((UStickerStatActivity) this.target, (Pair) value);
                return;
            case 12:
                ValkyrieGeometricalChordSegmentActivity.onRoomMemberInfoChanged((ValkyrieGeometricalChordSegmentActivity) this.target, (RoomMemberInfo) value);
                return;
            // No caller builds another case.
            default:
                throw new IllegalStateException(String.valueOf(this.caseIndex));
        }
    }
}
