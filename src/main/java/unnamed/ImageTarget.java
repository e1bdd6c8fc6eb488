package unnamed;

/**
 * Receives the result of an image load. Each callback does nothing unless a subclass overrides it.
 */
public abstract class ImageTarget<T> {
    public void onLoadStarted() {
    }

    public void onResourceReady(T resource) {
    }

    public void onLoadFailed() {
    }

    public void onLoadCleared() {
    }
}
