package unnamed;

/**
 * Implementations hand out their ViewModelStore through getViewModelStore.
 */
public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
