/*
 * Destination that also reports the set of Encoding values it subscribes to.
 */
package unnamed;

import com.google.android.datatransport.runtime.Destination;
import java.util.Set;

public interface PermissionSource extends Destination {
    Set<Encoding> getSubscriptions();
}
