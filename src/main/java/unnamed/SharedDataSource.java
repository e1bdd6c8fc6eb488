package unnamed;

public interface SharedDataSource<T> {
    EventFlow<T> getData();

    /**
     * The transform receives the current value and produces the replacement value.
     */
    Object updateData(SuspendBlock<? super T, ? super Resumable<? super T>, ? extends Object> transform, Resumable<? super T> continuation);
}
