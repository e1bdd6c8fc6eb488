/*
 * Builds a Typeface from a single font family on the API 26 compat path by reflection.
 * obtainCreateFromFamiliesWithDefaultMethod finds Typeface's declared
 * createFromFamiliesWithDefault, which takes a family array, and makes it accessible.
 * createFromFamiliesWithDefault then calls it with a one-element array.
 */
package unnamed;

import android.graphics.Typeface;
import androidx.core.graphics.TypefaceCompatApi26Impl;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FontTypefaceLoader extends TypefaceCompatApi26Impl {

    @Override
    public Typeface createFromFamiliesWithDefault(Object family) {
        try {
            // family明明是一个FontFamily，但是要构造一个Array
            final Object familyArray = Array.newInstance(mFontFamily, 1);
            Array.set(familyArray, 0, family);
            // The method is static, so the receiver is null; "sans-serif" is passed as the
            // fallback name and both int arguments as -1.
            return (Typeface) mCreateFromFamiliesWithDefault.invoke(null, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked because the override cannot declare them.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Method obtainCreateFromFamiliesWithDefaultMethod(Class<?> familyClass) throws NoSuchMethodException {
        final Class typeFace = Typeface.class;
        final Class familyArray1 = Array.newInstance(familyClass, 1).getClass();
        final Method m = typeFace.getDeclaredMethod("createFromFamiliesWithDefault", familyArray1, String.class, int.class, int.class);
        m.setAccessible(true);
        return m;
    }
}
