package unnamed;

import java.util.Collection;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A Collection that is also a KMappedMarker (Kotlin read-only marker); it adds no members.
 */
public interface ExtendedCollection<E> extends Collection<E>, KMappedMarker {

}
