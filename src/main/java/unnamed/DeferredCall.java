package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Deferred call whose target depends on kind. The SearchResultItem constructor fixes kind 1. The
 * general constructor takes kind as given, for 2 (any kind but 1 runs kind 2's call).
 */
public final class DeferredCall implements Function0 {
    public final int kind;
    public final int localInt;
    public final Object receiver;
    public final Object argument;

    @Override 
    public final Object invoke() {
        if (this.kind == 1) {
            FeedMessageListFragment feedAdapter = (FeedMessageListFragment) this.argument;
            return FeedMessageListFragment.insertOrMoveItemOf((SearchResultItem) this.receiver, feedAdapter, this.localInt);
        }
        MediaPickerHelper.Callback messageList = (MediaPickerHelper.Callback) this.argument;
        return MediaPickerHelper.runLaunchMultipleGallery((androidx.fragment.app.FragmentActivity) this.receiver, this.localInt, messageList);
    }

    public DeferredCall(SearchResultItem receiver, FeedMessageListFragment argument, int localInt) {
        this.kind = 1;
        this.receiver = receiver;
        this.argument = argument;
        this.localInt = localInt;
    }

    /**
     * Receiver and argument types are checked only when invoke runs, against the casts for the
     * given kind.
     */
    public DeferredCall(androidx.fragment.app.FragmentActivity activity, int localInt, Object argument, int kind) {
        this.kind = kind;
        this.receiver = activity;
        this.localInt = localInt;
        this.argument = argument;
    }
}
