/*
 * Helpers that build short debug names for objects and coroutine continuations from class names
 * and identity hash codes.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ObjectNames {

    public static final String identityHashHex(Object obj) {
        // Gives the identity hash in lowercase hex and ignores any hashCode override; for example,
        // a hash of 255 gives "ff".
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static final String getSimpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static final String describeContinuation(Continuation<?> continuation) {
        String description;
        if (continuation instanceof DescribedContinuation) {
            description = ((DescribedContinuation) continuation).toString();
        } else {
            Object result;
            try {
                int token = Result2.token;
                result = Result2.of(continuation + "@" + identityHashHex(continuation));
            } catch (Throwable th) {
                int token = Result2.token;
                result = Result2.of(FailureFactory.create(th));
            }
            // If building the string failed, for example because toString threw, this falls back
            // to the class name, then "@", then the hex identity hash.
            description = (String) (Result2.exceptionOrNull(result) != null ? continuation.getClass().getName() + "@" + identityHashHex(continuation) : result);
        }
        return description;
    }

}
