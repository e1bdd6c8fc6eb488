package unnamed;

/**
 * Base fragment with the visibility hooks and resource helpers of BaseFragment2.
 */
public abstract class BaseFragment6 extends BaseFragment2 {
    /** Asks the page to load its data again (reload true, each time it is shown); the pages that load override it. */
    public void onReload(boolean reload) {
    }

    @Override
    public void onPageVisible(boolean isVisibleToUser) {
        onReload(isVisibleToUser);
    }
}
