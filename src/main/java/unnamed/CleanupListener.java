package unnamed;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

public final class CleanupListener implements EventListener2 {
    public static final CleanupListener INSTANCE = new CleanupListener();

    private CleanupListener() {
    }

    @Override
    public void onEvent(ContentDrawScope message) {
        // Stateless; draws the content unchanged. A null message throws.
        message.drawContent();
    }
}
