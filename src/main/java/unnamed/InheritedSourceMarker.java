/*
 * Declares a marker annotation for types. Its SOURCE retention drops it at compile time, so
 * @Inherited never affects a runtime lookup.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE})
public @interface InheritedSourceMarker {
}
