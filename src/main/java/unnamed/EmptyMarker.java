/*
 * Implements the Compose Interaction interface with no fields or members of its own.
 */
package unnamed;

import androidx.compose.foundation.interaction.Interaction;

public final class EmptyMarker implements Interaction {
}
