/*
 * Re-initialises the IM SDK when run. It calls unInitSDK first, then initSDK with the application
 * instance, the appId captured at construction, a config at log level 4 and a new SdkListener. The
 * nested SdkListener reacts to three SDK events. A failed connection is reported to EventTracker
 * with its code and error. Being kicked offline shows the login page. An expired user signature
 * marks ImSessionManager as logged out and calls fetchConfig. Each handler also posts a
 * LazyScopeLambda through AppConfig2.post under the same decoded key, with argument 3, 5 or 4
 * respectively.
 */
package unnamed;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ImSessionManager$InitRunnable implements Runnable {
    public transient long spareLong;
    public transient int spareInt;
    public transient float spareFloat;
    public final int appId;

    /**
     * Keeps no reference to the runnable, because the constructor argument is discarded.
     */
    public static final class SdkListener extends V2TIMSDKListener {
        public transient int spareInt;
        public transient float spareFloat;

        public SdkListener(ImSessionManager$InitRunnable runnable) {
        }

        /**
         * The three tag accessors each return the StringDecoder result for a fixed encoded
         * constant through a private helper.
         */
        public static String nameTag() {
            return decodeNameTag();
        }

        public static String keyTag() {
            return decodeKeyTag();
        }

        public static String labelTag() {
            return decodeLabelTag();
        }

        private static String decodeNameTag() {
            // No-op self-assignment of a shared static field.
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return StringDecoder.decode("ABwkQQABEg1aJQgMChQL=");
        }

        private static String decodeLabelTag() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return StringDecoder.decode("ABwsRw0EEgphBQ8JDx8K=");
        }

        private static String decodeKeyTag() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return StringDecoder.decode("ABwyXQsdJAdJJhEVDwMKFg===");
        }

        public float unitFloat() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        @Override // com.tencent.imsdk.v2.V2TIMSDKListener
        public void onConnectFailed(int code, String error) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The superclass handler runs before the reporting and the post.
            super.onConnectFailed(code, error);
            // The event text joins two decoded fragments with the numeric code and the error
            // string, in that order.
            EventTracker.INSTANCE.reportEvent(LogTags.imTag, StringDecoder.decode("ABwkQQABEg1aJQgMChQLT1oTUE8UAUoGVA===") + code + StringDecoder.decode("CgAVQRxS=") + error);
            AppConfig2 appConfig2 = AppConfig2.INSTANCE;
            // Argument 3 distinguishes this post from the kicked-offline (5) and signature-expiry
            // (4) posts, which use the same key.
            AppConfig2.post(StringDecoder.decode("Bh80SgU=="), new LazyScopeLambda(3));
        }

        @Override // com.tencent.imsdk.v2.V2TIMSDKListener
        public void onKickedOffline() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            super.onKickedOffline();
            AppConfig2 appConfig2 = AppConfig2.INSTANCE;
            AppConfig2.post(StringDecoder.decode("Bh80SgU=="), new LazyScopeLambda(5));
            EventTracker.INSTANCE.reportEvent(LogTags.imTag, StringDecoder.decode("ABwsRw0EEgphBQ8JDx8KT1oTUA==="));
            // Runs last, after the post and the report.
            SessionManager3.showLoginPage();
        }

        @Override // com.tencent.imsdk.v2.V2TIMSDKListener
        public void onUserSigExpired() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            super.onUserSigExpired();
            // The logged-in flag is cleared before the post, the report and the config fetch.
            ImSessionManager.getInstance().setLoggedIn(false);
            AppConfig2 appConfig2 = AppConfig2.INSTANCE;
            AppConfig2.post(StringDecoder.decode("Bh80SgU=="), new LazyScopeLambda(4));
            EventTracker.INSTANCE.reportEvent(LogTags.imTag, StringDecoder.decode("ABwyXQsdJAdJJhEVDwMKFloTU1E=="));
            // Called last, so the fetch starts with the manager already marked logged out.
            ImSessionManager.getInstance().fetchConfig();
        }

        public float unitScale(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }
    }

    public ImSessionManager$InitRunnable(int i) {
        this.appId = i;
    }

    public long unitLong() {
        // No-op self-assignment of a shared static field.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public float unitFloat(int value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public void ignore(float first, float second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override // java.lang.Runnable
    public void run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Tearing down any earlier session first lets run() execute more than once. Each run
        // registers a new SdkListener with a fresh init.
        V2TIMManager.getInstance().unInitSDK();
        V2TIMSDKConfig v2TIMSDKConfig = new V2TIMSDKConfig();
        v2TIMSDKConfig.setLogLevel(4);
        V2TIMManager.getInstance().initSDK(SnsCapaAlbumExport.requireInstance(), this.appId, v2TIMSDKConfig, new SdkListener(this));
    }
}
