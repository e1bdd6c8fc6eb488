/*
 * Reflectively wraps the platform dalvik.system.CloseGuard. open calls the static get to make a
 * guard, tags it by calling open with the given string, and returns it for the caller to keep. The
 * caller later passes that same object to warnIfOpen, which invokes the guard's own warnIfOpen.
 * Any exception comes back as null or false.
 */
package unnamed;

import java.lang.reflect.Method;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CloseGuardHelper {
    public static final Factory FACTORY = new Factory(null);
    public final Method getMethod;
    public final Method openMethod;
    public final Method warnMethod;

    public CloseGuardHelper(Method method, Method method2, Method method3) {
        this.getMethod = method;
        this.openMethod = method2;
        this.warnMethod = method3;
    }

    public final Object open(String str) {
        Method getter = this.getMethod;
        // A null getter means the lookup in create failed, so no guard is made and null is
        // returned.
        if (getter == null) {
            return null;
        }
        try {
            Object invoke = getter.invoke(null, new Object[0]);
            Method open = this.openMethod;
            open.invoke(invoke, str);
            return invoke;
        } catch (Exception e) {
            return null;
        }
    }

    public final boolean warnIfOpen(Object obj) {
        // open returns null on failure, so its result can be passed here directly and simply
        // yields false.
        if (obj == null) {
            return false;
        }
        try {
            Method warn = this.warnMethod;
            warn.invoke(obj, new Object[0]);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static final class Factory {
        private Factory() {
        }

        // Looks up dalvik.system.CloseGuard reflectively; any missing method leaves the helper without it.
        public final CloseGuardHelper create() {
            Method getter = null;
            Method open;
            Method warn;
            try {
                Class<?> closeGuard = Class.forName("dalvik.system.CloseGuard");
                Method get = closeGuard.getMethod("get");
                open = closeGuard.getMethod("open", String.class);
                warn = closeGuard.getMethod("warnIfOpen");
                getter = get;
            } catch (Exception e) {
                warn = null;
                open = null;
            }
            return new CloseGuardHelper(getter, open, warn);
        }

        public Factory(DefaultConstructorMarker pn) {
            this();
        }
    }
}
