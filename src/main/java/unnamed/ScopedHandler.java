/*
 * A MessageLiteBuilder that starts from the default ProtoItem instance.
 */
package unnamed;

public final class ScopedHandler extends MessageLiteBuilder implements ItemListOrBuilder {

    public ScopedHandler(AccessMarker handler) {
        super(ProtoItem.getDefaultInstance());
    }
}
