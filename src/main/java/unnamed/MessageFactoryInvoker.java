/*
 * Wraps one fragment and one fixed index into a Function0, so a single class can stand for many
 * zero-argument callbacks on the same CpCaveFragment. Each call of invoke hands the fragment to
 * the static CpCaveFragment method mapped to the index and returns whatever that method returns.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MessageFactoryInvoker implements Function0 {
    public final CpCaveFragment target;
    public final int index;

    /**
     * Nothing checks the index against the cases; it is stored as given and read again on every
     * invoke.
     */
    public MessageFactoryInvoker(CpCaveFragment target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 28 each map to their own static method; for example, an invoker built with
        // index 13 calls M2 and one built with 9 calls W1. Any other value, negative or 29 and
        // above, falls to the default and calls u2, so an index outside 0 to 28 never throws here
        // but quietly runs u2.
        switch (index) {
            case 0:
                return CpCaveFragment.l2(target);
            case 1:
                return CpCaveFragment.f2(target);
            case 2:
                return CpCaveFragment.a2(target);
            case 3:
                return CpCaveFragment.I2(target);
            case 4:
                return CpCaveFragment.n2(target);
            case 5:
                return CpCaveFragment.g2(target);
            case 6:
                return CpCaveFragment.k2(target);
            case 7:
                return CpCaveFragment.H2(target);
            case 8:
                return CpCaveFragment.J2(target);
            case 9:
                return CpCaveFragment.W1(target);
            case 10:
                return CpCaveFragment.j2(target);
            case 11:
                return CpCaveFragment.A2(target);
            case 12:
                return CpCaveFragment.m2(target);
            case 13:
                return CpCaveFragment.M2(target);
            case 14:
                return CpCaveFragment.U1(target);
            case 15:
                return CpCaveFragment.C2(target);
            case 16:
                return CpCaveFragment.V1(target);
            case 17:
                return CpCaveFragment.L2(target);
            case 18:
                return CpCaveFragment.F2(target);
            case 19:
                return CpCaveFragment.c2(target);
            case 20:
                return CpCaveFragment.K2(target);
            case 21:
                return CpCaveFragment.z2(target);
            case 22:
                return CpCaveFragment.d2(target);
            case 23:
                return CpCaveFragment.x2(target);
            case 24:
                return CpCaveFragment.y2(target);
            case 25:
                return CpCaveFragment.p2(target);
            case 26:
                return CpCaveFragment.D2(target);
            case 27:
                return CpCaveFragment.h2(target);
            case 28:
                return CpCaveFragment.G2(target);
            default:
                return CpCaveFragment.u2(target);
        }
    }
}
