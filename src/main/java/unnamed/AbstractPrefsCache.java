/*
 * Wraps one lazily built ModelPreferenceStore, named by the subclass through getStoreName, behind
 * typed get and put calls. Each accessor first goes through the synchronized getOrCreateStore,
 * which builds the store on first use and replaces it whenever getStoreName returns a name that
 * differs from the current store's file name. Reads are synchronous and writes are asynchronous.
 * Most methods swallow failures and fall back to the caller's default, but getBoolean, putBoolean
 * and getObservable let store errors reach the caller.
 */
package unnamed;

import android.content.Context;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public abstract class AbstractPrefsCache {
    /**
     * The constructor stores the application context, so an Activity passed in is not kept alive
     * by the cache. Every store created here receives it.
     */
    public final Context context;
    /**
     * Null until the first getOrCreateStore call, and replaced there each time the store name
     * changes. Reading it through getStore does not create it.
     */
    public ModelPreferenceStore store;

    /**
     * Called on every access, not once, so its result may change over time, and each change swaps
     * the store.
     */
    public abstract String getStoreName();

    public AbstractPrefsCache(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized on this cache, so concurrent first calls build a single store. Example: the
     * first call with name "a" builds a store; if a later call gets a name that differs from that
     * store's getFileName, the old store is cancelled before a new one takes its place.
     */
    public final synchronized ModelPreferenceStore getOrCreateStore() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String storeName = getStoreName();
        if (this.store == null) {
            ModelPreferenceStore previousStore = this.store;
            if (previousStore != null) {
                previousStore.cancel();
            }
            this.store = new ModelPreferenceStore(storeName, this.context);
        } else if (!Intrinsics.areEqual(storeName, this.store != null ? this.store.getFileName() : null)) {
            ModelPreferenceStore staleStore = this.store;
            if (staleStore != null) {
                staleStore.cancel();
            }
            this.store = new ModelPreferenceStore(storeName, this.context);
        }
        ModelPreferenceStore currentStore = this.store;
        Intrinsics.checkNotNull(currentStore);
        return currentStore;
    }

    /**
     * Builds the store up front so that the first read does not also have to create it.
     */
    public void initialize() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        getOrCreateStore();
    }

    /**
     * May return null before initialize or any accessor has run, unlike getOrCreateStore.
     */
    public final ModelPreferenceStore getStore() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.store;
    }

    /**
     * Any exception, including one from creating the store or from a null key, leaves defaultValue
     * unchanged and returns it.
     */
    public final int getInt(String key, int defaultValue) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            ModelPreferenceStore currentStore = getOrCreateStore();
            Intrinsics.checkNotNull(key);
            defaultValue = currentStore.getIntSync(key, defaultValue);
        } catch (Exception ignored) {
        }
        return defaultValue;
    }

    /**
     * The write is queued asynchronously, and any failure while queuing is dropped, so no error
     * reaches the caller.
     */
    public final void putInt(String key, int value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            ModelPreferenceStore currentStore = getOrCreateStore();
            Intrinsics.checkNotNull(key);
            currentStore.putIntAsync(key, value);
        } catch (Exception ignored) {
        }
    }

    /**
     * Uses the same fallback as getInt: any failure returns defaultValue.
     */
    public final long getLong(String key, long defaultValue) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            ModelPreferenceStore currentStore = getOrCreateStore();
            Intrinsics.checkNotNull(key);
            defaultValue = currentStore.getLongSync(key, defaultValue);
        } catch (Exception ignored) {
        }
        return defaultValue;
    }

    public final void putLong(String key, long value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            ModelPreferenceStore currentStore = getOrCreateStore();
            Intrinsics.checkNotNull(key);
            currentStore.putLongAsync(key, value);
        } catch (Exception ignored) {
        }
    }

    /**
     * If the boolean read throws, the value is read as a string and parsed: "TRUE" or "true" give
     * true, and "yes" or any other text gives false. The fallback's default is the text of
     * defaultValue, so a missing key still yields defaultValue. Only ClassCastException is caught
     * there. Other errors, and errors from getOrCreateStore above the try, propagate.
     */
    public final boolean getBoolean(String key, boolean defaultValue) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ModelPreferenceStore currentStore = getOrCreateStore();
        try {
            Intrinsics.checkNotNull(key);
            defaultValue = currentStore.getBooleanSync(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intrinsics.checkNotNull(key);
                defaultValue = Boolean.parseBoolean(currentStore.getStringSync(key, String.valueOf(defaultValue)));
            } catch (ClassCastException castException) {
                castException.printStackTrace();
            }
        }
        return defaultValue;
    }

    /**
     * Unlike the other writers, nothing is caught here: a store failure or a null key throws to
     * the caller.
     */
    public final void putBoolean(String key, boolean value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ModelPreferenceStore currentStore = getOrCreateStore();
        Intrinsics.checkNotNull(key);
        currentStore.putBooleanAsync(key, value);
    }

    /**
     * A null default becomes "" before anything can throw, so the missing-key result and the
     * failure result are both "" in that case, never null.
     */
    public final String getString(String key, String defaultValue) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            if (defaultValue == null) {
                defaultValue = "";
            }
            ModelPreferenceStore currentStore = getOrCreateStore();
            Intrinsics.checkNotNull(key);
            return currentStore.getStringSync(key, defaultValue);
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    /**
     * A null value fails the check and is swallowed, so the write is skipped silently rather than
     * storing null.
     */
    public final void putString(String key, String value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            ModelPreferenceStore currentStore = getOrCreateStore();
            Intrinsics.checkNotNull(key);
            Intrinsics.checkNotNull(value);
            currentStore.putStringAsync(key, value);
        } catch (Exception ignored) {
        }
    }

    public final void remove(String key) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            ModelPreferenceStore currentStore = getOrCreateStore();
            Intrinsics.checkNotNull(key);
            currentStore.removeKey(key);
        } catch (Exception ignored) {
        }
    }

    /**
     * Store errors reach the caller. The flow comes from whichever store is current at call time,
     * and a later name change does not redirect it to the new store.
     */
    public final <U> Flow<U> getObservable(String key, U u) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(key, "key");
        return getOrCreateStore().observe(key, u);
    }
}
