/*
 * Reflective member whose get first calls getReflected and then always throws a
 * NullPointerException by throwing null.
 */
package unnamed;

public final class StubMethodHandle extends ReflectiveMember {
    public StubMethodHandle(Class<?> property, String name, String desc, int descSource) {
        super(property, name, desc,  descSource);
    }

    @Override
    public Object get(Object receiver1, Object receiver2) {
        this.getReflected();
        throw null;
    }
}
