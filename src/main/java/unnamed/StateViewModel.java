package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class StateViewModel extends LoadingController {

    /**
     * Created once per view model; getState always returns this same instance.
     */
    public final MutableFriendList<CelebrityCustomItem> stateHolder = FriendLists.create();

    public StateViewModel() {
        super(0, 1, null);
    }

    public final MutableFriendList<CelebrityCustomItem> getState() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.stateHolder;
    }
}
