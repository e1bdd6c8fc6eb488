/*
 * Turns an in-app link URI into an Intent, or carries out the action the link names. resolveUri
 * builds a route key from the URI's authority and path. One key starts a reflective branch that
 * reads the target screen and typed extras from a JSON query parameter; every other key goes to
 * resolveIntent, a chain of case-insensitive key comparisons. Routes that open a screen set a
 * target class and collect extras in a Bundle that is attached at the end. Most routes that act
 * directly end by throwing RuntimeException, so the caller never receives an Intent for them.
 * showDiscoveryPrompt waits for a wallet balance callback and then picks one recharge dialog from
 * GiftManager's countdown record; each show method checks that the activity is still active.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import subarea.filepath.axis.dete.talent.APTableViewBaseCellV2Activity;
import subarea.filepath.axis.dete.talent.ChameleonProxyActivity;
import subarea.filepath.axis.dete.talent.DownloadStreamUrlExpiredActivity;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.axis.dete.talent.MultimediaEditVideoMakerComponentActivity;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.filepath.axis.dete.talent.ShimmeringLayerActivity;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.axis.dete.talent.subscriptions.PublishCoverEditImportSelectionViewActivity;
import subarea.filepath.frames.fecth.zipcode.subheader.LiveAnchorEndReasonConstActivity;
import subarea.filepath.frames.fecth.zipcode.subheader.LiveSaaSFeedNoticeCellActivity;
import subarea.filepath.frames.insur.sroll.extend.QzoneSettingShimmeringNickViewControllerActivity;
import subarea.filepath.frames.insur.sroll.kind.ModuleUser18ProfileErrorVModelFragment;
import subarea.filepath.frames.nimbus.commander.corss.CubeTabVCSplashBizActivity;
import subarea.filepath.frames.punch.supplement.fileengine.SpaceStageHandleProtocolActivity;
import subarea.filepath.frames.request.GetUgcStoreItemListReqActivity;
import subarea.filepath.frames.request.OCOCRPointActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * DeepLinkRouter - turns in-app link URIs into Intents.
 *
 * The authority and path of the URI select the route; query parameters become extras.
 * Routes that act directly instead of opening a screen end by throwing a RuntimeException.
 */
public final class DeepLinkRouter {

    public transient int count;
    public transient float scale;

    /**
     * Callback interface for deeplink resolution results
     */
    public interface ResultCallback {
        /**
         * Every call in this class passes code 2, with a message made of a decoded prefix, a
         * payload and a decoded suffix; callers of resolveIntent may pass null, and each route
         * checks for null before calling.
         */
        void sendResult(int code, String result);
    }

    /**
     * Public wrapper over showRechargeGiftBoxDialog, so code outside the class can open the same
     * dialog showDiscoveryPrompt picks; versionCode becomes the dialog's newInstance argument.
     */
    public static void openRechargeGiftBox(NewDiscoveryViewControllerActivity act, int versionCode, int bit) {
        showRechargeGiftBoxDialog(act, versionCode, bit);
    }

    /**
     * Public wrapper over showShimmeringLayer, which starts ShimmeringLayerActivity only while the
     * activity is active.
     */
    public static void openShimmeringLayer(NewDiscoveryViewControllerActivity act, int bit) {
        showShimmeringLayer(act, bit);
    }

    /**
     * Public wrapper over showPayPrompt; isNewUser decides whether the pay button also opens the
     * web home.
     */
    public static void openPayPrompt(NewDiscoveryViewControllerActivity act, boolean isNewUser) {
        showPayPrompt(act, isNewUser);
    }

    /**
     * Public wrapper over showRushingDialog, which shows RushingDialogFragment only while the
     * activity is active.
     */
    public static void openRushingDialog(NewDiscoveryViewControllerActivity act) {
        showRushingDialog(act);
    }

    /**
     * Resolve a URI into an Intent; the class-launch route builds the target class and extras from JSON
     */
    public static Intent resolveUri(Context context, Uri data, ResultCallback callback) throws Exception {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The decoded format combines authority and path into one route key; Uri.getAuthority and
        // getPath return null for a URI without those parts, and formatSafe receives them as they
        // are.
        String format = StringDecoder.decode("SgFCXQ===");
        String authority = data.getAuthority();
        String path = data.getPath();
        // The key is compared below with equalsIgnoreCase, so links that differ only in letter
        // case reach the same route.
        String hostPath = UserBadgeUtils.formatSafe(format, authority, path);
        // Removes every leading slash, not just one; for example "//abc" loses one slash on each
        // pass and becomes "abc", which lets keys built from a path alone still match the bare
        // route names.
        while (hostPath.startsWith("/")) {
            hostPath = hostPath.substring(1);
        }
        // Route key for the reflective class-launch branch; any other key is handed to
        // resolveIntent.
        String className = StringDecoder.decode("CB0TQT4OEAs==");
        // Stays null when the class-launch parameter is missing or empty, so resolveUri can return
        // null and its callers must handle that.
        Intent intent = null;
        if (className.equalsIgnoreCase(hostPath)) {
            // TextUtils.isEmpty is true for both a missing parameter (null) and an empty one, and
            // both skip building an Intent.
            String param = data.getQueryParameter(StringDecoder.decode("CxMTTw==="));
            if(!TextUtils.isEmpty(param)) {
                // Malformed JSON throws JSONException, which leaves resolveUri unchanged because
                // the method declares throws Exception; the same holds for getString and
                // getJSONArray when a field is missing.
                JSONObject jsonObject = new JSONObject(param);
                String className2 = jsonObject.getString(StringDecoder.decode("HxMASw==="));
                // The class must load through loadOwnClass and must also be an Activity subclass;
                // either check throws before any Intent exists, so no half-built Intent is
                // returned.
                Class<?> targetClass = loadOwnClass(className2);
                if (!Activity.class.isAssignableFrom(targetClass)) {
                    throw new RuntimeException("not a screen: " + className2);
                }
                // setClass makes the Intent explicit, naming the resolved class in this package's
                // context.
                intent = new Intent();
                intent.setClass(context, targetClass);
                JSONArray intentData;
                // The extras array is optional; without it the Intent is returned with a target
                // and no extras.
                if(jsonObject.has(StringDecoder.decode("CxMTTx0=="))) {
                    intentData = jsonObject.getJSONArray(StringDecoder.decode("CxMTTx0=="));

                    int length = intentData.length();
                    // Each element is an object with three string fields, a type name, an extra
                    // key and the value as text; the type name selects how the text is turned into
                    // an extra.
                    for(int i = 0; i < length; i++) {
                        JSONObject obj = intentData.getJSONObject(i);
                        String type = obj.getString(StringDecoder.decode("HxMVTwM7Dh5L="));
                        String name = obj.getString(StringDecoder.decode("HxMVTwMhFgNL="));
                        String value = obj.getString(StringDecoder.decode("HxMVTwM5FgJbBg==="));

                        // The four number branches parse the text with the matching wrapper, for
                        // example value "42" in the branch using Integer.parseInt becomes int 42;
                        // text that is not a number throws NumberFormatException out of resolveUri
                        // and stops the whole link.
                        if (StringDecoder.decode("BhwT=").equalsIgnoreCase(type)) {
                            intent.putExtra(name, Integer.parseInt(value));
                        } else if (StringDecoder.decode("Ax0JSQ===").equalsIgnoreCase(type)) {
                            intent.putExtra(name, Long.parseLong(value));
                        } else if (StringDecoder.decode("Cx0STAIK=").equalsIgnoreCase(type)) {
                            intent.putExtra(name, Double.parseDouble(value));
                        } else if (StringDecoder.decode("CR4ITxo==").equalsIgnoreCase(type)) {
                            intent.putExtra(name, Float.parseFloat(value));
                        } else if (StringDecoder.decode("HAYVRwAI=").equalsIgnoreCase(type)) {
                            // The string branch stores the value text unchanged.
                            intent.putExtra(name, value);
                        } else if (StringDecoder.decode("AxsUWg===").equalsIgnoreCase(type)) {
                            // Here the value text is itself a JSON object, which putJsonExtra
                            // turns into a list extra under the same key.
                            putJsonExtra(intent, name, new JSONObject(value));
                        } else {
                            // Any other type name is taken as a class name, loaded through
                            // loadOwnClass and filled by GsonUtils from the value text;
                            // Serializable is tested first, so a class implementing both
                            // interfaces is stored as Serializable.
                            Class<?> clz = loadOwnClass(type);
                            if (Serializable.class.isAssignableFrom(clz)) {
                                Object o = GsonUtils.fromJson(value, clz);
                                intent.putExtra(name, (Serializable) o);
                            } else if (Parcelable.class.isAssignableFrom(clz)) {
                                Object o = GsonUtils.fromJson(value, clz);
                                intent.putExtra(name, (Parcelable) o);
                            } else {
                                // A class that is neither Serializable nor Parcelable cannot be
                                // put into an Intent, so the link fails with the type's
                                // description in the message.
                                throw new RuntimeException(StringDecoder.decode("TwYeXgtPGQEOBQALAg===") + ImageOptions.describe(type));
                            }
                        }
                    }
                }
            }
        } else {
            // Every other key goes to resolveIntent, which may throw RuntimeException for routes
            // that act directly instead of returning an Intent.
            intent = resolveIntent(context, hostPath, data, callback);
        }
        return intent;
    }


    /**
     * Core routing logic
     */
    public static Intent resolveIntent(Context context, String path, Uri uri, final ResultCallback callback) throws RuntimeException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Created up front so routes that set no class still return an Intent; such an Intent has
        // no component and carries only the Bundle attached at the end.
        Intent intent = new Intent();
        // Extras are collected here and attached only after the branch chain, so a route that
        // throws never leaves them on an Intent.
        Bundle extras = new Bundle();

        // When isActivityActive returns true, the discovery activity has shown its tip dialog and
        // the link throws before joining; otherwise it joins the room and throws afterwards.
        if (StringDecoder.decode("HR0IQw===").equalsIgnoreCase(path)) {
            if (isActivityActive(context)) {
                throw new RuntimeException(StringDecoder.decode("isXVydXgksqqhPnjjsbcmtqCi+fHiKbcgPLSntPoWg==="));
            }
            // The room id text goes into RoomInfo2.setPath as read, without parsing, so any text,
            // or null, reaches the room controller.
            String roomId = uri.getQueryParameter(StringDecoder.decode("HRsD="));
            String password = uri.getQueryParameter(StringDecoder.decode("CQAIQzsGEw==="));
            RoomInfo2 room = new RoomInfo2();
            room.setPath(roomId);
            // The password is parsed to an int with 0 passed as the fallback; the decoded route
            // name is passed as the last argument.
            RoomController.getInstance().joinRoomWithPassword(room, UserBadgeUtils.toIntOr(password, 0), StringDecoder.decode("HR0IQw==="));
            // Throwing after acting tells the caller there is no Intent to start; the message
            // carries the full URI text.
            throw new RuntimeException(UserBadgeUtils.formatSafe(StringDecoder.decode("isXVydXgksqqhPnjEwMDSEJd="), uri.toString()));
        } else if (StringDecoder.decode("DR0TWgIKBB5PBAw==").equalsIgnoreCase(path)) {
            // Three route keys open TimonDelegateActivity with the same first int extra set to 0;
            // the second and third keys also set a second int extra to 1 and are built the same
            // way.
            extras.putInt(StringDecoder.decode("BQcKXg==="), 0);
            intent.setClass(context, TimonDelegateActivity.class);
        } else if (StringDecoder.decode("HR0FYwcMBw9JBg===").equalsIgnoreCase(path)) {
            extras.putInt(StringDecoder.decode("BQcKXg==="), 0);
            extras.putInt(StringDecoder.decode("DBoOQgowHRtDEw==="), 1);
            intent.setClass(context, TimonDelegateActivity.class);
        } else if (StringDecoder.decode("GR0OTQssHw9aEwgCAw===").equalsIgnoreCase(path)) {
            extras.putInt(StringDecoder.decode("BQcKXg==="), 0);
            extras.putInt(StringDecoder.decode("DBoOQgowHRtDEw==="), 1);
            intent.setClass(context, TimonDelegateActivity.class);
        } else if (StringDecoder.decode("AhMMSz0AAgBKIQYREh0KARdPCQo==").equalsIgnoreCase(path) ||
                StringDecoder.decode("AxcGSj0AGQleAg4A=").equalsIgnoreCase(path)) {
            // Two route keys share this branch; the query value is parsed with toIntSafe and
            // stored under the target's EXTRA_TYPE key.
            String type = uri.getQueryParameter(StringDecoder.decode("GwsXSw==="));
            extras.putInt(LiveAnchorEndReasonConstActivity.EXTRA_TYPE, UserBadgeUtils.toIntSafe(type));
            intent.setClass(context, LiveAnchorEndReasonConstActivity.class);
        } else if (StringDecoder.decode("GBMLQgsbBw9JBg===").equalsIgnoreCase(path)) {
            // The web home opens only when SnsCapaAlbumExport reports not enabled; the route
            // throws in both cases, so no screen Intent is ever returned from it.
            if (!SnsCapaAlbumExport.isEnabled()) {
                ActivityRouter.openWebHome(context);
            }
            throw new RuntimeException(UserBadgeUtils.formatSafe(StringDecoder.decode("isXVydXgksqqhPnjEwMDSEJd="), uri.toString()));
        } else if (StringDecoder.decode("GgECXCcBEQE==").equalsIgnoreCase(path)) {
            String userId = uri.getQueryParameter(StringDecoder.decode("GhsD="));
            String source = uri.getQueryParameter(StringDecoder.decode("HxMASw==="));

            // A blank or missing source skips the tab extra entirely; the user id extra below is
            // set in every case.
            if (!UserBadgeUtils.isBlank(source)) {
                int sourceType;
                // Three decoded source names map to tab indexes 0, 1 and 2; any other name gives
                // -1, which is then left out, so for an unknown source the activity falls back to
                // whatever default it uses for a missing EXTRA_TAB_INDEX.
                if (StringDecoder.decode("Ahc==").equalsIgnoreCase(source)) {
                    sourceType = 0;
                } else if (StringDecoder.decode("CwsJTwMGFA===").equalsIgnoreCase(source)) {
                    sourceType = 1;
                } else if (StringDecoder.decode("Bx0JQRw==").equalsIgnoreCase(source)) {
                    sourceType = 2;
                } else  {
                    sourceType = -1;
                }
                if (sourceType != -1) {
                    extras.putInt(AudioKit6AKDripActivity.EXTRA_TAB_INDEX, sourceType);
                }
            }
            extras.putInt(AudioKit6AKDripActivity.EXTRA_USER_ID, UserBadgeUtils.toIntSafe(userId));
            intent.setClass(context, AudioKit6AKDripActivity.class);
        } else if (StringDecoder.decode("DAIvQRscEg===").equalsIgnoreCase(path)) {
            String userId = uri.getQueryParameter(StringDecoder.decode("Gx0yRwo=="));
            // Besides setting the extra, this branch records an analytics builder through
            // CallbackDispatcher while the Intent is still being built, so the call happens even
            // if the caller never starts the Intent.
            extras.putInt(SpaceStageHandleProtocolActivity.extraKey, UserBadgeUtils.toIntSafe(userId));
            intent.setClass(context, SpaceStageHandleProtocolActivity.class);
            String eventName = StringDecoder.decode("DgIXcQ0AAh5CBjYNCRwKAgZJCw===");
            CallbackDispatcher.addDecodedParam("icbcy+TH=", new Analytics.Builder(eventName), StringDecoder.decode("Bx0KSx4OEAtxBgcRFBABEQI=="));
        } else if (StringDecoder.decode("GB0VRSoKAw9HDxo==").equalsIgnoreCase(path)) {
            String type = uri.getQueryParameter(StringDecoder.decode("GgEOSg==="));
            // The query value is parsed with toIntSafe and stored as the target's EXTRA_SUB_ITEM.
            extras.putInt(LiveSaaSFeedNoticeCellActivity.EXTRA_SUB_ITEM, UserBadgeUtils.toIntSafe(type));
            intent.setClass(context, LiveSaaSFeedNoticeCellActivity.class);
        } else if (StringDecoder.decode("HBsJSQ0BAw===").equalsIgnoreCase(path) ||
                StringDecoder.decode("HBcGXA0HJxtMDwAWDhQdPh5cBww==").equalsIgnoreCase(path) ||
                StringDecoder.decode("AhMMSwgdHgtABwoEFBUfEwBL=").equalsIgnoreCase(path)) {
            // returns an intent without a target
        } else if (StringDecoder.decode("BxcGShkKFhx9CwYV=").equalsIgnoreCase(path)) {
            String source = uri.getQueryParameter(StringDecoder.decode("HxMASw==="));
            // The origin is parsed with -11 passed as toIntOr's fallback, which keeps a missing
            // source apart from the value 0.
            extras.putInt(QzoneSettingShimmeringNickViewControllerActivity.EXTRA_ORIGIN, UserBadgeUtils.toIntOr(source, -11));
            intent.setClass(context, QzoneSettingShimmeringNickViewControllerActivity.class);
        } else if (StringDecoder.decode("PxMVWhcrBQtdEDwVNRkAAg===").equalsIgnoreCase(path)) {
            String userId = uri.getQueryParameter(StringDecoder.decode("Gx0yRwo=="));
            String orderId = uri.getQueryParameter(StringDecoder.decode("DhETZwo=="));
            // Two query values become two int extras; both go through toIntSafe, so a missing
            // value is handled by that method's own fallback.
            extras.putInt(DownloadStreamUrlExpiredActivity.EXTRA_ITEM_ID, UserBadgeUtils.toIntSafe(userId));
            extras.putInt(DownloadStreamUrlExpiredActivity.EXTRA_SUB_ID, UserBadgeUtils.toIntSafe(orderId));
            intent.setClass(context, DownloadStreamUrlExpiredActivity.class);
        } else if ("chat".equalsIgnoreCase(path)) {
            String id = uri.getQueryParameter(StringDecoder.decode("Gx0yRwo=="));
            extras.putInt(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, UserBadgeUtils.toIntSafe(id));
            intent.setClass(context, ValkyrieGeometricalChordSegmentActivity.class);
        } else if (StringDecoder.decode("ChsDXgsdBAFAAgUhAwUOGwtd=").equalsIgnoreCase(path) ||
                StringDecoder.decode("ChYOWj4KBR1BDQgJIhQbEw5CHQ===").equalsIgnoreCase(path)) {
            // Either of two route keys opens the screen with no extras.
            intent.setClass(context, PublishCoverEditImportSelectionViewActivity.class);
        } else if (StringDecoder.decode("GgECXCIOFQtCEA===").equalsIgnoreCase(path)) {
            // returns an intent without a target
        } else if (StringDecoder.decode("DAACTxoKBQFBDg===").equalsIgnoreCase(path)) {
            // The room list fetch starts, and then the branch falls through to return an Intent
            // with no target instead of throwing.
            RoomApi.getInstance().fetchRoomList();
        } else if (StringDecoder.decode("GR0OTQsiFhpNCw===").equalsIgnoreCase(path) ||
                StringDecoder.decode("BxcGXBoNEg9aLggRBRk==").equalsIgnoreCase(path)) {
            // returns an intent without a target
        } else if (StringDecoder.decode("Gx0XRw0rEhpPCgUW=").equalsIgnoreCase(path)) {
            String key = uri.getQueryParameter(StringDecoder.decode("GwIOSg==="));
            // The decoded query value is parsed with toIntSafe and stored as EXTRA_TOPIC_ID.
            intent.setClass(context, MultimediaEditVideoMakerComponentActivity.class);
            extras.putInt(MultimediaEditVideoMakerComponentActivity.EXTRA_TOPIC_ID, UserBadgeUtils.toIntSafe(key));
        } else if (StringDecoder.decode("HBcJSjwAGANpCg8R=").equalsIgnoreCase(path)) {
            // The seat popup is posted to the main thread and the route throws at once; the
            // Runnable keeps a reference to uri and reads the user id only when it runs.
            MainThreadPoster.post(new Runnable() {
                public transient float scale;
                public transient char marker;
                public transient long stamp;

                public int measure(float value) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                public float compare(char first, char second) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1.0F;
                }

                public long elapsed() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1L;
                }

                @Override
                public void run() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // The id is read from the URI and parsed when the Runnable runs, not when the
                    // link is resolved.
                    SeatDialogController.getInstance().showSeatPopup(UserBadgeUtils.toIntSafe(uri.getQueryParameter(StringDecoder.decode("GhsD="))));
                }
            });
            // Thrown right after posting, so the caller gets the exception before the popup
            // appears, and the posted popup still runs.
            throw new RuntimeException(UserBadgeUtils.formatSafe(StringDecoder.decode("isXVydXgksqqhPnjEwMDSA==="), uri.toString()));
        } else if (StringDecoder.decode("GxMURT0GEAA==").equalsIgnoreCase(path)) {
            // Loading runs only when the context implements ViewContract; other contexts get only
            // the exception.
            if (context instanceof ViewContract) {
                ItemSource.defaultSource.load(true, (ViewContract) context, null);
            }
            throw new RuntimeException(UserBadgeUtils.formatSafe(StringDecoder.decode("isXVydXgksqqhPnjEwMDSA==="), uri.toString()));
        } else if (StringDecoder.decode("AhMOQD4OEAs==").equalsIgnoreCase(path)) {
            // The extra key doubles as the query parameter name, so a parameter under that name
            // passes through as a string extra; a missing parameter stores null under the key.
            String tabKey = TimonDelegateActivity.EXTRA_TAB;
            extras.putString(tabKey, uri.getQueryParameter(tabKey));
            String subTabKey = TimonDelegateActivity.EXTRA_SUB_TAB;
            extras.putString(subTabKey, uri.getQueryParameter(subTabKey));
            intent.setClass(context, TimonDelegateActivity.class);
        } else if (StringDecoder.decode("HAQATz4dEhhHBh4==").equalsIgnoreCase(path)) {
            // The Runnable and the exception come afterwards; when the context is not a
            // ViewContract nothing is posted and only the exception follows.
            if (context instanceof ViewContract) {
                AppCompatActivity act = (AppCompatActivity) ((ViewContract) context).getActivity();
                final String url = uri.getQueryParameter(StringDecoder.decode("HRcUQRsdEjFbEQU=="));
                // The orientation is parsed with -1 passed as the fallback and is handed unchanged
                // to showPreviewDialog.
                final int orientation = UserBadgeUtils.toIntOr(uri.getQueryParameter(StringDecoder.decode("GwsXSw===")), -1);
                MainThreadPoster.post(new Runnable() {
                    public transient char marker;
                    public transient long stamp;

                    public void mark(char first, char second) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    }

                    public void refresh() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    }

                    @Override
                    public void run() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        // Checked when the Runnable runs, because the host may have become
                        // inactive between posting and running; Uri.decode undoes percent-encoding
                        // before the dialog gets the url.
                        if (((ViewContract) context).isActive() && !TextUtils.isEmpty(url)) {
                            ModuleUser18ProfileErrorVModelFragment.showPreviewDialog(act.getSupportFragmentManager(), Uri.decode(url), orientation);
                        }
                    }
                });
            }
            throw new RuntimeException(UserBadgeUtils.formatSafe(StringDecoder.decode("isXVydXgksqqhPnjEwMDSEJd="), uri.toString()));
        } else if (StringDecoder.decode("Ax0AQRsb=").equalsIgnoreCase(path)) {
            // Logs out before finishing, then finishes the context only when it implements
            // ViewContract; the route throws in all cases.
            SessionManager3.logout2();
            if (context instanceof ViewContract) {
                ((ViewContract) context).finish();
            }
            throw new RuntimeException(UserBadgeUtils.formatSafe(StringDecoder.decode("isXVydXgksqqhPnjEwMDSEJd="), uri.toString()));
        } else if (StringDecoder.decode("DQcefhwGAQdCBg4ASQcGAg===").equalsIgnoreCase(path)) {
            // returns an intent without a target
        } else if (StringDecoder.decode("DQcefhwGAQdCBg4ASR0GGQI==").equalsIgnoreCase(path)) {
            // This route does nothing except throw with the URI in the message.
            throw new RuntimeException(UserBadgeUtils.formatSafe(StringDecoder.decode("isXVydXgksqqhPnjEwMDSEJd="), uri.toString()));
        } else if (StringDecoder.decode("CB0LSi8IEgBa=").equalsIgnoreCase(path)) {
            // returns an intent without a target
        } else if (StringDecoder.decode("AwcERRctFgk==").equalsIgnoreCase(path)) {
            if (context instanceof ViewContract) {
                // A version of 0 or below, or a value that toIntSafe does not turn into a positive
                // number, skips posting the dialog; the route still throws.
                int ver = UserBadgeUtils.toIntSafe(uri.getQueryParameter(StringDecoder.decode("DRsD=")));
                if(ver > 0) {
                    MainThreadPoster.post(new Runnable() {
                        public transient long stamp;
                        public transient int count;
                        public transient float scale;

                        public long elapsed() {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            return 1L;
                        }

                        public long offset(int value) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            return 1L;
                        }

                        public int combine(float first, float second) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            return 1;
                        }

                        @Override
                        public void run() {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            // The host activity is cast to the discovery activity and must be
                            // active when the Runnable runs before the lucky bag is shown.
                            if (((NewDiscoveryViewControllerActivity)((ViewContract) context).getActivity()).isActive()) {
                                LuckyBagDialogFragment.Callback inner = new LuckyBagDialogFragment.Callback() {
                                    public transient int count;
                                    public transient float scale;

                                    @Override
                                    public void onSelect(int provider, int seconds) {
                                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                    }

                                    public long elapsed() {
                                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                        return 1L;
                                    }

                                    @Override
                                    public void onResult(int provider, int flag) {
                                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                        // The result reaches the link's caller only when a
                                        // callback was passed; the provider number sits between
                                        // the decoded prefix and suffix of the message.
                                        if (callback != null) {
                                            String message = StringDecoder.decode("DRMAfAsMEgdYBg1NQQ===") + provider + StringDecoder.decode("SFs==");
                                            callback.sendResult(2, message);
                                        }
                                    }
                                };
                                LuckyBagDialogFragment.showLuckyBag(ver, inner, 2);
                            }
                        }
                    });
                }
            }
            throw new RuntimeException(UserBadgeUtils.formatSafe(StringDecoder.decode("isXVydXgksqqhPnjEwMDSEJd="), uri.toString()));
        } else if (StringDecoder.decode("CRsVXRo/Fhc==").equalsIgnoreCase(path)) {
            // The recharge prompt is posted and the route throws at once; all three query values
            // are read inside the Runnable when it runs.
            MainThreadPoster.post(new Runnable() {
                public transient int count;
                public transient float scale;

                public int adjust(int value) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                public int combine(float first, float second) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                @Override
                public void run() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    final String encode = StringDecoder.decode("DRMAehcfEg===");
                    int id = UserBadgeUtils.toIntOr(uri.getQueryParameter(encode), 0);
                    // Boolean.parseBoolean is true only for "true" in any letter case; a missing
                    // value or any other text gives false.
                    boolean newUser = Boolean.parseBoolean(uri.getQueryParameter(StringDecoder.decode("Gx0wTwIDEho==")));
                    int userId = UserBadgeUtils.toIntSafe(uri.getQueryParameter(StringDecoder.decode("BgEmXh4AHgBa=")));
                    if (context instanceof ViewContract) {
                        FragmentActivity act = ((ViewContract) context).getActivity();
                        // Only a discovery host runs the prompt; id is passed as versionCode and
                        // userId as bit, so those query values decide which dialog
                        // showDiscoveryPrompt picks.
                        if (act != null
                                && act instanceof NewDiscoveryViewControllerActivity) {
                            NewDiscoveryViewControllerActivity homeActivity = (NewDiscoveryViewControllerActivity) context;
                            DeepLinkRouter.showDiscoveryPrompt(homeActivity, newUser, id, userId);
                        }
                    }
                }
            });
            throw new RuntimeException(UserBadgeUtils.formatSafe(StringDecoder.decode("isXVydXgksqqhPnjEwMDSEJd="), uri.toString()));
        } else if (StringDecoder.decode("CBsBWh0==").equalsIgnoreCase(path)) {
            intent.setClass(context, CubeTabVCSplashBizActivity.class);
            final String encode = StringDecoder.decode("GhsD=");
            String id = uri.getQueryParameter(encode);
            // The tab position is set only for a non-blank id, and the current user's id is passed
            // as the parse fallback; the page index is always set, with 0 as its fallback.
            if (!UserBadgeUtils.isBlank(id)) {
                extras.putInt(CubeTabVCSplashBizActivity.EXTRA_TAB_POSITION, UserBadgeUtils.toIntOr(id, UserSession.getUserId()));
            }
            String out = uri.getQueryParameter(StringDecoder.decode("HxMASw==="));
            extras.putInt(CubeTabVCSplashBizActivity.EXTRA_PAGE_INDEX, UserBadgeUtils.toIntOr(out, 0));
        } else if (StringDecoder.decode("CRMKRwIWWA1cBggRAw===").equalsIgnoreCase(path)) {
            // Opens the screen with no extras.
            intent.setClass(context, APTableViewBaseCellV2Activity.class);
        } else if (StringDecoder.decode("CRMKRwIWWAZBDgw==").equalsIgnoreCase(path)) {
            intent.setClass(context, ChameleonProxyActivity.class);
            String entranceStr = uri.getQueryParameter(StringDecoder.decode("CRMKRwIWKAdK="));
            // A missing or non-numeric entrance value is left to toIntSafe's own fallback before
            // it becomes EXTRA_ENTRY_TYPE.
            int entrance = UserBadgeUtils.toIntSafe(entranceStr);
            extras.putInt(ChameleonProxyActivity.EXTRA_ENTRY_TYPE, entrance);
        } else if (StringDecoder.decode("Ax0ARwA==").equalsIgnoreCase(path)) {
            intent.setClass(context, OCOCRPointActivity.class);
            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK;
            // with both, the existing task is cleared and the target becomes its root.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String zone = uri.getQueryParameter(StringDecoder.decode("HxoIQAswGRtD="));
            String phone = uri.getQueryParameter(StringDecoder.decode("HxoIQAswFAFKBg==="));
            // The value read into zone is stored as a string under PHONE_EXTRA_KEY, and the value
            // read into phone is parsed to an int and stored under ZONE_EXTRA_KEY.
            extras.putString(OCOCRPointActivity.PHONE_EXTRA_KEY, zone);
            extras.putInt(OCOCRPointActivity.ZONE_EXTRA_KEY, UserBadgeUtils.toIntSafe(phone));
        } else if (StringDecoder.decode("HRcARx0bEhw==").equalsIgnoreCase(path)) {
            String ugPlat = StringDecoder.decode("RA===");
            String urlFormatPlat = StringDecoder.decode("SkAl=");
            // Every occurrence of one decoded substring in the whole URI text is replaced by
            // another before the text is parsed again, so all query reads below see the replaced
            // text rather than the original uri.
            String newUrl = uri.toString().replace(ugPlat, urlFormatPlat);
            Uri newUri = Uri.parse(newUrl);
            intent.setClass(context, GetUgcStoreItemListReqActivity.class);
            // As on the route above, CLEAR_TASK with NEW_TASK starts the target as the root of a
            // cleared task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String zone = newUri.getQueryParameter(StringDecoder.decode("HxoIQAswGRtD="));
            String token = newUri.getQueryParameter(StringDecoder.decode("Gx0MSwA=="));
            String countryCode = newUri.getQueryParameter(StringDecoder.decode("DB0DSw==="));
            extras.putString(GetUgcStoreItemListReqActivity.EXTRA_PHONE, zone);
            extras.putString(GetUgcStoreItemListReqActivity.EXTRA_TOKEN, token);
            extras.putString(GetUgcStoreItemListReqActivity.EXTRA_COUNTRY_CODE, countryCode);
         } else if (StringDecoder.decode("HBMRSywOBAsYVy8MChQ==").equalsIgnoreCase(path)) {
            // decode a base64 image from the link and save it
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                // Permission is checked only on API 28 and below; the activity comes from the
                // context when it is one, otherwise from the top of the stack, and with no
                // activity the check is skipped.
                Activity activity = null;
                if(context instanceof Activity) {
                    activity = (Activity) context;
                } else {
                    activity = ActivityRouter.getTopActivity();
                }

                if(activity != null) {
                    // Without the permission the route requests it with request code 2049 and
                    // throws before any decoding, so nothing here retries the save after the user
                    // answers.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2049);
                        throw new RuntimeException(StringDecoder.decode("i8rdXQ8ZEixPEAxTUjcGHgLJ+tyfwZmGxP2D88eU+q2H9ueBkuuMy++U4uFeytXKk9aljNXs="));
                    }
                }
            }
            // Only the first value of a repeated parameter is used; a missing parameter leaves the
            // empty string, which leads to the failure toast.
            List<String> base64Str = uri.getQueryParameters(StringDecoder.decode("CxMTTw==="));
            String bitBase64Str = "";
            String imageData = "";
            if(base64Str!= null && !base64Str.isEmpty()) {
                bitBase64Str = base64Str.get(0);
            }
            if(!TextUtils.isEmpty(bitBase64Str)) {
                Bitmap.CompressFormat type = Bitmap.CompressFormat.JPEG;
                // The text must begin with one of two decoded prefixes: the first keeps JPEG and
                // the second switches to PNG, and substring by prefix length removes the prefix;
                // text with neither prefix leaves imageData empty and ends in the failure toast.
                if(bitBase64Str.startsWith(StringDecoder.decode("CxMTT1QGGg9JBkYPFhQISQVPHQpBWgI=="))) {
                    imageData = bitBase64Str.substring(StringDecoder.decode("CxMTT1QGGg9JBkYPFhQISQVPHQpBWgI==").length());
                } else if(bitBase64Str.startsWith(StringDecoder.decode("CxMTT1QGGg9JBkYVCBZUEAZdC1lDQg==="))) {
                    imageData = bitBase64Str.substring(StringDecoder.decode("CxMTT1QGGg9JBkYVCBZUEAZdC1lDQg===").length());
                    type = Bitmap.CompressFormat.PNG;
                }
                boolean isOk = false;
                if(!TextUtils.isEmpty(imageData)) {
                    try {
                        // Base64.decode throws IllegalArgumentException on bad input; the catch
                        // turns that, and any failure inside saveBitmap, into isOk false and the
                        // failure toast.
                        byte[] bytes = Base64.decode(imageData,Base64.DEFAULT);
                        isOk = ImageSaver.saveBitmap(SnsCapaAlbumExport.requireInstance(), bytes, type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(isOk) {
                        // A non-empty message from the query replaces the default success string.
                        String bitMessage = uri.getQueryParameter(StringDecoder.decode("AgEA="));
                        ToastUtil2.showToast(SnsCapaAlbumExport.requireInstance(),TextUtils.isEmpty(bitMessage) ? ResourceStrings.getString(R.string.mihaa_save_success) : bitMessage);
                    } else {
                        ToastUtil2.showToastRes(SnsCapaAlbumExport.requireInstance(),R.string.mihaa_save_fail);
                    }
                } else {
                    ToastUtil2.showToastRes(SnsCapaAlbumExport.requireInstance(),R.string.mihaa_save_fail);
                }

            } else {
                ToastUtil2.showToastRes(SnsCapaAlbumExport.requireInstance(),R.string.mihaa_save_fail);
            }
            // Thrown after every outcome, success, failure or missing data, so this route never
            // returns an Intent.
            throw new RuntimeException(StringDecoder.decode("isXVydXgksqqhPnjEwMDSAZeHlVYQV0CHwAkEBwXURooBhsL="));
        } else if (StringDecoder.decode("GBMTTQY/BQdYCgUAARRABA5ePh0eFEsQ=").equalsIgnoreCase(path)) {
            // This route only throws.
            throw new RuntimeException(StringDecoder.decode("isXVydXgksqqhPnjEwMDSAZeHlVYQVkCHQYOIR0bEUcCChALARUAFTYDBggCXQ==="));
        } else if (StringDecoder.decode("BAAIQQNAGgtDBhsWDhgf=").equalsIgnoreCase(path)) {
            // The tip sheet is posted to the main thread, and the throw that follows reaches the
            // caller before the sheet shows.
            MainThreadPoster.post(new Runnable() {
                public transient float scale;
                public transient char marker;
                public transient long stamp;

                public int combine(float first, float second) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                public void refresh() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                public float convert(long value) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1.0F;
                }

                @Override
                public void run() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    SeatDialogController dialog = SeatDialogController.getInstance();
                    dialog.showTipSheet();
                }
            });
            throw new RuntimeException(StringDecoder.decode("isXVydXgksqqhPnjEwMDSAZeHlVYQU8TGV9JXgQACEEDQBoLQwYbFg4YHw==="));
        } else if (StringDecoder.decode("HR0IQ0EeAgdNCDoRBwMb=").equalsIgnoreCase(path)) {
            // The request is sent and the route throws at once; the callbacks run later, and a
            // failure is ignored.
            HttpClient.send(RequestFactory.create(0,0), new RequestCallback() {
                public transient char marker;
                public transient long stamp;

                @Override
                public void onFailure(int token, String message, int no, Object var) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                public void refresh() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                public void schedule(long delay) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                public void handleResponse(int token, ApiResponse2<WarpZoneNode> response, int no, Object var) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // A room opens only for a successful response with data and a non-zero code,
                    // and that code becomes the room path; a code of 0 does nothing.
                    if(response != null && response.isSuccess() && response.getData() != null ) {
                        if(response.data.getCode() != 0) {
                            RoomInfo2 room = new RoomInfo2();
                            room.setPath(String.valueOf(response.data.getCode()));
                            RoomController.getInstance().openRoomActivity(room, 0, null, 0.0F, StringDecoder.decode("HR0IQ0EeAgdNCDoRBwMb="));
                        }
                    }
                }

                @Override
                public void onSuccess(int token, Object response, int no, Object var) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // The untyped response is cast to ApiResponse2 before handling, so a response
                    // of another type makes the cast throw inside the callback.
                    handleResponse(token, (ApiResponse2) response, no, var);
                }
            });
            throw new RuntimeException(StringDecoder.decode("isXVydXgksqqhPnjEwMDSAZeHlVYQVwMBghJABobBEU9GxYcWg==="));
        } else if (StringDecoder.decode("CxcRRw0KPgBIDA===").equalsIgnoreCase(path)) {
            // Without a callback nothing is collected; the route throws in both cases.
            if(callback != null) {
                HashMap map = new HashMap<>();
                final String key = "CxcRRw0KPgBIDA===";
                // Three entries go into the map: build info under a key that ParamsHelper prepares
                // from the literal, the device id, and the login state as "1" or "0".
                map.put(ParamsHelper.prepareKey(key, map, StringDecoder.decode("GwsXSw==="), key), DeviceInfo.getBuildInfo());
                map.put(StringDecoder.decode("CxcRRw0KHgo=="), DeviceInfo.getDeviceId(SnsCapaAlbumExport.requireInstance()));
                boolean isLogined = LoginStateHolder.getLoaded();
                map.put(StringDecoder.decode("Ch8SQg8bGBw=="), isLogined ?"1" : "0");
                // The map is serialised to JSON by GsonUtils and wrapped in a decoded prefix and
                // suffix before being sent with code 2.
                final String dataMessage = StringDecoder.decode("DB0KQwEBOgtaCwYBFVlI=") + GsonUtils.toJson(map) + StringDecoder.decode("SFs==");
                callback.sendResult(2, dataMessage);
            }
            // Unlike the other routes, the message is the decoded text joined directly to the URI,
            // not filled in through formatSafe.
            throw new RuntimeException(StringDecoder.decode("isXVydXgksqqhPnjEwMDSA===") + uri.toString());
        } else if (StringDecoder.decode("CB0TQSkOGgs==").equalsIgnoreCase(path)) {
            String id = uri.getQueryParameter(StringDecoder.decode("HRsD="));
            String gameIndex = uri.getQueryParameter(StringDecoder.decode("CBMKSzoWBws=="));
            // Nothing happens unless the game index parses to a positive number; the route throws
            // either way.
            int game = UserBadgeUtils.toIntSafe(gameIndex);
            if(game > 0) {
                String seatIndex = uri.getQueryParameter(StringDecoder.decode("HR0IQz0bFhpbEA==="));
                int seat = UserBadgeUtils.toIntOr(seatIndex, 0);
                int iid = UserBadgeUtils.toIntOr(id, 0);
                // With a positive room id the room opens with the game number formatted into ext;
                // otherwise the game opens directly with the seat, for example game 3 with no id
                // gives iid 0 and openGame(context, 3, seat, "").
                if(iid > 0) {
                    RoomInfo2 room = new RoomInfo2();
                    room.setPath(id);
                    String ext = UserBadgeUtils.formatSafe(StringDecoder.decode("DgIXFEFAEAFaDC4ECxRQFQZDCzsOHkteTBZAAwAdCn0aDgMbXV5Z="), game);
                    RoomController.getInstance().openRoomActivity(room, 0, ext, 0.0F, StringDecoder.decode("CB0TQSkOGgs=="));
                } else {
                    GameEntryLauncher.openGame(context, game, seat, "");
                }
            }
            throw new RuntimeException(UserBadgeUtils.formatSafe(StringDecoder.decode("isXVydXgksqqhPnjEwMDSEJd="), uri.toString()));
        }
        // Reached only by routes that do not throw; a key matching no route also ends here and
        // returns an Intent with no target and empty extras.
        intent.putExtras(extras);
        return intent;
    }


    /**
     *
     * @param intent        添加到intent中
     * @param k             extra key
     * @param jsonObject    具体数据
     */
    public static void putJsonExtra(Intent intent, String k, JSONObject jsonObject) throws Exception {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The object uses the same type and value field names as each element in resolveUri, but
        // here the value is an array whose items all share that one type.
        String type = jsonObject.getString(StringDecoder.decode("HxMVTwM7Dh5L="));
        JSONArray value = jsonObject.getJSONArray(StringDecoder.decode("HxMVTwM5FgJbBg==="));
        int length = value.length();
        if (StringDecoder.decode("BhwT=").equalsIgnoreCase(type)) {
            ArrayList<Integer> list = new ArrayList<>();
            for(int i = 0; i<length; i++) {
                // getInt throws JSONException for an item that cannot be read as an int, which
                // stops the whole link.
                list.add(value.getInt(i));
            }
            intent.putIntegerArrayListExtra(k, list);
        } else if(StringDecoder.decode("HAYVRwAI=").equalsIgnoreCase(type)) {
            ArrayList<String> list = new ArrayList<>();
            for(int i = 0; i<length; i++) {
                list.add(value.getString(i));
            }
            intent.putStringArrayListExtra(k, list);
        } else  {
            // Any other type is a class name, checked through loadOwnClass; each array item is
            // read as a string and filled into that class by GsonUtils.
            Class<?> clz = loadOwnClass(type);
            ArrayList list = new ArrayList<>();
            if (Serializable.class.isAssignableFrom(clz)) {
                for(int i = 0; i<length; i++) {
                    Object o = GsonUtils.fromJson(value.getString(i), clz);
                    list.add(o);
                }
                // The ArrayList is itself Serializable, so the whole list is stored as one
                // Serializable extra.
                intent.putExtra(k, list);
            } else if (Parcelable.class.isAssignableFrom(clz)) {
                for(int i = 0; i<length; i++) {
                    Object o = GsonUtils.fromJson(value.getString(i), clz);
                    list.add(o);
                }
                // Parcelable classes go in as a parcelable ArrayList, which readers fetch with
                // getParcelableArrayListExtra.
                intent.putParcelableArrayListExtra(k, list);
            } else {
                throw new RuntimeException(StringDecoder.decode("TwYeXgtPGQEOBQALAg===") + ImageOptions.describe(type));
            }
        }
    }

    /**
     * A class that a link names, only from the app's own code: the platform's and the runtime's classes (intents,
     * bundles, URIs, files …) are no screen or value that a link opens or fills.
     */
    private static Class<?> loadOwnClass(String name) {
        // loadClass may return null for an unknown name, and that case is rejected here together
        // with foreign classes.
        Class<?> clz = ReflectionUtils.loadClass(name);
        // Platform and runtime classes come from a different class loader than this class, so
        // comparing loaders limits links to classes loaded alongside DeepLinkRouter.
        if (clz == null || clz.getClassLoader() != DeepLinkRouter.class.getClassLoader()) {
            throw new RuntimeException("not a class of the app: " + name);
        }
        return clz;
    }

    /**
     * Finishes the top LinkAttrArrayEntityActivity when its view model reports no activity
     */
    public static void finishIdleLinkAttrActivity() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            // The top activity is looked up again for each use; it is finished only when its view
            // model reports an active count of exactly 0.
            if(ActivityRouter.getTopActivity() != null && ActivityRouter.getTopActivity() instanceof LinkAttrArrayEntityActivity) {
                boolean isIdle = ((LinkAttrArrayEntityActivity) ActivityRouter.getTopActivity()).getViewModel().linkState.activeCount == 0;
                if (isIdle) {
                    ActivityRouter.getTopActivity().finish();
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Asks the discovery activity to show its tip dialog; false for any other context
     */
    public static boolean isActivityActive(Context context) throws RuntimeException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Contexts other than the discovery activity return false without any call; for the
        // discovery activity the result is whatever showTipDialog returns, and the room route
        // throws when it is true.
        boolean isActive = false;
        if (context instanceof NewDiscoveryViewControllerActivity) {
            isActive = ((NewDiscoveryViewControllerActivity) context).showTipDialog();
        }
        return isActive;
    }

    /**
     * Picks the recharge dialog to show once the scheduled task reports back
     */
    public static void showDiscoveryPrompt(NewDiscoveryViewControllerActivity act, final boolean isNewUser, final int versionCode, final int bit) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Returns before any wallet request when SnsCapaAlbumExport reports enabled or when act is
        // null.
        if (SnsCapaAlbumExport.isEnabled()) {
            return;
        }
        if (act == null) return;

        // The dialog choice waits for the balance callback, so act may have become inactive by
        // then, which onBalanceChanged checks first.
        WalletManager.getInstance().requestBalance(new WalletManager.BalanceListener() {
            public transient long stamp;
            public transient int count;
            public transient float scale;

            public void schedule(long delay) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public float ratio(int first, int second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public void refresh() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onBalanceChanged(int version, long elapsed, long total, int user, String message) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                if (!act.isActive()) {
                    return;
                }
                // Without a countdown record nothing is shown at all.
                CountdownRecord gmanager = GiftManager.countdownRecord;
                if (gmanager != null) {
                    // The link's versionCode is used unless the record's timer reports a non-zero
                    // retry count, which then takes its place, for example versionCode 2 with
                    // retries 3 gives code 3.
                    int code = versionCode;
                    if (gmanager.timer != null && gmanager.timer.getRetries() != 0) {
                        code = gmanager.timer.getRetries();
                    }
                    // With bit 1 and a timer, the retry count alone picks the dialog: 2 or 3 open
                    // the gift box with code, 4 the shimmering layer, 5 the rushing dialog, and
                    // any other count shows nothing but is still reported with an empty title.
                    if (bit == 1 && gmanager.getTimer() != null) {
                        String title = "";
                        switch (gmanager.getTimer().getRetries()) {
                            case 2:
                                title = StringDecoder.decode("icbZy8HWkMqShuXg=");
                                DeepLinkRouter.openRechargeGiftBox(act, code, bit);
                                break;
                            case 3:
                                title = StringDecoder.decode("icrfyObgkMqShuXg=");
                                DeepLinkRouter.openRechargeGiftBox(act, code, bit);
                                break;
                            case 4:
                                DeepLinkRouter.openShimmeringLayer(act, bit);
                                title = StringDecoder.decode("h8TiydTIkteWi9b1gdXTl+ur=");
                                break;
                            case 5:
                                DeepLinkRouter.openRushingDialog(act);
                                title = StringDecoder.decode("ivTVyM/MkMqShuXg=");
                                break;
                            default:
                                break;
                        }

                        // The report is sent after the switch for every retry count, carrying the
                        // title that case chose.
                        Analytics.Builder sensorReport = new Analytics.Builder(StringDecoder.decode("DgIXcRwKFAZPEQ4AORIDGwRF="))
                                .put(StringDecoder.decode("HRcERg8dEAtxBgcRFBABEQI=="), StringDecoder.decode("huDWy+Lqns+bAQgLCBQdl+KLi+DU="));
                        EventReporter.executeQuery("HRcQTxwLKBpXEww==", sensorReport, title);
                    } else {
                        List<Integer> shimmeringList = gmanager.secondaryIds;
                        // Outside the bit 1 path, a code listed in secondaryIds opens the
                        // shimmering layer before primaryIds is consulted.
                        if (shimmeringList != null && shimmeringList.contains(code)) {
                            DeepLinkRouter.openShimmeringLayer(act, bit);
                        } else {
                            List<Integer> freeList = gmanager.primaryIds;
                            if (freeList != null && !freeList.isEmpty()) {
                                // Order decides the dialog: 4 in the list wins, then 5 when
                                // elapsed is under the record's priority, then the code itself
                                // (except 5), then 0 in the list or user 0; for example code 3
                                // with primaryIds [3] and no 4 or 5 opens the gift box with 3.
                                if (gmanager.primaryIds.contains(4)) {
                                    DeepLinkRouter.openShimmeringLayer(act, bit);
                                } else if (gmanager.primaryIds.contains(5) && elapsed < GiftManager.countdownRecord.priority) {
                                    DeepLinkRouter.openRushingDialog(act);
                                } else if (code != 5 && gmanager.primaryIds.contains(code)) {
                                    DeepLinkRouter.openRechargeGiftBox(act, code, bit);
                                } else if (gmanager.primaryIds.contains(0) || user == 0) {
                                    DeepLinkRouter.showFirstRechargeDialog(act);
                                } else {
                                    DeepLinkRouter.openPayPrompt(act, isNewUser);
                                }
                            } else if (user == 0 && gmanager.getTimer() == null) {
                                DeepLinkRouter.showFirstRechargeDialog(act);
                            } else {
                                DeepLinkRouter.openPayPrompt(act, isNewUser);
                            }
                        }
                    }
                }
            }

        });
    }


    private static void showRechargeGiftBoxDialog(NewDiscoveryViewControllerActivity act, int versionCode, int bit) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Each show method checks isActive because it may run from an asynchronous callback after
        // the activity has stopped; the dialog is shown with an empty tag.
        if (act.isActive()) {
            RechargeGiftBoxDialog dialog = RechargeGiftBoxDialog.newInstance(versionCode);
            dialog.show(act.getSupportFragmentManager(), "");
        }
    }

    private static void showShimmeringLayer(NewDiscoveryViewControllerActivity act, int bit) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Starts ShimmeringLayerActivity from act only while act is active; bit is not passed on.
        if (act.isActive()) {
            ShimmeringLayerActivity.start(act);
        }
    }

    private static void showRushingDialog(NewDiscoveryViewControllerActivity act) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A new RushingDialogFragment is created on each call, and the same isActive check guards
        // showing it.
        if (act.isActive()) {
            RushingDialogFragment dialog = new RushingDialogFragment();
            dialog.show(act.getSupportFragmentManager(), "");
        }
    }


    public static void showFirstRechargeDialog(NewDiscoveryViewControllerActivity act) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Public unlike the other show methods; shows a new FirstRechargeDialog only while act is
        // active.
        if (act.isActive()) {
            new FirstRechargeDialog().show(act.getSupportFragmentManager(), "");
        }
    }


    /**
     * Dialog with a cancel button and a pay button; the pay button opens the web home when isNewUser is set
     *
     * @param act
     */
    private static void showPayPrompt(final NewDiscoveryViewControllerActivity act, final boolean isNewUser) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (act.isActive()) {
            // The dialog is centred and shows the message resource; both buttons cancel it, and
            // the pay button then opens the web home only when isNewUser is true.
            CountdownDialog alertDialog = new CountdownDialog(act);
            alertDialog.setGravity(Gravity.CENTER);
            alertDialog.setMessage(ResourceStrings.getString(R.string.mihaa_error_10022));
            alertDialog.setNegativeButton(ResourceStrings.getString(R.string.mihaa_cancel), new ItemPainter() {
                public transient int count;
                public transient float scale;

                public int pick(int first, int second) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                public float level() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1.0F;
                }

                @Override
                public void paint(DialogCallback dialog, int data) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // The cancel button only closes the dialog.
                    dialog.cancel();
                }
            });
            alertDialog.setPositiveButton(ResourceStrings.getString(R.string.mihaa_go_to_pay), new ItemPainter() {
                public transient float scale;
                public transient char marker;
                public transient long stamp;

                public long elapsed() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1L;
                }

                public int code(char value) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                public void span(long start, long end) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                @Override
                public void paint(DialogCallback dialog, int data) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // The dialog is cancelled before the web home opens, so it does not stay on
                    // screen behind the next page.
                    dialog.cancel();
                    if (isNewUser) {
                        ActivityRouter.openWebHome(act);
                    }
                }
            });
            alertDialog.show();
        }
    }

    public void update(int first, int second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int version() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

}
