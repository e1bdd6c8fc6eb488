/*
 * Member-less marker for parameters, methods and fields. Its default CLASS retention hides it from
 * runtime reflection.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface Injectable {
}
