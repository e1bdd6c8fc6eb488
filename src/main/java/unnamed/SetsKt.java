/*
 * Thin helpers over Kotlin's SetBuilder and Collections.singleton.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import kotlin.collections.builders.SetBuilder;

public class SetsKt {

  public static final <E> Set<E> buildSet(final Set<E> builderAction) {
      // The argument must be a SetBuilder, such as one from createSetBuilder; any other Set makes
      // the cast throw ClassCastException.
      return (Set<E>) ((SetBuilder<E>)builderAction).build();
  }

  public static final <E> Set<E> createSetBuilder(final int capacity) {
      return new SetBuilder<>(capacity);
  }

  public static final <T> Set<T> singletonSet(T element) {
      Set<T> singleton = Collections.<T>singleton(element);
      return singleton;
  }
}
