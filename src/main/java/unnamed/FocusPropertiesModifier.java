package unnamed;

@kq0
public interface FocusPropertiesModifier extends androidx.compose.ui.d.b {
    androidx.compose.ui.focus.k getFocusProperties();
}
