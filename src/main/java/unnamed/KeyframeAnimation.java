/*
 * Keyframe animation over float vectors: sampleAt returns the value at a time, and valueAt returns
 * its rate of change. A time that hits a keyframe returns that keyframe's value, and times at or
 * past endIndex or at or below 0 return end or start. Other times either evaluate a Spline built
 * from every timeline entry or linearly blend the two surrounding entries using the lower one's
 * easing. ensureSpline fills the caches lazily. Between keyframes, results are written into reused
 * vectors held by the instance.
 */
package unnamed;

import androidx.compose.animation.core.Easing;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KeyframeAnimation<V extends FloatVector> implements Animation2<V> {
   public final FrameTimes timeline;
   public final KeyframeList<Keyframe2<V>> keyframes;
   /**
    * The timestamp at or past which sampleAt returns end. ensureSpline uses end's values for a
    * keyframe-less entry at exactly this time.
    */
   public final int endIndex;
   public final int componentCount;
   public final Easing easing;
   /**
    * The per-entry int for timestamps without a keyframe. These ints go to Spline and, compared
    * against Colors.Mode.get(), decide whether a spline is built.
    */
   public final int defaultColor;
   /**
    * The start and end the current spline came from. A change in either, by equals, forces a
    * rebuild.
    */
   public V lastStart;
   public V lastEnd;
   public V result;
   /**
    * Reused sampleAt output between keyframes, copied from start. While it is null, ensureSpline
    * has not yet filled frameTimes and frameIndices.
    */
   public V cachedStart;
   public int[] frameIndices;
   public float[] frameTimes;
   /**
    * Both are padded to an even length. cachedValues receives spline values and cachedOutput
    * receives derivatives.
    */
   public float[] cachedValues;
   public float[] cachedOutput;
   public Spline spline;

   private final int clampIndex(int index) {
      // A result r below -1 becomes -(r+2), so -4 gives 2. Results of -1 or more pass through
      // unchanged. Callers treat the result as the lower timeline entry.
      int foundIndex = FrameTimes.find(this.timeline, index, 0, 0, 6, (Object)null);
      return foundIndex < -1 ? -(foundIndex + 2) : foundIndex;
   }

   private final float interpolatedTime(int timeMs) {
      return this.timeAt(this.clampIndex(timeMs), timeMs, false);
   }

   /**
    * Gives the eased time between entry index and index+1. Example with timestamps 0, 200, 400 and
    * linear easing: 300 gives (300−200)/200 = 0.5, then 200 + 200×0.5 = 300, returned as 0.3. With
    * normalized set it returns the eased 0.5 instead.
    */
   private final float timeAt(int index, int timeMs, boolean normalized) {
      float microseconds;
      // At or past the last-but-one entry there is no next timestamp, so the time is only
      // rescaled.
      if (index >= this.timeline.size - 1) {
         microseconds = (float)timeMs;
      } else {
         int timeLower = this.timeline.getTimestamp(index);
         if (timeMs == timeLower) {
            microseconds = (float)timeLower;
         } else {
            int timeHigher = this.timeline.getTimestamp(index + 1);
            int duration = timeHigher - timeLower;
            Keyframe2<V> keyframeLower = this.keyframes.get(timeLower);
            // The lower keyframe's own easing wins. Without one, the animation's easing applies.
            Easing easing = keyframeLower != null ? keyframeLower.getEasing() : null;
            if (easing == null) {
               easing = this.easing;
            }

            float t = easing.apply((float)(timeMs - timeLower) / (float)duration);
            if (normalized) {
               return t;
            }

            microseconds = (float)timeLower + (float)duration * t;
         }
      }

      return microseconds / (float)1000L;
   }

   private final void ensureSpline(V start, V end, V out) {
      // The spline starts as the empty marker, so this starts false. The mode check below can set
      // it, but runs only while cachedStart is null. If no entry's int differs from
      // Colors.Mode.get() on that pass, no spline is built and sampling stays linear.
      boolean needsRebuild = this.spline != AnimationUtils2.emptySpline();
      if (this.cachedStart == null) {
         this.cachedStart = (V)VectorOps.copy(start);
         this.result = (V)VectorOps.copy(out);
         int timeCount = this.timeline.size;
         float[] times = new float[timeCount];

         for(int j = 0; j < timeCount; ++j) {
            times[j] = (float)this.timeline.getTimestamp(j) / (float)1000L;
         }

         this.frameTimes = times;
         int modeCount = this.timeline.size;
         int[] modes = new int[modeCount];

         for(int k = 0; k < modeCount; ++k) {
            int time = this.timeline.getTimestamp(k);
            Keyframe2<V> keyframe = this.keyframes.get(time);
            int mode = keyframe != null ? keyframe.getColor() : this.defaultColor;
            if (!Colors.isSame(mode, Colors.Mode.get())) {
               needsRebuild = true;
            }

            modes[k] = mode;
         }

         this.frameIndices = modes;
      }

      if (needsRebuild) {
         if (this.spline == AnimationUtils2.emptySpline() || !Intrinsics.areEqual(this.lastStart, start) || !Intrinsics.areEqual(this.lastEnd, end)) {
            this.lastStart = start;
            this.lastEnd = end;
            // The component count is rounded up to even: 3 becomes 4, and 2 stays 2.
            int componentCountPadding = start.getSize() % 2;
            int paddedComponentCount = start.getSize() + componentCountPadding;
            this.cachedValues = new float[paddedComponentCount];
            this.cachedOutput = new float[paddedComponentCount];
            int timeCount = this.timeline.size;
            float[][] curves = new float[timeCount][];

            for(int l = 0; l < timeCount; ++l) {
               int time = this.timeline.getTimestamp(l);
               Keyframe2<V> keyframe = this.keyframes.get(time);
               float[] curve;
               // A keyframe-less entry at 0 takes start's values, and one at endIndex takes end's.
               // Every other entry must have a keyframe, because its value is read without a null
               // check.
               if (time == 0 && keyframe == null) {
                  curve = new float[paddedComponentCount];

                  for(int idx = 0; idx < paddedComponentCount; ++idx) {
                     curve[idx] = start.get(idx);
                  }
               } else if (time == this.getEndIndex() && keyframe == null) {
                  curve = new float[paddedComponentCount];

                  for(int idx = 0; idx < paddedComponentCount; ++idx) {
                     curve[idx] = end.get(idx);
                  }
               } else {
                  FloatVector value = keyframe.getValue();
                  curve = new float[paddedComponentCount];

                  for(int idx = 0; idx < paddedComponentCount; ++idx) {
                     curve[idx] = value.get(idx);
                  }
               }

               curves[l] = curve;
            }

            this.spline = new Spline(this.frameIndices, this.frameTimes, curves);
         }

      }
   }

   @Override
   public int getComponentCount() {
      return this.componentCount;
   }

   @Override
   public int getEndIndex() {
      return this.endIndex;
   }

   @Override
   public final boolean isFinished() {
      return FinishedCheck.check(this);
   }

   @Override
   public V sampleAt(long microTime, V start, V end, V out) {
      // The time is divided by 1,000,000 before findIndex, and the result is compared against
      // timeline timestamps.
      int timeMs = (int)AnimationUtils2.findIndex(this, microTime / (long)1000000);
      Keyframe2<V> keyframe = this.keyframes.get(timeMs);
      // An exact keyframe hit is tested first, so a keyframe at 0 or at endIndex wins over start
      // and end.
      if (keyframe != null) {
         return (V)keyframe.getValue();
      } else if (timeMs >= this.getEndIndex()) {
         return end;
      } else if (timeMs <= 0) {
         return start;
      } else {
         this.ensureSpline(start, end, out);
         // cachedStart is filled and returned on every in-between call, so callers must copy it
         // before sampling again.
         V value = this.cachedStart;
         if (this.spline != AnimationUtils2.emptySpline()) {
            float t = this.interpolatedTime(timeMs);
            float[] outValuesPadded = this.cachedValues;
            this.spline.interpolate(t, outValuesPadded);
            int length = outValuesPadded.length;

            for(int i = 0; i < length; ++i) {
               value.set(i, outValuesPadded[i]);
            }

            return value;
         } else {
            int lowerIndex = this.clampIndex(timeMs);
            float t = this.timeAt(lowerIndex, timeMs, true);
            V lowerValue = start;
            Keyframe2<V> lowerKeyframe = this.keyframes.get(this.timeline.getTimestamp(lowerIndex));
            if (lowerKeyframe != null) {
               V keyframeValue = lowerKeyframe.getValue();
               if (keyframeValue != null) {
                  lowerValue = keyframeValue;
               }
            }

            V upperValue = end;
            Keyframe2<V> upperKeyframe = this.keyframes.get(this.timeline.getTimestamp(lowerIndex + 1));
            if (upperKeyframe != null) {
               V keyframeValue = upperKeyframe.getValue();
               if (keyframeValue != null) {
                  upperValue = keyframeValue;
               }
            }

            int size = value.getSize();

            for(int i = 0; i < size; ++i) {
               // A linear blend after easing: a lower value of 10, an upper of 20 and t of 0.25
               // give 10×0.75 + 20×0.25 = 12.5. A missing keyframe on either side falls back to
               // start or end.
               value.set(i, lowerValue.get(i) * (1 - t) + upperValue.get(i) * t);
            }

            return value;
         }
      }
   }

   @Override
   public V valueAt(long elapsed, V start, V end, V tmp) {
      long index = AnimationUtils2.findIndex(this, elapsed / (long)1000000);
      // A negative index returns tmp untouched.
      if (index < 0L) {
         return tmp;
      } else {
         this.ensureSpline(start, end, tmp);
         V velocity = this.result;
         if (this.spline != AnimationUtils2.emptySpline()) {
            float t = this.interpolatedTime((int)index);
            float[] outValuesPadded = this.cachedOutput;
            // The spline's derivative at the eased time goes into the reused result vector.
            this.spline.derivative(t, outValuesPadded);
            int length = outValuesPadded.length;

            for(int i = 0; i < length; ++i) {
               velocity.set(i, outValuesPadded[i]);
            }

            return velocity;
         } else {
            // Without a spline, the rate is estimated from the values at index−1 and index, scaled
            // by 1000.
            FloatVector previous = AnimationUtils2.computeValue(this, index - (long)1, start, end, tmp);
            FloatVector current = AnimationUtils2.computeValue(this, index, start, end, tmp);
            int size = previous.getSize();

            for(int i = 0; i < size; ++i) {
               velocity.set(i, (previous.get(i) - current.get(i)) * 1000.0F);
            }

            return velocity;
         }
      }
   }

   @Override
   public final FloatVector interpolate(FloatVector start, FloatVector end, FloatVector velocity) {
      // Delegates to a shared helper that takes this animation, as duration does.
      return Interpolation.interpolate(this, start, end, velocity);
   }

   @Override
   public final long duration(FloatVector start, FloatVector end, FloatVector velocity) {
      return TimeUtils.elapsedMicros(this, start, end, velocity);
   }

   private KeyframeAnimation(FrameTimes timeline, KeyframeList<Keyframe2<V>> keyframes, int endIndex, int componentCount, Easing easing, int defaultColor) {
      this.timeline = timeline;
      this.keyframes = keyframes;
      this.endIndex = endIndex;
      this.componentCount = componentCount;
      this.easing = easing;
      this.defaultColor = defaultColor;
      // Placeholders keep every array and the spline non-null until ensureSpline replaces them.
      // emptySpline() is compared by identity as the no-spline marker.
      this.frameIndices = AnimationUtils2.emptyIntArray();
      this.frameTimes = AnimationUtils2.emptyFloatArray();
      this.cachedValues = AnimationUtils2.emptyFloatArray();
      this.cachedOutput = AnimationUtils2.emptyFloatArray();
      this.spline = AnimationUtils2.emptySpline();
   }

   /**
    * Forwards to the private constructor; the marker argument is unused.
    */
   public KeyframeAnimation(FrameTimes timeline, KeyframeList keyframes, int endIndex, int componentCount, Easing easing, int defaultColor, DefaultConstructorMarker constructorMarker) {
      this(timeline, keyframes, endIndex, componentCount, easing, defaultColor);
   }
}
