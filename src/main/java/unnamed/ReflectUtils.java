package unnamed;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.platform.InspectorInfo;
import kotlin.collections.ArraysKt;
import kotlin.comparisons.ComparisonsKt;

public final class ReflectUtils {

    /**
     * Exact match only, so a subclass instance counts as a different class. A null argument throws
     * NullPointerException.
     */
    public static final boolean isSameClass(Object first, Object second) {
        return first.getClass() == second.getClass();
    }

    public static final Object classOf(Object value) {
        return value.getClass();
    }

    /** The BCP 47 tag of the locale, as LocaleHelper hands it on. */
    public static final String toLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }

    /**
     * Copies the target's declared field values into the holder's properties, keyed by field name.
     * Fields from superclasses are never listed.
     */
    public static final void dumpFields(InspectorInfo holder, ModifierNodeElement<?> target) {
        // Fields are visited in name order
        List declaredFields = ArraysKt.sortedWith(target.getClass().getDeclaredFields(), new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                return ComparisonsKt.compareValues(((Field) first).getName(), ((Field) second).getName());
            }
        });
        int size = declaredFields.size();
        for (int i = 0; i < size; i++) {
            Field field = (Field) declaredFields.get(i);
            // Skip fields declared by the element base type or its supertypes
            if (!field.getDeclaringClass().isAssignableFrom(ModifierNodeElement.class)) {
                // An access failure is swallowed. That field is left out and the rest are still
                // copied.
                try {
                    field.setAccessible(true);
                    holder.getProperties().set(field.getName(), field.get(target));
                } catch (SecurityException | IllegalAccessException e) {
                }
            }
        }
    }

    /** The class of that name, or null when there is none. */
    public static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The field of that name declared by cls (of any visibility), made accessible. */
    public static Field getField(Class<?> cls, String name) throws NoSuchFieldException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Calls the static method (of any visibility) with those parameter types on the arguments. */
    public static Object invokeStaticMethod(Class<?> cls, String name, Class<?>[] types, Object... args) throws ReflectiveOperationException {
        return invokeMethod(cls, null, name, types, args);
    }

    /** Calls the method (of any visibility) of cls with those parameter types on target with the arguments. */
    public static Object invokeMethod(Class<?> cls, Object target, String name, Class<?>[] types, Object... args) throws ReflectiveOperationException {
        java.lang.reflect.Method method = cls.getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(target, args);
    }
}
