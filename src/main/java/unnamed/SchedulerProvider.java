package unnamed;

import androidx.compose.ui.text.AnnotatedString;

public interface SchedulerProvider {
    public static final ProviderFactory defaultProvider = ProviderFactory.INSTANCE;

    final class ProviderFactory {
        public static final ProviderFactory INSTANCE = new ProviderFactory();
        public static final HashUtils2 executor = new HashUtils2(21);

        private ProviderFactory() {
        }

        public static TransformedText createDefault(AnnotatedString textContent) {
            return create(textContent);
        }

        private static final TransformedText create(AnnotatedString textContent) {
            return new TransformedText(textContent, OffsetMapping.Companion.getDefault());
        }

        public final SchedulerProvider asProvider() {
            return executor;
        }
    }
}
