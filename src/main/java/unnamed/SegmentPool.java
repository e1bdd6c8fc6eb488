/*
 * Pools spare okio Segments in a fixed array of lock-free stacks, picking one stack per call from
 * the calling thread's id. recycle pushes a detached, unshared segment, and take pops one or else
 * creates a new Segment. Both claim a bucket by swapping EMPTY_SEGMENT into it and write a real
 * head back after claiming. A thread that finds the sentinel already there skips the pool instead
 * of waiting.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;
import okio.Segment;

public final class SegmentPool {
   public static final SegmentPool INSTANCE = new SegmentPool();
   public static final int MAX_SIZE;
   // marks a bucket as taken while it is being changed
   public static final Segment EMPTY_SEGMENT;
   public static final int HASH_BUCKET_COUNT;
   public static final AtomicReference<Segment>[] hashBuckets;

   static {
      MAX_SIZE = 65536;
      int index = 0;
      EMPTY_SEGMENT = new Segment(new byte[0], 0, 0, false, false);
      // Rounds 2 × cores − 1 down to a power of two so the thread-id mask works: 4 cores give 7,
      // which rounds to 4 buckets, and 1 core gives 1.
      HASH_BUCKET_COUNT = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
      AtomicReference[] buckets = new AtomicReference[HASH_BUCKET_COUNT];

      while(index < HASH_BUCKET_COUNT) {
         buckets[index] = new AtomicReference<Segment>();
         ++index;
      }

      hashBuckets = buckets;
   }

   private SegmentPool() {
   }

   private final AtomicReference<Segment> currentBucket() {
      // For example, thread id 13 with 4 buckets maps to 13 & 3 = 1.
      int index = (int)(Thread.currentThread().getId() & (HASH_BUCKET_COUNT - 1L));
      return hashBuckets[index];
   }

   public static final void recycle(Segment segment) {
      Intrinsics.checkNotNullParameter(segment, "segment");
      // Only segments unlinked from any list may be pooled, and shared ones are dropped.
      if (segment.next != null || segment.prev != null) {
         throw new IllegalArgumentException("Failed requirement.");
      }

      if (segment.shared) {
         return;
      }

      AtomicReference<Segment> bucket = INSTANCE.currentBucket();
      Segment lock = EMPTY_SEGMENT;
      Segment first = bucket.getAndSet(lock);
      // Another thread holds this bucket, so this segment is not pooled.
      if (first == lock) {
         return;
      }

      // the pooled byte count is kept in the head segment's limit
      int byteCount;
      if (first != null) {
         byteCount = first.limit;
      } else {
         byteCount = 0;
      }

      if (byteCount >= MAX_SIZE) {
         bucket.set(first);
         return;
      }

      segment.next = first;
      segment.pos = 0;
      // Each push adds 8192 to the total, and pushes stop once the total reaches 65536, so a
      // bucket holds at most 8 segments. Older segments keep the totals they had when pushed, so
      // after a pop the new head still reports the right count.
      segment.limit = byteCount + 8192;
      bucket.set(segment);
   }

   public static final Segment take() {
      AtomicReference<Segment> bucket = INSTANCE.currentBucket();
      Segment lock = EMPTY_SEGMENT;
      Segment first = bucket.getAndSet(lock);
      if (first == lock) {
         return new Segment();
      } else if (first == null) {
         // Puts back the empty head that the swap replaced with the sentinel.
         bucket.set(null);
         return new Segment();
      } else {
         // Pop: the next segment becomes the head, and the taken one has its link and limit
         // cleared before reuse.
         bucket.set(first.next);
         first.next = null;
         first.limit = 0;
         return first;
      }
   }
}
