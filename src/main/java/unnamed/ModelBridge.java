package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class ModelBridge extends MessageBuilder implements MessageLiteOrBuilder {
    /**
     * Every builder starts from ModelMessage's default instance, whatever token is passed.
     */
    public ModelBridge(final BuilderToken token) {
        super(ModelMessage.getDefaultInstance());
    }
}
