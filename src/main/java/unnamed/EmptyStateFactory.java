package unnamed;

/**
 * Always returns null. It serves as the default for the shared state cache.
 */
public final class EmptyStateFactory extends LambdaBase<StateHolder> implements NoArgFunction<StateHolder> {
   public static final EmptyStateFactory INSTANCE = new EmptyStateFactory();

   public EmptyStateFactory() {
      super(0);
   }

   @Override
   public final StateHolder invoke() {
      return null;
   }
}
