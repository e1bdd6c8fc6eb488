package unnamed;

public interface SchedulerProvider {
    public static final ProviderFactory defaultProvider = ProviderFactory.INSTANCE;

    final class ProviderFactory {
        public static final ProviderFactory INSTANCE = new ProviderFactory();
        public static final HashUtils2 executor = new HashUtils2(21);

        private ProviderFactory() {
        }

        public static TransformedText createDefault(TextContent textContent) {
            return create(textContent);
        }

        private static final TransformedText create(TextContent textContent) {
            return new TransformedText(textContent, OffsetMapping.Companion.getDefault());
        }

        public final SchedulerProvider asProvider() {
            return executor;
        }
    }
}
