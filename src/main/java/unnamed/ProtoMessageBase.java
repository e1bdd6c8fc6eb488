package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A generated lite message as TextFormatter prints it: a protobuf-lite message whose unknown fields are kept in an
 * UnknownFieldSet2, and the reflective accessor call the printer makes.
 */
public abstract class ProtoMessageBase<M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.Builder<M, B>>
        extends GeneratedMessageLite<M, B> {
    public UnknownFieldSet2 unknownFields;

    /** Calls the message's accessor; a failure of the accessor itself is rethrown unchecked. */
    public static Object invokeGetter(Method method, Object message) {
        try {
            return method.invoke(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
