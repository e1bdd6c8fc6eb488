/*
 * Walks the groups of a ChunkList from a start index up to an exclusive end, yielding one
 * ChunkView per group and stepping by each group's size. The list's modification count is captured
 * at construction and compared again on every next call, so the list must not change while
 * iterating.
 */
package unnamed;

import java.util.Iterator;
import androidx.compose.runtime.tooling.CompositionGroup;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ChunkIterator implements Iterator<CompositionGroup>, KMappedMarker {
   public final ChunkList list;
   public final int end;
   public int index;
   public final int expectedModCount;

   public ChunkIterator(ChunkList list, int index, int end) {
      this.list = list;
      this.end = end;
      this.index = index;
      this.expectedModCount = list.getModCount();
      // Construction itself calls ChunkUtils.fail when the list reports it is detached.
      if (list.isDetached()) {
         ChunkUtils.fail();
      }

   }

   private final void checkForComodification() {
      if (this.list.getModCount() != this.expectedModCount) {
         ChunkUtils.fail();
      }

   }

   @Override
   public CompositionGroup next() {
      this.checkForComodification();
      int pos = this.index;
      ChunkList list = this.list;
      // The index advances by the size of the group at pos. For example, a group of size 3 at
      // index 5 moves the index to 8, and hasNext then compares 8 against end.
      this.index = ChunkUtils.chunkSize(list.getChunks(), pos) + pos;
      return new ChunkView(list, pos, this.expectedModCount);
   }

   @Override
   public boolean hasNext() {
      return this.index < this.end;
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
