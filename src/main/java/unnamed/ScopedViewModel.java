/*
 * Protobuf-lite builder for ConfigMessage2, starting from its default instance. The token argument
 * is not used.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ScopedViewModel extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ScopedViewModel(BuilderToken token) {
        super(ConfigMessage2.getDefaultInstance());
    }
}
