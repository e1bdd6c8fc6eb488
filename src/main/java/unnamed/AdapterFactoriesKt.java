package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterFactoriesKt {

/**
 * Wraps this {@link RawSink} in a buffered {@link BufferedInput}.
 */
public static final BufferedInput wrapInputSource(RawSink source) {
    // Fails on a null source; the message names the parameter as the receiver.
    Intrinsics.checkNotNullParameter(source, "<this>");
    return new RealBufferedInput(source);
}

/**
 * Wraps this {@link RawOutput} in a buffered {@link BufferedOutput}.
 */
public static final BufferedOutput wrapOutputSink(RawOutput sink) {
    // Fails on a null sink; each call returns a new wrapper.
    Intrinsics.checkNotNullParameter(sink, "<this>");
    return new RealBufferedOutput(sink);
}
}
