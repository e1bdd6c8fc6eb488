package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ModelBridge extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * Every builder starts from LabelMessage's default instance, whatever token is passed.
     */
    public ModelBridge(final BuilderToken token) {
        super(LabelMessage.getDefaultInstance());
    }
}
