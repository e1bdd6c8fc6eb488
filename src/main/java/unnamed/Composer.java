/*
 * Interface of one-letter composition operations typed with Compose runtime classes, plus a nested
 * Companion that owns one shared sentinel object. COMPANION is Companion.a. Companion.empty,
 * getEmpty() and a() all return the same sentinel b, created when Companion is first loaded.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ProvidedValue;

public interface Composer {

    Companion COMPANION = Companion.a;

    boolean A(boolean condition, int mask);

    void B(Function0<Unit> effect);

    CoroutineContext C();

    void D();

    ControlledComposition E();

    boolean F();

    void G();

    void H();

    void I(Object value);

    int J();

    CompositionContext K();

    void L();

    void M();

    void N();

    void O(ProvidedValue<?>[] values);

    void P();

    void Q();

    boolean R(Object value);

    void S(int key);

    <V, T> void T(V value, Function2<? super T, ? super V, Unit> block);

    void U(ProvidedValue<?> value);

    void a();

    CompositionLocalMap b();

    boolean c(boolean value);

    void d();

    void e(int key);

    Object f();

    boolean g(float value);

    boolean h(int value);

    boolean i(long value);

    RecomposeScope j();

    boolean k(Object value);

    <T> void l(Function0<? extends T> factory);

    boolean m();

    void n(boolean value);

    void o();

    Composer p(int key);

    void q(int key, Object dataKey);

    void r();

    boolean s();

    Applier<?> t();

    void u(CompositionLocalMap localMap);

    void v(int key, Object value);

    ContentHolder w();

    void x();

    <T> T y(CompositionLocal<T> key);

    void z();

    final class Companion {
        public static final Composer.Companion a = new Composer.Companion();
        /**
         * The sentinel has no state and keeps Object's identity equals, so it can only be matched
         * by reference; its toString of "Empty" is the only behavior it adds.
         */
        public static final Object b = new Object() {
            @Override
            public String toString() {
                return "Empty";
            }
        };

        /**
         * The private constructor keeps a as the only Companion instance.
         */
        private Companion() { }

        /**
         * Relies on b being initialized first, which the textual order of these static fields
         * guarantees.
         */
        public static final Object empty = b;

        public static Object getEmpty() {
            return b;
        }

        public final Object a() {
            return b;
        }
    }
}
