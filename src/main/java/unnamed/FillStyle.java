/*
 * Two fill styles: a shape is either filled or drawn as an outline.
 */
package unnamed;

public enum FillStyle {
    Filled,
    Outlined,
}
