package unnamed;

/** The app's own KeyProvider, the only one ProviderHolder accepts. */
public final class AppKeyProvider implements KeyProvider {
}
