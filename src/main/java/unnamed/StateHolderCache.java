/*
 * Holds a shared composition key whose default factory yields null, and checks whether a holder's
 * entry map contains a given id.
 */
package unnamed;

public final class StateHolderCache {
   public static final CompositionKey<StateHolder> sharedCache = LocalFactory.createDefault(null, EmptyStateFactory.INSTANCE, 1, null);

   public static final CompositionKey<StateHolder> getSharedCache() {
      return sharedCache;
   }

   /**
    * False when the holder or its entry map is null; otherwise the map's containsKey result for
    * id.
    */
   public static final boolean isFrameValid(StateHolder holder, long id) {
      if (holder != null) {
         LongKeyMap<StateEntry> entries = holder.getEntries();
         if (entries != null) {
            return entries.containsKey(id);
         }
      }
      return false;
   }
}
