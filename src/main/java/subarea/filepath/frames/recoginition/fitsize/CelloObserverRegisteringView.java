/*
 * Hosts a WebView inside this layout and configures it from a launch Bundle, tying it to the
 * owning activity's lifecycle, JavaScript bridge objects, file pickers, a share menu and a product
 * presenter. init must run first: it stores the activity, registers the lifecycle observer, builds
 * the WebView, rewrites the start URL and calls setupWebView, which loads the page. Page events go
 * out through WebPageCallback. Results from pickers, sharing and the presenter come back into the
 * page as script strings through runScript. destroyWebView tears down the WebView, observer,
 * presenter and dialogs and sets webView to null, so most methods test webView first.
 */
package subarea.filepath.frames.recoginition.fitsize;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.GProQueryRecommendGuildInfoCallbackView;
import subarea.filepath.axis.dete.talent.LiveNewAudienceFinishResponseModelActivity;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.filepath.axis.dete.talent.UserSummaryBaseComponentActivity;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;

import unnamed.Account;
import unnamed.ProductPresenter;
import unnamed.ActivityRouter;
import unnamed.ApiParams;
import unnamed.ApiResponse2;
import unnamed.AppConfig;
import android.util.Base64;
import unnamed.CacheUtils;
import unnamed.CommonUtils;
import unnamed.CurrentHolder;
import unnamed.AppConfig2;
import unnamed.Logger2;
import unnamed.DialogUtils;
import unnamed.GsonUtils;
import unnamed.HttpClient;
import unnamed.JsBridge;
import androidx.lifecycle.LifecycleOwner;
import unnamed.DetailPackageInfo;
import unnamed.MediaPickerHelper;
import unnamed.NetworkUtils;
import unnamed.ParcelItem;
import unnamed.PickerDialog;

import unnamed.RequestCallback;
import unnamed.ResourceStrings;
import unnamed.RoomController;
import unnamed.ShareMenuPresenter;
import unnamed.SharePresenterHost;
import unnamed.StringDecoder;
import unnamed.TaskRunner2;
import unnamed.ThreadUtils;
import unnamed.UserAgentProvider;
import unnamed.UserSession;
import unnamed.WebViewBridge;
import androidx.lifecycle.DefaultLifecycleObserver;

public class CelloObserverRegisteringView extends VFVideoContentGoodsStoreNewFloatingCardCellLayout implements ShareMenuPresenter.Listener, ProductPresenter.View {

    /**
     * The bundle keys, URL prefixes and script names in this class are encoded strings, decoded
     * once by StringDecoder when the class initializes. init reads the KEY_ values from its
     * arguments, and handleUrl tests URLs against the PREFIX_ values.
     */
    public static final String KEY_LOCAL_TAG = StringDecoder.decode("CgoTXA8wEA9DBjYMAg===");
    public static final String KEY_SHARE_IMAGE = StringDecoder.decode("CgoTXA8wBAZPEQw6DxwOFQJxGx0b=");
    public static final String KEY_ENABLE_SHARE = StringDecoder.decode("CgoTXA8wHh1xEAEKES4cGgZcCw===");
    public static final String KEY_URL = StringDecoder.decode("DRMUSzEYEgxYCgwSOQQdHg===");
    public static final String KEY_TAB_MODE = StringDecoder.decode("CgoTXA8wGBpGBhs6EggfFw===");
    public static final String KEY_TOKEN_EXTRA = StringDecoder.decode("CgoTXA8wGBpGBhs6Eh4EFwk==");
    public static final String KEY_TITLE_RES = StringDecoder.decode("DhETRwEBFQ9cPB0MEh0K=");
    public static final String KEY_BACK_MODE = StringDecoder.decode("CgoTXA8wHh1xDwgLAgIMExdL=");
    public static final String KEY_CLOSE_ON_BACK = StringDecoder.decode("BgEtWwMfRShHERoRNhAIFw===");
    public static final String KEY_EXTRA_FLAG = StringDecoder.decode("BgE4XQYAADFaDBk6Eh4AHgVPHA===");
    public static final String KEY_SHARE_LIST = StringDecoder.decode("BxcOSQYbKBlHBx0NOQMOBg5BAA===");
    public static final String KEY_BG_TRANSPARENT = StringDecoder.decode("GBcFcQccIxxPDRoVBwMKHBM==");
    public static final String KEY_EXTRA_PARAM = StringDecoder.decode("GBcFcQsBEzFNDwYWAw===");
    public static final String KEY_SHARE_ITEMS = StringDecoder.decode("GBcFcRwGEAZaPAQACAQGHAFBHQ===");
    /**
     * Format string from resources. loadUrl passes every script or URL through it with
     * CommonUtils.formatSafe before the WebView sees it.
     */
    public static final String URL_FORMAT = ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_conver_data);
    public static final String KEY_SHARE_TITLE = StringDecoder.decode("CgoTXA8wFQ9ADQwXORgL=");
    public static final String KEY_SHARE_DESC = StringDecoder.decode("CgoTXA8wBAZPEQw6EhgbHgI==");
    public static final String KEY_SHARE_IMAGE_URL = StringDecoder.decode("CgoTXA8wBAZPEQw6BR4BFwla=");
    public static final String KEY_SHARE_LINK = StringDecoder.decode("CgoTXA8wBAZPEQw6EwMD=");
    public static final String KEY_SHARE_EXTRA = StringDecoder.decode("CgoTXA8wHh1xEAEKES4IFwpdGgAZCw===");
    public static final String KEY_PAGE_INDEX = StringDecoder.decode("CgoTXA8wAgdK=");
    public static final String KEY_PAGE_SIZE = StringDecoder.decode("CgoTXA8wBAdK=");
    /**
     * handleUrl tests these four prefixes in the order jump, talent, audience, flag, and the first
     * match wins.
     */
    public static final String PREFIX_JUMP = StringDecoder.decode("GhsDFA===");
    public static final String PREFIX_TALENT = StringDecoder.decode("DRsJSlRAWA===");
    public static final String PREFIX_FLAG = StringDecoder.decode("CB0TQVQ==");
    public static final String PREFIX_AUDIENCE = StringDecoder.decode("BBEOXQMWBAFAWUZK=");
    // Callers name the keys above under these names too; each one is the same key.
    public static final String EXTRA_URL = KEY_URL;
    public static final String EXTRA_LINK = KEY_URL;
    public static final String EXTRA_TYPE = KEY_URL;
    public static final String EXTRA_DATA = KEY_URL;
    public static final String EXTRA_VALUE = KEY_URL;
    public static final String EXTRA_KEY = KEY_URL;
    public static final String EXTRA_SOURCE_KEY = KEY_URL;
    public static final String H = KEY_URL;
    public static final String EXTRA_TITLE = KEY_TITLE_RES;
    public static final String EXTRA_TITLE_RES = KEY_TITLE_RES;
    public static final String EXTRA_HEADER_TITLE = KEY_TITLE_RES;
    public static final String KEY_TITLE = KEY_TITLE_RES;
    public static final String EXTRA_FLAG = KEY_EXTRA_FLAG;
    public static final String EXTRA_FLAGGED = KEY_ENABLE_SHARE;
    public static final String EXTRA_HINT = KEY_SHARE_TITLE;
    public static final String EXTRA_SUBTITLE = KEY_SHARE_DESC;
    public static final String EXTRA_ICON = KEY_SHARE_IMAGE_URL;
    // Height of a half-screen page as a ratio of the screen width (the web activity reads it).
    public static final String EXTRA_HEIGHT_RATIO = "extra_height_ratio";
    public static final String EXTRA_SCALE = EXTRA_HEIGHT_RATIO;
    public static final String EXTRA_RATIO = EXTRA_HEIGHT_RATIO;
    public static final String EXTRA_OFFSET = EXTRA_HEIGHT_RATIO;
    public static final String KEY_RATIO = EXTRA_HEIGHT_RATIO;
    public static final String KEY_SCALE = EXTRA_HEIGHT_RATIO;
    public static final String KEY_ASPECT_RATIO = EXTRA_HEIGHT_RATIO;
    public static final String KEY_HEIGHT = EXTRA_HEIGHT_RATIO;
    public static final String T = EXTRA_HEIGHT_RATIO;
    public static final String EXTRA_HALF_SCREEN = "extra_half_screen";
    public static final String EXTRA_ANIM_INDEX = "extra_anim_index";
    public static final String EXTRA_OVERLAY_FLAG = "extra_overlay_flag";
    public static final String EXTRA_SHOW_OVERLAY = "extra_show_overlay";
    public static final String EXTRA_NEED_LOGIN = "extra_need_login";
    public static final String EXTRA_HIDE_NAV = "extra_hide_nav";
    public static final String EXTRA_SHOW_CLOSE = "extra_show_close";
    public static final String EXTRA_ID = "extra_id";
    public static final String KEY_TYPE = KEY_URL;
    public static final String KEY_LABEL = KEY_URL;
    /**
     * Filled only by init: first the built-in share entry when sharing is enabled, then each entry
     * parcelled under KEY_SHARE_ITEMS. getShareItems hands out this same list, not a copy.
     */
    public final ArrayList<ShareItem> shareItems = new ArrayList<>();
    public NewDiscoveryViewControllerActivity activity;
    public String currentUrl;
    /**
     * Pending answer for a WebView file request. openCamera, openPicker or the system chooser path
     * set it, and handleActivityResult or onFileSelected set it back to null once a result is
     * delivered, so each request is answered at most once.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public ProductPresenter helper;
    public WebPageCallback pageCallback;
    public GProQueryRecommendGuildInfoCallbackView loadingView;
    public ShareMenuPresenter shareMenu;
    public SharePresenterHost shareDialog;
    /**
     * Read from KEY_CLOSE_ON_BACK. When true, handleBack returns to the start URL instead of
     * walking the WebView history.
     */
    public boolean closeOnBack;
    public SafeWebView webView;
    public LinearLayout noNetLayout;
    /**
     * Last known zoom of the page. setupWebView reads it first, WebClient.onScaleChanged
     * overwrites it, and scaleProbe fetches it again while it is still zero or negative.
     */
    public float scale;
    /**
     * Taken from KEY_TOKEN_EXTRA and sent to the server by dispatchIdentity.
     */
    public String pageTag;
    /**
     * When true, the next resumeView clears it and sends the current account id to the page once.
     */
    public boolean needsDeviceInfo;
    /**
     * The WebView's own user agent, captured in setupWebView before the app agent replaces it.
     * applyUserAgent switches back to it for hosts outside the configured list, and load-error
     * reports include it.
     */
    public String defaultUserAgent;
    /**
     * When non-empty, a picked file goes to the page as Base64 data instead of to
     * filePathCallback. openPickerFor sets it; onShowFileChooser and the end of an upload clear
     * it.
     */
    public String uploadTag;
    /**
     * Created once by getPickerCallback and reused for every camera and picker request.
     */
    public MediaPickerHelper.Callback callbackAdapter;
    /**
     * Posted by getScaleWithRetry. It fills scale only while no positive value is known, so probes
     * that run after the first success change nothing.
     */
    public final Runnable scaleProbe = new Runnable() {
        @Override
        public void run() {
            if (scale <= 0.0F && webView != null) {
                scale = webView.getScale();
            }
        }
    };
    /**
     * Added to the activity in init and removed in destroyWebView. Resume restarts only a visible
     * view. Stop tears the WebView down only when the activity reports it is no longer active.
     * Destroy always tears it down.
     */
    public final DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onResume(LifecycleOwner owner) {
            if (getVisibility() == VISIBLE) {
                resumeView();
            }
        }

        @Override
        public void onPause(LifecycleOwner owner) {
            pauseView();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            if (activity != null && !activity.isActive()) {
                destroyWebView();
            }
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            destroyWebView();
        }
    };
    /**
     * Set from KEY_BG_TRANSPARENT. WebClient reads it through isTransparent to clear this view's
     * background when a page finishes.
     */
    public boolean hasBackgroundOverride = false;
    /**
     * From KEY_TAB_MODE, default 0. Any value above 0 turns on the extra bridges and exit scripts,
     * and 7 selects a different script in resumeView.
     */
    public int webMode;
    /**
     * When true, each resumeView after a pause runs the page refresh scripts and sendNotice.
     */
    public boolean reportOnResume;
    /**
     * Counts the probes posted during one getScaleWithRetry call; it is reset to 0 before that
     * call returns.
     */
    public int scaleProbeCount = 0;
    /**
     * Guards pauseView and resumeView so their WebView work runs once per transition. It starts
     * false, so a resumeView before any pause skips the WebView work entirely.
     */
    public boolean paused;

    public CelloObserverRegisteringView(Context context) {
        this(context, null);
    }

    public CelloObserverRegisteringView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CelloObserverRegisteringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * shareMenu is built around shareDialog, so both are created together and showShareDialog only
     * has to test shareDialog.
     */
    private void createShareDialog() {
        shareDialog = new SharePresenterHost(activity, null);
        shareMenu = ShareMenuPresenter.create(activity, shareDialog);
    }

    /**
     * Runs on the IO queue. Only the first picked file is used: its result path is compressed, and
     * onFileSelected then runs on the UI thread with the compressed file.
     */
    private void handleFile(List files) {
        File compressed = MediaPickerHelper.compressImageFile(((DetailPackageInfo) files.get(0)).getLastResultPath());
        activity.runOnUiThread(() -> onFileSelected(compressed));
    }

    private void handleFileList(List files) {
        // handleFile reads element 0, so it is only queued for a non-empty list.
        if (files == null || files.isEmpty()) return;
        ThreadUtils.executeOnIoQueue(() -> handleFile(files));
    }

    /**
     * Builds the log text for setupWebView from a decoded prefix and currentUrl, using a decoded
     * fallback word when currentUrl is null. AppConfig2.log receives it as a lambda.
     */
    private String buildKeyPrefix() {
        StringBuilder key = new StringBuilder().append(StringDecoder.decode("GBcFDlRP=")).append(currentUrl == null ? StringDecoder.decode("AQcLQg===") : currentUrl);
        return key.toString();
    }

    /**
     * A null owner registers nothing. Otherwise the observer stays attached until
     * unregisterLifecycle runs from destroyWebView.
     */
    private void registerLifecycle(NewDiscoveryViewControllerActivity owner) {
        if (owner == null) return;
        owner.getLifecycle().addObserver(lifecycleObserver);
    }

    private void unregisterLifecycle() {
        if (activity != null) {
            activity.getLifecycle().removeObserver(lifecycleObserver);
        }
    }

    /**
     * The callback is stored before the permission check so that onFileSelected can answer it once
     * the picker reports back through getPickerCallback.
     */
    private void openCamera(ValueCallback<Uri[]> callback, float scale, int maxCount) {
        filePathCallback = callback;
        MediaPickerHelper.checkCameraPermission(activity, scale, maxCount, getPickerCallback());
    }

    /**
     * The callback is null when called from openPickerFor; the result then goes to the page
     * through uploadTag.
     */
    private void openPicker(ValueCallback<Uri[]> callback, float scale, int maxCount) {
        filePathCallback = callback;
        PickerDialog.show(activity, ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_select_pic), scale, maxCount, getPickerCallback());
    }

    /**
     * Chooses the user agent for a URL before it loads, matching on a substring of the host. With
     * a configured entry example.com, the hosts m.example.com and example.com.cn both get the app
     * agent; any other host gets defaultUserAgent. An empty URL changes nothing, and a URL without
     * a host gets the default agent.
     */
    private void applyUserAgent(WebView webView, String url) {
        if (TextUtils.isEmpty(url)) return;
        if (webView != null) {
            String host = Uri.parse(url).getHost();
            // A copy of the shared host set gets one extra entry, so AppConfig.allowedHosts itself
            // is left unchanged.
            HashSet<String> allowedHosts = new HashSet(AppConfig.allowedHosts);
            allowedHosts.add(StringDecoder.decode("CR0VQx1BEAJL="));
            // Hosts containing one of the configured entries get the app's own user agent.
            boolean matched = false;
            if (!TextUtils.isEmpty(host)) {
                for (String allowed : allowedHosts) {
                    if (host.indexOf(allowed) >= 0) {
                        matched = true;
                        break;
                    }
                }
            }
            // WebSettings are changed on the main thread. From another thread, the choice is
            // captured in a final local and posted to this view's queue.
            if (CommonUtils.isMainThread()) {
                if (matched) {
                    webView.getSettings().setUserAgentString(UserAgentProvider.getUserAgent());
                } else {
                    webView.getSettings().setUserAgentString(defaultUserAgent);
                }
            } else {
                boolean useCustomUa = matched;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (useCustomUa) {
                            webView.getSettings().setUserAgentString(UserAgentProvider.getUserAgent());
                        } else {
                            webView.getSettings().setUserAgentString(defaultUserAgent);
                        }
                    }
                });
            }
        }
    }

    /**
     * Fields are set to null after release so that the next showShareDialog builds a fresh pair.
     */
    private void releaseDialogs() {
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        if (shareMenu != null) {
            shareMenu.release();
            shareMenu = null;
        }
    }

    private MediaPickerHelper.Callback getPickerCallback() {
        if (callbackAdapter == null) {
            callbackAdapter = files -> handleFileList(files);
        }
        return callbackAdapter;
    }

    /**
     * Must run before any other method. It stores the activity, builds and configures the WebView
     * from the arguments, rewrites the start URL, and ends by calling setupWebView, which loads
     * it. A missing URL finishes the activity and skips setup.
     */
    public void init(NewDiscoveryViewControllerActivity owner, Bundle arguments, WebPageCallback callback) {
        activity = owner;
        registerLifecycle(owner);
        setPadding(0, 0, 0, 0);
        setBackgroundColor(ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(), org.nown.ciefq.R.color.mihaa_pure_white));
        webView = new SafeWebView(owner);
        // The WebView is added before the layout is inflated into this view, so the loading view
        // and no-network layout come after it among the children.
        addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        View.inflate(getContext(), org.nown.ciefq.R.layout.mihaa_layout_sq_webwiew, this);
        // Any failure here, such as the tip view being absent or not a TextView, is ignored and
        // leaves the layout's own text.
        try {
            ((TextView) findViewById(org.nown.ciefq.R.id.mihaa_tvNetIsInvalidTip))
                .setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_load_fail));
        } catch (Exception ignored) {
        }

        // Default 0 leaves extra mode off unless the caller asks for it.
        webMode = arguments.getInt(KEY_TAB_MODE, 0);
        pageTag = arguments.getString(KEY_TOKEN_EXTRA);
        loadingView = (GProQueryRecommendGuildInfoCallbackView) findViewById(org.nown.ciefq.R.id.mihaa_loadingText);
        loadingView.show();
        noNetLayout = (LinearLayout) findViewById(org.nown.ciefq.R.id.mihaa_noNetLayout);

        // Shows the no-network layout based only on the connection state at start.
        // WebClient.onReceivedError can show it later for a failed main page.
        if (NetworkUtils.isConnected()) {
            noNetLayout.setVisibility(GONE);
        } else {
            noNetLayout.setVisibility(VISIBLE);
        }

        // The listener reads pageCallback when a scroll happens, so it works even though
        // pageCallback is only assigned further down.
        webView.setScrollListener(new ScrollCallback() {
            @Override
            public void onScrollY(int progress) {
                if (pageCallback != null) {
                    pageCallback.onProgress(progress);
                }
            }
        });

        hasBackgroundOverride = arguments.getBoolean(KEY_BG_TRANSPARENT, false);
        // Besides the transparent colour, the background drawable's alpha is set to 0 so no colour
        // shows behind the page.
        if (hasBackgroundOverride) {
            webView.setBackgroundColor(ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(), org.nown.ciefq.R.color.mihaa_transparent));
            if (webView.getBackground() != null) {
                webView.getBackground().setAlpha(0);
            }
        }

        pageCallback = callback;
        // The built-in share entry keeps the whole arguments bundle as its extras, so its action
        // reads the title, link, description and image values from the same launch bundle.
        if (arguments.getBoolean(KEY_ENABLE_SHARE, false)) {
            ShareItem shareFeedItem = new ShareItem(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_share),
                org.nown.ciefq.R.drawable.mihaa_web_share, new ShareAction() {
                    @Override
                    public void onShare(ShareItem item) {
                        Bundle shareExtras = (Bundle) item.extras;
                        if (shareExtras != null) {
                            showShareDialog(webView, shareExtras.getString(KEY_SHARE_TITLE),
                                shareExtras.getString(KEY_SHARE_LINK),
                                shareExtras.getString(KEY_SHARE_DESC),
                                shareExtras.getString(KEY_SHARE_IMAGE_URL),
                                shareExtras.getString(KEY_SHARE_IMAGE), "");
                        }
                    }
                });
            shareFeedItem.extras = arguments;
            shareItems.add(shareFeedItem);
        }

        // ShareItem parcels only title, icon and label, so entries from the bundle arrive without
        // an action. Each one gets an action that opens its label as a link.
        ArrayList<ShareItem> customShareItems = arguments.getParcelableArrayList(KEY_SHARE_ITEMS);
        if (customShareItems != null) {
            for (ShareItem item : customShareItems) {
                shareItems.add(item);
                item.action = new ShareAction() {
                    @Override
                    public void onShare(ShareItem item) {
                        ActivityRouter.openLink(owner, item.label);
                    }
                };
            }
        }

        // Without a URL, the activity finishes and init returns before setupWebView, so the
        // WebView is neither configured nor loaded.
        currentUrl = arguments.getString(KEY_URL);
        if (TextUtils.isEmpty(currentUrl)) {
            owner.finish();
            return;
        }

        int pageIndex = arguments.getInt(KEY_PAGE_INDEX, 0);
        int pageSize = arguments.getInt(KEY_PAGE_SIZE, 0);
        // Each configured placeholder found in the URL is replaced with a live value, in this
        // order: user id, token, page size, page index, language tag, room id. replaceAll reads
        // the placeholder as a regular expression and replaces every occurrence.
        if (currentUrl.contains(AppConfig.appId)) {
            currentUrl = currentUrl.replaceAll(AppConfig.appId, String.valueOf(UserSession.getUserId()));
        }
        if (currentUrl.contains(AppConfig.prefix)) {
            currentUrl = currentUrl.replaceAll(AppConfig.prefix, UserSession.getToken());
        }
        if (currentUrl.contains(AppConfig.scheme)) {
            currentUrl = currentUrl.replaceAll(AppConfig.scheme, String.valueOf(pageSize));
        }
        if (currentUrl.contains(AppConfig.hostname)) {
            currentUrl = currentUrl.replaceAll(AppConfig.hostname, String.valueOf(pageIndex));
        }
        if (currentUrl.contains(AppConfig.appName)) {
            currentUrl = currentUrl.replaceAll(AppConfig.appName, AppConfig.getLanguageTag());
        }
        if (currentUrl.contains(AppConfig.version)) {
            currentUrl = currentUrl.replaceAll(AppConfig.version, String.valueOf(RoomController.getInstance().getRoomId()));
        }

        // The language and timestamp query parameters are added only when absent, so values the
        // caller put in the URL are kept. For example, ?a=1 gains two more pairs after it, the
        // second holding the current time in milliseconds.
        Uri uri = Uri.parse(currentUrl);
        Uri.Builder builder = uri.buildUpon();
        Set<String> paramNames = uri.getQueryParameterNames();
        if (!paramNames.contains(StringDecoder.decode("AxMJSQ==="))) {
            builder.appendQueryParameter(StringDecoder.decode("AxMJSQ==="), AppConfig.getLanguageTag());
        }
        if (!paramNames.contains(StringDecoder.decode("Gw==="))) {
            builder.appendQueryParameter(StringDecoder.decode("Gw==="), String.valueOf(System.currentTimeMillis()));
        }
        currentUrl = builder.toString();

        if (pageCallback != null) {
            // A title given as an Integer is treated as a string resource id; any other object is
            // shown through toString. With no title here, onReceivedTitle fills it in later.
            Object titleRes = arguments.get(KEY_TITLE_RES);
            if (titleRes != null) {
                if (titleRes instanceof Integer) {
                    pageCallback.onTitleChanged(ResourceStrings.getString((Integer) titleRes));
                } else {
                    pageCallback.onTitleChanged(titleRes.toString());
                }
            }
        }

        closeOnBack = arguments.getBoolean(KEY_CLOSE_ON_BACK, false);

        arguments.getBoolean(KEY_EXTRA_FLAG, true);

        // Called last so that setupWebView loads currentUrl only after all the rewriting.
        setupWebView();
    }

    /**
     * Acts only in extra mode. It enables the database store under the app's files directory and
     * registers the same bridge object under four more JavaScript names taken from resources.
     */
    public void injectBridges(JsBridge jsBridge) {
        if (!hasExtraMode()) return;
        WebSettings settings = webView.getSettings();
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(SnsCapaAlbumExport.requireInstance().getFilesDir().getAbsolutePath());
        settings.setMediaPlaybackRequiresUserGesture(true);
        WebViewBridge bridge = WebViewBridge.INSTANCE;
        bridge.injectObject(webView, jsBridge, ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_conver_lx));
        bridge.injectObject(webView, jsBridge, ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_conver_other));
        bridge.injectObject(webView, jsBridge, ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_conver_nb));
        bridge.injectObject(webView, jsBridge, ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_conver_xiaoyou));
    }

    /**
     * Creates the product presenter lazily and attaches this view, which then receives
     * onProductsLoaded and onError. destroyWebView detaches and releases it.
     */
    public void ensureHelper() {
        if (helper == null) {
            helper = new ProductPresenter();
            helper.attach(this);
        }
    }

    /**
     * Configures and loads the WebView; init calls it once. The default user agent is read before
     * it is replaced. The software layer set at the start is switched to hardware at the end. When
     * SnsCapaAlbumExport.isEnabled() is true, caching and DOM and database storage are turned off.
     */
    public void setupWebView() {
        WebSettings settings = webView.getSettings();
        defaultUserAgent = settings.getUserAgentString();
        settings.setUserAgentString(UserAgentProvider.getUserAgent());
        WebViewBridge bridge = WebViewBridge.INSTANCE;
        bridge.setJsEnabled(settings, true);
        bridge.setJsDebug(settings, true);
        settings.setDomStorageEnabled(true);
        webView.setLayerType(LAYER_TYPE_SOFTWARE, null);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        if (SnsCapaAlbumExport.isEnabled()) {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setDomStorageEnabled(false);
            settings.setDatabaseEnabled(false);
        }
        webView.setWebViewClient(new WebClient(this));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // Progress updates after the activity stops being active are ignored. At 100, the
                // loading view is hidden through its own queue.
                if (!activity.isActive()) return;
                if (progress == 100) {
                    if (loadingView != null) {
                        loadingView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingView != null) loadingView.hide();
                            }
                        });
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!TextUtils.isEmpty(title)) {
                    super.onReceivedTitle(view, title);
                    if (pageCallback != null) pageCallback.onTitleChanged(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
                String[] acceptTypes = params.getAcceptTypes();
                if (params.isCaptureEnabled()) {
                    openCamera(callback, 0.0F, 0);
                } else if (acceptTypes.length > 0 && acceptTypes[0].startsWith(StringDecoder.decode("Bh8GSQtA="))) {
                    openPicker(callback, 0.0F, 0);
                } else {
                    filePathCallback = callback;
                    activity.startActivityForResult(params.createIntent(), 900);
                }
                uploadTag = null;
                return true;
            }
        });
        webView.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only the key-down of Back is consumed and handled; the matching key-up and all
                // other keys pass through.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    handleBack();
                    return true;
                }
                return false;
            }
        });

        // The main bridge object is always registered; injectBridges adds more names only in extra
        // mode.
        JsBridge jsBridge = new JsBridge(this);
        bridge.injectObject(webView, jsBridge, ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_conver_app));

        if (hasExtraMode()) injectBridges(jsBridge);

        webView.setDrawingCacheEnabled(true);
        // Initial scale. getScaleWithRetry probes again while it is not positive.
        scale = webView.getScale();
        loadUrlIfValid(currentUrl);

        AppConfig2.log(StringDecoder.decode("HAMwSww5HgtZ="), () -> buildKeyPrefix());
        webView.setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    public boolean hasExtraMode() {
        return webMode > 0;
    }

    public boolean isTransparent() {
        return hasBackgroundOverride;
    }

    /**
     * Runs a script in the current page without navigating, through the evaluate path of loadUrl.
     */
    public void runScript(String script) {
        loadUrl(script, false);
    }

    /**
     * Fills URL_FORMAT with the argument. With appendBridge true, the WebView navigates to the
     * result, with JSHookAop.loadUrl called first; with false, the result is evaluated as
     * JavaScript. Off the main thread the same work is posted to this view, and a null webView at
     * run time does nothing.
     */
    public void loadUrl(String url, boolean appendBridge) {
        final String target = CommonUtils.formatSafe(URL_FORMAT, url);
        if (CommonUtils.isMainThread()) {
            if (webView != null) {
                if (appendBridge) {
                    JSHookAop.loadUrl(webView, target);
                    webView.loadUrl(target);
                } else {
                    WebViewBridge.INSTANCE.evaluateJs(webView, target, null);
                }
            }
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        if (appendBridge) {
                            JSHookAop.loadUrl(webView, target);
                            webView.loadUrl(target);
                        } else {
                            WebViewBridge.INSTANCE.evaluateJs(webView, target, null);
                        }
                    }
                }
            });
        }
    }

    /**
     * The user agent is chosen before loading so the first request for the URL already carries it.
     * An empty URL does nothing.
     */
    public void loadUrlIfValid(String url) {
        if (TextUtils.isEmpty(url)) return;
        applyUserAgent(webView, url);
        if (webView != null) {
            JSHookAop.loadUrl(webView, url);
            webView.loadUrl(url);
        }
    }

    /**
     * Request code 900 comes from the system chooser in onShowFileChooser. parseResult turns the
     * result into a Uri array or null, and the callback is cleared so it answers only once. Every
     * result, whatever its code, is also passed to the share menu and the presenter.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 900) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                filePathCallback = null;
            }
        }
        if (shareMenu != null) {
            shareMenu.onActivityResult(requestCode, resultCode, data);
        }
        if (helper != null) {
            helper.onActivityResult(requestCode, resultCode, data, activity);
        }
    }

    /**
     * The exit script runs only in extra mode and only when the activity is no longer active.
     * paused is set even when there is no WebView.
     */
    public void pauseView() {
        if (webView != null && !paused) {
            if (hasExtraMode() && !activity.isActive()) {
                runScript(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_conver_jp_exit));
            }
            webView.onPause();
        }
        paused = true;
    }

    /**
     * Only request code 1 is passed on, and only to an existing presenter.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        if (requestCode == 1 && helper != null) {
            helper.onRequestPermissionsResult(requestCode, permissions, results, activity);
        }
    }

    /**
     * Acts only after a pause. paused stays true until the end, so the final script and sendNotice
     * run on every such resume; with reportOnResume set, sendNotice runs twice.
     */
    public void resumeView() {
        if (webView != null && paused) {
            webView.onResume();
            if (reportOnResume) {
                // Mode 7 runs one script from resources. Other modes run a decoded script followed
                // by another script from resources.
                if (webMode == 7) {
                    runScript(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_conver_xiaoyou_up));
                } else {
                    runScript(StringDecoder.decode("NzUyXgoOAwttDAALTlg=="));
                    runScript(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_conver_jp_rh));
                }
                sendNotice();
            }
            // The account id is sent only when there is a current account; otherwise the script
            // receives an empty JSON object.
            if (needsDeviceInfo) {
                needsDeviceInfo = false;
                HashMap info = new HashMap();
                Account account = CurrentHolder.instance.getCurrent();
                if (account != null) info.put(StringDecoder.decode("GgECXCcL="), account.getId());
                runScript(StringDecoder.decode("GBMLQgsbIh5KAh0A=") + StringDecoder.decode("Rw===") + GsonUtils.toJson(info) + StringDecoder.decode("Rg==="));
            }
            if (paused) {
                runScript(StringDecoder.decode("HRcrQQ8LX0c=="));
                sendNotice();
            }
        }
        paused = false;
    }

    /**
     * Handles a URL the WebView was about to open. The four prefixes are tested first, then a
     * decoded marker that keeps the URL in the WebView. URLs that, lowercased, start with neither
     * of two decoded prefixes go to other apps, and the rest load here.
     */
    public void handleUrl(String url) {
        if (url.startsWith(PREFIX_JUMP)) {
            // The text after PREFIX_JUMP must be a number. For example, " 42 " is trimmed and
            // opens id 42, while anything unparsable leaves id at 0 and opens nothing.
            String idStr = url.substring(PREFIX_JUMP.length()).trim();
            int id = 0;
            try {
                id = Integer.parseInt(idStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (id != 0) AudioKit6AKDripActivity.launch(activity, id);
        } else if (url.startsWith(PREFIX_TALENT)) {
            ActivityRouter.startActivitySafely(activity, new Intent(activity, UserSummaryBaseComponentActivity.class));
        } else if (url.startsWith(PREFIX_AUDIENCE)) {
            ActivityRouter.startActivitySafely(activity, new Intent(activity, LiveNewAudienceFinishResponseModelActivity.class));
        } else if (url.startsWith(PREFIX_FLAG)) {
            String target = url.substring(PREFIX_FLAG.length()).trim();
            ActivityRouter.openLink(activity, target);
        } else if (url.contains(StringDecoder.decode("QAYGXQVA="))) {
            loadUrlIfValid(url);
        } else if (!url.toLowerCase().startsWith(StringDecoder.decode("BwYTXg===")) && !url.toLowerCase().startsWith(StringDecoder.decode("BwYTXh0=="))) {
            try {
                // Flag 1 is Intent.URI_INTENT_SCHEME, so intent URIs are parsed with their extras.
                // Component and selector are cleared so that only the data and the added category
                // choose the target. If no activity resolves, a plain ACTION_VIEW on the URL is
                // tried. Parse or start errors are printed and ignored.
                Intent intent = Intent.parseUri(url, 1);
                intent.addCategory(StringDecoder.decode("DhwDXAEGE0BHDR0ACAVBEQZaCwgYHFdNKzcpJjwzJWIr="));
                intent.setComponent(null);
                intent.setSelector(null);
                if (activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                    activity.startActivityIfNeeded(intent, -1);
                } else {
                    Intent defaultIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    ActivityRouter.startActivitySafely(activity, defaultIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loadUrlIfValid(url);
        }
    }

    /**
     * Runs only while the activity is active, and on the UI thread, so the presenter is created
     * and used there.
     */
    public void showDialog(final String payload) {
        if (activity.isActive()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ensureHelper();
                    helper.openProduct(activity, payload);
                }
            });
        }
    }

    /**
     * Does nothing once the WebView has been destroyed.
     */
    public void sendNotice() {
        if (webView != null) {
            runScript(StringDecoder.decode("HRcBXAscHyZBDgw1BxYKWk4=="));
        }
    }

    /**
     * The data argument is ignored; the setVisibility override then resumes or pauses the WebView.
     */
    public void setVisible(boolean visible, String data) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void reloadWebView() {
        if (webView != null) {
            webView.reload();
        }
    }

    public void notifyLoad(boolean loaded, String url) {
        if (pageCallback != null) pageCallback.onLoadStateChanged(loaded, url);
    }

    public void notifyPageStarted(String url) {
        if (pageCallback != null) pageCallback.onUrlChanged(url);
    }

    /**
     * Creates the dialog pair on first use. This view is passed as the listener, so the share
     * outcome comes back through onShared. Gravity 81 is BOTTOM | CENTER_HORIZONTAL (80 + 1).
     */
    public void showShareDialog(View anchor, String title, String link, String desc, String imageUrl, String thumbUrl, String shareCode) {
        if (shareDialog == null) {
            createShareDialog();
        }
        shareMenu.bind(title, link, desc, imageUrl, thumbUrl, shareCode, this);
        shareDialog.showAtLocation(anchor, 81, 0, 0);
    }

    /**
     * Returns 1.0 regardless of the argument.
     */
    public float onScaleChanged(float scale) {
        return 1.0F;
    }

    /**
     * With closeOnBack, a page that has navigated away from the start URL is sent back to
     * currentUrl rather than one step back. At the start page, the activity finishes unless
     * pageCallback handles back itself. Without closeOnBack, the history is walked, and with no
     * history the same finish rule applies.
     */
    public void handleBack() {
        if (closeOnBack) {
            if (!isCurrentPage() && webView != null && webView.canGoBack()) {
                loadUrlIfValid(currentUrl);
            } else if (pageCallback == null || !pageCallback.canGoBackInPage()) {
                activity.finish();
            }
        } else if (webView != null && webView.canGoBack()) {
            try {
                // The previous entry's URL sets the user agent before goBack, so that page reloads
                // with the matching agent. If reading the history fails, the error is logged and
                // goBack still runs.
                WebBackForwardList history = webView.copyBackForwardList();
                if (history.getSize() > 0) {
                    int currentIndex = history.getCurrentIndex();
                    applyUserAgent(webView, history.getItemAtIndex(currentIndex - 1).getUrl());
                }
            } catch (Exception ex) {
                Logger2.error(StringDecoder.decode("OBcFeAcKAA==="), ex);
            }
            webView.goBack();
        } else if (pageCallback == null || !pageCallback.canGoBackInPage()) {
            activity.finish();
        }
    }

    public void dispatchIdentity() {
        // Sends pageTag to the server with an empty callback; destroyWebView calls it in extra
        // mode.
        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWCNHDQAiBxwKXBNBBQoZKksQHRcJCA==="));
        params.put(StringDecoder.decode("CBMKSzoAHAtA="), pageTag);
        // The response is not used.
        HttpClient.enqueue(params, new RequestCallback<ApiResponse2<Boolean>>() {
            @Override
            public void onFailure(int code, String msg, int httpCode, Object extra) {
            }

            @Override
            public void onSuccess(int type, ApiResponse2<Boolean> response, int status, Object extra) {
            }
        });
    }

    @Override
    public void onError(String payload) {
        // Passes the presenter's error payload to a page function, placing it into the script text
        // as given.
        runScript(StringDecoder.decode("HRcBXAscHyxLAgdNQQ===") + payload + StringDecoder.decode("SFs=="));
    }

    /**
     * Runs on the UI thread with a compressed file or null. With an uploadTag, a background runner
     * reads the file in 1024-byte chunks and sends it to the page as a Base64 value, together with
     * a 1 or 0 flag and the tag. Without an uploadTag, it answers filePathCallback.
     */
    public void onFileSelected(File file) {
        DialogUtils.dismiss();
        if (!TextUtils.isEmpty(uploadTag)) {
            TaskRunner2.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        HashMap data = new HashMap();
                        // A null file still sends the tag, with flag 0 and no data.
                        data.put(StringDecoder.decode("DB0DSw==="), file == null ? 0 : 1);
                        data.put(StringDecoder.decode("DBMLQgwOFAU=="), uploadTag);
                        if (file != null) {
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            FileInputStream fis = new FileInputStream(file);
                            byte[] buffer = new byte[1024];
                            int read;
                            while ((read = fis.read(buffer)) != -1) {
                                baos.write(buffer, 0, read);
                            }
                            data.put(StringDecoder.decode("DRMUS1hb="), StringDecoder.decode("CxMTT1QGGg9JBkYPFhQISQVPHQpBWgI==") + Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP));
                            CacheUtils.closeQuietly(fis, baos);
                        }
                        runScript(StringDecoder.decode("ABwyXgIAFgp+CwYRCVlI=") + GsonUtils.toJson(data) + StringDecoder.decode("SFs=="));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // The tag is cleared after the script runs or fails, so the next pick goes to
                    // filePathCallback unless openPickerFor sets a new tag.
                    uploadTag = null;
                }
            });
        } else if (filePathCallback != null) {
            // A null file is answered with an empty array, so the page learns that no file was
            // chosen.
            if (file == null) {
                filePathCallback.onReceiveValue(new Uri[]{});
            } else {
                filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(file)});
            }
            filePathCallback = null;
        }
    }

    /**
     * Stores the tag so the picked file goes to the page instead of to a WebView callback. Only
     * scale and limit are forwarded to the picker.
     */
    public void openPickerFor(String tag, float scale, boolean enabled, int limit) {
        uploadTag = tag;
        openPicker(null, scale, limit);
    }

    /**
     * Reads the WebView's current URL, so webView must be set. A null URL counts as the same page.
     */
    public boolean isCurrentPage() {
        return isSameUrl(webView.getUrl());
    }

    public boolean isSameUrl(String url) {
        if (url == null) return true;
        try {
            Uri current = Uri.parse(URLDecoder.decode(currentUrl, StringDecoder.decode("GgYBA1Y==")))
                .buildUpon().clearQuery().build();
            Uri other = Uri.parse(URLDecoder.decode(url, StringDecoder.decode("GgYBA1Y==")))
                .buildUpon().clearQuery().build();
            String frag = current.getFragment();
            if (!CommonUtils.isBlank(frag) && frag.trim().equals("/")) {
                current = current.buildUpon().fragment("").build();
            }
            String otherFrag = other.getFragment();
            if (!CommonUtils.isBlank(otherFrag) && otherFrag.trim().equals("/")) {
                other = other.buildUpon().fragment("").build();
            }
            return current.toString().equalsIgnoreCase(other.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public void clearWebData() {
        if (webView != null) {
            // Runs on the WebView's queue. CookieManager and WebStorage are process-wide, so
            // cookies and web storage are removed for every WebView in the app, not only this one.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (webView != null) {
                            webView.clearCache(true);
                            webView.clearFormData();
                            webView.clearSslPreferences();
                            CookieManager.getInstance().removeAllCookies(null);
                            CookieManager.getInstance().flush();
                            WebStorage.getInstance().deleteAllData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            resumeView();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pauseView();
    }

    public void finishIfNoNav() {
        // Finishes the activity when there is no pageCallback or when shouldFinishOnBack returns
        // false.
        if ((pageCallback == null) || !pageCallback.shouldFinishOnBack()) {
            activity.finish();
        }
    }

    /**
     * In extra mode, the exit script and dispatchIdentity run before the WebView is detached,
     * cleared and destroyed. A second call finds webView null and only repeats the null-checked
     * cleanup of observer, presenter and dialogs.
     */
    public void destroyWebView() {
        if (webView != null) {
            if (hasExtraMode()) {
                runScript(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_conver_jp_exit));
                dispatchIdentity();
            }
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.removeAllViews();
            // Disk cache and form data are cleared only when SnsCapaAlbumExport.isEnabled() is
            // true; otherwise clearCache(false) drops only the in-memory cache.
            if (SnsCapaAlbumExport.isEnabled()) {
                webView.clearCache(true);
                webView.clearFormData();
            } else {
                webView.clearCache(false);
            }
            webView.destroy();
        }
        unregisterLifecycle();
        if (helper != null) {
            helper.detach(this);
            helper.release();
            helper = null;
        }
        releaseDialogs();
        webView = null;
    }

    /**
     * Returns the current scale without waiting. Pending probes are always removed first. When
     * scale is not positive, ten new probes are posted, the first 100 ms later and the rest at
     * once: scale cannot change while the loop runs, so the count goes 0 to 10. This call then
     * returns the old value, and later calls see the probed one.
     */
    public float getScaleWithRetry() {
        Runnable probe = this.scaleProbe;
        removeCallbacks(probe);
        // Posts up to ten probes that read the scale from the web view while it is still unknown.
        while (true) {
            float value = scale;
            if (!(value <= 0.0F) || scaleProbeCount >= 10) {
                break;
            }
            postDelayed(probe, scaleProbeCount == 0 ? 100L : 0L);
            scaleProbeCount += 1;
        }
        this.scaleProbeCount = 0;
        return scale;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            resumeView();
        } else {
            pauseView();
        }
    }

    @Override
    public void onProductsLoaded(ArrayList<ParcelItem> items) {
        notifyRefresh();
        JSONArray array = new JSONArray();
        if (items != null) {
            for (ParcelItem item : items) {
                JSONObject object = new JSONObject();
                try {
                    object.put(StringDecoder.decode("HwAIShsMAydK="), item.title);
                    object.put(StringDecoder.decode("HwAIShsMAyBPDgw=="), item.count);
                    object.put(StringDecoder.decode("HwAOTQs=="), item.label);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                array.put(object);
            }
        }
        runScript(StringDecoder.decode("CRsJRx0HJxxBBxwGEj0GARMGSQ===") + array + StringDecoder.decode("SFs=="));
    }

    /**
     * Returns the live list, so changes by callers show in this view.
     */
    public List<ShareItem> getShareItems() {
        return shareItems;
    }

    /**
     * Loads products only while the activity is active; results come back through onProductsLoaded
     * or onError.
     */
    public void refreshOnLogin() {
        if (activity.isActive()) {
            ensureHelper();
            helper.load();
        }
    }

    /**
     * Lets pageCallback turn the scale into a step value, or returns 0 without a callback. The
     * scale may still be non-positive on a first call, since getScaleWithRetry does not wait.
     */
    public int getLimit() {
        if (pageCallback != null) {
            return pageCallback.computeStep(getScaleWithRetry());
        }
        return 0;
    }

    /**
     * The WebView anchors the popup, so nothing is shown once it is destroyed.
     */
    public void showShareMenu(String title, String link, String desc, String imageUrl, String thumbUrl, String customShareCode) {
        if (webView != null) {
            showShareDialog(webView, title, link, desc, imageUrl, thumbUrl, customShareCode);
        }
    }

    /**
     * Posted to this view's queue, so it can be called from any thread.
     */
    public void notifyRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                if (loadingView != null) loadingView.hide();
            }
        });
    }

    @Override
    public void onShared(int shareType, int resultCode, int extraCode, String message) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode("GwsXSw==="), shareType);
            object.put(StringDecoder.decode("HAYGWhsc="), resultCode);
            object.put(StringDecoder.decode("GhsD="), extraCode);
            object.put(StringDecoder.decode("CQAIQw==="), message);
            SafeWebView target = webView;
            String script = StringDecoder.decode("CRsJRx0HJAZPEQxNQQ===") + object + StringDecoder.decode("SFs==");
            JSHookAop.loadUrl(target, script);
            target.loadUrl(script);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // SafeWebView reports its vertical scroll position to a listener of this type.
    public interface ScrollCallback extends SafeWebView.ScrollListener {
        void onScrollY(int scrollY);
    }

    /**
     * Implemented by the host of this view. init, the chrome client, WebClient, handleBack,
     * finishIfNoNav and getLimit call it, each only when it is set.
     */
    public interface WebPageCallback {
        /**
         * handleBack finishes the activity only when this returns false.
         */
        boolean canGoBackInPage();

        /**
         * finishIfNoNav finishes the activity only when this returns false.
         */
        boolean shouldFinishOnBack();

        void onTitleChanged(String title);

        void onProgress(int progress);

        void onUrlChanged(String url);

        void onPageStarted(String url);

        void onPageFinished(String url);

        void onLoadStateChanged(boolean loaded, String url);

        /**
         * getLimit converts the current scale into a step value through this.
         */
        int computeStep(float scale);
    }

    /**
     * A share menu entry. Only title, iconRes and label survive parceling; extras and action are
     * not written, so an unparcelled entry has neither until init assigns an action.
     */
    public static final class ShareItem implements Parcelable {
        public static final Creator<ShareItem> CREATOR = new Creator<ShareItem>() {
            @Override
            public ShareItem createFromParcel(Parcel source) {
                return new ShareItem(source);
            }

            @Override
            public ShareItem[] newArray(int size) {
                return new ShareItem[size];
            }
        };
        @SerializedName(value = "GxsTQgs==")
        public String title;
        @SerializedName(value = "BQcKXjoA=")
        public String label;
        @SerializedName(value = "BhEIQDwKBA===")
        public int iconRes;
        @SerializedName(value = "CxMTTw===")
        public Object extras;
        @SerializedName(value = "DhETRwEB=")
        public ShareAction action;

        public ShareItem(String title, int iconRes, ShareAction action) {
            this.title = title;
            this.iconRes = iconRes;
            this.action = action;
        }

        public ShareItem() {
        }

        /**
         * Reads in the same order that writeToParcel writes, so changing one order requires
         * changing the other.
         */
        public ShareItem(Parcel in) {
            this.title = in.readString();
            this.iconRes = in.readInt();
            this.label = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeInt(iconRes);
            dest.writeString(label);
        }
    }

    /**
     * Runs when the entry is chosen and receives the entry itself, so it can read its extras or
     * label.
     */
    public interface ShareAction {
        void onShare(ShareItem item);
    }
}
