/*
 * Four static entry points marked as called from native code, one each for an extension event, a
 * key-value message, a start and a stop. Each receives the observer and extension context, but
 * every body is empty, so a call returns without effect.
 */
package unnamed;

import io.agora.base.internal.CalledByNative;
import io.agora.rtc2.ExtensionContext;
import io.agora.rtc2.IMediaExtensionObserver;

public final class ExtensionBridgeKt {
    @CalledByNative
    public static void onExtensionEvent(IMediaExtensionObserver _this, ExtensionContext context, int code, String message) { }
    @CalledByNative
    public static void onExtensionMessage(IMediaExtensionObserver _this, ExtensionContext context, String key, String result) { }
    @CalledByNative
    public static void onExtensionStart(IMediaExtensionObserver _this, ExtensionContext context) { }
    @CalledByNative
    public static void onExtensionStop(IMediaExtensionObserver _this, ExtensionContext context) { }
}
