package unnamed;

import java.util.Set;

/**
 * Exposes the set of Encoding values this source subscribes to.
 */
public interface PermissionSource extends BaseSource {
    Set<Encoding> getSubscriptions();
}
