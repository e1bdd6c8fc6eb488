/*
 * Provides one shared Editable.Factory. When the platform's DynamicLayout$ChangeWatcher class can
 * be loaded, it builds editables through emoji2's SpannableBuilder with that class; otherwise it
 * uses the default factory.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.Editable;

public final class SafeEditableFactory extends Editable.Factory {
    public static volatile SafeEditableFactory instance;
    public static Class<?> watcherClass;
    public static final Object lock = new Object();

    @SuppressLint("PrivateApi")
    private SafeEditableFactory() {
        try {
            // Passing false loads the class without running its static initializer.
            watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, SafeEditableFactory.class.getClassLoader());
        } catch (Throwable unused) {
            // The watcher class is optional; without it the default factory is used
        }
    }

    public static Editable.Factory getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SafeEditableFactory();
                }
            }
        }
        return instance;
    }

    @Override
    public Editable newEditable(CharSequence source) {
        Class<?> cls = watcherClass;
        if (cls != null) {
            return androidx.emoji2.text.SpannableBuilder.create(cls, source);
        }
        return super.newEditable(source);
    }
}
