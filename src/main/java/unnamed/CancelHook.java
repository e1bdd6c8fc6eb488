package unnamed;

/**
 * The hook FileDownloader runs when a download that keeps its partial file ends or is cancelled.
 * It is made with nothing to act on, so running it does nothing.
 */
public final class CancelHook implements Runnable {
    @Override
    public void run() {
    }
}
