/*
 * Abstract Kotlin property reference with no bound receiver that also serves as a ValueResolver.
 * invoke forwards to resolve, computeReflected obtains the reflected callable from Kotlin's
 * Reflection, and createSession delegates to that reflected object.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;

public abstract class ReflectiveMemberBase extends SyntheticPropertyReference implements ValueResolver {
    public ReflectiveMemberBase(Class kClass, String memberAnnotation, String implIntfMethod, int flags) {
        // NO_RECEIVER leaves the reference unbound, so the instance is supplied as an argument on
        // each invoke.
        super(CallableReference.NO_RECEIVER, kClass, memberAnnotation, implIntfMethod, flags);
    }

    @Override
    public KCallable computeReflected() {
        return Reflection.i(this);
    }

    @Override
    public ValueResolver.Session createSession() {
        // The reflected object must implement ValueResolver, otherwise the cast throws.
        final ValueResolver resolver = (ValueResolver) getReflected();
        return resolver.createSession();
    }

    @Override
    public Object invoke(Object instance, Object arg) {
        return resolve(instance, arg);
    }

}
