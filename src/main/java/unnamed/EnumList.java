package unnamed;

import java.util.List;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A List of enum constants that is also a KMappedMarker (Kotlin read-only marker).
 */
public interface EnumList<E extends Enum<E>> extends List<E>, KMappedMarker {}
