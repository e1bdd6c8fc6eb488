package unnamed;

/** The source of the key that ProviderHolder.applyProvider encodes with; its callers call no member of it. */
public interface KeyProvider {
}
