/*
 * Modifier element that exposes a FocusRequester through getFocusProperties.
 */
package unnamed;

@Deprecated
public interface FocusPropertiesModifier extends androidx.compose.ui.Modifier.Element {
    androidx.compose.ui.focus.FocusRequester getFocusProperties();
}
