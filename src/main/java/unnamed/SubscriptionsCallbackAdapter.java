/*
 * Adapter that forwards load-more and profile-result callbacks to ProfileFragment's static
 * handlers, passing along the fragment it was built with.
 */
package unnamed;

import subarea.filepath.axis.dete.talent.subscriptions.ProfileFragment;

public final class SubscriptionsCallbackAdapter
        implements ProfileCacheManager.ProfileResultCallback, LoadMoreListener {

    public final ProfileFragment subscriptions;

    public SubscriptionsCallbackAdapter(ProfileFragment subscriptions) {
        this.subscriptions = subscriptions;
    }

    @Override
    public void onLoadMore() {
        ProfileFragment.handleSubscriptionsReset(this.subscriptions);
    }

    @Override
    public void onResult(boolean success, FeedItem profile, Object error) {
        // Passes the success flag, profile and error through unchanged.
        ProfileFragment.handleProfileResult(this.subscriptions, success, profile, error);
    }
}
