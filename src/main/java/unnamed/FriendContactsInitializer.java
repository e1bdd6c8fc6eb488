package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The lazy view and adapter lookups of FriendContactsFragment, one per kind: 0 the adapter, 1 the
 * search field, 2 the clear button, 3 the list, 4 the empty view, any other the loading view.
 */
public final class FriendContactsInitializer implements Function0 {
    public final FriendContactsFragment fragment;
    public final int kind;

    public FriendContactsInitializer(FriendContactsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return FriendContactsFragment.callCreateAdapter(fragment);
            case 1:
                return FriendContactsFragment.callFindSearchInput(fragment);
            case 2:
                return FriendContactsFragment.callFindDeleteButton(fragment);
            case 3:
                return FriendContactsFragment.callFindListView(fragment);
            case 4:
                return FriendContactsFragment.callFindEmptyView(fragment);
            default:
                return FriendContactsFragment.callFindLoadingView(fragment);
        }
    }
}
