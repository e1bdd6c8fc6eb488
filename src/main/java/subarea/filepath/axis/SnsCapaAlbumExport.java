package subarea.filepath.axis;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Toast;

import subarea.filepath.axis.pubg.QCloudGetAudioRecognitionRequestService;
import unnamed.ActivityRouter;
import unnamed.ActivityTracker;
import unnamed.ImSessionManager$InitRunnable;
import unnamed.TaskDispatcher;
import unnamed.UserSession;

/**
 * The Application. Callers reach it under many names: the instance (getInstance, requireInstance,
 * instance, get, current, x), its context (context, appContext, globalContext, getContext …) and
 * the Companion with the app-wide switches. Two switches stand behind all of them: the approval
 * (review) state that login hands over, and whether requests encode themselves.
 */
public class SnsCapaAlbumExport extends Application {

    /** The app-wide switches as the Companion's statics. */
    public static final class Companion {
        private Companion() {
        }

        public static SnsCapaAlbumExport getInstance() {
            return instance;
        }

        public static SnsCapaAlbumExport instance() {
            return instance;
        }

        public static Context getContext() {
            return instance;
        }

        public static Context appContext() {
            return instance;
        }

        public static Context getAppContext() {
            return instance;
        }

        public static boolean isEnabled() {
            return isApprovalMode();
        }

        public static boolean isLoggedIn() {
            return SnsCapaAlbumExport.isLoggedIn();
        }

        public static boolean isApprovalEnabled() {
            return isApprovalMode();
        }

        public static boolean isRestricted() {
            return isApprovalMode();
        }

        public static boolean isSupported() {
            return isApprovalMode();
        }

        public static boolean isSimpleMode() {
            return isApprovalMode();
        }

        public static boolean isLiteVersion() {
            return isApprovalMode();
        }

        public static boolean isBlocked() {
            return isApprovalMode();
        }

        public static boolean canViewHidden() {
            return isApprovalMode();
        }

        public static boolean isFeatureEnabled() {
            return encodesRequests;
        }

        public static boolean skipParamEncoding() {
            return encodesRequests;
        }
    }

    /** The same switches, reached through a field. */
    public static final class Switches {
        private Switches() {
        }

        public SnsCapaAlbumExport get() {
            return instance;
        }

        public Context getContext() {
            return instance;
        }

        public boolean isEnabled() {
            return isApprovalMode();
        }

        public boolean isRestricted() {
            return isApprovalMode();
        }

        public boolean check() {
            return isApprovalMode();
        }

        public boolean canSeeHidden() {
            return isApprovalMode();
        }

        public boolean isActive() {
            return encodesRequests;
        }

        public boolean useStaticImage() {
            return false;
        }

        public boolean skipDiskCache() {
            return false;
        }
    }

    /** The application's context, as a field that is itself a Context. */
    public static final class AppContext extends ContextWrapper {
        private AppContext(Context base) {
            super(base);
        }

        public SnsCapaAlbumExport get() {
            return instance;
        }

        public Context getContext() {
            return instance;
        }
    }

    public static final Companion Companion = new Companion();
    public static final Switches companion = new Switches();
    public static final Switches INSTANCE = companion;
    public static final Switches config = companion;
    public static final Switches exporter = companion;
    public static final Switches status = companion;
    public static final Switches shared = companion;
    public static final Switches settings = companion;
    public static final Switches helper = companion;
    public static final Switches contextProvider = companion;
    public static final Switches applicationHolder = companion;
    /** Set in onCreate (each test's Application makes its own). */
    public static AppContext appContext;

    public static SnsCapaAlbumExport instance;
    public static Context context;
    public static Context globalContext;

    /** Activities started and not yet stopped. */
    public static int counter;

    /**
     * Whether a request encodes and signs itself (true) or the caller signs its parameters and the
     * request goes out plain (false). The local API stand-in reads plain requests.
     */
    public static boolean encodesRequests;
    public static boolean isConnected;
    public static boolean isNetworkConnected;
    public static boolean isBound;
    public static boolean isApprovalEnabled;
    public static boolean isDisabled;

    private int approvalState;
    private int cacheMode;
    private String cachedInfo;
    private Intent pendingIntent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Panels such as GiftPanel inflate their Material views through the Application.
        setTheme(org.nown.ciefq.R.style.mihaa_AppTheme);
        instance = this;
        context = this;
        globalContext = this;
        appContext = new AppContext(this);
        setApprovalState(approvalState);
        isConnected = encodesRequests;
        isNetworkConnected = encodesRequests;
        isBound = encodesRequests;
        bindService(new Intent(this, QCloudGetAudioRecognitionRequestService.class), recognitionConnection, BIND_AUTO_CREATE);
        TaskDispatcher.getInstance().start();
        // The IM SDK starts with the app. The SDKAppID is not in the tree; the IM stand-in takes any positive id.
        new ImSessionManager$InitRunnable(1).run();
        // The server configuration manager (ForumModelManager.init): loads the saved configuration, else fetches one.
        ActivityTracker.launchInit();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityRouter.addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                counter++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                counter--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityRouter.removeActivity(activity);
            }
        });
    }

    public static SnsCapaAlbumExport getInstance() {
        return instance;
    }

    public static SnsCapaAlbumExport requireInstance() {
        if (instance == null) {
            throw new IllegalStateException("Application not created");
        }
        return instance;
    }

    public static SnsCapaAlbumExport instance() {
        return instance;
    }

    public static SnsCapaAlbumExport get() {
        return instance;
    }

    public static SnsCapaAlbumExport current() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Context appContext() {
        return instance;
    }

    /** The room notification service, bound from onCreate; null until it is connected. */
    private QCloudGetAudioRecognitionRequestService.RoomBinder roomService;
    private final ServiceConnection recognitionConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            roomService = (QCloudGetAudioRecognitionRequestService.RoomBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            roomService = null;
        }
    };

    public QCloudGetAudioRecognitionRequestService.RoomBinder getRoomService() {
        return roomService;
    }

    public void unbindRecognitionService() {
        unbindService(recognitionConnection);
        roomService = null;
    }

    public void stopRecognitionService() {
        stopService(new Intent(this, QCloudGetAudioRecognitionRequestService.class));
    }

    /** The app's static state is ready once onCreate has run. */
    public static void prepare() {
        requireInstance();
    }

    public static String encodeKey(String s) {
        return s;
    }

    /** The approval (review) state that login hands over; 0 is the normal state. */
    private static boolean isApprovalMode() {
        return instance == null || instance.approvalState != 0;
    }

    public static boolean isEnabled() {
        return isApprovalMode();
    }

    /** Whether a user is signed in (the saved session is active). */
    public static boolean isLoggedIn() {
        return UserSession.isStatusActive();
    }

    public static boolean isApprovalEnabled() {
        return isApprovalMode();
    }

    public static boolean isReviewMode() {
        return isApprovalMode();
    }

    public static boolean isAuditMode() {
        return isApprovalMode();
    }

    public static boolean isDownloadHidden() {
        return isApprovalMode();
    }

    public static boolean isLocked() {
        return isApprovalMode();
    }

    public static boolean isRequestBlocked() {
        return isApprovalMode();
    }

    public boolean isReducedMode() {
        return isApprovalMode();
    }

    public static boolean isConnected() {
        return encodesRequests;
    }

    public static boolean isBound() {
        return encodesRequests;
    }

    public static boolean isOnline() {
        return encodesRequests;
    }

    public static boolean isActive() {
        return encodesRequests;
    }

    public static boolean isAvailable() {
        return encodesRequests;
    }

    public static boolean checkBound() {
        return encodesRequests;
    }

    public static boolean isNetworkAvailable() {
        return encodesRequests;
    }

    public static boolean isEncryptEnabled() {
        return encodesRequests;
    }

    public static boolean isJsonResponseMode() {
        return encodesRequests;
    }

    public static boolean isPrimaryChannel() {
        return encodesRequests;
    }

    public static boolean isDebugEnvironment() {
        return encodesRequests;
    }

    public boolean isForeground() {
        return counter > 0;
    }

    public int getApprovalState() {
        return approvalState;
    }

    public void setApprovalState(int state) {
        approvalState = state;
        isApprovalEnabled = isApprovalMode();
        isDisabled = isApprovalEnabled;
    }

    public int getCacheMode() {
        return cacheMode;
    }

    public void setCacheMode(int mode) {
        cacheMode = mode;
    }

    public String getCachedInfo() {
        return cachedInfo;
    }

    public void setCachedInfo(String info) {
        cachedInfo = info;
    }

    public Intent getPendingIntent() {
        return pendingIntent;
    }

    public void setPendingIntent(Intent intent) {
        pendingIntent = intent;
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
