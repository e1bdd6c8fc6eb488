/*
 * EdgeEffect that releases itself once the total of the deltas passed to a() exceeds the threshold
 * a, computed at construction through e9 from Dimens.dp(1). Every pull, absorb or release resets
 * that total, so it covers only the travel since the last such event.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class sk1 extends EdgeEffect {
   public final float a;
   public float b;

   public sk1(Context context) {
      super(context);
      e9 density = e9.a(context);
      this.a = density.K0(Dimens.dp(1));
   }

   /**
    * The sum is compared by absolute value. With a threshold of 3, deltas of 2 and 2 give 4 and
    * trigger onRelease, which zeroes b.
    */
   public final void a(float delta) {
      this.b += delta;
      if (Math.abs(this.b) > this.a) {
         this.onRelease();
      }

   }

   @Override
   public void onAbsorb(int velocity) {
      this.b = 0.0F;
      super.onAbsorb(velocity);
   }

   @Override
   public void onPull(float deltaDistance, float displacement) {
      this.b = 0.0F;
      super.onPull(deltaDistance, displacement);
   }

   @Override
   public void onRelease() {
      this.b = 0.0F;
      super.onRelease();
   }

   @Override
   public void onPull(float deltaDistance) {
      this.b = 0.0F;
      super.onPull(deltaDistance);
   }
}
