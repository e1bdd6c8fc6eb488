/*
 * Holds keys produced once by StringDecoder when the class is first loaded. Some decode calls keep
 * their result in a field and others discard it. Several fields are given the same encoded input.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EncodedKeys {
    public static final String keyAlpha;
    public static final String keyBeta;
    public static final String keyGamma;
    public static final String keyDelta;
    public static final String keyEpsilon;
    public static final String keyZeta;
    public static final String keyEta;
    public static final String keyTheta;

    static {
        // The Marker instance is created and discarded.
        new Marker(null);
        // All decoding happens in this static block, so an unchecked exception thrown by
        // StringDecoder.decode surfaces as ExceptionInInitializerError on first use of the class.
        keyAlpha = StringDecoder.decode("AhsPTw8wAww==");
        keyBeta = StringDecoder.decode("AhsPTw8wEQtHPA===");
        StringDecoder.decode("AhsPTw8==");
        keyGamma = StringDecoder.decode("AhsPTw8wEwxx=");
        StringDecoder.decode("AhsPTw8wBQo==");
        keyDelta = StringDecoder.decode("AhsPTw8w=");
        keyEpsilon = StringDecoder.decode("AhsPTw8wBAY==");
        keyZeta = StringDecoder.decode("AhsPTw8wFA===");
        keyEta = StringDecoder.decode("AhsPTw8w=");
        keyTheta = StringDecoder.decode("AhsPTw8w=");
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

    }
}
