/*
 * Two constants, PROTO2 and PROTO3, with no other members declared.
 */
package unnamed;

public enum ProtoSyntax2 {
    PROTO2,
    PROTO3
}
