package unnamed;

/** The per-item callback a gift chooser hands to its listener (GiftListener.setItemCallback). */
public interface CallControlSetItemCb {
}
