/*
 * Builds up per-index metric events for one tag and writes them into a MetricResult proto. merge
 * sets value and presence bits, keeps the largest timestamp per index after dividing it by 1000,
 * and adds sample timestamps to a list per index. toProto writes the bit sets as long words, the
 * timings, and each index's sorted sample list. The three-argument constructor starts an empty
 * builder marked complete; the longer one resumes from saved state, carries the previous info and
 * marks the result incomplete.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import androidx.collection.ArrayMap;
import java.util.Map;
import java.util.Set;

public final class MetricBuilder {
   public final MetricStore store;
   public final String tag;
   public final BitSet presenceBits;
   public final BitSet valueBits;
   public final Map timestamps;
   public final ArrayMap samples;
   /**
    * True only for builders created empty through the three-argument constructor.
    */
   public final boolean complete;
   public ProtoListMessage info;

   public MetricBuilder(MetricStore store, String tag, MetricSession session) {
      this.store = store;
      this.tag = tag;
      this.complete = true;
      this.presenceBits = new BitSet();
      this.valueBits = new BitSet();
      this.timestamps = new ArrayMap<>();
      this.samples = new ArrayMap<>();
   }

   public MetricBuilder(MetricStore store, String tag, ProtoListMessage info, BitSet presenceBits, BitSet valueBits, Map timestamps, Map initialSamples, MetricSession session) {
      this.store = store;
      this.tag = tag;
      this.presenceBits = presenceBits;
      this.valueBits = valueBits;
      this.timestamps = timestamps;
      this.samples = new ArrayMap<>();
      // Each saved sample becomes a one-element list, so merge can add to it later.
      for (Integer key : (Set<Integer>) initialSamples.keySet()) {
         ArrayList list = new ArrayList<>();
         list.add((Long) initialSamples.get(key));
         this.samples.put(key, list);
      }

      this.complete = false;
      this.info = info;
   }

   public static BitSet getPresenceBits(MetricBuilder builder) {
      return builder.presenceBits;
   }

   public final MetricResult toProto(int index) {
      MetricResultBuilder builder = MetricResult.newBuilder();
      builder.setIndex(index);
      builder.setComplete(this.complete);
      ProtoListMessage info = this.info;
      if (info != null) {
         builder.setPrevious(info);
      }

      ProtoBuilder results = ProtoListMessage.newBuilder();
      results.setPresenceWords(BitSetConverter.toLongList(this.presenceBits));
      results.setValueWords(BitSetConverter.toLongList(this.valueBits));
      Map timestamps = this.timestamps;
      ArrayList timings;
      // Can be null only if the resuming constructor was given a null map.
      if (timestamps == null) {
         timings = null;
      } else {
         timings = new ArrayList<>(timestamps.size());
         for (Integer key : (Set<Integer>) timestamps.keySet()) {
            int keyValue = key;
            Long timestamp = (Long) timestamps.get(key);
            // Indexes whose timestamp value is null are left out of the timings.
            if (timestamp != null) {
               TimingInfoBuilder timing = TimingInfo.newBuilder();
               timing.setIndex(keyValue);
               timing.setTimestamp(timestamp);
               timings.add((TimingInfo) timing.build());
            }
         }
      }

      if (timings != null) {
         results.setTimings(timings);
      }

      Map samples = this.samples;
      List batches;
      if (samples == null) {
         batches = Collections.emptyList();
      } else {
         ArrayList list = new ArrayList<>(samples.size());
         for (Integer key : (Set<Integer>) samples.keySet()) {
            ItemListBuilder2 batch = TimestampBatch.newBuilder();
            // The index goes in as the batch's first item, then the sorted values: index 4 with
            // samples [30, 10] gives [4, 10, 30].
            batch.addItem(key);
            List values = (List) samples.get(key);
            if (values != null) {
               // Sorts the stored list in place, so the builder's own samples stay sorted
               // afterward.
               Collections.sort(values);
               batch.addAllItems(values);
            }
            list.add((TimestampBatch) batch.build());
         }

         batches = list;
      }

      results.setSamples(batches);
      builder.setResults(results);
      return (MetricResult) builder.build();
   }

   public final void merge(MetricEvent event) {
      int index = event.getIndex();
      // A non-null result only ever sets the value bit; merge never clears it.
      if (event.result != null) {
         this.valueBits.set(index, true);
      }

      Boolean presence = event.presence;
      if (presence != null) {
         // Unlike the value bit, presence can be set or cleared.
         this.presenceBits.set(index, presence.booleanValue());
      }

      if (event.timestamp != null) {
         Integer key = index;
         Map timestamps = this.timestamps;
         Long previous = (Long) timestamps.get(key);
         // Integer division truncates, e.g. 1999 becomes 1. Only a strictly larger value replaces
         // the stored one, so events arriving out of order keep the maximum.
         long value = event.timestamp / 1000L;
         if (previous == null || value > previous) {
            timestamps.put(key, value);
         }
      }

      if (event.sampleTimestamp != null) {
         Map samples = this.samples;
         Integer key = index;
         List list = (List) samples.get(key);
         if (list == null) {
            list = new ArrayList<>();
            samples.put(key, list);
         }

         // Clearing happens before the new sample is added, so the list ends up holding only this
         // event's value.
         if (event.shouldClear()) {
            list.clear();
         }

         FeatureGate.check();
         ContextualServiceWrapper store = this.store;
         AppConfig config = store.owner.getConfig();
         ConfigFlag flag = ConfigKeys.sampleDedupFlag;
         String tag = this.tag;
         // When the tag has the dedup flag on, the event has a second condition that can clear the
         // list.
         if (config.isEnabled(tag, flag) && event.shouldClearWhenEnabled()) {
            list.clear();
         }

         FeatureGate.check();
         // With the flag on, a value already in the list isn't added again; with it off,
         // duplicates are kept. For list [5] and an event of 5999: flag on leaves [5], flag off
         // gives [5, 5].
         if (store.owner.getConfig().isEnabled(tag, flag)) {
            Long value = event.sampleTimestamp / 1000L;
            if (!list.contains(value)) {
               list.add(value);
               return;
            }
         } else {
            list.add(Long.valueOf(event.sampleTimestamp.longValue() / 1000L));
         }
      }

   }
}
