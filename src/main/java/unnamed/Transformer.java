/*
 * Maps one float to another through a single transform method.
 */
package unnamed;

public interface Transformer {

    float transform(float value);
}
