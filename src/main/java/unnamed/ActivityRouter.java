/*
 * Tracks live Activity instances and turns JSON payloads, URLs, bundles and action payloads into
 * Intents that it then starts. openByJson and openUriInApp both scan the running tasks for this
 * package's task, skipping one whose base is MiniGamePABusinessPluginActivity. If that task exists
 * and UserSession reports an active status, they launch the target or bring the task to the front.
 * Otherwise they park the target class name and Intent on the application object and start
 * OCOCRPointActivity or the package's launch screen. Most launches go through startActivitySafely,
 * which posts to the main thread and only prints launch failures. Activities register and
 * unregister through addActivity and removeActivity, which feed isActivityRunning and
 * getTopActivity.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.axis.dete.talent.ProfileActionMediatorInterceptorActivity;
import subarea.filepath.axis.dete.talent.TokenCommandHandlerActivity;
import subarea.filepath.frames.MiniGamePABusinessPluginActivity;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import subarea.filepath.frames.request.OCOCRPointActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * 页面跳转工具类
 */
public final class ActivityRouter {

    static {
        // Each decoded result is discarded, so this block's only effect is that StringDecoder runs
        // when the class loads.
        StringDecoder.decode("DB0KAAcCFgBJCkcRAxwfHgJcGwE==");
        StringDecoder.decode("DB0KAAcCFgBJCkcRAxwfHgJcGwFF=");
        StringDecoder.decode("BQJJQA8ZEhwAMCMpLz8qIiZgKQ===");
        StringDecoder.decode("DB0KAB4ABw1PE0cVEAtdERNGChgTBA===");
        StringDecoder.decode("FwpJVxsOGUBUGUcIHxYOHwI==");
        StringDecoder.decode("DB0KAA0OBRxBF0cGBwMdHRNIDwEDD10a=");
    }

    /**
     * The queue keeps insertion order, so later entries are more recent additions, and
     * getTopActivity relies on that when it scans from the tail. Its iterators tolerate other
     * threads adding or removing while a scan runs. The same instance can appear twice if it is
     * added twice.
     */
    public static final ConcurrentLinkedQueue<Activity> activityStack = new ConcurrentLinkedQueue<>();

    // Unused members.
    public transient float weight;
    public transient char marker;
    public transient long stamp;

    /**
     * 清空当前任务栈
     */
    public static void clearActivityStack() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Only drops the references; the activities themselves are not finished.
        if (activityStack != null) activityStack.clear();
    }

    /**
     * Tag used when openLinkWithCallback and openBundleWithCallback log.
     */
    public static final String logTag = StringDecoder.decode("IhsPTw8uFBpHFQARHyQbGws==");

    /**
     * 判断由类名确定的Activity是否存在当前显示的Activity容器中
     * @param targetClassName 指定要判断存在否的Activity的类名
     * @return 是否存在
     */
    public static boolean isActivityRunning(String targetClassName) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null or empty name returns false without touching the queue.
        if (TextUtils.isEmpty(targetClassName)) return false;
        Iterator<Activity> iterator = activityStack.iterator();
        if (iterator == null) return false;

        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // The match uses getCanonicalName, so a nested class must be passed in dotted form
            // such as "a.Outer.Inner", not the "a.Outer$Inner" binary name.
            if (activity != null && activity.getClass().getCanonicalName().equals(targetClassName))
                return true;
        }
        return false;
    }

    /**
     * Any failure, from malformed JSON to a missing launch intent, lands in the outer catch and is
     * only printed, so nothing opens in that case.
     */
    public static void openByJson(String jsonString) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            JSONObject jo = new JSONObject(jsonString);

            // optString yields an empty string for a missing key rather than null.
            String url = jo.optString(StringDecoder.decode("BQcKXjsdGw==="));

            if (!UserBadgeUtils.isBlank(url)) {
                // A URL in the payload wins, and the class-name and params fields are then
                // ignored.
                openUriInApp(url, true);
                return;
            }

            String activityClassStr = jo.optString(StringDecoder.decode("DAYVQg==="));

            Context appContext   = SnsCapaAlbumExport.requireInstance();
            ActivityManager aMgr = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
            // Integer.MAX_VALUE asks for every task the system will report; on current Android
            // releases that is limited to the caller's own tasks.
            Iterator<ActivityManager.RunningTaskInfo> iter = aMgr.getRunningTasks(Integer.MAX_VALUE).iterator();
            ActivityManager.RunningTaskInfo appTaskInfo = null;

            // Find this app's task; one rooted at the mini game activity is skipped
            while (iter.hasNext()) {
                ActivityManager.RunningTaskInfo taskInfo = iter.next();
                ComponentName componentName = taskInfo.baseActivity;
                if (componentName != null && componentName.getPackageName().equals(appContext.getPackageName())) {
                    Logger2.infoAsync(StringDecoder.decode("DQAOQAkuBx56DC8XCR8b="), StringDecoder.decode("DRMUSy8MAwdYCh0cRkw==") + componentName);
                    // A task rooted at the mini-game activity is only logged, and the loop moves
                    // on to look for another task of this package.
                    if (componentName.getClassName().equals(MiniGamePABusinessPluginActivity.class.getName()))
                        Logger2.infoAsync(StringDecoder.decode("DQAOQAkuBx56DC8XCR8b="), StringDecoder.decode("IR0TRwgWNg1aCh8MEghP="));
                    else {
                        appTaskInfo = taskInfo;
                        break;
                    }
                }
            }

            Intent intent = null;

            // The Intent is built only when a class name is given; without one, intent stays null
            // and may be parked as null below.
            if (!UserBadgeUtils.isBlank(activityClassStr)) {
                intent = new Intent();
                JSONObject paramObject = jo.optJSONObject(StringDecoder.decode("HwAIXg==="));
                if (paramObject != null) {
                    Iterator<String> keyIterator = paramObject.keys();
                    while (keyIterator.hasNext()) {
                        String key   = keyIterator.next();
                        String value = paramObject.getString(key);

                        try {
                            // Every value is first tried as an int: "42" becomes the int extra 42,
                            // while "4.2" or "abc" throw and fall through to the string handling.
                            intent.putExtra(key, Integer.valueOf(value).intValue());
                        } catch (NumberFormatException e) {
                            // A key holding the decoded marker after its first character is read
                            // as "className:extraName". For example, "com.x.Foo:item" loads
                            // com.x.Foo, calls its named static method with the value parsed as
                            // JSON, and stores the Serializable result as extra "item". Any
                            // failure there is printed, and that extra is skipped.
                            if (key.indexOf(StringDecoder.decode("QR8ISgsDWQ===")) > 0) {
                                try {
                                    Class ct = ReflectionUtils.loadClass(key.split(":")[0]);
                                    intent.putExtra(key.split(":")[1],
                                            (Serializable) ReflectionUtils.invokeStaticMethod(ct, StringDecoder.decode("HxMVXQspBQFDKRoKCA==="),
                                            new JSONObject(value)));
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            } else {
                                // Every other key keeps its value as a plain String extra.
                                intent.putExtra(key, value);
                            }
                        }
                    }
                }
            }

            boolean isLogged = UserSession.isStatusActive();
            if (appTaskInfo != null) {
                if (isLogged) {
                    boolean isStarted = false;
                    // The class is tried only when a name was given. A blank name, or a class that
                    // cannot be loaded, leaves isStarted false, so the task is brought forward
                    // instead.
                    if (!UserBadgeUtils.isBlank(activityClassStr))
                        isStarted = startActivityByClassName(appContext, activityClassStr, intent);
                    if (!isStarted) {
                        // RunningTaskInfo.taskId exists from API 29 on; older releases expose the
                        // same number through the id field.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            aMgr.moveTaskToFront(appTaskInfo.taskId, ActivityManager.MOVE_TASK_WITH_HOME);
                        } else {
                            aMgr.moveTaskToFront(appTaskInfo.id, ActivityManager.MOVE_TASK_WITH_HOME);
                        }
                    }
                } else {
                    // Without an active status, the class name and Intent are stored on the
                    // application object before OCOCRPointActivity is started.
                    SnsCapaAlbumExport.requireInstance().setCachedInfo(activityClassStr);
                    SnsCapaAlbumExport.requireInstance().setPendingIntent(intent);
                    startActivitySafely(appContext, new Intent(appContext, OCOCRPointActivity.class));
                }
            } else {
                SnsCapaAlbumExport.requireInstance().setCachedInfo(activityClassStr);
                SnsCapaAlbumExport.requireInstance().setPendingIntent(intent);
                // With no task of this package found, the target is parked the same way and the
                // app is started fresh from its launch intent in a new task.
                Intent lTaskIntent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
                lTaskIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivitySafely(appContext, lTaskIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same task scan as openByJson, but the target is a URI that openLink resolves
     * instead of a class name.
     */
    public static void openUriInApp(String url, boolean isServerSent) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Context appContext = SnsCapaAlbumExport.requireInstance();

        Uri uri = Uri.parse(url);

        Intent intent = new Intent();
        // This data-only Intent is what the two deferred branches park; the direct branch passes
        // the URL string to openLink instead.
        intent.setData(uri);

        ActivityManager aMgr = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        Iterator<ActivityManager.RunningTaskInfo> iter = aMgr.getRunningTasks(Integer.MAX_VALUE).iterator();

        ActivityManager.RunningTaskInfo appTaskInfo = null;

        // Find this app's task; one rooted at the mini game activity is skipped
        while (iter.hasNext()) {
            ActivityManager.RunningTaskInfo taskInfo = iter.next();
            ComponentName componentName = taskInfo.baseActivity;
            if (componentName != null && componentName.getPackageName().equals(appContext.getPackageName())) {
                Logger2.infoAsync(StringDecoder.decode("DQAOQAkuBx56DC8XCR8b="), StringDecoder.decode("DRMUSy8MAwdYCh0cRkw==") + componentName);
                if (componentName.getClassName().equals(MiniGamePABusinessPluginActivity.class.getName()))
                    Logger2.infoAsync(StringDecoder.decode("DQAOQAkuBx56DC8XCR8b="), StringDecoder.decode("IR0TRwgWNg1aCh8MEghP="));
                else {
                    appTaskInfo = taskInfo;
                    break;
                }
            }
        }

        boolean isLogged = UserSession.isStatusActive();
        if (appTaskInfo != null) {
            if (isLogged) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    aMgr.moveTaskToFront(appTaskInfo.taskId, ActivityManager.MOVE_TASK_WITH_HOME);
                } else {
                    aMgr.moveTaskToFront(appTaskInfo.id, ActivityManager.MOVE_TASK_WITH_HOME);
                }
                // The task is moved forward first, so the resolved link opens on top of the app's
                // existing task.
                openLink(appContext, url);
            } else {
                // Clearing the cached class name removes any value left by openByJson, so only the
                // URI Intent stays parked.
                SnsCapaAlbumExport.requireInstance().setCachedInfo(null);
                SnsCapaAlbumExport.requireInstance().setPendingIntent(intent);
                Intent webviewIntent = new Intent(appContext, OCOCRPointActivity.class);
                // setPackage keeps the launch inside this app, and NEW_TASK is needed because
                // appContext is not an Activity.
                webviewIntent.setPackage(appContext.getPackageName());
                webviewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivitySafely(appContext, webviewIntent);
            }
        } else {
            SnsCapaAlbumExport.requireInstance().setCachedInfo(null);
            SnsCapaAlbumExport.requireInstance().setPendingIntent(intent);
            Intent launchIntent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivitySafely(appContext, launchIntent);
        }
    }

    /**
     * Finds the first of up to six reported tasks whose top activity belongs to this package. It
     * then returns the most recently registered instance of that class, lifted to its outermost
     * parent. It returns null if no task matches, the registry is empty or no instance matches.
     */
    public static Activity getTopActivity() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ActivityManager am = (ActivityManager) SnsCapaAlbumExport.requireInstance().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(6);

        if (taskInfo != null && taskInfo.size() > 0) {
            Iterator<ActivityManager.RunningTaskInfo> iter = taskInfo.iterator();
            String cName = null;

            while (iter.hasNext()) {
                ActivityManager.RunningTaskInfo controlTaskInfo = iter.next();
                if (controlTaskInfo.topActivity != null
                        && controlTaskInfo.topActivity.getPackageName().equals(SnsCapaAlbumExport.requireInstance().getPackageName())) {
                    cName = controlTaskInfo.topActivity.getClassName();
                    break;
                }
            }

            if (cName == null) return null;

            Activity activity = null;
            // Copying the queue into a list gives stable indexes while other threads keep adding
            // and removing.
            ArrayList<Activity> array = new ArrayList<>(activityStack);

            if (array.size() > 0) {
                // Scanning backwards means that when two instances of the same class are
                // registered, the later one is returned.
                for (int i = array.size() - 1; i >= 0; i--) {
                    Activity item = array.get(i);
                    boolean isMatched =
                            item != null && cName.equals(item.getClass().getCanonicalName());
                    if (isMatched) {
                        activity = item;
                        break;
                    }
                }
            } else {
                return activity;
            }

            while (activity != null && activity.getParent() != null) activity = activity.getParent();

            return activity;
        }

        return null;
    }

    public static void addActivity(Activity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // No duplicate check is made, so registering the same instance twice takes two
        // removeActivity calls to clear it, since remove drops one occurrence.
        activityStack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        activityStack.remove(activity);
    }

    public static void openProfileAction(Context context, String title, String extraData) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Title and extra data travel as the two extras that
        // ProfileActionMediatorInterceptorActivity defines.
        Intent intent = new Intent(context, ProfileActionMediatorInterceptorActivity.class);
        intent.putExtra(ProfileActionMediatorInterceptorActivity.EXTRA_TITLE, title);
        intent.putExtra(ProfileActionMediatorInterceptorActivity.EXTRA_CONTENT, extraData);
        startActivitySafely(context, intent);
    }

    public static void openTokenCommand(Context context, TokenCommand relationData) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null payload opens nothing.
        if (relationData != null) {
            Intent intent = new Intent(context, TokenCommandHandlerActivity.class);
            intent.putExtra(TokenCommandHandlerActivity.EXTRA_RELATION_DATA, relationData);
            startActivitySafely(context, intent);
        }
    }

    /**
     * Opens the system details screen for the package named by extraData. It calls
     * context.startActivity directly, so a missing settings screen throws to the caller instead of
     * being swallowed.
     */
    public static void openAppSettings(Context context, String extraData) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String packageUri = StringDecoder.decode("HxMERQ8IEg===");
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // fromParts builds an opaque "scheme:part" URI, so a package name such as com.example ends
        // up as the part after the colon.
        Uri uri = Uri.fromParts(packageUri, extraData, null);
        intent.setData(uri);
        // NO_USER_ACTION stops onUserLeaveHint from firing on the activity being left.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }



    /**
     * A null payload is ignored. A positive gameId wins first, then url, then target, and each
     * branch returns or ends the method. With none of the three set, only the optional request for
     * the id is made.
     */
    public static void openActionTarget(Context context, ActionPayload actionTarget) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (actionTarget == null) return;

        Intent intent = new Intent(context, LinkAttrArrayEntityActivity.class);

        // An empty id or the literal "0" counts as no id. Otherwise the id goes onto the web
        // Intent, which is used only by the target branch, and a request is sent for it.
        if (!TextUtils.isEmpty(actionTarget.id) && !actionTarget.id.equals("0")) {
            intent.putExtra(CelloObserverRegisteringView.EXTRA_ID, actionTarget.id);
            HttpClient.request(((ApiParams.ListParams) null).listByName(actionTarget.id),
                new HttpClient.LoadCallback() {
                    // Unused members.
                    public transient float weight;
                    public transient char marker;
                    public transient long stamp;

                    public float blend(float x, float y) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1.0f;
                    }

                    public long count() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1L;
                    }

                    public float ratio(long value) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1.0f;
                    }

                    public void onResponse(int code, String data, int flags, Object arg) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    }

                    @Override
                    public void onLoaded(int code, Object data, int flags, Object arg) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        // Casts the loaded data to String and hands it to onResponse, whose body
                        // does nothing with it.
                        onResponse(code, (String) data, flags, arg);
                    }
                });
        }

        // An unparsable gameId is printed and leaves 0, which skips the game branch: "12" gives 12
        // and launches, while "abc" gives 0 and "-3" gives -3, and both fall through.
        int gameId = 0;
        if (!TextUtils.isEmpty(actionTarget.gameId)) {
            try {
                gameId = Integer.valueOf(actionTarget.gameId).intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (gameId > 0) {
            // Passes 1 unless the caller is already inside StBatchTicketQueryRspActivity, in which
            // case it passes 0.
            int finishOrigin = !(context instanceof StBatchTicketQueryRspActivity) ? 1 : 0;
            String param = StringDecoder.decode("LRMJQAsdWg===") + actionTarget.sourceTag;
            // Parsing again is safe because reaching here means the same string already parsed to
            // a positive int.
            GameEntryLauncher.openGame(context, Integer.parseInt(actionTarget.gameId), finishOrigin, param);
            return;
        }

        if (!TextUtils.isEmpty(actionTarget.url)) {
            try {
                // A failure while opening the url is printed and the method still returns, so
                // target is not tried as a fallback.
                openLink(context, actionTarget.url);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        if (!TextUtils.isEmpty(actionTarget.target)) {
            // Inside StBatchTicketQueryRspActivity, the target URL and scale go to
            // SeatDialogController as a Bundle, and no web activity is started.
            if (context instanceof StBatchTicketQueryRspActivity) {
                Bundle bundle = new Bundle();
                bundle.putString(CelloObserverRegisteringView.EXTRA_URL, actionTarget.target);
                bundle.putFloat(CelloObserverRegisteringView.EXTRA_SCALE, actionTarget.scale);
                SeatDialogController.getInstance().launchActivity(bundle);
                return;
            }

            intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, actionTarget.target);

            // Only the exact string "1" adds the title, subtitle, icon and hint extras; null or
            // any other value sends just the URL (and id, if set).
            if (actionTarget.flag != null && actionTarget.flag.equals("1")) {
                intent.putExtra(CelloObserverRegisteringView.EXTRA_FLAGGED, true);
                intent.putExtra(CelloObserverRegisteringView.EXTRA_TITLE, actionTarget.title);
                intent.putExtra(CelloObserverRegisteringView.EXTRA_SUBTITLE, actionTarget.subtitle);
                intent.putExtra(CelloObserverRegisteringView.EXTRA_ICON, actionTarget.icon);
                intent.putExtra(CelloObserverRegisteringView.EXTRA_HINT, actionTarget.hint);
            }
            startActivitySafely(context, intent);
        }
    }

    public static void openBundle(Context context, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Delegates with a null callback, so DeepLinkRouter gets no result listener.
        openBundleWithCallback(context, bundle, null);
    }

    public static void openBundleWithCallback(Context context, Bundle bundle, DeepLinkRouter.ResultCallback callback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A bundle without the URL key, or a null bundle, opens nothing.
        if (bundle == null || !bundle.containsKey(CelloObserverRegisteringView.EXTRA_URL)) return;
        Intent intent;
        String url = bundle.getString(CelloObserverRegisteringView.EXTRA_URL);
        Uri uri = Uri.parse(url);
        try {
            // A string with no scheme, such as "foo/bar", is silently ignored.
            if (!TextUtils.isEmpty(uri.getScheme())) {
                if (UserBadgeUtils.isHttpLink(url)) {
                    intent = new Intent(context, LinkAttrArrayEntityActivity.class);
                    // The whole bundle is copied onto the Intent, so every extra the caller set
                    // reaches the web activity, not just the URL.
                    intent.putExtras(bundle);
                    startActivitySafely(context, intent);
                } else {
                    intent = DeepLinkRouter.resolveUri(context, uri, callback);
                    // resolveUri may return null for a URI it does not handle, and then nothing is
                    // started.
                    if (intent != null) startActivitySafely(context, intent);
                }
            }
        } catch (Exception e) {
            Logger2.errorAsyncNoMessage(logTag, e);
        }
    }

    public static void openLink(Context context, String url) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        openLinkWithCallback(context, url, null);
    }

    public static void openLinkWithCallback(Context context, String url, DeepLinkRouter.ResultCallback callback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The URL is logged before the empty check, so empty requests are logged too.
        Logger2.infoAsync(logTag, StringDecoder.decode("HAYGXBolAgNeIgoRDwcGBh4ODx8HO1wPVA===") + url);
        if (TextUtils.isEmpty(url)) return;
        Intent intent;
        Uri uri = Uri.parse(url);
        try {
            if (!TextUtils.isEmpty(uri.getScheme())) {
                // Unlike openBundleWithCallback, the web activity receives only the URL extra
                // here.
                if (UserBadgeUtils.isHttpLink(url)) {
                    intent = new Intent(context, LinkAttrArrayEntityActivity.class);
                    intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, url);
                    startActivitySafely(context, intent);
                } else {
                    intent = DeepLinkRouter.resolveUri(context, uri, callback);
                    if (intent != null) startActivitySafely(context, intent);
                }
            }
        } catch (Exception e) {
            Logger2.errorAsyncNoMessage(logTag, e);
        }
    }

    /**
     * Runs on the calling thread, unlike startActivitySafely. Every launch exception is printed
     * and then dropped, so the caller never learns that the launch failed.
     */
    public static void startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startActivitySafely(Context context, Intent intent) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The launch is posted, so this returns before the activity starts, and any failure is
        // only printed inside the Runnable.
        MainThreadPoster.post(new Runnable() {
            // Unused members.
            public transient int counter;
            public transient float weight;

            public float ratio(int value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0f;
            }

            public void adjust(float x, float y) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                try {
                    // The caller's Intent object is modified in place. NEW_TASK is added for
                    // non-Activity contexts because the platform rejects such starts without it.
                    if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Opens target with args as its extras, from the app context (a new task). */
    public static void launch(Class<?> target, Bundle args) {
        Context context = SnsCapaAlbumExport.requireInstance();
        Intent intent = new Intent(context, target);
        if (args != null) intent.putExtras(args);
        startActivitySafely(context, intent);
    }

    public static boolean startActivityByClassName(Context context, String activityName, Intent intent) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Class ct = null;
        try {
            // A load failure is printed and leaves ct null, which the next check turns into a
            // false result.
            ct = ReflectionUtils.loadClass(activityName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (ct == null) return false;
        // The caller's Intent is retargeted and flagged in place, so it must be non-null.
        // openByJson meets this by building one whenever the class name is non-blank.
        intent.setClass(context, ct);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The launch is synchronous and unguarded, so true means startActivity returned, and an
        // ActivityNotFoundException propagates to the caller.
        context.startActivity(intent);

        return true;
    }

    public static void openWebHome(Context context) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Type 0 and request code 0 mean a plain startActivity, and the empty path leaves the base
        // URL unchanged.
        openWebPageWithCode(context, 0, 0, "");
    }

    public static void openWebPage(Context context, String path) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        openWebPageWithCode(context, 0, 0, path);
    }

    public static void openWebPageWithCode(Context context, int type, int requestCode, String path) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (ClickGuard.isBlocked(context)) return;
        Intent intent = new Intent(context, LinkAttrArrayEntityActivity.class);
        intent.putExtra(CelloObserverRegisteringView.EXTRA_HEADER_TITLE, ResourceStrings.getString(R.string.mihaa_wallet));
        // The page is the current environment's base URL, with a decoded separator and the path
        // appended only when the path is not blank.
        String pageUrl = AppConfig.currentEnvUrl;
        if (!UserBadgeUtils.isBlank(path)) {
            pageUrl = ImageOptions.newBuilder(pageUrl).append(StringDecoder.decode("SQYGTFM==")).append(path).toString();
        }
        intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, pageUrl);
        intent.putExtra(CelloObserverRegisteringView.EXTRA_SHOW_CLOSE, true);
        intent.putExtra(StringDecoder.decode("HxMVTwMwERxBDg==="), type);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A positive requestCode requires context to be an Activity, because of the cast. Either
        // branch launches directly, so launch failures reach the caller.
        if (requestCode > 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    public static void openFixedWebPage(Context context) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (ClickGuard.isBlocked(context)) return;
        Intent intent = new Intent(context, LinkAttrArrayEntityActivity.class);
        // The URL is the environment base followed by a fixed suffix, and the page opens with
        // scale 1.3, login not required and the navigation bar shown.
        String url = TextConcat.appendAndBuild(new StringBuilder(), AppConfig.currentEnvUrl, "SRsUaBsDG1Me=");
        intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, url);
        intent.putExtra(CelloObserverRegisteringView.EXTRA_NEED_LOGIN, false);
        intent.putExtra(CelloObserverRegisteringView.EXTRA_SCALE, 1.3f);
        intent.putExtra(CelloObserverRegisteringView.EXTRA_HIDE_NAV, false);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void adjust(float x, float y) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Returns the constant 1 regardless of instance state; adjust and ratio likewise ignore their
     * arguments.
     */
    public int count() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public float ratio(long value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

}
