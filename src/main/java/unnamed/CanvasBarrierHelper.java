/*
 * Inserts a reorder or in-order drawing barrier into a Canvas. From API 29 it hands the call to
 * CanvasZOrderHelper. Below that, it looks up Canvas's insertReorderBarrier and
 * insertInorderBarrier by reflection once, caches them in static fields, and invokes one of them
 * on each call. Lookup and invoke failures are caught and ignored, so a missing method turns the
 * call into a no-op.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class CanvasBarrierHelper {

    /**
     * Null until the first pre-29 call, and stays null if the lookup fails. Every use checks for
     * null before invoking.
     */
    public static Method reorderBarrierMethod;
    public static Method inorderBarrierMethod;
    /**
     * Set after the first lookup attempt whether or not it succeeded, so a failed lookup is never
     * retried.
     */
    public static boolean methodsLoaded;

    public static final CanvasBarrierHelper INSTANCE = new CanvasBarrierHelper();

    private CanvasBarrierHelper() {
    }

    /**
     * z selects the barrier: true invokes insertReorderBarrier and false invokes
     * insertInorderBarrier; nothing reports whether either call ran.
     */
    @SuppressLint({"SoonBlockedPrivateApi"})
    public final void insertBarrier(Canvas canvas, boolean z) {
        if (Build.VERSION.SDK_INT >= 29) {
            CanvasZOrderHelper.INSTANCE.insertBarrier(canvas, z);
            return;
        }
        if (!methodsLoaded) {
            try {
                if (Build.VERSION.SDK_INT == 28) {
                    // Looks the methods up through Class.getDeclaredMethod itself.
                    Method declaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", new Class[]{String.class, new Class[0].getClass()});
                    reorderBarrierMethod = (Method) declaredMethod.invoke(Canvas.class, "insertReorderBarrier", new Class[0]);
                    inorderBarrierMethod = (Method) declaredMethod.invoke(Canvas.class, "insertInorderBarrier", new Class[0]);
                } else {
                    reorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier", new Class[0]);
                    inorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier", new Class[0]);
                }
                Method method = reorderBarrierMethod;
                if (method != null) {
                    // Makes the cached methods callable through invoke whatever their declared
                    // access.
                    method.setAccessible(true);
                }
                Method method2 = inorderBarrierMethod;
                if (method2 != null) {
                    method2.setAccessible(true);
                }
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e2) {
            } catch (NoSuchMethodException e3) {
            }
            methodsLoaded = true;
        }
        try {
            if (z && reorderBarrierMethod != null) {
                Method method3 = reorderBarrierMethod;
                method3.invoke(canvas, new Object[0]);
            }
            // With z true this returns after the reorder call, or at once if that method is
            // missing. With z false it returns here only when the in-order method is missing.
            if (z || inorderBarrierMethod == null) {
                return;
            }
            Method method4 = inorderBarrierMethod;
            method4.invoke(canvas, new Object[0]);
        } catch (IllegalAccessException e4) {
        } catch (InvocationTargetException e5) {
        }
    }
}
