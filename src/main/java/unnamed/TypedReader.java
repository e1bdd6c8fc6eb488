/*
 * Reads typed values one at a time; the long, double and boolean reads declare
 * IllegalArgumentException.
 */
package unnamed;

public interface TypedReader {
    long readLong() throws IllegalArgumentException;

    int readInt();

    double readDouble() throws IllegalArgumentException;

    String readString();

    boolean readBoolean() throws IllegalArgumentException;
}
