package unnamed;

public final class ProtoLiteMessage extends ProtoMessageBase implements StateSource {
    private int bitField0;
    private boolean flagA;
    private boolean flagB;

    private ProtoLiteMessage() {
    }

    public static ProtoLiteMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return ProtoMessageBase.newMessageInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoLiteMessage();
            case 4:
                return new ProtoLiteMessageBuilder(null);
            case 5:
                return defaultInstance;
        }
    }

    private static final ProtoLiteMessage defaultInstance = new ProtoLiteMessage();

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoLiteMessage.class, defaultInstance);
    }
}
