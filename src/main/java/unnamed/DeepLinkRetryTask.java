/*
 * Runnable that retries fetching a deferred deep link. It keeps a persisted retry counter and
 * stops for good by marking the link as retrieved.
 */
package unnamed;

public final class DeepLinkRetryTask implements Runnable {

    public final MessagePresenter host;

    public DeepLinkRetryTask(MessagePresenter presenter) {
        this.host = presenter;
    }

    @Override
    public final void run() {
        MessagePresenter presenter = this.host;
        presenter.ensureReady();
        AppService app = presenter.service;
        if (app.getPreferences().deepLinkState.isRetrieved()) {
            app.getLogger().info().log("Deferred Deep Link already retrieved. Not fetching again.");
            return;
        }

        // retryCount is the value before this run's increment. Counts 0 through 4 call fetch,
        // which gives five attempts. The run that reads 5 warns and sets the retrieved flag, so
        // later runs return early.
        long retryCount = app.getPreferences().retryState.get();
        app.getPreferences().retryState.set(retryCount + 1);
        // scheduleFetch runs on every run that gets past the retrieved check, before the limit is
        // tested.
        app.scheduleFetch();
        if (retryCount >= 5) {
            app.getLogger().warn().log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
            app.getPreferences().deepLinkState.set(true);
        } else {
            app.fetch();
        }
    }
}
