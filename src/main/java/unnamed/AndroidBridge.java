/*
 * Thin static wrappers over Android platform calls: one allocates a single-layer HardwareBuffer of
 * the requested size, and the other two register a BillingBroadcastReceiver, the second also
 * requiring that senders hold the billing broadcast permission.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.hardware.HardwareBuffer;

public final class AndroidBridge {

    // RGBA_8888, one layer, CPU read/write often plus GPU sampling and color output usage
    public static HardwareBuffer createHardwareBuffer(int width, int height) {
        HardwareBuffer buffer = HardwareBuffer.create(width, height, 1, 1, 819);
        return buffer;
    }

    public static void registerReceiver(Context context, BillingBroadcastReceiver receiver, IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter, flags);
    }

    public static void registerBillingReceiver(Context context, BillingBroadcastReceiver receiver, IntentFilter filter, int flags) {
        // With a null scheduler Handler, onReceive is delivered on the main thread; the flags are
        // passed through unchanged.
        context.registerReceiver(receiver, filter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }
}
