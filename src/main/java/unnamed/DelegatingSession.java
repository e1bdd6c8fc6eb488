/*
 * Session implementation whose constructor accepts a HeaderBinder but stores nothing.
 */
package unnamed;

public final class DelegatingSession implements Session {
    public DelegatingSession(HeaderBinder headerBinder) {
        super();
    }
}
