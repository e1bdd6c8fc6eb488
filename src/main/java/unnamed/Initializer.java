package unnamed;

import android.content.Context;

import java.util.List;

/**
 * create builds a T from a Context. getDependencies names the other initializer classes it relies
 * on.
 */
public interface Initializer<T> {
    T create(Context context);

    List<Class<? extends Initializer<?>>> getDependencies();

    /** Loads BaseConfig's settings before AppConfig reads them. */
    static void ensureLoaded() {
        BaseConfig.load();
    }
}
