/*
 * Property reference whose reflective form comes from ReflectionLookup.
 */
package unnamed;

public abstract class ReflectiveProperty extends SyntheticPropertyReference implements ReadableProperty {
    public ReflectiveProperty(final Object o, final Class clazz, final String s, final String s2, final int n) {
        super(o, clazz, s, s2, n);
    }

    @Override
    public ReflectedCallable computeReflected() {
        return ReflectionLookup.resolveProperty(this);
    }

    @Override
    public Object invoke(final Object o) {
        // invoke casts this to KeyMappings.CtrlPressedFunction, so a subclass of any other type
        // throws ClassCastException.
        return ((KeyMappings.CtrlPressedFunction)this).get(o);
    }
}
