package unnamed;

/** A message field that is parsed only when read (ProtoInternal.isLazyField). */
public interface LazyMessage {
}
