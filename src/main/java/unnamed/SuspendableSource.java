package unnamed;

public interface SuspendableSource {

    public static final class DefaultImpls {
        /**
         * The default does nothing and completes at once with Unit.
         */
        public static Object fetchDataDefault(SuspendableSource suspendableSource, Continuation2<? super Unit> continuation) {
            return Unit.INSTANCE;
        }
    }

    Object fetchData(Continuation2<? super Unit> continuation);

    Boolean getEnabled();

    ScopeRef getScope();

    Double getRate();
}
