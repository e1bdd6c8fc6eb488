package unnamed;

/** The item callbacks that a gift chooser's listener extends. */
public interface ItemCallbacks {
    interface Listener {
    }
}
