/*
 * Annotation type with a nested enum of three number formats.
 */
package unnamed;

public @interface NumberAnnotation {
    enum Format {
        DEFAULT,
        SIGNED,
        FIXED
    }
}
