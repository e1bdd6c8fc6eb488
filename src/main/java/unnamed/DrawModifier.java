/*
 * Declares a Compose modifier element that draws into a content draw scope.
 */
package unnamed;

public interface DrawModifier extends androidx.compose.ui.Modifier.Element {
    void draw(androidx.compose.ui.graphics.drawscope.ContentDrawScope scope);
}
