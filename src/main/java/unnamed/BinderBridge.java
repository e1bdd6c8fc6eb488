package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Serves a plain interface over a binder, with no AIDL: the stub (this class) runs each call on its
 * implementation, and a proxy made with createProxy sends the method name and arguments through
 * transact. Arguments and results travel as Parcel values (primitives, strings, binders, lists,
 * Serializable).
 */
public final class BinderBridge extends Binder {
    public static final Companion Companion = new Companion();

    private final Class<?> type;
    private final Object impl;

    private BinderBridge(Class<?> type, Object impl) {
        this.type = type;
        this.impl = impl;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(type.getName());
        String name = data.readString();
        Object[] args = data.readArray(type.getClassLoader());
        try {
            Object result = find(type, name, args == null ? 0 : args.length).invoke(impl, args);
            if (reply != null) {
                reply.writeNoException();
                reply.writeValue(result);
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (reply == null) {
                throw new RemoteException(String.valueOf(cause));
            }
            reply.writeException(cause instanceof Exception ? (Exception) cause : new RuntimeException(cause));
        } catch (IllegalAccessException e) {
            throw new RemoteException(e.toString());
        }
        return true;
    }

    private static Method find(Class<?> type, String name, int count) throws RemoteException {
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == count) {
                return m;
            }
        }
        throw new RemoteException("no method " + name + " in " + type.getName());
    }

    public static final class Companion {
        private Companion() {
        }

        public BinderBridge createStub(Class<?> type, Object impl) {
            return new BinderBridge(type, impl);
        }

        @SuppressWarnings("unchecked")
        public <T> T createProxy(Class<T> type, IBinder binder) {
            return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(binder, args);
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(type.getName());
                    data.writeString(method.getName());
                    data.writeArray(args);
                    binder.transact(FIRST_CALL_TRANSACTION, data, reply, 0);
                    reply.readException();
                    Object result = reply.readValue(type.getClassLoader());
                    if (result == null && method.getReturnType() == boolean.class) {
                        return false;
                    }
                    return result;
                } finally {
                    data.recycle();
                    reply.recycle();
                }
            });
        }
    }
}
