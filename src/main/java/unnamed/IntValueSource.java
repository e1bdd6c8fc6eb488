/*
 * A ValueProvider of Integer that also gives the value as a plain int.
 */
package unnamed;

public interface IntValueSource extends ValueProvider<Integer> {
    int getIntValue();
}
