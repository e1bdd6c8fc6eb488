/*
 * Exposes the shared FloatSink instance as a plain one-argument Kotlin function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FloatCallbacks {

    public static final FloatSink floatSink = FloatSink.INSTANCE;

    public static final Function1 getFloatSink() {
        return floatSink;
    }
}
