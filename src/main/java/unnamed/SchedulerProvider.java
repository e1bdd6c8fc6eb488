/*
 * The interface exposes a singleton ProviderFactory through defaultProvider. That factory wraps an
 * AnnotatedString in a TransformedText whose offsets map one to one. asProvider returns the shared
 * HashUtils2 instance that is built once at class initialization.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;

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
            // The identity mapping sends each offset to itself, so offset 5 in the original text
            // is offset 5 in the transformed text.
            return new TransformedText(textContent, OffsetMapping.Companion.getIdentity());
        }

        public final SchedulerProvider asProvider() {
            return executor;
        }
    }
}
