package unnamed;

public final class IntegerBinaryAction extends v6 {
    /**
     * Wraps an int combining function; v6 receives null as its second argument.
     */
    public IntegerBinaryAction(kh1<? super Integer, ? super Integer, Integer> combine) {
        super(combine, null);
    }
}
