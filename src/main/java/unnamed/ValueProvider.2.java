package unnamed;

public interface ValueProvider<T> {
    T getCurrentValue();
}
