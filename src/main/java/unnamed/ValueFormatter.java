/*
 * Contract for turning a long timestamp value into display text.
 */
package unnamed;

public interface ValueFormatter extends FormatterBase {
	String formatValue(long timestamp);
}
