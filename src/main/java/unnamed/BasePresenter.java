package unnamed;

/**
 * A view model that a screen binds itself to when it is created (bind) and releases when it closes
 * (destroy). V is the screen's contract.
 */
public abstract class BasePresenter<V> extends BaseViewModel<Object> {
    public Object view;

    public void bind(Object view) {
        this.view = view;
    }

    public void destroy() {
        this.view = null;
        onCleared();
    }

    @Override
    public void doLoad(boolean keep, int page) {
    }
}
