package unnamed;

import java.util.ArrayList;

import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.axis.dete.talent.subscriptions.ProfileFragment;
import kotlin.jvm.functions.Function0;

/**
 * Deferred call whose target depends on kind. The ProfileFragment constructor fixes kind 3 and the
 * SearchResultItem one fixes kind 1. The general constructor takes kind as given, for 0 and 2.
 */
public final class DeferredCall implements Function0 {
    public final int kind;
    public final int localInt;
    public final Object receiver;
    public final Object argument;

    public DeferredCall(int localInt, ProfileFragment receiver, GuardianAdapter argument) {
        this.kind = 3;
        this.localInt = localInt;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override 
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            ArrayList arrayList = (ArrayList) this.argument;
            return AudioKit6AKDripActivity.onListItemClick((AudioKit6AKDripActivity) this.receiver, this.localInt, arrayList);
        }
        if (i == 1) {
            FeedMessageListFragment feedAdapter = (FeedMessageListFragment) this.argument;
            int i2 = this.localInt;
            return FeedMessageListFragment.insertOrMoveItemOf((SearchResultItem) this.receiver, feedAdapter, i2);
        }
        if (i == 2) {
            MediaPickerHelper.Callback messageList = (MediaPickerHelper.Callback) this.argument;
            return MediaPickerHelper.runLaunchMultipleGallery((androidx.fragment.app.FragmentActivity) this.receiver, this.localInt, messageList);
        }
        // Any kind other than 0, 1 or 2 lands here and needs a ProfileFragment receiver and a
        // GuardianAdapter argument.
        ProfileFragment profileFragment = (ProfileFragment) this.receiver;
        GuardianAdapter videoWrapAdapter = (GuardianAdapter) this.argument;
        // The index comes first here, unlike in the other targets.
        return ProfileFragment.handleGuardianItem(this.localInt, profileFragment, videoWrapAdapter);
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
