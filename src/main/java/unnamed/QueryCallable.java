/*
 * When called, gets sy6.L(owner) and calls e() on it, then calls d0 with the three strings on the
 * object returned by V() and returns that result; any exception reaches the caller.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final sy6 owner;
    public final String first;
    public final String second;
    public final String third;

    public QueryCallable(sy6 owner, String first, String second, String third) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() throws Exception {
        sy6 owner = this.owner;
        sy6.L(owner).e();
        va6 store = sy6.L(owner).V();
        return store.d0(this.first, this.second, this.third);
    }
}
