package unnamed;

public final class ServiceGateB implements FallbackProvider {

    public static final ServiceGateB INSTANCE = new ServiceGateB();

    public final FallbackProvider delegate;


    public ServiceGateB() {
        FallbackProvider provider = FlagSources.of(new ServiceFactoryB());
        this.delegate = FlagSources.wrap(provider);
    }

    @Override
    public final ServiceApiB getService() {
        // The cast fails with ClassCastException if the wrapped provider yields anything other
        // than a ServiceApiB.
        return (ServiceApiB) this.delegate.getService();
    }

    public static boolean refresh() {
        INSTANCE.getService().refresh();
        // Returns true regardless of what refresh does.
        return true;
    }

    public static boolean isEnabled() {
        return INSTANCE.getService().isEnabled();
    }
}
