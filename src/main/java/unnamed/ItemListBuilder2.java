package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ItemListBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    private ItemListBuilder2() {
        super(TimestampBatch.getDefaultInstance());
    }

    /**
     * copyOnWrite runs before every change to instance. Any new mutator must keep that order.
     */
    public final ItemListBuilder2 addAllItems(Iterable iterable) {
        copyOnWrite();
        TimestampBatch.addAllTimestamps((TimestampBatch) this.instance, iterable);
        return this;
    }

    /**
     * Passes payload to TimestampBatch.setCount.
     */
    public final ItemListBuilder2 addItem(int payload) {
        copyOnWrite();
        TimestampBatch.setCount((TimestampBatch) this.instance, payload);
        return this;
    }

    public ItemListBuilder2(Object marker) {
        super(TimestampBatch.getDefaultInstance());
    }
}
