/*
 * Registrar that ignores the handler factory it is given and only logs a debug message.
 */
package unnamed;

public final class NoOpBreadcrumbRegistrar implements BreadcrumbRegistrar {
    @Override
    public void register(BreadcrumbHandlerFactory handlerFactory) {
        CrashlyticsLogger.getDefault().debug("Could not register handler for breadcrumbs events.");
    }
}
