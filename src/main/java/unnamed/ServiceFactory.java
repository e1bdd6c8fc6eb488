/*
 * Supplies a MessageSchema2 typed to the requested class.
 */
package unnamed;

public interface ServiceFactory {
   <T> MessageSchema2<T> provide(Class<T> type);
}
