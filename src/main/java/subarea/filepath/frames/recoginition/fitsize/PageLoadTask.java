/*
 * Posted by WebClient.shouldInterceptRequest to the WebView's thread: loads the bridge script into
 * the new page and releases any request waiting on the inject latch.
 */
package subarea.filepath.frames.recoginition.fitsize;

import unnamed.JsBridge;

public final class PageLoadTask implements Runnable {
    public final WebClient owner;

    public PageLoadTask(WebClient owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.view.loadUrl(JsBridge.getCompanionAppData(), true);
        if (owner.injectLatch.getCount() > 0) {
            owner.injectLatch.countDown();
        }
    }
}
