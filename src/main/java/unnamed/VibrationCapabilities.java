/*
 * Singleton that reports whether the device vibrator supports a fixed set of haptic primitives.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;

public final class VibrationCapabilities {
    
    public static final VibrationCapabilities instance = new VibrationCapabilities();
    
    private VibrationCapabilities() {}
    
    public final boolean supportsVibrationPrimitives(Context c) {
        // Below API 31 the answer is false without querying the vibrator. Otherwise all three
        // listed primitive ids must be supported for true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return c.getSystemService(Vibrator.class)
                    .areAllPrimitivesSupported(1, 7, 2);
        } else {
            return false;
        }
    }
    
}
