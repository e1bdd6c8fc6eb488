package unnamed;

import androidx.compose.ui.unit.Density;

public interface ValueTransformer extends NodeHolder {
   /**
    * Converts value using the given Density. It is called with the scope on every use.
    */
   Object transform(Density scope, Object value);
}
