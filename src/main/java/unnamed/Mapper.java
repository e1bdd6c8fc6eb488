package unnamed;

public interface Mapper<I, O> {
    /**
     * Maps one input to one output.
     */
    O apply(I input);

}
