/*
 * Calls four methods on objects whose class names are read from string resources at runtime, using
 * reflection. The four calls inject an object under a name, evaluate a script with a callback
 * argument, and set two boolean options. Each resolved Method is cached in a static field on first
 * use so later calls skip the lookup. Every call catches any Throwable, so a missing class, a
 * missing method or a failing invocation returns normally to the caller.
 */
package unnamed;

import java.lang.reflect.Method;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.ResultKt;

public final class WebViewBridge {
    /**
     * Single shared instance; the private constructor prevents any other.
     */
    public static final WebViewBridge INSTANCE = new WebViewBridge();
    /**
     * These fields stay null until a lookup succeeds. They are static and written without locking,
     * so two first calls may both resolve the method, and either result is stored.
     */
    public static Method injectMethod;
    public static Method evaluateJsMethod;
    public static Method setEnabledMethod;
    public static Method setDebugMethod;

    private WebViewBridge() {
    }

    public final void injectObject(Object obj, Object jsObject, String name) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            Method method = injectMethod;
            if (method == null) {
                Class clazz = ReflectionUtils.loadClass(ResourceStrings.getString(R.string.mihaa_conver_wvs));
                String methodName = ResourceStrings.getString(R.string.mihaa_conver_aji);
                // The target method is matched against the parameter types Object and String.
                method = ReflectionUtils.getMethod(clazz, methodName, new Class[]{Object.class, String.class});
                // The cache is filled only after the lookup returns, so a lookup that fails is
                // tried again on the next call.
                injectMethod = method;
            }
            // obj is the receiver, and jsObject and name become its two arguments.
            ReflectionUtils.INSTANCE.invokeWithMethod(obj, method, jsObject, name);
        }
        catch (Throwable throwable) {
        }
    }

    public final void evaluateJs(Object obj, String script, Object object) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            Method method = evaluateJsMethod;
            if (method == null) {
                String targetClassName = ResourceStrings.getString(R.string.mihaa_conver_wvs);
                String callbackClassName = ResourceStrings.getString(R.string.mihaa_conver_vcs);
                String methodName = ResourceStrings.getString(R.string.mihaa_conver_evs);
                Class clazz = ReflectionUtils.loadClass(targetClassName);
                Class callbackClass = ReflectionUtils.loadClass(callbackClassName);
                // The callback parameter type is itself loaded by name, so both class names must
                // resolve before the Method can be found.
                method = ReflectionUtils.getMethod(clazz, methodName, new Class[]{String.class, callbackClass});
                evaluateJsMethod = method;
            }
            // object is passed as the callback argument; it needs to fit the loaded callback type,
            // or the failure ends in the catch below.
            ReflectionUtils.INSTANCE.invokeWithMethod(obj, method, script, object);
        }
        catch (Throwable throwable) {
        }
    }

    public final void setJsEnabled(Object object, boolean enabled) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            Method method = setEnabledMethod;
            if (method == null) {
                // setJsEnabled and setJsDebug load the same resource-named class but cache
                // separate Methods, each taking one boolean.
                Class clazz = ReflectionUtils.loadClass(ResourceStrings.getString(R.string.mihaa_conver_set));
                String methodName = ResourceStrings.getString(R.string.mihaa_conver_sje);
                method = ReflectionUtils.getMethod(clazz, methodName, new Class[]{boolean.class});
                setEnabledMethod = method;
            }
            ReflectionUtils.INSTANCE.invokeWithMethod(object, method, enabled);
        }
        catch (Throwable throwable) {
        }
    }

    public final void setJsDebug(Object object, boolean enabled) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            Method method = setDebugMethod;
            if (method == null) {
                Class clazz = ReflectionUtils.loadClass(ResourceStrings.getString(R.string.mihaa_conver_set));
                String methodName = ResourceStrings.getString(R.string.mihaa_conver_sowa);
                method = ReflectionUtils.getMethod(clazz, methodName, new Class[]{boolean.class});
                setDebugMethod = method;
            }
            // The boolean reaches the reflective call boxed, and any failure is discarded by the
            // catch.
            ReflectionUtils.INSTANCE.invokeWithMethod(object, method, enabled);
        }
        catch (Throwable throwable) {
        }
    }
}
