/*
 * Finds the index of the page whose range holds a given item index, using binary search over page
 * start indexes that are assumed to be ascending.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;

public final class IndexSearchKt {
   public static final int findIndex(MutableVector stack, int index) {
      return binarySearchIndex(stack, index);
   }

   private static final <T> int binarySearchIndex(MutableVector<PagedSource.Page<T>> stack, int index) {
      int high = stack.getSize() - 1;
      int low = 0;

      while (low < high) {
         int mid = (high - low) / 2 + low;
         int start = ((PagedSource.Page)stack.getContent()[mid]).getStartIndex();
         if (start == index) {
            return mid;
         }

         if (start < index) {
            low = mid + 1;
            // If the next page starts after index, then index lies inside mid's page. For example,
            // with starts 0, 10, 20 and index 15, mid 1 starts at 10 and page 2 starts at 20, so 1
            // is returned.
            if (index < ((PagedSource.Page)stack.getContent()[low]).getStartIndex()) {
               return mid;
            }
         } else {
            high = mid - 1;
         }
      }

      // An empty stack gives high -1, so 0 is returned without reading any page.
      return low;
   }
}
