/*
 * Pairs a key with the session clock's millisecond time at construction; one constructor takes the
 * key, the other uses the session's own session key.
 */
package unnamed;

public final class CacheKey {
   public final String key;
   public final long timestamp;

   private CacheKey(ChatSession chatSession, String key) {
      this.key = key;
      this.timestamp = ((ClockSource) chatSession.getClock()).currentTimeMillis();
   }

   public CacheKey(ChatSession chatSession, String str, KeyMarker keyMarker) {
      this(chatSession, str);
   }

   public CacheKey(ChatSession chatSession, KeyMarker keyMarker) {
      this(chatSession, chatSession.getSessionInfo().getSessionKey());
   }
}
