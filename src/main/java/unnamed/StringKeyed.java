/*
 * Declares a Kotlin declaration container with a string key, a label and a matches test.
 */
package unnamed;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KDeclarationContainer;

public interface StringKeyed<T> extends KDeclarationContainer, KAnnotatedElement {
    String getKey();

    String getLabel();

    int hashCode();

    boolean matches(Object obj);
}
