/*
 * Pool contract: acquire hands out an item; release and releaseAll return items.
 */
package unnamed;

public interface ObjectPool<T> {
   T acquire();

   boolean release(T item);

   void releaseAll(T[] items, int count);
}
