/*
 * Applies predicate and fold operations to one Modifier.Element: any and all both return the
 * predicate's result, foldIn passes (initial, element), and foldOut passes (element, initial). A
 * non-Boolean predicate result fails at the cast.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierFoldKt {

  public static boolean any(Modifier.Element element, Function1 predicate) {
    return (Boolean) predicate.invoke(element);
  }

  public static boolean all(Modifier.Element element, Function1 predicate) {
    return (Boolean) predicate.invoke(element);
  }

  public static Object foldIn(Modifier.Element element, Object initial, Function2 operation) {
    return operation.invoke(initial, element);
  }

  public static Object foldOut(Modifier.Element element, Object initial, Function2 operation) {
    return operation.invoke(element, initial);
  }
}
