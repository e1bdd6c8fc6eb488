/*
 * Final subclass of MainDispatcherBase that also implements MarkerInterface and adds nothing.
 */
package unnamed;

public final class PlaceholderSubclass extends MainDispatcherBase implements MarkerInterface {
}
