/*
 * Orders layout elements by their bounding boxes: left edge first, then top, then right, then
 * bottom, moving to the next edge only on a tie. A single shared instance is exposed, and the
 * private constructor prevents any other.
 */
package unnamed;

import java.util.Comparator;

public final class ElementOrderComparator implements Comparator<LayoutElement> {

    public static final ElementOrderComparator INSTANCE = new ElementOrderComparator();

    private ElementOrderComparator() {

    }

    @Override
    public int compare(LayoutElement mepElement1, LayoutElement mepElement2) {
        BoundingBox bBox1 = mepElement1.getBoundingBox();
        BoundingBox bBox2 = mepElement2.getBoundingBox();
        // Float.compare also orders NaN above every number and -0.0 below 0.0. Example: lefts 10
        // and 10 tie, then tops 5 and 8 give a negative result, so the first element sorts first.
        int comparisonResult = Float.compare(bBox1.getLeft(), bBox2.getLeft());
        if (comparisonResult != 0) {
            return comparisonResult;
        }
        comparisonResult = Float.compare(bBox1.getTop(), bBox2.getTop());
        if (comparisonResult != 0) {
            return comparisonResult;
        }
        comparisonResult = Float.compare(bBox1.getRight(), bBox2.getRight());
        if (comparisonResult != 0) {
            return comparisonResult;
        }
        return Float.compare(bBox1.getBottom(), bBox2.getBottom());
    }

}
