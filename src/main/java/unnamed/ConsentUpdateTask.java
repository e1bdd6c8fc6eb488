/*
 * Runnable that, on the consent store's worker thread, stores the consent parsed from a
 * ChatMessage for that message's package and passes the message to applyConsent only when the new
 * consent differs from the one stored before.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class ConsentUpdateTask implements Runnable {
    public final ChatController service;
    public final ChatMessage request;

    public ConsentUpdateTask(ChatController chatController, ChatMessage chatMessage) {
        this.service = chatController;
        this.request = chatMessage;
    }

    @Override
    public final void run() {
        ChatController service = this.service;
        ChatController.getConsentStore(service).ensureInitialized();
        ConsentStore store = ChatController.getConsentStore(service);
        // Both checks run before any read or write, so the task must be executed on the store's
        // scheduler worker thread after the store has started.
        store.getScheduler().checkOnWorkerThread();
        store.checkStarted();
        ChatMessage request = this.request;
        Preconditions.checkNotEmpty(request.packageName);
        ConsentSettings consent = ConsentSettings.fromString(request.consent, 100);
        String packageName = request.packageName;
        // Read before setConsent so the comparison below sees the old value, not the one just
        // written.
        ConsentSettings previous = store.getConsent(packageName);
        store.getLogger().verbose().log("Setting consent, package, consent", packageName, consent);
        store.setConsent(packageName, consent);
        // Reapplies the request only when the stored consent changed
        if (consent.differsFrom(previous)) {
            store.applyConsent(request);
        }
    }
}
