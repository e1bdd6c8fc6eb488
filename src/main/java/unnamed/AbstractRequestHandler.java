/*
 * Handler base: accept a request type, build a processor from config, process output.
 */
package unnamed;

public abstract class AbstractRequestHandler {
    public abstract boolean accepts(RequestType type);

    public abstract RequestProcessor createProcessor(Object config);

    public abstract void process(Object output);
}
