/*
 * Static helpers that wrap a FlowSource in a FlowFactory2, or animate a float-converted flow
 * toward a target and read back its float value.
 */
package unnamed;

public final class AnimUtilsKt {
   /**
    * Both target and animationSpec are wrapped by VectorOps.toVector before animateTo, and the
    * result is cast to FloatVector before its value is read.
    */
   public static final float animateFloatTo(FlowFactory<Float> factory, float target, float animationSpec) {
      return ((FloatVector)factory.createFlow(RectVectorType.getFloatConverter(TwoWayConverters.Companion)).animateTo(VectorOps.toVector(target), VectorOps.toVector(animationSpec))).getValue();
   }

   public static final <T> FlowFactory<T> rememberAnimatable(FlowSource source) {
      return new FlowFactory2<>(source);
   }
}
