/*
 * Generic base for message builders, which binds each builder type to the message type it builds,
 * and that message type back to the builder.
 */
package unnamed;

public abstract class AbstractMessageBuilder<
        MessageType extends MessageBase<MessageType, BuilderType>,
        BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>
        >
        implements MessageBuilderBase {

}
