/*
 * Handles page events for CelloObserverRegisteringView: injects bridge scripts as pages start and
 * finish, and forwards page events to its pageCallback. It also routes every link to handleUrl,
 * reports load errors, and removes the WebView when the system kills its renderer. injectPending
 * and injectLatch coordinate the background thread running shouldInterceptRequest with the UI
 * thread. A main-frame request arms both. Whichever sees the pending flag first, onPageStarted or
 * the next intercepted request, injects the script and counts the latch down, releasing requests
 * that wait for it.
 */
package subarea.filepath.frames.recoginition.fitsize;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;

import unnamed.AppConfig;
import unnamed.ConfirmDialog;
import unnamed.AppConfig2;
import unnamed.DialogCallback;
import unnamed.GsonUtils;
import unnamed.ItemPainter;
import unnamed.JsBridge;
import unnamed.ResourceStrings;
import unnamed.RequestRecordStore;
import unnamed.StringDecoder;

public final class WebClient extends WebViewClient {
    public final CelloObserverRegisteringView view;
    /**
     * Volatile because shouldInterceptRequest replaces it on a background thread while
     * onPageStarted and PageLoadTask read it on the UI thread. The initial count of 0 lets
     * requests pass before the first main-frame request.
     */
    public volatile CountDownLatch injectLatch = new CountDownLatch(0);
    /**
     * Set by every main-frame request. getAndSet ensures only one of onPageStarted or the next
     * intercepted request injects the script for that page.
     */
    public final AtomicBoolean injectPending = new AtomicBoolean(false);

    public WebClient(CelloObserverRegisteringView view) {
        this.view = view;
    }

    /**
     * Log texts handed to AppConfig2 inside lambdas, one for scale changes and one for intercepted
     * URLs.
     */
    private static String buildScaleMessage(float value) {
        return StringDecoder.decode("ABw0TQ8DEi1GAgcCAxVPHAJZPQwWAktZSQ===") + value;
    }

    private static String buildUrlMessage(String value) {
        return StringDecoder.decode("HBoIWwILOBhLERsMAhQ6AAtiAQ4TB0AEU0U==") + value;
    }

    // Entry points used by the lambda classes.
    public static String create(float value) {
        return buildScaleMessage(value);
    }

    public static String applyText(String value) {
        return buildUrlMessage(value);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Runs the bridge scripts again through the evaluate path once the page is done, then
        // reports the finish and hides the loading view, which init has already created.
        super.onPageFinished(webView, url);
        String appData = JsBridge.getCompanionAppData();
        view.runScript(appData);
        if (view.hasExtraMode()) {
            view.runScript(JsBridge.getCompanionOtherData());
        }
        if (view.pageCallback != null) {
            view.pageCallback.onPageFinished(url);
            // The container's background is cleared only when a pageCallback is set.
            if (view.isTransparent()) {
                view.setBackgroundColor(ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(), R.color.mihaa_transparent));
            }
        }
        view.loadingView.hide();
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        // Injects through the navigation path if no intercepted request has done so yet for this
        // page, and frees any request waiting on the latch.
        boolean shouldInject = injectPending.getAndSet(false);
        if (shouldInject) {
            view.loadUrl(JsBridge.getCompanionAppData(), true);
            if (view.hasExtraMode()) {
                view.runScript(JsBridge.getCompanionOtherData());
            }
            if (injectLatch.getCount() > 0) {
                injectLatch.countDown();
            }
        }
        if (view.pageCallback != null) {
            view.pageCallback.onPageStarted(url);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        // Both buttons call handler.cancel(), so a load with a certificate error does not
        // continue; the dialog only informs the user.
        ConfirmDialog confirmDialog = new ConfirmDialog(view.activity);
        confirmDialog.setMessage(ResourceStrings.getString(R.string.mihaa_notification_error_ssl_cert_invalid));
        confirmDialog.setGravity(Gravity.CENTER);
        confirmDialog.setPositiveButton(ResourceStrings.getString(R.string.mihaa_confirm), new ItemPainter() {
            @Override
            public void paint(DialogCallback dialog, int position) {
                handler.cancel();
            }
        });

        confirmDialog.setNegativeButton(ResourceStrings.getString(R.string.mihaa_cancel), new ItemPainter() {
            @Override
            public void paint(DialogCallback dialog, int position) {
                handler.cancel();
            }
        });
        confirmDialog.show();
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        try {
            // A crashed renderer returns false and is left to the platform. For a renderer the
            // system killed, the WebView is removed and destroyed, view.webView is set to null so
            // later calls skip it, and finishIfNoNav decides whether the activity ends. True tells
            // the platform the app has handled it.
            if (detail.didCrash()) {
                return false;
            }
            SafeWebView removedWebView = view.webView;
            if (removedWebView != null) {
                ViewGroup parent = (ViewGroup) removedWebView.getParent();
                parent.removeView(removedWebView);
                removedWebView.destroy();
                view.webView = null;
                view.finishIfNoNav();
            }
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public void onScaleChanged(WebView webView, float oldScale, float newScale) {
        super.onScaleChanged(webView, oldScale, newScale);
        // Keeps the view's scale current, so getScaleWithRetry and getLimit read the live zoom.
        view.scale = newScale;
        AppConfig2.log(StringDecoder.decode("HAMwSww5HgtZ="), () -> buildScaleMessage(newScale));
    }

    /**
     * After a main-frame request, the following requests wait up to one second
     * until the bridge script has been injected into the new page.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        WebResourceResponse response = super.shouldInterceptRequest(webView, request);
        // The first request after a main-frame request takes the pending flag and posts the
        // injection to the UI thread, then waits for it like any other request.
        boolean shouldLoad = injectPending.getAndSet(false);
        if (shouldLoad) {
            webView.post(new PageLoadTask(this));
        }
        try {
            // Waits at most one second; on timeout or interruption the request proceeds anyway.
            if (injectLatch.getCount() > 0) {
                injectLatch.await(1, TimeUnit.SECONDS);
            }
        } catch (Exception ignored) {
        }
        // The latch is armed after the wait, so the main-frame request never blocks on its own
        // page's injection.
        if (request.isForMainFrame()) {
            injectLatch = new CountDownLatch(1);
            injectPending.set(true);
        }
        return response;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Always returns true, so the WebView never follows a link by itself. handleUrl decides,
        // and web URLs come back through loadUrlIfValid. An empty URL is dropped.
        AppConfig2.debug(StringDecoder.decode("HAMwSww5HgtZ="), () -> buildUrlMessage(url));
        if (!TextUtils.isEmpty(url)) {
            view.handleUrl(url);
        }
        return true;
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);
        try {
            // Reports the page URL, the request, the error description and code, and the default
            // user agent to the log endpoint. A JSON error skips the report.
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode("GgAL="), webView.getUrl());
            json.put(StringDecoder.decode("HRcWWwscAw==="), GsonUtils.toJson(request));
            json.put(StringDecoder.decode("CxcUTRwGBxpHDAc=="), error.getDescription());
            json.put(StringDecoder.decode("CgAVQRwsGApL="), error.getErrorCode());
            json.put(StringDecoder.decode("GgECXA8IEgBa="), view.defaultUserAgent);
            RequestRecordStore.postLog(AppConfig.reportSingleUrl, AppConfig.reportAppName, StringDecoder.decode("DgIXcQoKFRtJ="), StringDecoder.decode("GBcFWAcKAE5BDTsABRQGBAJKKx0FAVxZ=") + json);
        } catch (JSONException ignored) {
        }

        // The no-network layout is shown only for a failed main-frame request to the page the view
        // was opened with, compared without the query.
        if (view.isTransparent() && request.isForMainFrame() && view.isSameUrl(request.getUrl().toString())) {
            view.noNetLayout.setVisibility(View.VISIBLE);
        }
    }
}
