package unnamed;

import androidx.compose.ui.unit.Density;

/**
 * The app's Density with plain-named conversions (dp, sp and px as raw floats and packed longs),
 * so Java callers can convert without Compose's mangled inline-class members.
 */
public interface DensityScope extends Density {
    float toPx(float dp);

    float toPx(long sp);

    int roundToPx(float dp);

    float toDp(int px);

    float toDp(float px);

    long toSp(float px);

    long pxToSp(float px);

    float spToPx(long sp);

    long toSize(long dpSize);

    long toDpSize(long size);
}
