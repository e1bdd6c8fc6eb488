/*
 * Adapts ov4 to y95: a() calls delegate.b() and b() calls delegate.c(), and nothing else.
 */
package unnamed;

public final class ForwardingCallback2 implements ov4 {
    public final y95 delegate;

    public ForwardingCallback2(y95 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a() {
        this.delegate.b();
    }

    @Override
    public void b() {
        this.delegate.c();
    }
}
