package unnamed;

/**
 * A BaseListener with one extra no-argument callback, onUpdate.
 */
public interface UpdateListener extends BaseListener {
    void onUpdate();
}
