package unnamed;

/**
 * Adds nothing to DimensionResolver; every behaviour is inherited.
 */
public final class BaseWrapper extends DimensionResolver {
    public BaseWrapper(WidgetRun widgetRun) {
        super(widgetRun);
    }
}
