/*
 * Reads the platform's emoji consistency set, a set of code point arrays, through reflection on
 * android.text.EmojiConsistency. Any failure returns an empty set. The API 34 branch and the
 * fallback both go through the same reflective call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class EmojiConsistencyHelper {

    public static Set<int[]> emojiConsistencySet() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return Api34Impl.getConsistencySet();
        }
        return ReflectiveImpl.reflectConsistencySet();
    }

    public static final class Api34Impl {
        public static Set<int[]> getConsistencySet() {
            return ReflectiveImpl.reflectConsistencySet();
        }
    }

    public static final class ReflectiveImpl {
        @SuppressLint("BanUncheckedReflection")
        public static Set<int[]> reflectConsistencySet() {
            try {
                // The method is static, so invoke gets a null receiver. A missing class, missing
                // method or failed call lands in the catch and yields an empty set.
                Object object = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", new Class[0]).invoke(null, new Object[0]);
                if (object == null) {
                    return Collections.emptySet();
                }
                Set<int[]> set = (Set) object;
                Iterator iterator = set.iterator();
                // any element that is not a code point array invalidates the whole set
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object o = iterator.next();
                    if (!(o instanceof int[])) {
                        // A set holding one int[] and one String therefore returns empty rather
                        // than a filtered set.
                        set = Collections.emptySet();
                        break;
                    }
                }
                return set;
            } catch (Throwable th) {
                return Collections.emptySet();
            }
        }
    }

}
