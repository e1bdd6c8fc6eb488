/*
 * Turns a Compose Modifier into another Modifier, given either a vertical alignment or an alpha
 * value with a clip flag.
 */
package unnamed;

public interface ModifierFactory2 {

    androidx.compose.ui.Modifier 
    withTransform(androidx.compose.ui.Modifier arg,
            androidx.compose.ui.Alignment.Vertical transform);

    androidx.compose.ui.Modifier 
    withAlpha(androidx.compose.ui.Modifier arg, float alpha,
            boolean clip);
}
