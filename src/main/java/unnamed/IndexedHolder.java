package unnamed;

/**
 * Pairs a holder with its position; both can be reassigned.
 */
public interface IndexedHolder {
    int getIndex();

    void setIndex(int index);

    Holder<?> getHolder();

    void setHolder(Holder<?> holder);
}
