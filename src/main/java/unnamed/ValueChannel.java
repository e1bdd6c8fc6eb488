package unnamed;

/**
 * Each call takes a continuation for its result: a Boolean for offer, a T for send.
 */
public interface ValueChannel<T> {
    Object receive(dh0<? super el5> continuation);

    Object offer(T t, dh0<? super Boolean> continuation);

    Object send(T t, dh0<? super T> continuation);
}
