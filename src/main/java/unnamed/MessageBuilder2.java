/*
 * Builds a ProtoRequest message. Each setter calls ensureMutable, writes one field of this.message
 * through a ProtoRequest static setter and returns this for chaining. Nested builders are built at
 * the moment of the call. setPayloadC writes through ProtoRequest.setPayloadA, setPayloadD through
 * setPayloadB, and setCount through setMode.
 */
package unnamed;

public final class MessageBuilder2 extends BaseRoomPresenter implements StateSource {
    private MessageBuilder2() {
        super(ProtoRequest.getDefaultInstance());
    }

    public final MessageBuilder2 setPayloadA(SequenceValue value) {
        // ensureMutable has to come before every write to message.
        ensureMutable();
        ProtoRequest.setSequence((ProtoRequest) this.message, value);
        return this;
    }

    public final MessageBuilder2 setPayloadB(HeaderBuilder headerBuilder) {
        ensureMutable();
        // headerBuilder is built here, so only its state at this moment is stored.
        ProtoRequest.setHeader((ProtoRequest) this.message, (Header) headerBuilder.build());
        return this;
    }

    public final MessageBuilder2 setPayloadC(ProtoBuilder2 protoBuilder2) {
        ensureMutable();
        ProtoRequest.setPayloadA((ProtoRequest) this.message, (SignInRecord) protoBuilder2.build());
        return this;
    }

    public final MessageBuilder2 setPayloadD(PayloadDBuilder payloadDBuilder) {
        ensureMutable();
        ProtoRequest.setPayloadB((ProtoRequest) this.message, (PayloadB) payloadDBuilder.build());
        return this;
    }

    public final MessageBuilder2 setCount(int count) {
        ensureMutable();
        ProtoRequest.setMode((ProtoRequest) this.message, count);
        return this;
    }
}
