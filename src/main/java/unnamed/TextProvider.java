/*
 * Single-method interface whose implementers supply text as a CharSequence on request.
 */
package unnamed;

public interface TextProvider {
    CharSequence getText();
}
