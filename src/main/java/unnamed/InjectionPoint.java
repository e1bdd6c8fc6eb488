/*
 * Marker annotation with no members, allowed on parameters, methods and fields; with no @Retention
 * it keeps class retention.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface InjectionPoint {
}
