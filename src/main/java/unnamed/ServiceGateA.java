package unnamed;

public final class ServiceGateA implements FallbackProvider {

    public static final ServiceGateA INSTANCE = new ServiceGateA();

    public final FallbackProvider delegate;


    public ServiceGateA() {
        FallbackProvider provider = FlagSources.of(new ServiceFactoryA());
        this.delegate = FlagSources.wrap(provider);
    }

    @Override
    public final ServiceApi getService() {
        // The cast holds only if the provider built from ServiceFactoryA yields a ServiceApi;
        // otherwise this throws ClassCastException.
        return (ServiceApi) this.delegate.getService();
    }

    public static boolean refresh() {
        INSTANCE.getService().refresh();
        // Always reports true, whatever the refresh call does.
        return true;
    }

    public static boolean isEnabled() {
        return INSTANCE.getService().isEnabled();
    }
}
