/*
 * Process-wide preference store on top of AbstractPrefsCache. Its keys are decoded once in the
 * static initializer. getInstance goes through the companion to a synchronized Lazy built with
 * ThunkDispatcher(22), and newInstance builds a separate holder from the application context. The
 * accessors read and write booleans and strings under those keys. Several flags are one-shot: they
 * return the stored value and then store false.
 */
package unnamed;

import android.content.Context;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SharedPrefsHolder extends AbstractPrefsCache {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    public static final Lazy<SharedPrefsHolder> instanceLazy;
    public static final String notifyEnabledKey;
    public static final String pendingFlagFKey;
    public static final String pendingFlagIKey;
    public static final String pendingFlagJKey;
    public static final String pendingFlagKKey;
    public static final String pendingFlagLKey;
    public static final String prefsFileKey;
    public static final String prefsNameKey;
    public static final String secretKey;
    public static final String showHintKey;
    public static final String titleKey;

    static {
        StringDecoder.decode("HBMRSzEHGBpxEAwEFBIH=");
        prefsNameKey = StringDecoder.decode("BBcecRgOGxtLEDYLBxwK=");
        prefsFileKey = StringDecoder.decode("BBcecQgOFAtxBQAJAy4BEwpL=");
        StringDecoder.decode("BBcecQkGERpxBQAJAy4BEwpL=");
        StringDecoder.decode("BBcecRwAGANxFwEACxQwFgha=");
        pendingFlagFKey = StringDecoder.decode("BBcecRwAGANxAgoRDwcGFxRxCgAD=");
        StringDecoder.decode("IwsVRw0cJwdNPA===");
        titleKey = StringDecoder.decode("GB0VSjEEEhc==");
        showHintKey = StringDecoder.decode("ARcQcRscEhxxEwgGDQ===");
        pendingFlagIKey = StringDecoder.decode("HR0IQzEOFBpxDQY6FQUOABM==");
        pendingFlagJKey = StringDecoder.decode("HR0IQzEJHhxdFzYCDxcb=");
        pendingFlagKKey = StringDecoder.decode("HR0IQzEJHhxdFzYCDxcbLTNvLA===");
        StringDecoder.decode("HR0IQzELBQ9ZPA4MAAU==");
        pendingFlagLKey = StringDecoder.decode("HR0IQzELBQ9ZPA4MAAUwBgZJ=");
        secretKey = StringDecoder.decode("AR2NEd8YRNlPFluKTaDfXK1UMYFiIx3JKX===");
        notifyEnabledKey = StringDecoder.decode("BBcecQgGBR1aPA8KCh0ABQ===");
        StringDecoder.decode("BhwTRwMOFBdxFgcJCRIE=");
        StringDecoder.decode("CRsVXRowBAZBFDYDBxIKQAFPDQo==");
        // SYNCHRONIZED mode runs the initializer under a lock, so concurrent first calls get one
        // shared instance.
        instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ThunkDispatcher(22));
    }

    public SharedPrefsHolder(Context context) {
        super(context);
        // This check runs after super(context), so a null context reaches the superclass
        // constructor before it fails here.
        Intrinsics.checkNotNull(context);
    }

    private static final SharedPrefsHolder createInstance() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The context comes from the SnsCapaAlbumExport companion.
        return new SharedPrefsHolder(SnsCapaAlbumExport.companion.getContext());
    }

    /**
     * Each call builds a new holder that is separate from the lazily shared one.
     */
    public static SharedPrefsHolder newInstance() {
        return createInstance();
    }

    public static final Lazy getInstanceLazy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return instanceLazy;
    }

    /**
     * All shared access goes through the companion, which resolves the Lazy.
     */
    public static final SharedPrefsHolder getInstance() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return companion.getInstance();
    }

    @Override
    public String getStoreName() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The store name is decoded again on every call.
        return StringDecoder.decode("CwE4XhsNGwdN=");
    }

    /**
     * One-shot read that defaults to true when the key is unset and then writes false. For
     * example, the first call returns true and later calls return false, until something writes
     * true again.
     */
    public final boolean consumePendingFlagF() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String key = pendingFlagFKey;
        boolean pendingFlag = getBoolean(key, true);
        putBoolean(key, false);
        return pendingFlag;
    }

    /**
     * Same one-shot pattern as consumePendingFlagF, under its own key.
     */
    public final boolean consumePendingFlagI() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String key = pendingFlagIKey;
        boolean pendingFlag = getBoolean(key, true);
        putBoolean(key, false);
        return pendingFlag;
    }

    /**
     * Same one-shot pattern, under its own key.
     */
    public final boolean consumePendingFlagJ() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String key = pendingFlagJKey;
        boolean pendingFlag = getBoolean(key, true);
        putBoolean(key, false);
        return pendingFlag;
    }

    /**
     * Same one-shot pattern, under its own key.
     */
    public final boolean consumePendingFlagK() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String key = pendingFlagKKey;
        boolean pendingFlag = getBoolean(key, true);
        putBoolean(key, false);
        return pendingFlag;
    }

    /**
     * Flag L is not consumed on read. This method writes false, and isPendingFlagL reports it.
     */
    public final void clearPendingFlagL() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        putBoolean(pendingFlagLKey, false);
    }

    public final boolean isPendingFlagL() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Defaults to true until clearPendingFlagL has stored false.
        return getBoolean(pendingFlagLKey, true);
    }

    public final String getSecret() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Defaults to the string "0" when the key is unset.
        return getString(secretKey, "0");
    }

    public final void setSecret(String str) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        putString(secretKey, str);
    }

    public final String getTitle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String title = getString(titleKey, "");
        // An unset key yields the empty default, and a null from the store is also turned into an
        // empty string.
        return title == null ? "" : title;
    }

    public final void setTitle(String title) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        putString(titleKey, title);
    }

    public final boolean isShowHint() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Defaults to true when the key is unset.
        return getBoolean(showHintKey, true);
    }

    public final void setShowHint(boolean showHint) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        putBoolean(showHintKey, showHint);
    }

    public final boolean isNotifyEnabled() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Defaults to true when the key is unset.
        return getBoolean(notifyEnabledKey, true);
    }

    public final void setNotifyEnabled(boolean enabled) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        putBoolean(notifyEnabledKey, enabled);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private final SharedPrefsHolder resolveInstance() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The first getValue call runs the initializer, and later calls return the same
            // object.
            return (SharedPrefsHolder) SharedPrefsHolder.getInstanceLazy().getValue();
        }

        public final SharedPrefsHolder getInstance() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return resolveInstance();
        }
    }
}
