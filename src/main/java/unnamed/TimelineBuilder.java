/*
 * Builder over a PointerSamplesMessage. Getters read velocity and position samples from the held
 * instance. Setters build the given sample builder's value, store it at the index and return this
 * for chaining.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class TimelineBuilder extends GeneratedBuilder implements MessageLiteOrBuilder {
   private TimelineBuilder() {
      super(PointerSamplesMessage.getDefaultInstance());
   }

   public final VelocitySample getRange(int index) {
      return ((PointerSamplesMessage)this.instance).getVelocity(index);
   }

   public final PositionSample getItem(int index) {
      return ((PointerSamplesMessage)this.instance).getPosition(index);
   }

   public final int getRangeCount() {
      return ((PointerSamplesMessage)this.instance).getVelocitiesCount();
   }

   public final int getIndexCount() {
      return ((PointerSamplesMessage)this.instance).getPositionsCount();
   }

   /**
    * Each setter calls ensureMutable before writing; the getters do not.
    */
   public final TimelineBuilder setRange(int index, VelocitySampleBuilder value) {
      this.ensureMutable();
      PointerSamplesMessage.setVelocity((PointerSamplesMessage)this.instance, index, (VelocitySample)value.build());
      return this;
   }

   public final TimelineBuilder setItem(int index, PositionSampleBuilder value) {
      this.ensureMutable();
      PointerSamplesMessage.setPosition((PointerSamplesMessage)this.instance, index, (PositionSample)value.build());
      return this;
   }

   /**
    * Its access argument is ignored, and it starts from the default instance like the private
    * constructor.
    */
   public TimelineBuilder(BuilderAccess access) {
      super(PointerSamplesMessage.getDefaultInstance());
   }
}
