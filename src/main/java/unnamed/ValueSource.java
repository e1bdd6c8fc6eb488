package unnamed;

public interface ValueSource<T> extends MutableState<T>, CoroutineScope {
}
