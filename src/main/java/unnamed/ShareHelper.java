/*
 * Launches share targets and in-app module screens, and reports each share's outcome by filling
 * one shared TaskDispatcher.Event and dispatching it. Most entry points use the held activity or,
 * when it is null, the router's top activity. They then check whether the target package is
 * installed, send an intent, and set success and a channel tag on the event. The two Facebook SDK
 * paths are asynchronous: initShareDialogs lazily builds a ShareDialog and a MessageDialog on one
 * CallbackManager, and their callbacks do the reporting. handleActivityResult must be forwarded
 * for those callbacks to run, and shareToInstagram hands its work to a new thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.VIModuleActivity;
import subarea.filepath.axis.repositry.BWABLWebViewViewControllerProtocol;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public class ShareHelper {
    /**
     * Each key is the value StringDecoder.decode returns when the class initializes, not the
     * literal shown. The purpose-named aliases below refer to these same String objects.
     */
    public static final String firstShareKey = StringDecoder.decode("DBo4SA8MEgxBDAI==");
    public static final String secondShareKey = StringDecoder.decode("DBo4QgcBEg===");
    public static final String thirdShareKey = StringDecoder.decode("DBo4SAwwGgtdEAgCAwM==");
    public static final String fourthShareKey = StringDecoder.decode("DBo4TQEfDjFCCgcO=");
    public static final String fifthShareKey = StringDecoder.decode("DBo4WQYOAx1PExk==");
    public static final String sixthShareKey = StringDecoder.decode("DBo4VA8DGA===");
    public static final String seventhShareKey = StringDecoder.decode("DBo4XQAOBw1GAh0==");
    // The share menus name the same channel keys by purpose, in the order they list the channels.
    public static final String shareTitleKey = firstShareKey;
    public static final String shareTextKey = secondShareKey;
    public static final String shareImageKey = thirdShareKey;
    public static final String shareTypeKey = fourthShareKey;
    public static final String shareQuoteKey = fifthShareKey;
    public static final String shareLinkKey = sixthShareKey;
    public static final String shareUrlKey = seventhShareKey;

    public transient char reservedChar;
    public transient long reservedLong;
    /**
     * This is an optional event shared by every share path, and it may be null; when it is null,
     * no outcome is ever dispatched. Each outcome overwrites success and channel on this one
     * object and passes it to dispatch again, so two shares in flight write to the same fields.
     */
    public final TaskDispatcher.Event shareResult;
    /**
     * This is the preferred launching activity. When it is null, because it was never set or was
     * cleared by releaseActivity, every open and share method except shareToFacebook falls back to
     * ActivityRouter.getTopActivity().
     */
    public Activity activity;
    /**
     * initShareDialogs creates this together with both dialogs, and its nullness is the "already
     * initialized" test. It stays null until the first shareToFacebook or shareToMessenger call,
     * and until then handleActivityResult forwards nothing.
     */
    public CallbackManager callbackManager;
    /**
     * Both dialogs are bound to the activity passed on the first initialization. Later calls reuse
     * them, even after releaseActivity or when a different activity is passed.
     */
    public ShareDialog shareDialog;
    public MessageDialog messageDialog;

    /**
     * The dialogs and the callback manager are not built here; the first Facebook or Messenger
     * share creates them on demand.
     */
    public ShareHelper(Activity activity, TaskDispatcher.Event shareResult) {
        this.shareResult = shareResult;
        this.activity = activity;
    }

    /**
     * This static bridge lets code outside the class run the private shareImage for a given
     * helper. It adds no checks of its own, so an empty URL reaches the cache lookup unchanged.
     */
    public static void delegateShareImage(ShareHelper helper, String imageUrl, Activity topActivity) {
        helper.shareImage(imageUrl, topActivity);
    }

    /**
     * The early return on a non-null callbackManager makes every call after the first a no-op. The
     * dialogs therefore stay tied to whichever activity arrived first. Both dialogs register on
     * the same CallbackManager, so a single forward in handleActivityResult serves either of them.
     */
    private void initShareDialogs(Activity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (callbackManager != null) {
            return;
        }
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(activity);
        // Success and error each show a toast and dispatch the event with the same channel tag.
        // Cancel only logs, so a cancelled share never produces a dispatched result.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_share_success));
                if (shareResult != null) {
                    shareResult.success = true;
                    shareResult.channel = StringDecoder.decode("CRA==");
                    TaskDispatcher.getInstance().dispatch(shareResult);
                }
            }

            @Override
            public void onCancel() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                Logger2.debugAsync(StringDecoder.decode("PBoGXAsrHg9CDA5f="), StringDecoder.decode("ABwkTwAMEgI=="));
            }

            @Override
            public void onError(FacebookException error) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // If getMessage() returns null, string concatenation appends the text "null"
                // instead of throwing.
                Logger2.debugAsync(StringDecoder.decode("PBoGXAsrHg9CDA5f="), StringDecoder.decode("ABwiXBwABVM==") + error.getMessage());
                ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_share_fail));
                error.toString();
                if (shareResult != null) {
                    shareResult.success = false;
                    shareResult.channel = StringDecoder.decode("CRA==");
                    TaskDispatcher.getInstance().dispatch(shareResult);
                }
            }
        });

        messageDialog = new MessageDialog(activity);
        // These callbacks mirror the ShareDialog ones, but they tag the result with the literal
        // "message". shareToMessenger uses the same tag when the target package is missing, so
        // listeners see one channel value for all Messenger outcomes.
        messageDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                Logger2.debugAsync(StringDecoder.decode("Aj8CXSoGFgJBBFM=="), StringDecoder.decode("ABw0Ww0MEh1d="));
                ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_share_success));
                if (shareResult != null) {
                    shareResult.success = true;
                    shareResult.channel = "message";
                    TaskDispatcher.getInstance().dispatch(shareResult);
                }
            }

            @Override
            public void onCancel() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                Logger2.debugAsync(StringDecoder.decode("Aj8CXSoGFgJBBFM=="), StringDecoder.decode("ABwkTwAMEgI=="));
            }

            @Override
            public void onError(FacebookException error) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                Logger2.debugAsync(StringDecoder.decode("Aj8CXSoGFgJBBFM=="), StringDecoder.decode("ABwiXBwABQ==="));
                ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_share_fail));
                // Unlike the ShareDialog error handler, this one checks error for null before
                // touching it, and its log line carries no error message.
                if (error != null) {
                    error.toString();
                }
                if (shareResult != null) {
                    shareResult.success = false;
                    shareResult.channel = "message";
                    TaskDispatcher.getInstance().dispatch(shareResult);
                }
            }
        });
    }

    /**
     * Sends the cached copy of imageUrl as an image stream to the package in AppConfig.stringKey,
     * the same package shareToInstagram checks. Success is dispatched as soon as startActivity
     * returns, which only means the target was launched.
     */
    private void shareImage(String imageUrl, Activity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(MimeTypes.IMAGE_TYPE);

        Uri uri = null;
        // Any exception while looking up the cache file or building its URI is caught and leaves
        // uri null. The method then ends without a toast or any dispatch, so a listener on
        // shareResult hears nothing on this path.
        try {
            uri = BWABLWebViewViewControllerProtocol.getFileUri(ImageLoaderProxy.getInstance().getCacheFile(imageUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (uri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setPackage(AppConfig.stringKey);
            // Starts the target in a task of its own rather than on top of the caller's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);

            if (shareResult != null) {
                shareResult.success = true;
                shareResult.channel = StringDecoder.decode("BhwUWg8IBQ9D=");
                TaskDispatcher.getInstance().dispatch(shareResult);
            }
        }
    }

    public long normalize(long value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    /**
     * Only the field is cleared. callbackManager and both dialogs are kept as they are, so a later
     * Facebook or Messenger share still uses dialogs built with the earlier activity.
     */
    public void releaseActivity() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        activity = null;
    }

    /**
     * The host's onActivityResult must call this so the SDK dialogs can deliver success, cancel or
     * error and so trigger their dispatches. Before the first Facebook or Messenger share it does
     * nothing.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void acknowledge(int code) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * The four open*Module methods share this pattern and differ only in the extra key and the
     * payload type put on the VIModuleActivity intent. None of them touches shareResult.
     * Precondition: either the field or the router has to supply a non-null activity.
     */
    public void openShareCardModule(ShareCardData cardData) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Activity topActivity = activity;
        if (topActivity == null) {
            topActivity = ActivityRouter.getTopActivity();
        }

        Intent intent = new Intent(topActivity, VIModuleActivity.class);
        intent.putExtra(VIModuleActivity.EXTRA_CARD_MODEL, cardData);
        topActivity.startActivity(intent);
    }

    /**
     * A null or empty url returns "" rather than a URL holding only the parameter. Otherwise the
     * decoded parameter name is added after any existing query. appendQueryParameter
     * percent-encodes the value itself: "a b" becomes "a%20b", and an already encoded "%20"
     * becomes "%2520".
     */
    public String appendQueryParam(String url, String encoded) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter(StringDecoder.decode("DBoGQAAKGw==="), encoded);
        return builder.toString();
    }

    /**
     * The media item goes under EXTRA_PARCELABLE_MODEL; the launch otherwise matches
     * openShareCardModule.
     */
    public void openPostCardModule(MediaItem mediaItem) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Activity topActivity = activity;
        if (topActivity == null) {
            topActivity = ActivityRouter.getTopActivity();
        }

        Intent intent = new Intent(topActivity, VIModuleActivity.class);
        intent.putExtra(VIModuleActivity.EXTRA_PARCELABLE_MODEL, mediaItem);
        topActivity.startActivity(intent);
    }

    /**
     * A null or empty imageUrl returns with no toast and no dispatch. When the package is present,
     * the work runs on a newly started thread, so this method returns before the share starts and
     * any result arrives later from that thread. When the package is absent, the toast and a
     * failure result are issued right away on the calling thread.
     */
    public void shareToInstagram(String imageUrl) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        Activity topActivity = activity;
        if (topActivity == null) {
            topActivity = ActivityRouter.getTopActivity();
        }

        if (AppInfo.isPackageInstalled(topActivity, AppConfig.stringKey)) {
            new Thread(new SwitchRunnable2(this, imageUrl, topActivity, 14))
                    .start();
        } else {
            ToastUtil2.show(
                    SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_instgram_uninstalled));
            if (shareResult != null) {
                shareResult.success = false;
                shareResult.channel = StringDecoder.decode("BhwUWg8IBQ9D=");
                TaskDispatcher.getInstance().dispatch(shareResult);
            }
        }
    }

    /**
     * The feed data goes under EXTRA_SERIALIZABLE_MODEL; the launch otherwise matches
     * openShareCardModule.
     */
    public void openFeedModule(RoomInfo2 feedCardData) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Activity topActivity = activity;
        if (topActivity == null) {
            topActivity = ActivityRouter.getTopActivity();
        }

        Intent intent = new Intent(topActivity, VIModuleActivity.class);
        intent.putExtra(VIModuleActivity.EXTRA_SERIALIZABLE_MODEL, feedCardData);
        topActivity.startActivity(intent);
    }

    public int getStatus() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * The activity field is passed straight to initShareDialogs with no top-activity fallback, so
     * the field has to be set before the first Facebook or Messenger share binds the dialogs. The
     * link comes from url and the quote from title. Nothing is dispatched here; the outcome
     * arrives later through the ShareDialog callbacks once handleActivityResult is forwarded.
     */
    public void shareToFacebook(String title, String text, String url, String imageUrl, int channel) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        initShareDialogs(activity);
        acknowledge(channel);

        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        builder.setContentUrl(Uri.parse(url));
        builder.setQuote(title);
        shareDialog.show(builder.build());
    }

    /**
     * This is the only share method with two launch strategies. If the package in AppConfig.logTag
     * is installed, url is sent as text, and success is dispatched only when resolveActivity finds
     * a match; if none matches, it returns silently. Otherwise a view intent built from a decoded
     * prefix plus url is tried, and a thrown exception turns into a toast plus a failure result.
     */
    public void shareToLine(String url) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Activity topActivity = activity;
        if (topActivity == null) {
            topActivity = ActivityRouter.getTopActivity();
        }

        String lineAppPackageName = AppConfig.logTag;
        boolean isLineInstalled = AppInfo.isPackageInstalled(topActivity, lineAppPackageName);

        if (isLineInstalled) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(StringDecoder.decode("GxcfWkEfGw9HDQ==="));
            intent.setPackage(lineAppPackageName);
            intent.putExtra(Intent.EXTRA_TEXT, url);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PackageManager packageManager = topActivity.getPackageManager();
            // This check keeps startActivity from throwing ActivityNotFoundException when the
            // package is installed but has no activity that accepts this send intent. The price is
            // that this case reports nothing at all.
            if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                topActivity.startActivity(intent);

                if (shareResult != null) {
                    shareResult.success = true;
                    shareResult.channel = StringDecoder.decode("AxsJSw===");
                    TaskDispatcher.getInstance().dispatch(shareResult);
                }
            }
        } else {
            try {
                // url is concatenated without encoding. Uri.parse does not validate it, so a URI
                // nothing can handle only fails at startActivity, which the catch below turns into
                // a failure result.
                Uri uri = Uri.parse(StringDecoder.decode("AxsJS1RAWANdBEYRAwkbXQ===") + url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                topActivity.startActivity(intent);

                if (shareResult != null) {
                    shareResult.success = true;
                    shareResult.channel = StringDecoder.decode("AxsJSw===");
                    TaskDispatcher.getInstance().dispatch(shareResult);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil2.show(
                        SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_line_uninstalled));
                if (shareResult != null) {
                    shareResult.success = false;
                    shareResult.channel = StringDecoder.decode("AxsJSw===");
                    TaskDispatcher.getInstance().dispatch(shareResult);
                }
            }
        }
    }

    /**
     * The dialogs are initialized with the resolved topActivity, unlike shareToFacebook, and this
     * happens before the install check, so they are built even when the package in
     * AppConfig.prefTag is missing. If the package is installed, the result comes later via the
     * MessageDialog callbacks. Otherwise a toast and an immediate failure tagged "message" are
     * issued.
     */
    public void shareToMessenger(String title, String text, String url, String imageUrl) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Activity topActivity = activity;
        if (topActivity == null) {
            topActivity = ActivityRouter.getTopActivity();
        }

        initShareDialogs(topActivity);

        boolean isAppInstalled = AppInfo.isPackageInstalled(topActivity, AppConfig.prefTag);

        if (isAppInstalled) {
            ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
            builder.setContentUrl(Uri.parse(url));
            builder.setQuote(title);
            messageDialog.show(builder.build());
        } else {
            ToastUtil2.show(
                    SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_messenger_uninstalled));
            if (shareResult != null) {
                shareResult.success = false;
                shareResult.channel = "message";
                TaskDispatcher.getInstance().dispatch(shareResult);
            }
        }
    }

    /**
     * Follows the installed branch of shareToLine against the package in AppConfig.sessionFile. An
     * installed but unresolvable target dispatches nothing, and a missing package gives a toast
     * and a failure result with no fallback URI.
     */
    public void shareToSnapchat(String url) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Activity topActivity = activity;
        if (topActivity == null) {
            topActivity = ActivityRouter.getTopActivity();
        }

        String snapchatPackageName = AppConfig.sessionFile;
        boolean isSnapchatInstalled = AppInfo.isPackageInstalled(topActivity, snapchatPackageName);

        if (isSnapchatInstalled) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(StringDecoder.decode("GxcfWkEfGw9HDQ==="));
            intent.setPackage(snapchatPackageName);
            intent.putExtra(Intent.EXTRA_TEXT, url);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PackageManager packageManager = topActivity.getPackageManager();
            if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                topActivity.startActivity(intent);

                if (shareResult != null) {
                    shareResult.success = true;
                    shareResult.channel = StringDecoder.decode("HBwGXg0HFho==");
                    TaskDispatcher.getInstance().dispatch(shareResult);
                }
            }
        } else {
            ToastUtil2.show(
                    SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_snapchat_uninstalled));
            if (shareResult != null) {
                shareResult.success = false;
                shareResult.channel = StringDecoder.decode("HBwGXg0HFho==");
                TaskDispatcher.getInstance().dispatch(shareResult);
            }
        }
    }

    /**
     * Matches shareToSnapchat step for step except for the package (AppConfig.cacheKey), the toast
     * text and the channel tag.
     */
    public void shareToWhatsapp(String url) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Activity topActivity = activity;
        if (topActivity == null) {
            topActivity = ActivityRouter.getTopActivity();
        }

        String whatsappAppPackageName = AppConfig.cacheKey;
        boolean isWhatsappInstalled = AppInfo.isPackageInstalled(topActivity, whatsappAppPackageName);

        if (isWhatsappInstalled) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(StringDecoder.decode("GxcfWkEfGw9HDQ==="));
            intent.setPackage(whatsappAppPackageName);
            intent.putExtra(Intent.EXTRA_TEXT, url);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PackageManager packageManager = topActivity.getPackageManager();
            if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                topActivity.startActivity(intent);

                if (shareResult != null) {
                    shareResult.success = true;
                    shareResult.channel = StringDecoder.decode("GBoGWh0OBx4==");
                    TaskDispatcher.getInstance().dispatch(shareResult);
                }
            }
        } else {
            ToastUtil2.show(
                    SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_whatsapp_uninstalled));
            if (shareResult != null) {
                shareResult.success = false;
                shareResult.channel = StringDecoder.decode("GBoGWh0OBx4==");
                TaskDispatcher.getInstance().dispatch(shareResult);
            }
        }
    }

    /**
     * Uses the same pattern with AppConfig.sdkTag. Installed and resolvable means launch and
     * success, installed but unresolvable means nothing is dispatched, and not installed means a
     * toast and a failure result.
     */
    public void shareToZalo(String url) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Activity topActivity = activity;
        if (topActivity == null) {
            topActivity = ActivityRouter.getTopActivity();
        }

        String zaloAppPackageName = AppConfig.sdkTag;
        boolean isZaloInstalled = AppInfo.isPackageInstalled(topActivity, zaloAppPackageName);

        if (isZaloInstalled) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(StringDecoder.decode("GxcfWkEfGw9HDQ==="));
            intent.setPackage(zaloAppPackageName);
            intent.putExtra(Intent.EXTRA_TEXT, url);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PackageManager packageManager = topActivity.getPackageManager();
            if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                topActivity.startActivity(intent);

                if (shareResult != null) {
                    shareResult.success = true;
                    shareResult.channel = StringDecoder.decode("FRMLQQ===");
                    TaskDispatcher.getInstance().dispatch(shareResult);
                }
            }
        } else {
            ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_zalo_uninstalled));
            if (shareResult != null) {
                shareResult.success = false;
                shareResult.channel = StringDecoder.decode("FRMLQQ===");
                TaskDispatcher.getInstance().dispatch(shareResult);
            }
        }
    }

    /**
     * The action payload goes under EXTRA_MESSAGE_MODEL, and the method launches VIModuleActivity
     * the same way as the other open*Module methods, without reporting through shareResult.
     */
    public void openSettingsModule(ActionPayload actionPayload) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Activity topActivity = activity;
        if (topActivity == null) {
            topActivity = ActivityRouter.getTopActivity();
        }

        Intent intent = new Intent(topActivity, VIModuleActivity.class);
        intent.putExtra(VIModuleActivity.EXTRA_MESSAGE_MODEL, actionPayload);
        topActivity.startActivity(intent);
    }
}
