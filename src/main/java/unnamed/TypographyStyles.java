package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;

/**
 * The text styles the Compose screens take from the material3 Typography: primary for body text,
 * secondary for the smaller notes under it.
 */
public final class TypographyStyles {
    private TypographyStyles() {
    }

    public static TextStyle primaryStyle(Typography typography) {
        return typography.getBodyMedium();
    }

    public static TextStyle secondaryStyle(Typography typography) {
        return typography.getBodySmall();
    }
}
