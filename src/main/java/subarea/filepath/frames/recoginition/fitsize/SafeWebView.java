/*
 * A WebView subclass whose class-load block first prepares WebView storage for the current
 * process, then creates and destroys one instance, then reapplies the selected app language to the
 * app context and to open activities. On Android P and later, a process other than the main
 * package process gets its own WebView data-directory suffix. A file under the data directory is
 * deleted and recreated when another holder has it locked. At run time the scroll callback
 * forwards the vertical offset to a stored listener, and the loading and listener overrides pass
 * straight to WebView.
 */
package subarea.filepath.frames.recoginition.fitsize;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ActivityRouter;
import unnamed.AppInfo;
import unnamed.LocaleProvider;
import unnamed.LanguagePrefs;
import unnamed.StringDecoder;
import unnamed.UserBadgeUtils;

public class SafeWebView extends WebView {
    public transient long lastValue;
    public transient char lastChar;
    /**
     * Anything set here must also implement CelloObserverRegisteringView.ScrollCallback, because
     * onScrollChanged casts to it; otherwise a ClassCastException is thrown.
     */
    public ScrollListener scrollListener;

    public static Context wrapContext(Context context) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return context;
    }

    public SafeWebView(Context context) {
        // wrapContext returns its argument unchanged, so WebView receives the caller's context.
        super(wrapContext(context));
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
    }

    public SafeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(wrapContext(context), attrs, defStyleAttr);
    }

    public void onProgress(long n, long n1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void onCharInput(char c) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void setScrollListener(ScrollListener scrollListener2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        scrollListener = scrollListener2;
    }

    /**
     * Declares no methods; the callback is reached only through the cast in onScrollChanged.
     */
    public interface ScrollListener {
    }

    @Override
    public void loadUrl(String url) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> headers) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.loadUrl(url, headers);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            ((CelloObserverRegisteringView.ScrollCallback) scrollListener).onScrollY(getScrollY());
        }
    }

    @Override
    public void setOnScrollChangeListener(View.OnScrollChangeListener onScrollChangeListener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.setOnScrollChangeListener(onScrollChangeListener);
    }

    // Prepares a per-process WebView data directory and warms up WebView once when the class loads
    static {
        // The order matters: WebView.setDataDirectorySuffix throws once WebView is initialized in
        // the process, so the suffix must be set before the warm-up instance is created.
        setupDataDirectory(SnsCapaAlbumExport.requireInstance());
        applyLocaleToActivities();
    }

    public static void applyLocaleToActivities() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            // Building and at once destroying a throwaway instance loads WebView in this process.
            WebView webView = new SafeWebView(SnsCapaAlbumExport.requireInstance());
            webView.destroy();
        } catch (Exception ignored) {
            // The finally block still runs after this return, so the locale is reapplied even when
            // WebView creation fails.
            return;
        } finally {
            // Creating a WebView can reset the locale, so it is applied again
            String sessionKey = LanguagePrefs.getSelectedLanguage(true);
            // With a blank selection nothing is reapplied.
            if (!UserBadgeUtils.isBlank(sessionKey)) {
                Locale locale = LocaleProvider.currentLocale();
                LocaleProvider.applyLocale(SnsCapaAlbumExport.requireInstance(), sessionKey, locale);
                // Iterating a copy keeps changes to activityStack during applyLocale from
                // affecting the loop, which walks from the last entry down to index 0 and skips
                // null, finishing or destroyed activities.
                ArrayList<Activity> snapshot = new ArrayList<>(ActivityRouter.activityStack);
                for (int i = snapshot.size(); i > 0; ) {
                    --i;
                    Activity activity = snapshot.get(i);
                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                        continue;
                    }
                    LocaleProvider.applyLocale(activity, sessionKey, LocaleProvider.localeOf(activity));
                }
            }
        }
    }

    private static void setupDataDirectory(Context context) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // setDataDirectorySuffix exists only from API 28, so older versions skip all of this.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            String processName = AppInfo.getProcessName();
            String processSuffix = "";
            // The main process, whose name equals the package name, keeps the default directory
            // and an empty suffix.
            if (!TextUtils.equals(context.getPackageName(), processName)) {
                // An empty process name falls back to the package name as the suffix.
                if (TextUtils.isEmpty(processName)) {
                    processName = context.getPackageName();
                }
                WebView.setDataDirectorySuffix(processName);
                processSuffix = StringDecoder.decode("MA===") + processName;
            }
            // Runs for every process, including the main one with an empty suffix.
            SafeWebView.deleteStaleLock(context, processSuffix);
        } catch (Exception ignored) {
        }
    }

    @TargetApi(value = 28)
    private static void deleteStaleLock(Context context, String processSuffix) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        StringBuilder sb = new StringBuilder();
        // The path joins the app data directory, a fixed segment, the process suffix and a fixed
        // file name.
        sb.append(context.getDataDir().getAbsolutePath()).append(StringDecoder.decode("QBMXXjEYEgxYCgwS=")).append(processSuffix).append(StringDecoder.decode("QAUCTBgGEhlxBwgRB18DHQRF="));
        File file = new File(sb.toString());
        if (!file.exists()) {
            return;
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, StringDecoder.decode("HQU=="))) {
            // tryLock returns null when another process holds an overlapping lock, and throws when
            // this process already holds one, which leads to the catch branch.
            FileLock lock = raf.getChannel().tryLock();
            if (lock != null) {
                // The lock was free, so it is released at once and the file is kept.
                lock.close();
            } else {
                // Another holder has the file locked, so it is deleted and, only if the delete
                // succeeded, recreated empty.
                SafeWebView.createFileIfRequested(file, file.delete());
            }
        } catch (Exception ignored) {
            // After any failure the file is deleted if present and recreated only when that delete
            // succeeded.
            boolean deleted = false;
            if (file.exists()) {
                deleted = file.delete();
            }
            SafeWebView.createFileIfRequested(file, deleted);
        }
    }

    /**
     * Creates an empty file only when the preceding delete succeeded; creation errors are ignored.
     */
    private static void createFileIfRequested(File file, boolean dele) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (dele) {
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
            } catch (Exception ignored) {
            }
        }
    }

}
