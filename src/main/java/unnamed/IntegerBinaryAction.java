/*
 * Wraps a function that combines two Integers into one, passing it and null to v6.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class IntegerBinaryAction extends v6 {
    public IntegerBinaryAction(Function2<? super Integer, ? super Integer, Integer> combine) {
        super(combine, null);
    }
}
