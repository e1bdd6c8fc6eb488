package unnamed;

import java.util.List;

/**
 * Stateless singleton. Each provide call returns whatever DefaultValueFactory.createDefault
 * builds.
 */
public final class DefaultValueProvider2 implements ValueProvider {
   public static final DefaultValueProvider2 INSTANCE = new DefaultValueProvider2();

   private DefaultValueProvider2() {

   }

   @Override
   public final Object get() {
      // Reading the list makes sure SharedLists is initialized first
      List items = ConfigKeys.KEYS;
      return DefaultValueFactory.createDefault();
   }
}
