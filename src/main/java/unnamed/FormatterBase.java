package unnamed;

/**
 * Marker base of value formatters (ValueFormatter).
 */
public interface FormatterBase {
}
