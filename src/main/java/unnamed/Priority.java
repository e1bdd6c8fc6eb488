/*
 * Three priority levels whose ordinals run DEFAULT, VERY_LOW, HIGHEST, in that order.
 */
package unnamed;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
