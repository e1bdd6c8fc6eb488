/*
 * Contract for a parse result: a validity flag, a root message and its syntax.
 */
package unnamed;

public interface ParsedSource {
    boolean isValid();

    MessageLite getRoot();

    ProtoSyntax2 getSyntax();
}
