/*
 * Immutable holder that pairs an EndpointTable entry with a ProcessState; neither field is checked
 * for null.
 */
package unnamed;

public final class Endpoints {
    public final EndpointTable.Entry entry;
    public final ProcessState state;

    public Endpoints(EndpointTable.Entry entry, ProcessState state) {
        this.entry = entry;
        this.state = state;
    }
}
