package unnamed;

import androidx.core.graphics.ColorUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TimeSourceFactory extends Lambda implements Function0 {
   public static final TimeSourceFactory INSTANCE = new TimeSourceFactory();

   public TimeSourceFactory() {
      super(0);
   }

   public final long getNowNanos() {
      return ColorUtils.getConstantValue();
   }

   /**
    * Each call boxes the long from ColorUtils.getConstantValue() as a ColorValue.
    */
   @Override
   public Object invoke() {
      return ColorValue.box(this.getNowNanos());
   }
}
